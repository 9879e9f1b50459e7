package app.codec2;

public interface Decoder {


    Object decode(Object s) throws DecodeException;
}
