/*
 * Checked exception that ResultActivity.startTest catches before retrying after a delay.
 */
package valnorel;

public class RetryException extends Exception {
	
	private static final long serialVersionUID = 1L;

	public RetryException() {
		super();
	}
	
	public RetryException(String msg) {
		super(msg);
	}
}
