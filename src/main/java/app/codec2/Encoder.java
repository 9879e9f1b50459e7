/*
 * Most general encoding contract: takes any object and returns its encoded form, or throws
 * EncodeException.
 */
package app.codec2;

public interface Encoder {


    Object encode(Object source) throws EncodeException;
}
