/*
 * A request body that wraps a non-null string with a content type from the caller. The string is
 * encoded again on every getContent call.
 */
package app.net.body;

import com.nearme.network.internal.NetRequestBody;

import java.io.IOException;
import java.util.Objects;

public class StringRequestBody implements NetRequestBody {
    private String contentType;
    private String content;

    public StringRequestBody(String contentType, String content) {
        Objects.requireNonNull(content, "StringRequestBody content == null");
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public String getType() {
        return contentType;
    }

    @Override
    public long getLength() throws IOException {
        // The length comes from encoding the string, so it is a byte count: "héllo" gives 6 bytes
        // in UTF-8 for 5 characters.
        return getContent().length;
    }

    @Override
    public byte[] getContent() {
        return content.getBytes();
    }
}
