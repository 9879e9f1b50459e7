/*
 * Fills a MethodInfo's parameter list from a reflected Method. attachParams skips methods with no
 * parameters. When JsBridgeUtils.hasJsParameterAnnotation finds a parameter annotation, the method
 * is marked as using named parameters and every parameter must be named. Otherwise each entry is
 * left unnamed and identified only by its position.
 */
package com.heytap.jsbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class ParamParser {

    private ParamParser() {
    }

    @NonNull
    private static ParamInfo[] buildPlainParams(Class<?>[] classes, Type[] types) {
        // classes and types come from the same Method, so their lengths match.
        int size = classes.length;
        ParamInfo[] params = new ParamInfo[size];
        for (int i = 0; i < size; i++) {
            ParamInfo paramInfo = new ParamInfo();
            paramInfo.setType(classes[i]);
            paramInfo.setGenericType(types[i]);
            paramInfo.setIndex(i);
            params[i] = paramInfo;
        }
        return params;
    }

    @NonNull
    private static ParamInfo[] buildNamedParams(Method method, Class<?>[] parameterClasses,
                                                Type[] parameterGTypes, Annotation[][] annotations) {
        int size = parameterClasses.length;
        ParamInfo[] params = new ParamInfo[size];
        for (int i = 0; i < size; i++) {
            JsParam jsParam = JsBridgeUtils.findJsAnnotation(annotations[i]);
            // Only a parameter whose type is exactly ResultCallback may go without a non-empty
            // JsParam. For (@JsParam("id") String id, ResultCallback cb) the names are id and
            // null, so cb reports as arg1. For (@JsParam("id") String id, int n) this throws.
            if (jsParam == null || TextUtils.isEmpty(jsParam.value())) {
                if (parameterClasses[i] != ResultCallback.class) {
                    String message = String.format("%s.%s() need all parameters add @QueryName annotation and it`s value must not be null!",
                            method.getDeclaringClass(), method.getName());
                    throw new IllegalArgumentException(message);
                }
                params[i] = new ParamInfo(null, parameterClasses[i], parameterGTypes[i], i);
                continue;
            }
            String name = jsParam.value();
            params[i] = new ParamInfo(name, parameterClasses[i], parameterGTypes[i], i);
        }
        return params;
    }

    public static void attachParams(Method method, MethodInfo methodInfo) {
        Class<?>[] classes = method.getParameterTypes();
        // For methods with no parameters, setParams and setNamedParams are never called.
        if (classes.length == 0) {
            return;
        }
        Type[] types = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();

        ParamInfo[] params;
        if (annotations.length > 0 && JsBridgeUtils.hasJsParameterAnnotation(annotations)) {
            methodInfo.setNamedParams(true);
            params = buildNamedParams(method, classes, types, annotations);
        } else {
            params = buildPlainParams(classes, types);
        }
        methodInfo.setParams(params);
    }
}
