/*
 * Mutable protostuff bean for a config reply: an int code and a string-to-string result map, with
 * tags 1 and 2 fixing their wire positions.
 */
package app.config;

import io.protostuff.Tag;

import java.util.Map;

public class ConfigResult {
    @Tag(1)
    private int code;
    @Tag(2)
    private Map<String, String> result;

    public int getCode() {
        return code;
    }

    public Map<String, String> getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(Map<String, String> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ConfigResult{" +
                "code=" + code +
                ", result=" + result +
                '}';
    }
}
