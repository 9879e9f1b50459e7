/*
 * Tracks how the app was launched and reports launch and exit statistics. Static state holds the
 * launch id, its params, extra values, the referring package and the launch time. setLaunchId,
 * setLaunchIdWithParams and recordReferrer fill that state, buildStatParams flattens it into a
 * string map, and reportLaunch and reportExit upload that map. reportExit measures the time since
 * reportLaunch, then resets the id to "home" and clears params and extras, so the next launch
 * starts from defaults. Every member is static, and only launchExtras is wrapped for synchronized
 * access.
 */
package app.stat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.heytap.games.client.module.statis.upload.StatUploadManager;
import com.nearme.common.util.AppUtil;
import com.nearme.common.util.ReflectHelp;
import logging.Logger2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LaunchStats {

    public static final String LAUNCH_STAT_TAG = "games_stat_launch";

    /**
     * One minute: 60 × 1000 ms.
     */
    public static final long LAUNCH_TIMEOUT_MS = 60 * 1000L;

    /**
     * Default launch id; reportExit restores it and isHomeLaunch tests for it.
     */
    private static String launchId = "home";

    public static String getLaunchId() {
        return launchId;
    }

    public static Map<String, String> getLaunchParams() {
        return launchParams;
    }

    /**
     * Extra values collected during a launch. The data will be cleared when
     * {@link #reportExit()} is called.
     */
    private static Map<String, String> launchExtras = Collections.synchronizedMap(new HashMap<>());
    /**
     * Params tied to the current launch id: replaced by setLaunchIdWithParams, merged into every
     * buildStatParams result and cleared by reportExit. Unlike launchExtras, this is a plain
     * HashMap.
     */
    private static Map<String, String> launchParams = new HashMap<>();

    /**
     * Package name of the app that started this one, taken from the referrer.
     */
    private static String fromPkgName = null;

    private static String launchSource = null;

    private static String deviceName = null;

    /**
     * Wall-clock time of the last reportLaunch, or -1 when no launch is open; reportExit adds a
     * duration only when it is above -1.
     */
    public static long launchTime = -1;

    /**
     * Stamps the launch time, then uploads the stat params plus model_name. The device name is
     * read from the global settings only while the cached value is empty; if that read throws, the
     * value becomes "", so the next call tries again.
     */
    public static void reportLaunch() {
        launchTime = System.currentTimeMillis();

        Logger2.log(LAUNCH_STAT_TAG, "doLaunch: " + buildStatParams());

        Map<String, String> mapStat2 = new HashMap<>();
        Map<String, String> statParam2 = buildStatParams();
        if (statParam2 != null && !statParam2.isEmpty()) {
            mapStat2.putAll(statParam2);
        }
        try {
            if (TextUtils.isEmpty(LaunchStats.deviceName)) {
                LaunchStats.deviceName = Settings.Global.getString(AppUtil.getAppContext().getContentResolver(), "device_name");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LaunchStats.deviceName = "";
        }
        mapStat2.put("model_name", LaunchStats.deviceName);
        StatUploadManager.getInstance().uploadEvent("10_1000", "10_1000_001", mapStat2);
    }

    public static void reportExit() {

        Logger2.log(LAUNCH_STAT_TAG, "exit: " + getLaunchExtras());

        // A fresh map on each call, so adding function_dur here leaves launchParams untouched.
        Map<String, String> statParams = buildStatParams();
        if (launchTime > -1) {
            // Duration in ms: a launch at 1000 and an exit at 4500 give "3500".
            statParams.put("function_dur", String.valueOf(System.currentTimeMillis() - launchTime));
        }

        StatUploadManager.getInstance().uploadEvent("10_1000", "10_1000_002", statParams);

        // The reset comes after the upload, so the exit event still carries this launch's id and
        // params.
        launchTime = -1;
        launchId = "home";
        launchParams.clear();
        launchExtras.clear();
    }

    /**
     * Builds a new map from the current launch state. enter_from is the launch id up to its first
     * dot: "toolbox.card" gives "toolbox", while "push" stays "push". exact_source depends on the
     * id: the push_num param for "push", the referrer package for "third", fixed values for "home"
     * and "toolbox", and the part after the dot for other ids starting with "toolbox", so
     * "toolbox.card" gives "card".
     */
    public static Map<String, String> buildStatParams() {
        Map<String, String> stat = new HashMap<>();
        if (!TextUtils.isEmpty(launchId)) {
            int pointPos = launchId.indexOf('.');
            stat.put("enter_from", launchId.substring(0, pointPos < 0 ? launchId.length() : pointPos));
        }
        if (launchId.equals("push")) {
            stat.put("exact_source", launchParams.get("push_num"));
        } else if (launchId.equals("third")) {
            stat.put("exact_source", fromPkgName);
        } else if (launchId.equals("home")) {
            stat.put("exact_source", "com.android.launcher");
        } else if (launchId.equals("toolbox")) {
            stat.put("exact_source", "toolbar");
        } else if (launchId.startsWith("toolbox")) {
            stat.put("exact_source", launchId.substring(launchId.indexOf('.') + 1));
        }
        // Added whenever the referrer is not the launcher package, including when no referrer was
        // recorded and the value is null.
        if (!TextUtils.equals(fromPkgName, "com.android.launcher")) {
            stat.put("third_exact_source", fromPkgName);
        }
        // Params go in last, so a param named enter_from or exact_source overrides the derived
        // value.
        stat.putAll(launchParams);
        return stat;
    }

    /**
     * Copies the current stat params into the shared launchExtras map and returns that live map
     * rather than a copy; its contents build up until reportExit clears them.
     */
    public static Map<String, String> getLaunchExtras() {
        Map<String, String> extras = launchExtras;
        Map<String, String> statParams = buildStatParams();
        if (statParams != null && !statParams.isEmpty()) {
            extras.putAll(statParams);
        }
        return extras;
    }

    public static boolean isHomeLaunch() {
        return "home".equals(getLaunchId());
    }

    /**
     * True only when the package is installed and carries the system flag; a null name, an unknown
     * package or missing application info gives false.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();

        PackageInfo packageInfo = null;

        try {
            if (packageName != null) {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return packageInfo != null && packageInfo.applicationInfo != null
                && (ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) != 0;
    }

    public static void init() {
    }

    public static void putLaunchExtra(String key, String value) {
        launchExtras.put(key, value);
    }

    public static void putLaunchParam(String key, String value) {
        launchParams.put(key, value);
    }

    public static void putLaunchParams(Map<String, String> map) {
        if (map != null) {
            launchParams.putAll(map);
        }
    }

    /**
     * A non-empty name set here stops reportLaunch from reading the settings.
     */
    public static void setDeviceName(String deviceName) {
        LaunchStats.deviceName = deviceName;
    }

    public static void setLaunchId(String launchId) {
        setLaunchIdWithParams(launchId, null);
    }

    /**
     * Replaces the launch params rather than merging them: the old ones are cleared even when
     * params is null.
     */
    public static void setLaunchIdWithParams(String launchId, Map<String, String> params) {
        String lastLaunchId = LaunchStats.launchId;
        LaunchStats.launchId = launchId;
        launchParams.clear();
        if (params != null) {
            launchParams.putAll(params);
        }
        Logger2.log(LAUNCH_STAT_TAG, "setLaunchId mLaunchId:" + LaunchStats.launchId + " lastLaunchId:" + lastLaunchId
                + ", mLaunchParams: " + launchParams.toString());
    }

    /**
     * 记录referrer，用来判断第三方跳转
     *
     * @param activity Activity
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void recordReferrer(Activity activity) {
        String refPkg = null;

        // Below API 22 no referrer is read, so fromPkgName keeps whatever value it had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Lollipop includes a new method, getReferrer,
            // which returns the referrer in the Intent.
            try {
                // 先取应用保存的reffer
                refPkg = (String) ReflectHelp.getFieldValue(Activity.class, activity, "mReferrer");
            } catch (Throwable e) {
                // 忽略异常
            }
            // The mReferrer field is read first by reflection; only when that yields nothing does
            // the host of the public getReferrer Uri serve as the package name.
            if (TextUtils.isEmpty(refPkg)) {
                // 如果没有保存reffer，使用标准函数获取
                Uri referrer = activity.getReferrer();
                if (referrer != null) {
                    String pkgName = referrer.getHost();
                    if (!TextUtils.isEmpty(pkgName)) {
                        refPkg = pkgName;
                    }
                }
            }
        }

        String packageName = AppUtil.getAppContext().getPackageName();

        // A launch from this app itself, or one with no referrer, leaves fromPkgName unchanged
        // instead of clearing it.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(refPkg) && !packageName.equals(refPkg)) {
            fromPkgName = refPkg;

            Logger2.log(LAUNCH_STAT_TAG, "setLaunchedFromPkgName: " + fromPkgName);
        }
    }

    public static void setFromPkgName(String name) {
        fromPkgName = name;
    }

    public static void setLaunchSource(String source) {
        launchSource = source;
    }
}
