/*
 * Checked exception for a failed decode; each constructor passes its optional message and cause
 * straight to Exception.
 */
package app.codec2;

public class DecodeException extends Exception {

    private static final long serialVersionUID = 1;

    public DecodeException() {
    }

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
