/*
 * Holds a finished HTTP exchange as the client returns it. getBody and bodyBytes both return the
 * stored array, which is null when the default client found no body stream.
 */
package com.heytap.nearx.net;

import java.util.Map;

/**
 * A response of the cloud-config client: status code and message, headers and body bytes.
 */
public final class IResponse {
    private final int code;
    private final String message;
    private final Map<String, String> header;
    private final byte[] body;

    public IResponse(int code, String message, Map<String, String> header, byte[] body) {
        this.code = code;
        this.message = message;
        this.header = header;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] bodyBytes() {
        return body;
    }

    /**
     * Only 2xx counts as success; 304 or any redirect does not.
     */
    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
