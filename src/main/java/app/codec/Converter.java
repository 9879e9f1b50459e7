/*
 * Builds a typed value from a TypedMap of string parameters, or fails with ValueParseException.
 */
package app.codec;

import app.error.ValueParseException;

public interface Converter<T> {
    T convert(TypedMap params) throws ValueParseException;
}
