/*
 * Checked exception for a failed encode; each constructor passes its optional message and cause
 * straight to Exception.
 */
package app.codec2;

public class EncodeException extends Exception {

    private static final long serialVersionUID = 1;

    public EncodeException() {
    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
