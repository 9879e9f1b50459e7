package com.platform.usercenter.basic.core.mvvm;

import com.platform.usercenter.basic.annotation.Keep;

/**
 * An account server's answer whose error carries data of its own (E), such as a captcha.
 */
@Keep
public class CoreResponseAndError<T, E> {
    public boolean success;
    public T data;
    public ErrorResp<E> error;

    @Keep
    public static class ErrorResp<E> {
        public int code;
        public String message;
        public E errorData;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public ErrorResp<E> getError() {
        return error;
    }
}
