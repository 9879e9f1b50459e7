/*
 * An immutable state value in which each factory fixes the status. Every factory except error
 * leaves code 0 and message null. The static is* checks take a Status, so callers pass
 * resource.status, as ProtocolHelper does to tell when a request has finished.
 */
package com.platform.usercenter.basic.core.mvvm;

/**
 * What a screen gets from a request: its state, the data, and on error the server's code and
 * message.
 */
public class Resource<T> {
    public final Status status;
    public final int code;
    public final String message;
    public final T data;

    public Resource(Status status, int code, String message, T data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * The same fields in another argument order; it only forwards, so both constructors build
     * equal values from the same inputs.
     */
    public Resource(Status status, T data, int code, String message) {
        this(status, code, message, data);
    }

    public static <T> Resource<T> success(T data) {
        // Code 0 and a null message mark a state that carries no server error.
        return new Resource<>(Status.SUCCESS, 0, null, data);
    }

    public static <T> Resource<T> error(int code, String message, T data) {
        return new Resource<>(Status.ERROR, code, message, data);
    }

    public static <T> Resource<T> cancel(T data) {
        return new Resource<>(Status.CANCEL, 0, null, data);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, 0, null, data);
    }

    public static boolean isSuccessed(Status status) {
        return status == Status.SUCCESS;
    }

    public static boolean isError(Status status) {
        return status == Status.ERROR;
    }

    public static boolean isLoading(Status status) {
        return status == Status.LOADING;
    }
}
