/*
 * A request body that holds JSON as a fixed byte array built from a JSONObject, a String or raw
 * bytes, and is always labelled as UTF-8 JSON.
 */
package app.net.body;

import com.nearme.network.internal.NetRequestBody;

import java.io.IOException;

import org.json.JSONObject;

public class JsonRequestBody implements NetRequestBody {

    private byte[] content;

    public JsonRequestBody(JSONObject json) {
        // getBytes() with no argument uses the platform default charset, which is UTF-8 on
        // Android.
        content = json.toString().getBytes();
    }

    public JsonRequestBody(String json) {
        content = json.getBytes();
    }

    public JsonRequestBody(byte[] json) {
        // The array is stored as given, not copied, so later changes by the caller show up in the
        // body.
        content = json;
    }

    @Override
    public String getType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public long getLength() throws IOException {
        // The length is the byte count, which can exceed the character count of the JSON text.
        return content.length;
    }

    @Override
    public byte[] getContent() {
        return content;
    }
}
