package com.nearme.network.proto;

import com.nearme.network.internal.NetRequestBody;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtostuffIOUtil;
import io.protostuff.Schema;
import io.protostuff.runtime.RuntimeSchema;

/**
 * Stand-in for the maker's network library: a request body holding one object in protostuff's
 * encoding (a null object is an empty body). Its type is the engine's default MIME type.
 */
public class ProtoBody implements NetRequestBody {

    private final byte[] content;

    @SuppressWarnings("unchecked")
    public ProtoBody(Object message) {
        if (message == null) {
            content = new byte[0];
        } else {
            Schema<Object> schema = (Schema<Object>) RuntimeSchema.getSchema(message.getClass());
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
