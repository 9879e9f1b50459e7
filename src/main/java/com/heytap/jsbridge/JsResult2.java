/*
 * Result envelope of a status code, message and optional payload. The factories fix success at
 * code 0 with message call success, and generic errors at code 500.
 */
package com.heytap.jsbridge;

public class JsResult2<T> {

    public int code;
    public String message;
    public T data;

    /**
     * Returns a raw JsResult2, so the payload type D is not carried through to callers.
     */
    public static <D> JsResult2 withCodeAndData(int code, String message, D data) {
        return new JsResult2<>(code, message, data);
    }

    public static JsResult2 success() {
        return withCodeAndData(0, "call success", null);
    }

    public static JsResult2 error(String message) {
        return withCode(500, message);
    }

    /**
     *
     * @param code 返回码(request execute status code)
     * @param message 返回信息(request execute status message)
     */
    public static JsResult2 withCode(int code, String message) {
        return new JsResult2<>(code, message);
    }

    public static <D> JsResult2 withData(D data) {
        return withCodeAndData(0, "call success", data);
    }

    /**
     * Leaves data null; error and withCode build their results through here.
     */
    public JsResult2(int responseCode, String errorMessage) {
        this.code = responseCode;
        this.message = errorMessage;
    }

    public JsResult2(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
