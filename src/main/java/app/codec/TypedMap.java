package app.codec;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.error.ValueParseException;

/**
 * HashMap of string parameters whose getters parse a value to boolean, int or long, turning parse
 * failures into ValueParseException.
 */
public class TypedMap extends HashMap<String, String> {

    @Nullable
    public static TypedMap fromMap(Map<String, String> kvs) {
        // Copies the entries into a new map, so later changes to kvs are not seen; null input
        // gives null.
        if (kvs != null) {
            TypedMap map = new TypedMap();
            map.putAll(kvs);
            return map;
        }
        return null;
    }

    public boolean getBoolean(String key) throws ValueParseException {
        try {
            // Boolean.valueOf never throws: only a case-insensitive "true" gives true, and a
            // missing key or any other text gives false.
            return Boolean.valueOf(get(key));
        } catch (Exception e) {
            throw new ValueParseException("value of " + key + "cannot be parsed to boolean");
        }
    }

    public int getInt(String key) throws ValueParseException {
        try {
            // A missing key passes null, which Integer.valueOf rejects, so it ends as
            // ValueParseException, like "12a" or a value outside int range.
            return Integer.valueOf(get(key));
        } catch (Exception e) {
            throw new ValueParseException("value of " + key + "cannot be parsed to int");
        }
    }

    public long getLong(String key) throws ValueParseException {
        try {
            return Long.valueOf(get(key));
        } catch (Exception e) {
            throw new ValueParseException("value of " + key + "cannot be parsed to long");
        }
    }

}
