/*
 * Implements StatisticsApi on top of page statistics helpers. recordPage registers a page's
 * StatAction. attachPrePageNum stores a given pre_page_num in the outgoing Intent, and on the next
 * screen getStatParams and getPrePageNum read it back. The query and page methods first check
 * GameSpaceInitializer.isStatisticsEnabled. uploadStat, startPageStat, endPageStat,
 * reportRegionStat and the static LaunchStats wrappers run regardless. reportRegionStat uses a
 * stored timestamp to skip the upload when one was already sent today.
 */
package app.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import app.stat.LaunchStats;
import com.heytap.games.client.module.statis.page.PageStatManager;
import com.heytap.games.client.module.statis.page.StatAction;
import com.heytap.games.client.module.statis.page.StatUtils;
import com.heytap.games.client.module.statis.upload.StatUploadManager;
import com.oplus.games.core.region.RegionManager;
import com.oplus.games.core.utils.GameSpaceInitializer;
import com.oplus.games.mygames.utils.GameUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsDataManager implements StatisticsApi {

    private static StatisticsDataManager instance;

    // 属性定义

    /**
     * 统计上报的埋点时间
     */
    private static final String UPLOAD_TIME_KEY = "state_upload_time";

    /**
     * Log tag
     */
    private static final String TAG = "StatisDataManager";

    // 方法定义

    /**
     * 单例模式
     *
     * @return 单例类实例化对象
     */
    public static StatisticsDataManager getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the inner check stops two threads that both passed the outer check from each
        // creating one.
        if (instance == null) {
            synchronized (StatisticsDataManager.class) {
                if (instance == null) {
                    instance = new StatisticsDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * These static helpers forward straight to LaunchStats without the statistics-enabled check.
     */
    public static void setThirdPartySource() {
        LaunchStats.setLaunchId("third");
    }

    public static void trackPageResume(Activity activity) {
        LaunchStats.recordReferrer(activity);
    }

    public static void setSourceStat(String sourceId) {
        LaunchStats.putLaunchExtra("_source_stat_", sourceId);
    }
    private StatisticsDataManager() {
    }

    @Override
    public String getPrePageNum(Intent intent, Bundle bundle) {
        // The result comes from the stat map. With a map of {"pre_page_num" -> "12"} it returns
        // "12", and with a non-empty map lacking that key it returns null.
        if (GameSpaceInitializer.isStatisticsEnabled()) {
            // 从Activity的Intent和Bundle参数中获取数据，形成统计Map参数后处理
            Map<String, String> map = getStatParams(intent, bundle);
            if (map != null && map.size() > 0) {
                return map.get("pre_page_num");
            }
        }
        // Returned when statistics are disabled or the map is null or empty.
        return "";
    }

    @Override
    public String getIntentPrePageNum(Intent intent) {
        if (GameSpaceInitializer.isStatisticsEnabled()) {
            // When statistics are disabled this returns null, while getPrePageNum returns "" in
            // the same case.
            return getPrePageNum(intent, null);
        }
        return null;
    }

    @Override
    public String recordPage(Object page, String pageName, Map<String, String> statParams, Map<String, String> itemInfo) {
        if (GameSpaceInitializer.isStatisticsEnabled()) {
            // The page is registered before its key is read, so the returned key belongs to this
            // StatAction.
            StatAction statAction = new StatAction(pageName, statParams);
            PageStatManager.getInstance().addPage(page, statAction, itemInfo);
            return PageStatManager.getInstance().getPageKey(page);
        }
        return null;
    }

    @Override
    public String getPageId(Object page) {
        if (GameSpaceInitializer.isStatisticsEnabled()) {
            return PageStatManager.getInstance().getPageKey(page);
        }
        return null;
    }

    @Override
    public String getActionName(Intent intent, Bundle bundle) {
        if (GameSpaceInitializer.isStatisticsEnabled()) {
            // A StatAction in the Bundle takes precedence; the Intent is consulted only when the
            // Bundle yields none.
            StatAction statAction = StatUtils.getStatActionFromBundle(bundle);
            if (statAction == null) {
                statAction = StatUtils.getStatActionFromIntent(intent);
            }
            if (statAction != null) {
                return statAction.getPageName();
            }
        }
        return null;
    }

    @Override
    public void uploadStat(String eventID, String eventName, Map<String, String> params) {
        // Events are uploaded even when statistics are disabled, since there is no enabled check
        // here.
        StatUploadManager.getInstance().uploadEvent(eventID, eventName, params);
    }

    @Override
    public Map<String, String> getStatParams(Intent intent, Bundle bundle) {
        if (!GameSpaceInitializer.isStatisticsEnabled()) {
            return null;
        }
        StatAction statAction = null;
        if (bundle != null) {
            try {
                // Any failure, such as a stored value of another type causing a
                // ClassCastException, is logged and treated as absent, so lookup falls through to
                // the Intent.
                statAction = (StatAction) bundle.getParcelable("key_stat_action");
            } catch (Throwable th) {
                th.printStackTrace();
                statAction = null;
            }
        }
        // The Intent extra under the same "key_stat_action" key is read only when the Bundle was
        // null or gave no usable StatAction.
        if (statAction == null && intent != null) {
            try {
                statAction = (StatAction) intent.getParcelableExtra("key_stat_action");
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (statAction != null) {
            return statAction.getStatMap();
        }
        return null;
    }

    @Override
    public Map<String, String> getIntentStatParams(Intent intent) {
        return getStatParams(intent, null);
    }

    @Override
    public void attachPrePageNum(Object page, Intent intent, String prevPageNum) {
        if (GameSpaceInitializer.isStatisticsEnabled()) {
            Map<String, String> map = new HashMap<>();
            map.put("pre_page_num", prevPageNum);
            // The new StatAction is named after the current page's id and carries the caller's
            // prevPageNum. If statistics are disabled, or the page was never recorded, the id
            // comes from getPageId and may be null.
            StatUtils.putStatAction(intent, new StatAction(getPageId(page), map));
        }
    }

    public void startPageStat() {
        LaunchStats.reportLaunch();
    }

    public void endPageStat() {
        LaunchStats.reportExit();
    }

    public void reportRegionStat(Context context) {
        // The default of 0 falls on the epoch, never today, so the first call uploads. If the
        // stored time is today, for example this morning, the method returns early; if it is from
        // yesterday, the method reports again.
        long lastUploadTime = GameUtils.getLong(context, UPLOAD_TIME_KEY, 0L);
        if (DateUtils.isToday(lastUploadTime)){
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkOperator gives the registered network's MCC+MNC and may be empty when no
        // network is registered.
        String simRegion = telephonyManager.getNetworkOperator();
        String userRegion = RegionManager.instance.getRegion();

        HashMap<String, String> map = new HashMap<>();
        map.put("sim_region", simRegion);
        map.put("user_region", userRegion);

        uploadStat("10_1012", "10_1012_002", map);
        // The literal equals UPLOAD_TIME_KEY, so the next call reads back this timestamp. It is
        // stored only after uploadStat returns without throwing.
        GameUtils.putLong(context, "state_upload_time", System.currentTimeMillis());
    }
}
