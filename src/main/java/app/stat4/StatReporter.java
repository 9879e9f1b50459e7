/*
 * Sends analytics events under the app id "10_1018", each with its own fixed event id. Events go
 * to a registered ReportListener, or to StatUploadManager when none is set. setPushInfo fills a
 * shared parameter map that every later event carries, and events sent before that call pass null
 * parameters. All state lives in static fields.
 */
package app.stat4;

import com.heytap.games.client.module.statis.upload.StatUploadManager;

import java.util.HashMap;
import java.util.Map;

public class StatReporter {
    /**
     * Created on the first setPushInfo call. reportEvent passes this map object itself, not a
     * copy, to the listener or uploader.
     */
    private static Map<String, String> commonParams;
    private static ReportListener reporter;

    public static void reportEvent002() {
        reportEvent("10_1018_002");
    }

    public static void reportEvent004() {
        reportEvent("10_1018_004");
    }

    public static void reportEvent005() {
        reportEvent("10_1018_005");
    }

    public static void reportEvent006() {
        reportEvent("10_1018_006");
    }

    public static void reportEvent(String id) {
        reportWithParams(id, commonParams);
    }

    public static void reportWithParams(String id, Map<String, String> params) {
        if(reporter != null){
            reporter.report("10_1018", id, params);
        } else {
            StatUploadManager.getInstance().uploadEvent("10_1018", id, params);
        }
    }

    /**
     * Copies the common parameters into a fresh map so that push_permission never enters the
     * shared map. For example, true adds "push_permission" with the value "1".
     */
    public static void reportPushPermission(boolean pushPermission) {
        Map<String, String> params = new HashMap<>();
        if (commonParams != null) {
            params.putAll(commonParams);
        }
        params.put("push_permission", pushPermission ? "1" : "0");
        reportWithParams("10_1018_007", params);
    }

    public static void reportEvent003() {
        reportEvent("10_1018_003");
    }

    public static void setPushInfo(String pushNumber, String sourceId) {
        if (commonParams == null) {
            commonParams = new HashMap<>();
        }
        // Repeated calls overwrite both keys in the same map.
        commonParams.put("push_num", pushNumber);
        commonParams.put("url", sourceId);
    }

    /**
     * Passing null sends later events back through StatUploadManager.
     */
    public static void setReporter(ReportListener reporter) {
        StatReporter.reporter = reporter;
    }
}
