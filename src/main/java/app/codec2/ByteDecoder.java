/*
 * Byte-array flavour of Decoder that maps one byte array to another and reports failure with
 * DecodeException.
 */
package app.codec2;

public interface ByteDecoder extends Decoder {


    byte[] decode(byte[] bytes) throws DecodeException;
}
