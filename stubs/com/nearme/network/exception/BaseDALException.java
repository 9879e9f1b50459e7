package com.nearme.network.exception;

/**
 * Stand-in for the maker's network library: a failed request, with an error code (an HTTP
 * status, or -1 when there is none) and the cause it wraps.
 */
public class BaseDALException extends Exception {

    protected Throwable mThrowable;
    private int errorCode = -1;

    public BaseDALException() {
        super();
    }

    public BaseDALException(String message) {
        super(message);
    }

    public BaseDALException(Throwable throwable) {
        super(throwable);
        mThrowable = throwable;
    }

    public BaseDALException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
