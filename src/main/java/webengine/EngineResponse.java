package webengine;

import java.util.Map;

/**
 * Body and headers of a page resource fetched by the app's network engine.
 */
public class EngineResponse {
    private final byte[] body;
    private final Map<String, String> headers;

    public EngineResponse(byte[] body, Map<String, String> headers) {
        this.body = body;
        this.headers = headers;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
