package com.platform.usercenter.country.api;

/** Hands one result back to the one who asked. */
public interface CallBack<T> {
    void callback(T t);
}
