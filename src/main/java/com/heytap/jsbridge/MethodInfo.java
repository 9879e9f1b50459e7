/*
 * Describes one bridge-callable method. setParams is the only place that derives state: it fills
 * paramTypes in parallel with the ParamInfo array and records the first ResultCallback slot and
 * the first value slot, which getParamCount, createArgs, hasCallback and acceptsRawString then
 * read. The other setters store flags, thread mode and permissions without checks. Defaults are
 * empty arrays and -1 indexes, so a method whose parameters were never set reports no callback and
 * zero values.
 */
package com.heytap.jsbridge;

import androidx.annotation.NonNull;

/**
 * What the bridge knows of one callable Java method: its name and return type, its parameters,
 * the ResultCallback slot, the thread it runs on, its permissions and its annotation flags.
 */
public class MethodInfo {
    private String name;
    private Class<?> returnType;
    private boolean hidden;
    private boolean excluded;
    private boolean secure;
    private boolean namedParams;
    private boolean directCall;
    private int threadMode;
    /**
     * Starts as an empty PermissionInfo, so getPermission has an object to return before
     * setPermissionInfo is called.
     */
    private PermissionInfo permissionInfo = new PermissionInfo();
    private ParamInfo[] params = new ParamInfo[0];
    private Class<?>[] paramTypes = new Class<?>[0];
    /**
     * Index of the ResultCallback parameter, or -1.
     */
    private int callbackIndex = -1;
    /**
     * Index of the first parameter that is not a ResultCallback, or -1.
     */
    private int argIndex = -1;

    /**
     * The array is kept as given, and both indexes are reset before the scan, so a repeated call
     * never keeps indexes from the old list. Example: (String, ResultCallback, int,
     * ResultCallback) gives paramTypes of the same four, callbackIndex 1 and argIndex 0.
     */
    public void setParams(ParamInfo[] params) {
        this.params = params;
        this.paramTypes = new Class<?>[params.length];
        callbackIndex = -1;
        argIndex = -1;
        for (int i = 0; i < params.length; i++) {
            paramTypes[i] = params[i].getType();
            if (paramTypes[i] == ResultCallback.class) {
                // Only the first ResultCallback is recorded; later ones are skipped.
                if (callbackIndex < 0) callbackIndex = i;
            } else if (argIndex < 0) {
                argIndex = i;
            }
        }
    }

    /**
     * Parameters that take a value from the page: all but the ResultCallback ones.
     */
    public int getParamCount() {
        // Counts by type rather than from argIndex; the four-parameter example in setParams gives
        // 2.
        int count = 0;
        for (Class<?> type : paramTypes) {
            if (type != ResultCallback.class) count++;
        }
        return count;
    }

    public Object[] createArgs() {
        // Sized for every parameter including callback slots, so values and the callback go at
        // their own indexes; each call returns a new array of nulls.
        return new Object[params.length];
    }

    /**
     * A handle(String) method, the form a DirectHandler has, takes the argument text unchanged.
     */
    public boolean acceptsRawString() {
        // The length check comes before paramTypes[0], so an empty parameter list returns false
        // instead of failing on the index.
        return !namedParams && params.length == 1 && paramTypes[0] == String.class
                && BridgeConstants.HANDLE_METHOD_NAME.equals(name);
    }

    public boolean hasCallback() {
        return callbackIndex >= 0;
    }

    public int getCallbackIndex() {
        return callbackIndex;
    }

    public int getArgIndex() {
        return argIndex;
    }

    public ParamInfo[] getParamInfos() {
        return params;
    }

    public Class<?>[] getParamTypes() {
        return paramTypes;
    }

    public Class<?>[] getParameterTypes() {
        return paramTypes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getReturnType() {
        return returnType;
    }

    public void setReturnType(Class<?> returnType) {
        this.returnType = returnType;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public boolean isNamedParams() {
        return namedParams;
    }

    public void setNamedParams(boolean namedParams) {
        this.namedParams = namedParams;
    }

    public boolean isDirectCall() {
        return directCall;
    }

    public void setDirectCall(boolean directCall) {
        this.directCall = directCall;
    }

    public int getThreadMode() {
        return threadMode;
    }

    public void setThreadMode(int threadMode) {
        this.threadMode = threadMode;
    }

    public PermissionInfo getPermission() {
        return permissionInfo;
    }

    public void setPermissionInfo(PermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    /**
     * For example "int checkIfNeedDownloadOrUpdate(String pkg, int version)".
     */
    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null return type prints as BridgeConstants.VOID_TYPE; each parameter prints through
        // ParamInfo's toString.
        builder.append(returnType == null ? BridgeConstants.VOID_TYPE : returnType.getSimpleName())
                .append(' ').append(name).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) builder.append(", ");
            builder.append(params[i]);
        }
        return builder.append(')').toString();
    }
}
