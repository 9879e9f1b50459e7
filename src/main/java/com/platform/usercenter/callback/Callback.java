package com.platform.usercenter.callback;

/** One answer, handed on. */
public interface Callback<T> {
    void call(T t);
}
