/*
 * Implements the statistics API as a lazily created singleton that forwards to PageStatManager,
 * StatUtils and StatUploadManager. Every interface method except uploadEvent checks
 * GameSpaceInitializer.isStatisticsEnabled(), directly or through getStatData, and returns null or
 * "" or does nothing when it is off. A sending page puts a StatAction with its page key and a
 * pre_page_num entry into the outgoing Intent; the receiving side reads a StatAction stored under
 * key_stat_action, preferring the saved Bundle.
 */
package app.stat2;

import android.content.Intent;
import android.os.Bundle;

import com.heytap.games.client.module.statis.page.StatAction;
import com.heytap.games.client.module.statis.page.PageStatManager;
import com.heytap.games.client.module.statis.page.StatUtils;
import com.oplus.games.core.utils.GameSpaceInitializer;

import java.util.HashMap;
import java.util.Map;

public class StatApiImpl implements StatApi {
  private static StatApiImpl INSTANCE;

  private StatApiImpl() {}

  /**
   * The lock is taken only while no instance exists, and the second null check stops a thread that
   * waited from creating another.
   */
  public static StatApiImpl getInstance() {
    if (INSTANCE == null) {
      synchronized (StatApiImpl.class) {
        if (INSTANCE == null) {
          INSTANCE = new StatApiImpl();
        }
      }
    }
    return INSTANCE;
  }

  @Override
  public String getPrePageNum(Intent intent, Bundle savedInstanceState) {
    if (GameSpaceInitializer.isStatisticsEnabled()) {
      Map<String, String> stat = getStatData(intent, savedInstanceState);
      if (stat != null && stat.size() > 0) {
        return stat.get(StatKeys.PRE_PAGE_NUM);
      }
    }

    return "";
  }

  @Override
  public String getPrePageNumFromIntent(Intent intent) {
    if (GameSpaceInitializer.isStatisticsEnabled()) {
      return getPrePageNum(intent, null);
    }
    return null;
  }

  @Override
  public String startPageStat(
      Object pageRef,
      String prePageNum,
      Map<String, String> preStatData,
      Map<String, String> statData) {
    // Wraps the caller's page number and stat map in a StatAction, registers it with statData for
    // pageRef, then returns the key PageStatManager holds for that page.
    if (GameSpaceInitializer.isStatisticsEnabled()) {
      StatAction callerStat = new StatAction(prePageNum, preStatData);
      PageStatManager.getInstance().addPage(pageRef, callerStat, statData);
      return PageStatManager.getInstance().getPageKey(pageRef);
    }
    return null;
  }

  @Override
  public String getPageId(Object pageRef) {
    if (GameSpaceInitializer.isStatisticsEnabled()) {
      return PageStatManager.getInstance().getPageKey(pageRef);
    }
    return null;
  }

  @Override
  public String getActionKey(Intent intent, Bundle savedInstanceState) {
    if (GameSpaceInitializer.isStatisticsEnabled()) {
      // Bundle first, then Intent, as in getStatData; the result is the found StatAction's page
      // name.
      StatAction stat = StatUtils.getStatActionFromBundle(savedInstanceState);
      if (stat == null) {
        stat = StatUtils.getStatActionFromIntent(intent);
      }
      if (stat != null) {
        return stat.getPageName();
      }
    }
    return null;
  }

  @Override
  public void uploadEvent(String pageId, String eventId, Map<String, String> eventData) {
    // Runs even when statistics are disabled.
    com.heytap.games.client.module.statis.upload.StatUploadManager.getInstance()
        .uploadEvent(pageId, eventId, eventData);
  }

  @Override
  public Map<String, String> getStatData(Intent intent, Bundle savedInstanceState) {
    if (!GameSpaceInitializer.isStatisticsEnabled()) {
      return null;
    }

    // The saved state takes precedence over the launching intent.
    StatAction callerStat = null;
    // Any Throwable while unparceling is printed and swallowed, leaving callerStat null so the
    // Intent is tried next.
    try {
      if (savedInstanceState != null) {
        callerStat = savedInstanceState.getParcelable("key_stat_action");
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }

    if (callerStat == null && intent != null) {
      try {
        callerStat = intent.getParcelableExtra("key_stat_action");
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

    if (callerStat != null) {
      return callerStat.getStatMap();
    }

    return null;
  }

  @Override
  public Map<String, String> getStatDataFromIntent(Intent intent) {
    return getStatData(intent, null);
  }

  @Override
  public void attachPageId(Object object, Intent intent, String prePageNum) {
    if (GameSpaceInitializer.isStatisticsEnabled()) {

      Map<String, String> stat = new HashMap<>();
      stat.put(StatKeys.PRE_PAGE_NUM, prePageNum);
      // For prePageNum "10_1003" the outgoing StatAction is named with this page's key and carries
      // {pre_page_num=10_1003}.
      StatAction callerStat = new StatAction(getPageId(object), stat);
      StatUtils.putStatAction(intent, callerStat);
    }
  }
}
