/*
 * Robolectric tests of crash reporting. A crash on a background thread is caught, shown as a toast
 * and captured with the annotated fields and custom data. The configuration's layering is checked,
 * and GoogleFormSender is driven through a local refusing proxy to count its tries.
 */
package valnorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.provider.Settings;

import com.valnorel.audiolatency.ValnorelALBApp;
import com.valnorel.audiolatency.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

	private final ValnorelALBApp app = (ValnorelALBApp) RuntimeEnvironment.getApplication();

	/**
	 * The lambda keeps whichever report it receives. The uncaught exception happens on a separate
	 * thread, so the test thread keeps running. join waits for that thread to end before caught[0]
	 * is read, which is null if nothing arrived.
	 */
	private CrashReportData crash() throws InterruptedException {
		final CrashReportData[] caught = new CrashReportData[1];
		ACRA.getErrorReporter().b(report -> caught[0] = report);
		Thread thread = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		thread.start();
		thread.join();
		return caught[0];
	}

	@Test
	public void crashShowsToastAndReportsTheAnnotatedFields() throws InterruptedException {
		// A com.google account and a known Android ID supply the account_name and device_id values
		// checked below.
		shadowOf(AccountManager.get(app)).addAccount(new Account("someone@example.com", "com.google"));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1ce");
		// started again, as on the next launch, so that onCreate reads the account and the id
		app.onCreate();

		CrashReportData report = crash();
		assertEquals(app.getString(R.string.toast_general_error), ShadowToast.getTextOfLatestToast());
		// Every field except IS_SILENT is present in the report.
		assertEquals(EnumSet.complementOf(EnumSet.of(ReportField.IS_SILENT)), report.keySet());
		assertEquals("com.valnorel.audiolatency.app", report.get(ReportField.PACKAGE_NAME));
		assertTrue(report.get(ReportField.STACK_TRACE).contains("IllegalStateException: boom"));
		// CUSTOM_DATA holds one "key = value" line per entry, each ending in a newline.
		assertEquals("revision = 27405\naccount_name = someone@example.com\ndevice_id = d3v1ce\n", report.get(ReportField.CUSTOM_DATA));
	}

	@Test
	public void reportWithoutAccountHasEmptyAccountName() throws InterruptedException {
		// With no account added, account_name is still present with an empty value.
		assertTrue(crash().get(ReportField.CUSTOM_DATA).contains("account_name = \n"));
	}

	@Test
	public void settingsComeFromConfigThenAnnotationThenDefaults() {
		ReportsCrashesConfigImpl config = ACRA.getConfig();
		// The app's configuration wins over the annotation: it gives TOAST mode and 200 logcat
		// lines. The bare configuration below falls back to SILENT and 100.
		assertTrue(config.isSilentReportSuppressed());
		assertEquals(ReportingInteractionMode.TOAST, config.getInteractionMode());
		assertEquals(R.string.toast_general_error, config.getToastTextResId());
		assertArrayEquals(new String[] { "-t", "200", "-v", "time" }, config.getLogcatArguments());

		// null means nothing is wrapped, so only the annotation defaults apply.
		ReportsCrashesConfigImpl bare = new ReportsCrashesConfigImpl(null);
		assertEquals(ReportingInteractionMode.SILENT, bare.getInteractionMode());
		assertArrayEquals(new String[] { "-t", "100", "-v", "time" }, bare.getLogcatArguments());
		assertEquals(0, bare.getReportContent().length);
	}

	@Test
	public void formSenderFailureComesBackAsSenderException() throws Exception {
		// A proxy on this machine that refuses every tunnel, so nothing leaves it.
		final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
		// Port 0 picks any free port, and binding to loopback keeps the proxy on this machine.
		final ServerSocket proxy = new ServerSocket(0, 10, java.net.InetAddress.getLoopbackAddress());
		Thread refuser = new Thread(() -> {
			try {
				while(true) {
					try (Socket client = proxy.accept()) {
						InputStream in = client.getInputStream();
						StringBuilder line = new StringBuilder();
						// Only the request line is read, up to the first newline; the rest of the
						// request is left unread.
						for(int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
							line.append((char) c);
						}
						requests.add(line.toString().trim());
						OutputStream out = client.getOutputStream();
						// A 403 to CONNECT makes the tunnel fail, which HttpURLConnection reports
						// as an IOException.
						out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes("US-ASCII"));
						out.flush();
					}
				}
			} catch (IOException closed) {
				// the test is over
			}
		});
		refuser.start();
		ProxySelector before = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				// Every URI, the form's https address included, is sent through the local proxy.
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, proxy.getLocalSocketAddress()));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			ReportField[] fields = ACRA.getConfig().getReportContent();
			CrashReportData report = new CrashReportData();
			// Each configured field gets its own name as its value, so the form has something to
			// encode.
			for(ReportField field : fields) {
				report.put(field, field.name());
			}
			new GoogleFormSender().send(report);
			fail("no SenderException");
		} catch (SenderException expected) {
			assertTrue(expected.getCause() instanceof IOException);
			// The first try and each retry open their own tunnel, so 3 retries give 4 CONNECT
			// lines.
			assertEquals(1 + ACRA.getConfig().getMaxNumberOfRetries(), requests.size());
			// An https URL reaches the proxy as a CONNECT to port 443.
			assertEquals("CONNECT docs.google.com:443 HTTP/1.1", requests.get(0));
		} finally {
			// Closing the server socket makes accept throw, which ends the refuser thread so that
			// join returns.
			ProxySelector.setDefault(before);
			proxy.close();
			refuser.join();
		}
	}
}
