/*
 * Stateless static helpers used across the bridge: type and JsParam annotation checks, and
 * builders of javascript: URLs that call a named function or tell appJsBridge to deliver or drop a
 * callback result. They also cover text-to-value parsing, URL query parsing, Levenshtein
 * similarity, main-thread checks and a looper heartbeat. The script builders share escapeJsString
 * and the isJsonObject-plus-containsBackslash test, which decides whether a payload is inserted
 * raw or quoted. similarity is built on levenshteinDistance, and parseQuery on urlDecode.
 */
package com.heytap.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Pattern;

public class JsBridgeUtils {

    private JsBridgeUtils() {
    }

    /**
     * Throws IllegalStateException carrying errorMessage, which may be null, when expression is
     * false; otherwise returns quietly.
     */
    public static void checkState(boolean expression, @Nullable String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * True for any array class and for exactly List or ArrayList. Equality, not assignability, is
     * tested, so LinkedList or a List subinterface gives false.
     */
    static boolean isListType(Class<?> clazz) {
        if (clazz.isArray()) {
            return true;
        }
        return clazz.equals(List.class) || clazz.equals(ArrayList.class);
    }

    /**
     * True for primitive classes, their boxed wrappers and String, the same types parseValue
     * converts from text.
     */
    static boolean isSimpleType(Class<?> type) {
        if (type.isPrimitive()) {
            return true;
        }
        return type == Boolean.class || type == Byte.class || type == Character.class || type == Short.class || type == Integer.class
                || type == Long.class || type == Float.class || type == Double.class || type == String.class;
    }

    /**
     * The Java literal yields the regex \\, which matches one literal backslash anywhere in the
     * text.
     */
    static boolean containsBackslash(String jsString) {
        final Pattern regex = Pattern.compile("\\\\");
        return regex.matcher(jsString).find();
    }

    /**
     * A shape check only: any non-empty text starting with { and ending with } counts, even if it
     * is not valid JSON, e.g. {x}; null or empty gives false.
     */
    public static boolean isJsonObject(String jsString) {
        if (TextUtils.isEmpty(jsString)) {
            return false;
        }
        return jsString.startsWith("{") && jsString.endsWith("}");
    }

    /**
     * Same shape check as isJsonObject, but for [ and ].
     */
    public static boolean isJsonArray(String jsString) {
        if (TextUtils.isEmpty(jsString)) {
            return false;
        }
        return jsString.startsWith("[") && jsString.endsWith("]");
    }

    /**
     * 判断当前线程是否为主线程
     *
     * @return true为主线程，否则为非主线程
     */
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Accepts only true or false in any letter case, e.g. TRUE. Null, empty or any other text,
     * such as 1 or yes, throws RuntimeException instead of defaulting to false.
     */
    public static boolean parseBoolean(String text) {
        boolean value;
        boolean readOk = false;
        if (!TextUtils.isEmpty(text)) {
            if (text.equalsIgnoreCase("true")) {
                value = true;
                readOk = true;
            } else if (text.equalsIgnoreCase("false")) {
                value = false;
                readOk = true;
            } else {
                value = false;
            }
        } else {
            value = false;
        }

        // readOk, not value, decides the outcome; value is set to false in the failing branches
        // only so it is definitely assigned.
        if (readOk) {
            return value;
        }
        throw new RuntimeException("can not parse '" + text + "' for boolean type.");
    }

    /**
     * @param text 待转换字符串
     * @return 转换后的字符串
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Returns the first JsParam, or null when the array is null or holds none. It compares
     * annotationType() because annotation instances are runtime proxies whose getClass() is not
     * JsParam.
     */
    public static JsParam findJsAnnotation(Annotation[] annotations) {
        if (annotations == null) {
            return null;
        }
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == JsParam.class) {
                return (JsParam) annotation;
            }
        }
        return null;
    }

    /**
     * Same scan as findJsAnnotation but returns a boolean, and treats an empty array as false up
     * front.
     */
    public static boolean hasJsAnnotation(Annotation[] annotations) {
        if (annotations == null || annotations.length == 0) {
            return false;
        }

        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == JsParam.class) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes one Annotation array per method parameter, the shape Method.getParameterAnnotations
     * returns, and is true as soon as any single parameter carries JsParam.
     */
    public static boolean hasJsParameterAnnotation(Annotation[][] parameterAnnotation) {
        if (parameterAnnotation == null || parameterAnnotation.length == 0) {
            return false;
        }
        for (Annotation[] annotations : parameterAnnotation) {
            if (hasJsAnnotation(annotations)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a javascript: URL calling action with value as its one argument, and null becomes
     * empty. A value shaped like a JSON object that contains a backslash is inserted unquoted as
     * an object literal. Anything else is escaped and single-quoted: action fn with value it's
     * gives javascript:fn('it\'s').
     */
    static String buildCallScript(String action, String value) {
        value = JsBridgeUtils.nullToEmpty(value);

        if (JsBridgeUtils.isJsonObject(value) && JsBridgeUtils.containsBackslash(value)) {
            return String.format("javascript:%s(%s)", action, value);
        } else {
            return String.format("javascript:%s('%s')", action, escapeJsString(value));
        }
    }

    /**
     * Escapes backslash, both quote kinds, CR, LF and U+2028/U+2029, which JavaScript treats as
     * line terminators, so the text cannot end a quoted literal early. Each character is handled
     * once, so backslashes added here are never escaped again. Null stays null.
     */
    private static String escapeJsString(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\u2028':
                    builder.append("\\u2028");
                    break;
                case '\u2029':
                    builder.append("\\u2029");
                    break;
                default:
                    builder.append(c);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Adds the scheme prefix only when absent, so an already prefixed script is not doubled; a
     * null script throws NullPointerException from startsWith.
     */
    static String wrapJs(String script) {
        if (!script.startsWith("javascript:")) {
            script = "javascript:" + script;
        }
        return script;
    }

    /**
     * Builds appJsBridge.dispatchResult(id, payload, complete). id is always escaped and quoted,
     * json follows buildCallScript's raw-or-quoted rule, and complete prints as true or false. For
     * example, id 7, json ok and complete true give
     * javascript:appJsBridge.dispatchResult('7','ok',true);
     */
    static String dispatchResultScript(String id, String json, boolean complete) {
        if (isJsonObject(json) && containsBackslash(json)) {
            return String.format("javascript:appJsBridge.dispatchResult('%s',%s,%s);", escapeJsString(id), json, complete);
        } else {
            return String.format("javascript:appJsBridge.dispatchResult('%s','%s',%s);", escapeJsString(id),
                    escapeJsString(json), complete);
        }
    }

    /**
     * Builds the script asking appJsBridge to unregister the callback stored under id, with id
     * escaped and quoted.
     */
    static String unregisterCallbackScript(String id) {
        return String.format("javascript:appJsBridge.unRegisterCallback('%s');", escapeJsString(id));
    }

    /**
     * Reduces a reflective Type to the Class seen at runtime; for example, List<String> gives
     * List.
     */
    static Class<?> getRawClass(Type type) {
        Objects.requireNonNull(type, "type == null");

        if (type instanceof Class) {
            return (Class<?>) type;
        }

        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            // A ParameterizedType whose raw type is not a Class cannot be reduced, so it is
            // rejected.
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException();
            }
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            // Generic arrays keep their dimension: List<String>[] becomes List[] by creating an
            // empty array of the raw component class and taking its class. Nested generic arrays
            // recurse.
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return Array.newInstance(getRawClass(componentType), 0).getClass();
        }
        // Type variables such as T erase to Object without consulting their bounds.
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A wildcard takes its first upper bound: ? extends Number gives Number, and ? super
            // Integer gives Object, its implicit upper bound.
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type
                + "> is of type " + type.getClass().getName());
    }

    /**
     * Converts one text value to the requested simple type, treating primitive and boxed forms
     * alike. Number parsing throws NumberFormatException on bad text, char keeps only the first
     * character and fails on empty text, and boolean follows parseBoolean's strict rule. Any other
     * type throws RuntimeException.
     */
    public static Object parseValue(String value, Class<?> type) {
        if (type == String.class) {
            return value;
        }
        if (type == boolean.class || type == Boolean.class) {
            return parseBoolean(value);
        }
        if (type == byte.class || type == Byte.class) {
            return Byte.parseByte(value);
        }
        if (type == char.class || type == Character.class) {
            return value.charAt(0);
        }
        if (type == short.class || type == Short.class) {
            return Short.parseShort(value);
        }
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(value);
        }
        if (type == long.class || type == Long.class) {
            return Long.parseLong(value);
        }
        if (type == float.class || type == Float.class) {
            return Float.parseFloat(value);
        }
        if (type == double.class || type == Double.class) {
            return Double.parseDouble(value);
        }

        throw new RuntimeException("not support type for " + type.getName());
    }

    private static final String PARAM_SEPARATOR = "&";
    private static final String KV_SEPARATOR = "=";
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Decodes percent escapes and turns plus signs into spaces, with a null charset falling back
     * to UTF-8. The checked encoding exception is rethrown unchecked, and malformed escapes such
     * as %zz also surface as IllegalArgumentException from URLDecoder.
     */
    private static String urlDecode(
            final String content,
            final String charset
    ) {
        try {
            return URLDecoder.decode(content, charset != null ? charset : CHARSET_NAME);
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Splits on & first and then on the first = only, decoding afterwards so encoded %26 or %3D
     * inside names or values cannot break the split. Example: a=1&b&c=x%3Dy&=z maps a to 1, b to
     * null and c to x=y, and drops the empty key. A repeated key keeps its last value, and null or
     * empty input gives an empty map.
     */
    public static HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            return params;
        }

        Scanner scanner = new Scanner(query);
        scanner.useDelimiter(PARAM_SEPARATOR);
        while (scanner.hasNext()) {
            String input = scanner.next();
            String[] kv = input.split(KV_SEPARATOR, 2);
            final String key;
            final String value;
            if (kv.length == 0 || kv.length > 2) {
                continue;
            } else {
                key = urlDecode(kv[0], CHARSET_NAME);
                if (kv.length == 2) {
                    value = urlDecode(kv[1], CHARSET_NAME);
                } else {
                    // A piece with no = yields a single part, so its key maps to null rather than
                    // to an empty string.
                    value = null;
                }
            }
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value);
            }
        }
        return params;
    }

    /**
     * A URL without a query, or one URI cannot parse, yields a null raw query and therefore an
     * empty map.
     */
    public static HashMap<String, String> parseUrlQuery(String url) {
        return parseQuery(getRawQuery2(url));
    }

    /**
     * Returns the still-encoded query without the leading ?, or null when there is no query or
     * parsing throws URISyntaxException.
     */
    public static String getRawQuery2(String url) {
        try {
            return new URI(url).getRawQuery();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * Normalizes edit distance to a score from 0 to 1 as (longer length minus distance) divided by
     * the longer length. For kitten versus sitting, distance 3 and length 7 give 4/7, about 0.571.
     * Two empty strings count as identical, 1.0, which also avoids division by zero.
     */
    public static double similarity(String left, String right) {
        if (left == null || right == null) {
            throw new IllegalArgumentException("Strings must not be null");
        }

        double maxLength = Double.max(left.length(), right.length());
        if (maxLength > 0) {
            return (maxLength - levenshteinDistance(left, right)) / maxLength;
        }
        return 1.0;
    }

    /**
     * Dynamic-programming edit distance: cell [i][j] holds the fewest single-character edits
     * turning the first i chars of left into the first j chars of right. The answer sits in the
     * bottom-right cell, and memory grows with the product of the two lengths.
     */
    public static int levenshteinDistance(String left, String right) {
        int leftLength = left.length();
        int rightLength = right.length();

        int[][] distanceMatrix = new int[leftLength + 1][rightLength + 1];

        // Reducing a prefix to empty costs one deletion per character, and building a prefix from
        // empty costs one insertion per character; cell [0][0] stays 0.
        for (int i = 1; i <= leftLength; i++) {
            distanceMatrix[i][0] = i;
        }

        for (int j = 1; j <= rightLength; j++) {
            distanceMatrix[0][j] = j;
        }

        for (int i = 1; i <= leftLength; i++) {
            for (int j = 1; j <= rightLength; j++) {
                // Equal characters carry the diagonal cost forward unchanged, so matching prefixes
                // cost nothing extra.
                int substitutionCost = left.charAt(i - 1) == right.charAt(j - 1) ? 0 : 1;

                distanceMatrix[i][j] = Integer.min(
                        distanceMatrix[i - 1][j] + 1, // deletion
                        Integer.min(
                                distanceMatrix[i][j - 1] + 1, // insertion
                                distanceMatrix[i - 1][j - 1] + substitutionCost  // substitution
                        )
                );
            }
        }
        return distanceMatrix[leftLength][rightLength];
    }

    static final int HEARTBEAT_DELAY_MS = 1000;

    /**
     * handleMessage reschedules itself, so the single send below is enough to start the cycle on
     * the given looper.
     */
    static void startHeartbeat(Looper looper) {
        // Posts a message to the looper every second, over and over.
        Handler handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                sendMessageDelayed(obtainMessage(), HEARTBEAT_DELAY_MS);
            }
        };
        // Seeds the cycle; the first message is handled one HEARTBEAT_DELAY_MS after this call.
        handler.sendMessageDelayed(handler.obtainMessage(), HEARTBEAT_DELAY_MS);

    }

    /**
     * Same thread test as isMainThread, but throws IllegalStateException with message when called
     * off the main thread.
     */
    public static void assertMainThread(@Nullable String message) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Finds readable text: e's own message if non-empty, else the first non-empty message down the
     * cause chain. A cause without a message leaves its toString as fallback, which a deeper
     * message can still replace. Example: e empty, cause A without message, A's cause B with
     * message io gives io; without B it gives A.toString(). With no cause, e's empty or null
     * message is returned.
     */
    static String getErrorMessage(Throwable e) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            Throwable cause = e.getCause();
            while (cause != null) {
                msg = cause.getMessage();
                if (TextUtils.isEmpty(msg)) {
                    msg = cause.toString();
                } else {
                    break;
                }
                cause = cause.getCause();
            }
        }
        return msg;
    }
}
