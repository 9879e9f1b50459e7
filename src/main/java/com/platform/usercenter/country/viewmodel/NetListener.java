package com.platform.usercenter.country.viewmodel;

/** The answer of one request: the data, or the HTTP status it failed with (0 without one). */
public interface NetListener<T> {
    void onSuccess(T t);

    void onFail(int code);
}
