package com.platform.usercenter.basic.core.mvvm;

/** Where a request stands. */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    CANCEL
}
