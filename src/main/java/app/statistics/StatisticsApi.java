/*
 * Defines the statistics operations that screens use: reading a previous page number, action name
 * and stat map from an Intent or Bundle, registering a page and getting its id, passing a previous
 * page number on to the next Intent, and uploading events.
 */
package app.statistics;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public interface StatisticsApi {
    String getPrePageNum(Intent intent, Bundle bundle);

    String getIntentPrePageNum(Intent intent);

    String recordPage(Object page, String pageName, Map<String, String> statParams, Map<String, String> itemInfo);

    String getPageId(Object page);

    String getActionName(Intent intent, Bundle bundle);

    void uploadStat(String eventID, String eventName, Map<String, String> params);

    Map<String, String> getStatParams(Intent intent, Bundle bundle);

    Map<String, String> getIntentStatParams(Intent intent);

    void attachPrePageNum(Object page, Intent intent, String prePageNum);
}
