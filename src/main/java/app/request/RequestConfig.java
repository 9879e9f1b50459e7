/*
 * Plain holder for one request's headers, name, path, method, body, timeout, retry count and
 * priority, plus extra parameters merged in later.
 */
package app.request;

import java.util.HashMap;
import java.util.Map;

public class RequestConfig {
    public Map<String, String> headers;
    public String name;
    public String path;
    public String method;
    public String body;
    public int timeout;
    public int retries;
    public int priority;
    public Map<String, String> extraParams = new HashMap<>();

    /**
     * The constructor takes priority before body, unlike the field order, and stores the headers
     * map by reference.
     */
    public RequestConfig(Map<String, String> headers, String name, String path, String method, int priority, String body, int timeout, int retries) {
        this.headers = headers;
        this.name = name;
        this.path = path;
        this.method = method;
        this.body = body;
        this.timeout = timeout;
        this.retries = retries;
        this.priority = priority;
    }



    public void addParams(Map<String, String> params) {
        // Null is ignored, and keys already present are overwritten by the new values.
        if (params != null) {
            this.extraParams.putAll(params);
        }
    }
}
