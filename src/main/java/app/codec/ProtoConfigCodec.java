/*
 * Serializes objects with protostuff runtime schemas and wraps the bytes in Android Base64 text,
 * which is how ConfigCodec encodes a ConfigDto. Encoding runs toBase64 then toBytes, and decoding
 * runs fromBase64 then fromBytes. Both directions get their schema from a shared static cache
 * keyed by class, so a class's schema is normally built once and then reused.
 */
package app.codec;

import android.util.Base64;

import com.heytap.cdo.config.domain.model.ConfigDto;

import io.protostuff.LinkedBuffer;
import io.protostuff.Schema;
import io.protostuff.ProtostuffIOUtil;
import io.protostuff.runtime.RuntimeSchema;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProtoConfigCodec implements ConfigCodec {

    // Runtime schemas, built once per class
    private static Map<Class<?>, Schema<?>> serializers = new ConcurrentHashMap<>();


    public static <T> T fromBytes(byte[] bytes, Class<T> clazz) {
        try {
            // Needs an accessible no-argument constructor; mergeFrom then fills the fields found
            // in the bytes, and other fields keep their constructed values.
            T instance = clazz.newInstance();
            ProtostuffIOUtil.mergeFrom(bytes, instance, getSchema(clazz));
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static <T> T fromBase64(String data, Class<T> clazz) {
        return fromBytes(Base64.decode(data, Base64.DEFAULT), clazz);
    }

    @SuppressWarnings("unchecked")
    private static <T> Schema<T> getSchema(Class<T> clazz) {
        Schema<T> cur = (Schema<T>) serializers.get(clazz);
        if (cur == null) {
            cur = RuntimeSchema.getSchema(clazz);
            serializers.put(clazz, cur);
        }
        return cur;
    }

    @SuppressWarnings("unchecked")
    public static <T> byte[] toBytes(T msg) {
        // The schema is looked up by runtime class, so a subclass instance gets its own schema.
        Class<T> cls = (Class<T>) msg.getClass();
        LinkedBuffer b = LinkedBuffer.allocate(512);
        try {
            return ProtostuffIOUtil.toByteArray(msg, getSchema(cls), b);
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            b.clear();
        }
    }

    public static <T> String toBase64(T config) {
        byte[] bytes = toBytes(config);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public String encode(ConfigDto config) {
        return toBase64(config);
    }

    @Override
    public ConfigDto decode(String data) {
        return fromBase64(data, ConfigDto.class);
    }
}
