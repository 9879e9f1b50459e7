package app.error;

/**
 * Thrown by {@link app.codec.TypedMap} when a value can't be read as the asked type.
 */
public class ValueParseException extends Exception {

    public ValueParseException(String message) {
        super(message);
    }
}
