package com.heytap.jsbridge;

/**
 * A handler registered under a name of its own; it gets the argument text unchanged.
 */
public interface DirectHandler<T> {
    T handle(String args);
}
