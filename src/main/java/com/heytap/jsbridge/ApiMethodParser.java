/*
 * Builds a MethodInfo for an API object's public handle(String) method. buildMethodInfo reads the
 * class-level defaults through MetaInfo.fromBridge and looks the method up by reflection.
 * createMethodInfo then records the annotation flags, and applyAnnotations layers the method's own
 * permission and thread settings over those defaults. Last, ParamParser.attachParams fills in the
 * parameter list.
 */
package com.heytap.jsbridge;

import java.lang.reflect.Method;

public class ApiMethodParser {

    private ApiMethodParser() {
    }

    public static MethodInfo buildMethodInfo(Object api) {
        MetaInfo defMetaInfo = MetaInfo.fromBridge(api);
        Method method = findHandleMethod(api);
        if (method != null) {
            return createMethodInfo(method, defMetaInfo);
        }
        // No public handle method taking exactly one String was found, so there is nothing to
        // describe.
        return null;
    }

    private static Method findHandleMethod(Object api) {
        try {
            // getMethod sees public methods only, inherited ones included, and the parameter type
            // must be exactly String.
            return api.getClass().getMethod(BridgeConstants.HANDLE_METHOD_NAME, String.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static MethodInfo createMethodInfo(Method method, MetaInfo defMetaInfo) {
        MethodInfo methodInfo = new MethodInfo();
        methodInfo.setName(method.getName());
        methodInfo.setReturnType(method.getReturnType());
        // A method counts as hidden unless it carries JsExposed.
        methodInfo.setHidden(method.getAnnotation(JsExposed.class) == null);
        methodInfo.setExcluded(method.getAnnotation(JsExclude.class) != null);
        methodInfo.setSecure(method.getAnnotation(JsSecure.class) != null);
        applyAnnotations(method, methodInfo, defMetaInfo);
        ParamParser.attachParams(method, methodInfo);
        return methodInfo;
    }

    private static void applyAnnotations(Method method, MethodInfo methodInfo, MetaInfo defMetaInfo) {
        // The method-level permissions and filter are added to a PermissionInfo built from the
        // class defaults.
        PermissionInfo permissionInfo = new PermissionInfo(defMetaInfo.permissionInfo);
        int runOn = defMetaInfo.runOn;
        JsConfig jsConfig = method.getAnnotation(JsConfig.class);
        if (jsConfig != null) {
            permissionInfo.addPermission(jsConfig.permission());
            runOn = jsConfig.runOn().value();
        }
        JsFilter jsFilter = method.getAnnotation(JsFilter.class);
        if (jsFilter != null) {
            permissionInfo.addFilter(jsFilter);
        }
        JsApiLevel jsApiLevel = method.getAnnotation(JsApiLevel.class);
        if (jsApiLevel != null) {
            // JsApiLevel is applied after JsConfig, so it wins when both are present.
            runOn = jsApiLevel.value();
        }
        methodInfo.setPermissionInfo(permissionInfo);
        methodInfo.setThreadMode(runOn);
    }
}
