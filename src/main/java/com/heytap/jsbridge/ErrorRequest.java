/*
 * Request2 that carries only a fixed error code and message. execute returns them as a JsResult2
 * JSON string when the client wraps results, or as the bare message otherwise. Every other method
 * is a no-op or returns null, false or zero, so no thread switch, permission or callback applies.
 */
package com.heytap.jsbridge;

import android.content.Context;

public class ErrorRequest implements Request2 {

    private final JsClient client;
    private final int code;
    private final String message;

    public ErrorRequest(JsClient client, int code, String message) {
        this.client = client;
        this.message = message;
        this.code = code;
    }

    /**
     * Returning false keeps execution on the caller's thread.
     */
    @Override
    public boolean needsThreadSwitch() {
        return false;
    }

    @Override
    public void setCallFromUrl(String callFromUrl) {

    }

    @Override
    public void setWrapResult(boolean isWrapper) {

    }

    @Override
    public boolean checkPermission(int level) {
        return false;
    }

    @Override
    public void setPermissionLevel(int level) {

    }

    @Override
    public String execute() {
        // Reads the client's wrap setting at execute time, because setWrapResult is ignored here.
        return client.isWrapResult()
                ? client.toJsonString(JsResult2.withCode(code, message))
                : message;
    }

    @Override
    public String getOwnerName() {
        return null;
    }

    @Override
    public String getFullName() {
        return null;
    }

    @Override
    public JsBridgeCore getBridge() {
        return null;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Class<?> getReturnType() {
        return null;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public boolean isMainThread() {
        return false;
    }

    @Override
    public void setThreadMode(int threadMode) {

    }

    @Override
    public String getOriginalArgs() {
        return null;
    }

    @Override
    public PermissionInfo getPermission() {
        return null;
    }

    @Override
    public int getThreadMode() {
        // Zero equals ThreadMode2.CURRENT_THREAD.
        return 0;
    }

}
