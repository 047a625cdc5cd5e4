/*
 * Checks HttpSender against a local HTTP server that records each request as its Content-Type
 * header, a bar and its UTF-8 body, and answers 200 only for the path /form and 500 for every
 * other path. One test reads the form encoding from that record; the other counts how many
 * requests an error status brings.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpSenderTest {

	private HttpServer server;
	private final List<String> bodies = new ArrayList<String>();

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which url reads back from the server, so the
		// tests never depend on a fixed port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			bodies.add(exchange.getRequestHeaders().getFirst("Content-Type") + "|" + new String(in.readAllBytes(), "UTF-8"));
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/form") ? 200 : 500, -1);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private URL url(String path) throws IOException {
		return new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
	}

	@Test
	public void postsUrlEncodedEntries() throws IOException {
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("entry.1", "a b&c");
		form.put("submit", "Submit");
		new HttpSender().post(url("/form"), form);
		assertEquals(1, bodies.size());
		// LinkedHashMap keeps the insertion order seen here. The space becomes + and the ampersand
		// becomes %26, so the value cannot split into a second pair.
		assertEquals("application/x-www-form-urlencoded; charset=UTF-8|entry.1=a+b%26c&submit=Submit", bodies.get(0));
	}

	@Test
	public void errorStatusThrowsAfterTheRetries() throws IOException {
		HttpSender sender = new HttpSender();
		sender.setMaxNumberOfRetries(2);
		try {
			sender.post(url("/broken"), new LinkedHashMap<String, String>());
			fail("no IOException");
		} catch (IOException expected) {
			// Three requests are expected: the first post and the two retries set above, each
			// answered with 500.
			assertEquals(3, bodies.size());
		}
	}
}
