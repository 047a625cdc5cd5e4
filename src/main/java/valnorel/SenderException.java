/*
 * A checked exception carrying a message and the cause, such as an IOException, of a failed send.
 */
package valnorel;

/**
 * Thrown by a ReportSender whose report could not be sent.
 */
public class SenderException extends Exception {

	private static final long serialVersionUID = 1L;

	public SenderException(String message, Throwable cause) {
		super(message, cause);
	}
}
