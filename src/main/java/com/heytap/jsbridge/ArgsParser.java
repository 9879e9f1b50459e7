/*
 * Classifies a raw argument string once, in the constructor, as undefined, a JSON object or a JSON
 * array, and keeps the parsed object and its key count. The getters only report that result.
 */
package com.heytap.jsbridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ArgsParser {

    private final String args;
    private boolean isArray = false;

    private boolean isObject;
    private final boolean undefined;
    private JSONObject jsonObject;
    private int paramCount;

    public ArgsParser(String originalArgs) {
        // Only the literal "undefined" sets undefined, but both it and "null" are cleared to a
        // null args.
        this.undefined = "undefined".equals(originalArgs);
        boolean invalidArgs = "null".equals(originalArgs);
        if (undefined || invalidArgs) {
            originalArgs = null;
        }
        this.args = originalArgs;

        if (!TextUtils.isEmpty(originalArgs)) {
            if (JsBridgeUtils.isJsonObject(originalArgs)) {
                parseObject();
            }
        }
        // This also runs when the object parse threw, because isObject stays false, so that input
        // still gets the array check.
        if (!TextUtils.isEmpty(originalArgs) && !isObject) {
            isArray = JsBridgeUtils.isJsonArray(originalArgs);
        }
    }

    private void parseObject() {
        try {
            jsonObject = new JSONObject(args);
            isObject = true;
            paramCount = jsonObject.length();
        } catch (JSONException ignore) {
        }
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getArgs() {
        return args;
    }

    public boolean isArray() {
        return isArray;
    }

    public boolean isUndefined() {
        return this.undefined;
    }

    public boolean isObject() {
        return isObject;
    }

    public int getParamCount() {
        return paramCount;
    }
}
