/*
 * Carries one request's URL, headers and timeouts, built once through the Builder and read by the
 * HTTP client. The Builder starts with an empty URL, no headers and -1 for every timeout, so any
 * timeout left unset keeps the client's default. The default client in ICloudHttpClient reads only
 * the connect and read timeouts, and only when they are above zero.
 */
package com.heytap.nearx.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request of the cloud-config client: URL, headers and the connect/read/write timeouts in ms
 * (a negative timeout keeps the client's default).
 */
public final class IRequest {
    private final String url;
    private final Map<String, String> headers;
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;

    private IRequest(Builder builder) {
        url = builder.url;
        // The Builder's own map is kept, not copied, so headers added to the Builder after build()
        // also appear in this request.
        headers = builder.headers;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public static final class Builder {
        private String url = "";
        /**
         * LinkedHashMap keeps headers in insertion order; adding a key again replaces its value.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();
        private int connectTimeout = -1;
        private int readTimeout = -1;
        private int writeTimeout = -1;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /**
         * Sets all three at once; a negative value, or 0, which the default client also skips,
         * leaves that timeout to the client.
         */
        public Builder setTimeout(int connect, int read, int write) {
            connectTimeout = connect;
            readTimeout = read;
            writeTimeout = write;
            return this;
        }

        public IRequest build() {
            return new IRequest(this);
        }
    }
}
