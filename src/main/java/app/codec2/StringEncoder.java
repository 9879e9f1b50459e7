package app.codec2;

/**
 * String flavour of Encoder: encodeString maps one string to its encoded form and throws
 * EncodeException on failure.
 */
public interface StringEncoder extends Encoder {

    String encodeString(String string) throws EncodeException;
}
