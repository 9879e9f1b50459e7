package app.codec2;

/**
 * String flavour of Decoder: decodeString maps one string to its decoded form and throws
 * DecodeException on failure.
 */
public interface StringDecoder extends Decoder {

    String decodeString(String string) throws DecodeException;
}
