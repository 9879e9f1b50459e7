/*
 * Contract a call object offers to interceptors and callers. It covers the thread mode and switch
 * check, the permission level, the wrap flag, the origin url, identity getters, and execute, which
 * returns the response string.
 */
package com.heytap.jsbridge;

import android.content.Context;

public interface Request2 {


    boolean needsThreadSwitch();

    void setCallFromUrl(String callFromUrl);

    void setWrapResult(boolean isWrapper);

    boolean checkPermission(int level);

    void setPermissionLevel(int level);

    String execute();

    String getOwnerName();

    String getFullName();

    JsBridgeCore getBridge();

    Context getContext();

    String getName();

    Class<?> getReturnType();

    String getUrl();

    boolean isMainThread();

    void setThreadMode(int threadOnMain);

    String getOriginalArgs();

    PermissionInfo getPermission();

    int getThreadMode();
}
