/*
 * Picks which registered overload to call and converts the raw argument string into its Java
 * arguments. createRequest classifies the string with ArgsParser and, unless the first node is
 * nameless, walks the MethodNode list with the search that fits its shape. Nodes whose
 * registerName differs from a non-empty ownerName are skipped. The shapes are: no-arg for
 * undefined, by-name or by-order binding for objects, whole-argument binding for arrays, and
 * simple-value parsing otherwise. The first node that binds becomes a MethodRequest; if none
 * binds, a RuntimeException lists every candidate tried.
 */
package com.heytap.jsbridge;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestRouter implements RequestFactory {
    private final JsonSerializer serializer;
    private final JsClient client;

    public RequestRouter(JsClient client, JsonSerializer serializer) {
        this.client = client;
        this.serializer = serializer;
    }

    /**
     * Binds the whole JSON array to the method's single argument slot. List types go through the
     * serializer with the generic type, and JSONArray parameters get a fresh JSONArray. Any other
     * type, or a caught parse failure, yields null so the caller tries the next node.
     */
    @Nullable
    private Request2 bindWholeArg(MethodNode node, String originalArgs, MethodInfo method) {
        int index = method.getArgIndex();
        ParamInfo info = method.getParamInfos()[index];
        Class<?> type = info.getType();
        if (JsBridgeUtils.isListType(type)) {
            try {
                Object value = serializer.fromJsonType(originalArgs, info.getGenericType());
                Object[] args = method.createArgs();
                args[index] = value;
                return newRequest(node, args, originalArgs);
            } catch (JsonSyntaxException ignore) {
            }
        } else if (type.equals(JSONArray.class)) {
            try {
                JSONArray value = new JSONArray(originalArgs);
                Object[] args = method.createArgs();
                args[index] = value;
                return newRequest(node, args, originalArgs);
            } catch (JSONException ignore) {
            }
        }
        return null;
    }

    /**
     * Used for a JSON-object argument. A one-parameter method first tries the raw string (when
     * acceptsRawString() is true and it wants a String), then the parsed JSONObject, then a
     * serializer-built object for non-simple types. Failing those, the object's key count must
     * equal the method's parameter count, and values are filled by name or by position.
     */
    @Nullable
    private Request2 bindParameters(MethodNode node,
                                    ArgsParser argsParser, String originalArgs, MethodInfo method) {
        // 参数是单个的情况，尝试整个参数json绑定到单个参数上
        if (method.getParamCount() == 1) {
            int index = method.getArgIndex();
            Class<?> type = method.getParamTypes()[index];
            boolean isSimpleType = JsBridgeUtils.isSimpleType(type);
            if (method.acceptsRawString() && type == String.class) {
                Object[] args = method.createArgs();
                args[index] = originalArgs;
                return newRequest(node, args, originalArgs);
            } else if (type == JSONObject.class) {
                Object[] args = method.createArgs();
                args[index] = argsParser.getJsonObject();
                return newRequest(node, args, originalArgs);
            } else if (!isSimpleType) {
                ParamInfo info = method.getParamInfos()[index];
                try {
                    Object value = serializer.fromJson(originalArgs, info.getType());
                    Object[] args = method.createArgs();
                    args[index] = value;
                    return newRequest(node, args, originalArgs);
                } catch (JsonSyntaxException ignore) {
                    // java 中基本类型与封装类型的优先级, 如果报错，则要尝试参数匹配
                }
            }

        }
        // 参数个数相同的
        if (argsParser.getParamCount() == method.getParamCount()) {
            ParamInfo[] paramInfoArray = method.getParamInfos();
            Object[] parameterObjArray = method.createArgs();
            boolean byName = method.isNamedParams();
            try {
                if (byName) {
                    fillByName(argsParser.getJsonObject(), paramInfoArray, parameterObjArray);
                } else {
                    fillByOrder(argsParser.getJsonObject(), paramInfoArray, parameterObjArray);
                }
                return newRequest(node, parameterObjArray, originalArgs);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * For a non-JSON argument, only a one-parameter simple-type method can match. A parseValue
     * failure is caught so the next node is tried.
     */
    @Nullable
    private Request2 bindSimpleArg(MethodNode node,
                                   String originalArgs, MethodInfo method) {
        int index = method.getArgIndex();
        ParamInfo info = method.getParamInfos()[index];
        if (JsBridgeUtils.isSimpleType(info.getType())) {
            try {
                Object value = JsBridgeUtils.parseValue(originalArgs, info.getType());
                Object[] args = method.createArgs();
                args[index] = value;
                return newRequest(node, args, originalArgs);
            } catch (Exception ignore) {

            }
        }
        return null;
    }

    /**
     * Each successful binding ends here as a MethodRequest with the converted argument array.
     */
    private Request2 newRequest(MethodNode node, Object[] args, String originalArgs) {
        return new MethodRequest(client, node, originalArgs, args);
    }

    private Request2 findWholeArgMethod(MethodNode firstNode,
                                        String ownerName, String originalArgs) {
        NoMatchMessage message = new NoMatchMessage();
        MethodNode node = firstNode;
        while (node != null) {
            if (!TextUtils.isEmpty(ownerName) && !ownerName.equals(node.registerName)) {
                node = node.next;
                continue;
            }
            MethodInfo method = node.methodInfo;
            // Only one-parameter methods can take an array; the others are just recorded as
            // candidates.
            if (method.getParamCount() == 1) {
                Request2 request = bindWholeArg(node, originalArgs, method);
                if (request != null) {
                    return request;
                }
            }
            message.addCandidate(method.toString());
            node = node.next;
        }
        throw new RuntimeException(message.toString());
    }

    private Request2 findParamsMethod(MethodNode firstNode,
                                      String ownerName, ArgsParser argsParser) {

        String originalArgs = argsParser.getArgs();
        NoMatchMessage message = new NoMatchMessage();
        MethodNode node = firstNode;
        while (node != null) {
            if (!TextUtils.isEmpty(ownerName) && !ownerName.equals(node.registerName)) {
                node = node.next;
                continue;
            }
            MethodInfo method = node.methodInfo;
            Request2 request = bindParameters(node, argsParser, originalArgs, method);
            if (request != null) {
                return request;
            }
            message.addCandidate(method.toString());
            node = node.next;
        }
        throw new RuntimeException(message.toString());
    }

    private Request2 findNoArgMethod(MethodNode firstNode,
                                     String ownerName, String originalArgs) {
        NoMatchMessage message = new NoMatchMessage();
        MethodNode node = firstNode;
        while (node != null) {
            if (!TextUtils.isEmpty(ownerName) && !ownerName.equals(node.registerName)) {
                node = node.next;
                continue;
            }
            MethodInfo method = node.methodInfo;
            // The first zero-parameter node matches with no further checks, so when there are
            // several such nodes, list order decides.
            if (method.getParamCount() == 0) {
                return newRequest(node, method.createArgs(), originalArgs);
            }
            message.addCandidate(method.toString());
            node = node.next;
        }
        throw new RuntimeException(message.toString());
    }

    private Request2 findSimpleArgMethod(MethodNode firstNode,
                                         String ownerName, String originalArgs) {
        NoMatchMessage message = new NoMatchMessage();
        MethodNode node = firstNode;
        while (node != null) {

            if (!TextUtils.isEmpty(ownerName) && !ownerName.equals(node.registerName)) {
                node = node.next;
                continue;
            }
            MethodInfo method = node.methodInfo;
            if (method.getParamCount() == 1) {
                // 简单类型，直接按类型获取参数
                Request2 request = bindSimpleArg(node, originalArgs, method);
                if (request != null) {
                    return request;
                }
            }
            message.addCandidate(method.toString());
            node = node.next;
        }
        throw new RuntimeException(message.toString());
    }


    /**
     * Looks up each non-callback parameter by getRawName(), leaving callback slots as createArgs
     * left them. A missing key makes opt return null, and convertValue turns that into an
     * exception.
     */
    private void fillByName(JSONObject source, ParamInfo[] paramInfoArray, Object[] parameterObjArray) {
        final int N = paramInfoArray.length;
        for (int i = 0; i < N; i++) {
            ParamInfo paramInfo = paramInfoArray[i];
            if (paramInfo.getType() != ResultCallback.class) {
                Object value = source.opt(paramInfo.getRawName());
                parameterObjArray[i] = convertValue(value, paramInfo);
            }
        }
    }

    /**
     * Pairs keys, in the JSONObject's iteration order, with parameters in declaration order,
     * skipping ResultCallback parameters. Example: for (String a, ResultCallback cb, int b) with
     * keys iterating x then y, x's value fills slot 0, slot 1 is skipped and y's value fills slot
     * 2. If the parameters run out while callbacks are being skipped, the remaining keys are
     * ignored.
     */
    private void fillByOrder(JSONObject source, ParamInfo[] paramInfoArray, Object[] parameterObjArray) {
        final int N = paramInfoArray.length;
        Iterator<String> iterator = source.keys();
        int i = 0;
        while (iterator.hasNext() && i < N) {
            String key = iterator.next();
            ParamInfo param = paramInfoArray[i];
            //去除参数中的callback
            Class<?> type = param.getType();
            while (type == ResultCallback.class) {
                i++;
                if (i < N) {
                    param = paramInfoArray[i];
                    type = param.getType();
                } else {
                    return;
                }
            }
            Object value = source.opt(key);
            parameterObjArray[i] = convertValue(value, param);
            i++;
        }
    }


    /**
     * Null, meaning a missing key, is rejected. Simple types are parsed from the value's string
     * form. Otherwise a JSON object string goes to the serializer by class unless the target is a
     * list type, and a JSON array string goes by generic type only for list types. Any other mix,
     * such as an array for a non-list type, throws.
     */
    private Object convertValue(Object dataSource, ParamInfo paramInfo) {
        if (dataSource == null) {
            throw new RuntimeException("can not parse null value for " + paramInfo.getType());
        }
        Class<?> type = paramInfo.getType();
        // callback 不处理
        if (type == ResultCallback.class) {
            return null;
        }
        String jsonData = dataSource.toString();
        // 简单类型直接按类型解析
        if (JsBridgeUtils.isSimpleType(paramInfo.getType())) {
            return JsBridgeUtils.parseValue(jsonData, paramInfo.getType());
        }
        boolean isListType = JsBridgeUtils.isListType(type);
        if (JsBridgeUtils.isJsonObject(jsonData) && !isListType) {
            // json 数据处理
            return serializer.fromJson(jsonData, paramInfo.getType());
        }
        if (JsBridgeUtils.isJsonArray(jsonData) && isListType) {
            return serializer.fromJsonType(jsonData, paramInfo.getGenericType());
        }
        throw new RuntimeException("can not parse '" + dataSource + "' for " + paramInfo.getType());
    }

    @Override
    public Request2 createRequest(MethodNode firstNode,
                                  String ownerName, String originalArgs) {
        ArgsParser argsParser = new ArgsParser(originalArgs);
        // A nameless first node bypasses all matching and gets the args as they are after
        // undefined/null clearing.
        if (firstNode.nameless) {
            return new DirectRequest(client, firstNode, argsParser.getArgs());
        }
        // Order matters: undefined is checked first. Anything that is neither undefined, an object
        // nor an array, including a cleared "null" or an empty string, ends in the simple-argument
        // search.
        if (argsParser.isUndefined()) {
            // 无参
            return findNoArgMethod(firstNode, ownerName, argsParser.getArgs());
        } else if (argsParser.isObject()) {
            // object 键值映射或者按顺序映射
            return findParamsMethod(firstNode, ownerName, argsParser);
        } else if (argsParser.isArray()) {
            // array 单个参数
            return findWholeArgMethod(firstNode, ownerName, argsParser.getArgs());
        } else {
            // 其他类型单个参数
            return findSimpleArgMethod(firstNode, ownerName, argsParser.getArgs());
        }
    }

}
