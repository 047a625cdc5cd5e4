package valnorel;

/**
 * Checked exception that carries only a message.
 */
public class ConfigException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new ConfigException.
     * 
     * @param message
     *            exception message
     */
    public ConfigException(String message) {
        super(message);
    }
}
