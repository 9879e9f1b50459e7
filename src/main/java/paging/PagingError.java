/*
 * Holds the error of a failed page load: a type code, an optional message and an optional cause.
 * All three are set once in the constructor and only read back afterwards.
 */
package paging;

import androidx.annotation.Nullable;

/** Why a page failed to load: 1 network, 2 service, 3 no content, -1 unexpected. */
public class PagingError {

    public static final int TYPE_UNEXPECTED = -1;
    public static final int TYPE_NETWORK = 1;
    public static final int TYPE_SERVICE = 2;
    public static final int TYPE_NO_CONTENT = 3;

    private final int type;
    @Nullable
    private final String message;
    @Nullable
    private final Throwable cause;

    public PagingError(int type, @Nullable String message, @Nullable Throwable cause) {
        this.type = type;
        this.message = message;
        this.cause = cause;
    }

    /**
     * The two-argument form used by PageListSource.DEFAULT_ERROR; it leaves the cause null.
     */
    public PagingError(int type, @Nullable String message) {
        this(type, message, null);
    }

    public int getType() {
        return type;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        // An absent message or cause prints as null.
        return "PagingError{type=" + type + ", message=" + message + ", cause=" + cause + "}";
    }
}
