/*
 * Holds a bridge class's default permission set and thread mode. They are read from its class
 * annotations, and ApiMethodParser refines them per method.
 */
package com.heytap.jsbridge;

public class MetaInfo {
    public PermissionInfo permissionInfo;
    public int runOn;

    public MetaInfo(PermissionInfo permissionInfo, int runOn) {
        this.permissionInfo = permissionInfo;
        this.runOn = runOn;
    }

    public static MetaInfo fromBridge(Object api) {
        PermissionInfo permissionInfo = new PermissionInfo();
        Class<?> bridgeClass = api.getClass();
        // When the class has neither JsConfig nor JsApiLevel, the thread mode stays 0.
        int runOn = 0;
        JsConfig jsConfig = bridgeClass.getAnnotation(JsConfig.class);
        if (jsConfig != null) {
            permissionInfo.addPermission(jsConfig.permission());
            runOn = jsConfig.runOn().value();
        }
        JsFilter jsFilter = bridgeClass.getAnnotation(JsFilter.class);
        if (jsFilter != null) {
            permissionInfo.addFilter(jsFilter);
        }
        // Read after JsConfig, so JsApiLevel overrides JsConfig's runOn when both are present.
        JsApiLevel jsApiLevel = bridgeClass.getAnnotation(JsApiLevel.class);
        if (jsApiLevel != null) {
            runOn = jsApiLevel.value();
        }
        return new MetaInfo(permissionInfo, runOn);
    }
}
