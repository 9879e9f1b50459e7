/*
 * Byte-array flavour of Encoder that maps one byte array to another and reports failure with
 * EncodeException.
 */
package app.codec2;

public interface ByteEncoder extends Encoder {


    byte[] encode(byte[] bytes) throws EncodeException;
}
