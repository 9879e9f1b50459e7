/*
 * Most general decoding contract: takes any object and returns its decoded form, or throws
 * DecodeException.
 */
package app.codec2;

public interface Decoder {


    Object decode(Object source) throws DecodeException;
}
