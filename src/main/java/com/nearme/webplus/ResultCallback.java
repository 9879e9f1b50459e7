package com.nearme.webplus;

/**
 * Answer of an action that completes later, such as the file chooser.
 */
public interface ResultCallback {
    void callback(Object result);
}
