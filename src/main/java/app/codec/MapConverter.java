/*
 * Converter that hands back the same TypedMap as a plain string map, with no parsing.
 */
package app.codec;

import java.util.Map;

import app.error.ValueParseException;

public class MapConverter implements Converter<Map<String, String>> {
    @Override
    public Map<String, String> convert(TypedMap params) throws ValueParseException {
        return params;
    }
}
