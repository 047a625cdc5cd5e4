/*
 * post encodes the map once into a UTF-8 body and then calls send repeatedly. Each send opens a
 * fresh HttpURLConnection with the configured timeouts. Any IOException, including one raised for
 * an error status, causes another try until the tries exceed maxNumberOfRetries; then the last
 * exception propagates.
 */
package valnorel;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a map as an url-encoded form. A try that fails with an IOException is repeated up to the
 * retry count.
 */
public class HttpSender {

	/**
	 * In milliseconds, used for the connect and read timeouts of every later send.
	 */
	private int connectionTimeout = 3000;
	private int socketTimeout = 5000;
	private int maxNumberOfRetries = 3;

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

	public void setMaxNumberOfRetries(int maxNumberOfRetries) {
		this.maxNumberOfRetries = maxNumberOfRetries;
	}

	public void post(URL url, Map<String, String> parameters) throws IOException {
		byte[] body = encode(parameters).getBytes("UTF-8");
		int tries = 0;
		while(true) {
			try {
				send(url, body);
				return;
			} catch (IOException e) {
				tries++;
				// With 3 retries, tries reaches 4 on the fourth failure and that exception is
				// thrown, so there are at most 4 sends. A count of 0 or less gives a single send.
				if(tries > maxNumberOfRetries) {
					throw e;
				}
			}
		}
	}

	private void send(URL url, byte[] body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setConnectTimeout(connectionTimeout);
			connection.setReadTimeout(socketTimeout);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Fixed-length mode sends a Content-Length header and streams the body without
			// buffering it, so exactly body.length bytes must be written.
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			int status = connection.getResponseCode();
			// Statuses of 400 and above become IOExceptions, so post retries them too; any lower
			// status counts as success.
			if(status >= 400) {
				throw new IOException("Host returned status " + status);
			}
		} finally {
			// Runs even when writing or the status check fails, so each try releases its own
			// connection.
			connection.disconnect();
		}
	}

	private static String encode(Map<String, String> parameters) throws IOException {
		StringBuilder form = new StringBuilder();
		for(Map.Entry<String, String> entry : parameters.entrySet()) {
			if(form.length() > 0) {
				form.append('&');
			}
			// A null value becomes an empty field, so {a=null} encodes as "a=".
			String value = entry.getValue() == null ? "" : entry.getValue();
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		return form.toString();
	}
}
