/*
 * Receives success, failure, completion and status-code notifications for one call.
 */
package com.heytap.jsbridge;

public interface ResultCallback {

    void onSuccess(Object response);

    void onFailure(Object error);

    void onComplete();

    void onStatus(int code, String msg);

}
