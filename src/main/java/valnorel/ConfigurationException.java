/*
 * Checked exception for configuration failures that carries only a message.
 */
package valnorel;

public class ConfigurationException extends Exception {

	public ConfigurationException(String message) {
		super(message);
	}

}
