package com.nearme.network.proto;

import com.nearme.network.internal.NetRequestBody;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtostuffIOUtil;
import io.protostuff.Schema;
import io.protostuff.runtime.RuntimeSchema;

/**
 * Stand-in for the maker's network library: a request body holding one object in protostuff's
 * encoding (a null object is an empty body). Its type is the engine's default MIME type.
 * schemaOf gives the schema both ends use: the server's models are class hierarchies (cards,
 * search items), so objects held under a non-final class keep their own class on the wire.
 */
public class ProtoBody implements NetRequestBody {

    static {
        System.setProperty("protostuff.runtime.morph_non_final_pojos", "true");
    }

    @SuppressWarnings("unchecked")
    public static Schema<Object> schemaOf(Class<?> type) {
        return (Schema<Object>) RuntimeSchema.getSchema(type);
    }

    private final byte[] content;

    public ProtoBody(Object message) {
        if (message == null) {
            content = new byte[0];
        } else {
            Schema<Object> schema = schemaOf(message.getClass());
            content = ProtostuffIOUtil.toByteArray(message, schema, LinkedBuffer.allocate());
        }
    }

    @Override
    public byte[] getContent() {
        return content;
    }

    @Override
    public long getLength() {
        return content.length;
    }

    @Override
    public String getType() {
        return null;
    }
}
