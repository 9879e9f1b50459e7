/*
 * Receives one analytics event with its app id, event id and parameters.
 */
package app.stat4;

import java.util.Map;

public interface ReportListener {
    void report(String appId, String eventId, Map<String, String> params);
}
