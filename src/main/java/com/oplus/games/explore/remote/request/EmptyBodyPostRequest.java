/*
 * Serves as the base for POST requests that send no body. getRequestBody is final, so subclasses
 * supply only the URL and the result type.
 */
package com.oplus.games.explore.remote.request;

import com.nearme.network.internal.NetRequestBody;
import com.nearme.network.request.PostRequest;

import java.io.IOException;

public abstract class EmptyBodyPostRequest extends PostRequest {

    @Override
    public final NetRequestBody getRequestBody() {
        return new EmptyRequestBody();
    }

    /**
     * Reports no content: a zero length and a null content type. Each getContent call returns a
     * new empty array.
     */
    public static class EmptyRequestBody implements NetRequestBody {

        @Override
        public byte[] getContent() {
            return new byte[0];
        }

        @Override
        public long getLength() throws IOException {
            return 0;
        }

        @Override
        public String getType() {
            return null;
        }


    }

}
