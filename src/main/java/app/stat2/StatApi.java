/*
 * Declares page statistics operations: reading a caller's stat map and previous page number from
 * an Intent or saved Bundle, registering a page and getting its key, attaching that key to an
 * outgoing Intent, and uploading events.
 */
package app.stat2;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public interface StatApi {
  String getPrePageNum(Intent intent, Bundle bundle);

  String getPrePageNumFromIntent(Intent intent);

  String startPageStat(
      Object host,
      String prePageNum,
      Map<String, String> preStatData,
      Map<String, String> statData);

  String getPageId(Object host);

  String getActionKey(Intent intent, Bundle bundle);

  void uploadEvent(String category, String eventName, Map<String, String> eventData);

  Map<String, String> getStatData(Intent intent, Bundle bundle);

  Map<String, String> getStatDataFromIntent(Intent intent);

  void attachPageId(Object host, Intent intent, String pageId);
}
