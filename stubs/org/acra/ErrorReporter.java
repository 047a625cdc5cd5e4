/*
 * Stand-in for the crash-report library the app was written for: the error reporter that
 * ACRA.getErrorReporter() returns. It builds a report of an uncaught exception, shows the
 * configured toast, hands the report to the registered sender and passes the exception on.
 */
package org.acra;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import valnorel.CrashReportData;
import valnorel.ReportField;
import valnorel.ReportSender;
import valnorel.ReportsCrashesConfigImpl;
import valnorel.SenderException;

public class ErrorReporter implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "ACRA";

	private final Map<String, String> customData = new LinkedHashMap<String, String>();
	private ReportSender sender;
	private Application app;
	private Date appStartDate;
	private Thread.UncaughtExceptionHandler previousHandler;

	ErrorReporter() {
	}

	/**
	 * Becomes the default handler, keeping the one before it; installed again, it keeps the
	 * handler it already passes on to.
	 */
	void install(Application application) {
		app = application;
		appStartDate = new Date();
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if(current != this) {
			previousHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	public void b(ReportSender reportSender) {
		sender = reportSender;
	}

	public void a(String key, String value) {
		customData.put(key, value);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		ReportsCrashesConfigImpl config = ACRA.getConfig();
		CrashReportData report = buildReport(config, e);
		if(config.getInteractionMode() == ReportingInteractionMode.TOAST) {
			showToast(config.getToastTextResId());
		}
		// This stub sends the report at once on the crashing thread and drops it if sending fails,
		// while ACRA writes each report to a file first, sends it from a worker, and keeps unsent
		// reports for a later try.
		if(sender != null) {
			try {
				sender.send(report);
			} catch (SenderException ex) {
				Log.e(TAG, "Report could not be sent", ex);
			}
		}
		if(previousHandler != null) {
			previousHandler.uncaughtException(thread, e);
		}
	}

	private CrashReportData buildReport(ReportsCrashesConfigImpl config, Throwable e) {
		ReportField[] fields = config.getReportContent();
		if(fields.length == 0) {
			fields = ACRA.DEFAULT_REPORT_FIELDS;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
		PackageInfo packageInfo = null;
		try {
			packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException ex) {
			Log.e(TAG, "No package info", ex);
		}

		CrashReportData report = new CrashReportData();
		for(ReportField field : fields) {
			switch(field) {
			case PHONE_MODEL:
				report.put(field, Build.MODEL);
				break;
			case ANDROID_VERSION:
				report.put(field, Build.VERSION.RELEASE);
				break;
			case PRODUCT:
				report.put(field, Build.PRODUCT);
				break;
			case BRAND:
				report.put(field, Build.BRAND);
				break;
			case DISPLAY:
				report.put(field, Build.DISPLAY);
				break;
			case PACKAGE_NAME:
				report.put(field, app.getPackageName());
				break;
			case APP_VERSION_CODE:
				report.put(field, packageInfo == null ? "" : Integer.toString(packageInfo.versionCode));
				break;
			case APP_VERSION_NAME:
				report.put(field, packageInfo == null ? "" : packageInfo.versionName);
				break;
			case USER_CRASH_DATE:
				report.put(field, dateFormat.format(new Date()));
				break;
			case USER_APP_START_DATE:
				report.put(field, dateFormat.format(appStartDate));
				break;
			case STACK_TRACE:
				StringWriter trace = new StringWriter();
				e.printStackTrace(new PrintWriter(trace));
				report.put(field, trace.toString());
				break;
			case LOGCAT:
				report.put(field, collectLogcat(config.getLogcatArguments()));
				break;
			case CUSTOM_DATA:
				StringBuilder data = new StringBuilder();
				for(Map.Entry<String, String> entry : customData.entrySet()) {
					data.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
				}
				report.put(field, data.toString());
				break;
			default:
				break;
			}
		}
		return report;
	}

	private static String collectLogcat(String[] arguments) {
		List<String> command = new ArrayList<String>();
		command.add("logcat");
		command.addAll(Arrays.asList(arguments));
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			InputStream in = process.getInputStream();
			StringBuilder output = new StringBuilder();
			byte[] buffer = new byte[4096];
			int read;
			while((read = in.read(buffer)) != -1) {
				output.append(new String(buffer, 0, read, "UTF-8"));
			}
			in.close();
			return output.toString();
		} catch (Exception ex) {
			return ex.toString();
		}
	}

	/**
	 * Android shows a toast only from a thread with a Looper, so one is made for it.
	 */
	private void showToast(final int resId) {
		Thread toastThread = new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				Toast.makeText(app, resId, Toast.LENGTH_LONG).show();
				Looper.myLooper().quitSafely();
				Looper.loop();
			}
		};
		toastThread.start();
		try {
			toastThread.join();
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
	}
}
