/*
 * Receives one response string from script evaluation or JavaScript calls.
 */
package com.heytap.jsbridge;

public interface ResponseCallback {

    void onResult(String jsonResponse);

}
