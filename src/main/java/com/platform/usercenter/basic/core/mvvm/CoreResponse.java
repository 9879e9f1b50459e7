/*
 * Holds one server answer as public fields, with success and error factories for building answers
 * in code. isSuccess reads only the success flag, so an answer counts as failed unless success is
 * true, whatever error holds.
 */
package com.platform.usercenter.basic.core.mvvm;

import com.platform.usercenter.basic.annotation.Keep;

/**
 * An account server's answer: success with its data, or an error with code and message.
 */
@Keep
public class CoreResponse<T> {
    /**
     * Defaults to false, so an answer whose success was never set counts as failed.
     */
    public boolean success;
    public T data;
    /**
     * Null on a success built by success(); when it is null on a failed answer, BaseNetworkBound
     * uses code -1 with no message.
     */
    public ErrorResp error;
    /** The older answers' form: the code and message beside the data. */
    public int code;
    public String message;

    @Keep
    public static class ErrorResp {
        public int code;
        public String message;

        public ErrorResp() {
        }

        public ErrorResp(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public static <T> CoreResponse<T> success(T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.success = true;
        response.data = data;
        return response;
    }

    /**
     * The data is kept beside the error, and toResource in BaseNetworkBound passes it on in the
     * error Resource.
     */
    public static <T> CoreResponse<T> error(int code, String message, T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.success = false;
        response.error = new ErrorResp(code, message);
        response.data = data;
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public ErrorResp getError() {
        return error;
    }
}
