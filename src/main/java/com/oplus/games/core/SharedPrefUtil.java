/*
 * Wraps Android SharedPreferences so the app can persist flags, timestamps, account strings and
 * cached JSON configuration under fixed key constants. Most accessors go through the private
 * getGameSpacePrefs and getGameSpaceEditor helpers at the bottom of the class, which open the
 * "game_space" file in private mode, so each setter and its paired getter meet in that one file. A
 * few methods open other storage instead: the first-statement flag lives in its own file, the game
 * box alert flags are read from a separate preferences file, and the vertical-games flag goes
 * through GlobalPrefs. Writes either apply asynchronously or commit synchronously, depending on
 * which helper or editor call a method uses.
 */
package com.oplus.games.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oplus.games.core.global.GlobalPrefs;
import com.oplus.games.core.utils.ConditionChecker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static and no state is kept between calls, so each getter asks the Context for
 * the preferences by name and sees values written by apply even before they reach disk.
 */
public class SharedPrefUtil {

    /**
     * Account keys hold strings written with putStringApply; their getters default to an empty
     * string, so a missing account reads back as "" rather than null.
     */
    public static final String accountUserId = "pref_account_user_id";
    public static final String accountUsername = "pref_account_username";
    public static final String accountAvatarUrl = "pref_account_avatar_url";
    public static final String enterGamesPkg = "enter_games_pkg";
    public static final String filterRedDot = "filter_red_dot";
    public static final String openFastStart = "is_open_fast_start";
    public static final String showGuideFastStart = "is_show_guide_fast_start";
    public static final String showGuideFnatic = "show_guide_fnatic";
    public static final String firstUsageAccessPermission = "is_first_usage_access_permission";
    public static final String firstShowToolbox = "is_first_show_toolbox";
    public static final String firstShowCommunityTips = "is_first_show_community_tips";
    public static final String firstShowFocus = "is_first_show_focus";
    public static final String firstShowCompetition = "is_first_show_competition";
    public static final String firstShowDragTip = "is_first_show_drag_tip";
    public static final String firstShowFpsSwitchTip = "is_first_show_fps_switch_tip";
    public static final String firstShowToolSettingsTip = "is_first_show_tool_settings_tip";
    /**
     * Holds a long through getLongPref and putLongApply; SharedPreferences throws
     * ClassCastException when a key is read as a different type than it was stored, so this key
     * must stay long.
     */
    public static final String currentVersion = "is_current_version";
    public static final String firstRecoverScreenshot = "is_first_recover_screenshot";
    //是否有多条工具盒子气泡提示
    public static final String toolboxCalloutCount = "toolbox_callout_count";
    /**
     * Its getter falls back to "fps" when nothing has been stored.
     */
    public static final String toolboxAnimDataType = "toolbox_anim_data_type";
    //悬浮工具条位置
    public static final String toolboxFloatBarLeft = "toolbox_float_bar_left";
    public static final String showHolographicDialog = "is_show_holographic_dialog";
    public static final String holoShowRedDot = "holo_show_red_dot";
    public static final String montageShowRedDot = "montage_show_red_dot";
    public static final String preToolRedDot = "pre_tool_red_dot";
    public static final String updateLastCheckTime = "pref_update_last_check_time";
    /**
     * Tag passed to Logger2 by the toolbox JSON methods below.
     */
    public static final String logTag = "SharedPrefUtil";
    public static final String templateUpdateLastCheckTime = "pref_template_update_last_check_time";
    /**
     * File name behind every private helper at the end of the class; renaming it would make every
     * value saved so far unreachable.
     */
    public static final String gameSpacePrefName = "game_space";
    public static final String keyEverUnzippedHtmlResPrefix = "pref_key_ever_unzipped_html_res_";
    public static final String firstUse = "first_use";
    public static final String templateVersion = "pref_template_version";
    /**
     * Used both as the file name and as the key inside that file, keeping the first-statement flag
     * apart from the game_space file.
     */
    public static final String firstStatement = "first_statement_1";
    public static final String engineerRegion = "pref_key_engineer_region";
    public static final String globalPrivacyNotice = "global_privacy_notice_1";
    public static final String engineerMode = "pref_key_engineer_mode";
    public static final String lastAddAppTime = "last_add_app_time";
    public static final String engineerEnv = "pref_key_engineer_env";
    public static final String lastInstantGameUseTime = "last_instant_game_use_time";
    /**
     * Protected rather than public, so code outside the package reaches it through the location
     * cache accessors or a subclass.
     */
    protected static final String locationInfoCache = "pref_location_info_cache";
    public static final String trackerDataReported = "tracker_data_reported";
    public static final String updateUserBadgeTime = "update_user_badge_time";
    public static final String firstGuideEpic = "first_guide_epic";
    public static final String h5GameHighScore = "h5_game_high_score";
    public static final String firstGuideFnatic2 = "first_guide_fnatic_2.0";
    public static final String forumSwitch = "pref_key_forum_switch";

    public static final String firstShowPermission = "first_show_permission";
    public static final String requestOperateConfig = "pref_request_operate_config";
    public static final String firstShowStorePermission = "first_show_store_permission";
    public static final String toolboxRecApp = "pref_toolbox_rec_app";
    public static final String clickFnaticExitGuide = "is_click_fnatic_exit_guide";
    public static final String toolboxRemove = "pref_toolbox_remove";
    public static final String showFnaticExitGuide = "is_show_fnatic_exit_guide";


    // GameSpace pref name
    public static final String gameSpacePreferencesName = "com.coloros.gamespaceui_preferences";
    public static final String lastGameDurationTip = "last_game_duration_tip";

    /**
     * Read only from the gameSpacePreferencesName file, never from game_space;
     * hasGameBoxFinishAlert treats a missing value as false.
     */
    public static final String gameBoxFinishSecurityAlertKey = "game_box_finish_security_alert_key";
    public static final String firstOpenUsePermission = "first_open_use_permission";

    /**
     * Read from the same separate file as the security alert key and combined with it by
     * hasGameBoxFinishAlert.
     */
    public static final String gameBoxFinishPartFeatureAlertKey = "game_box_finish_part_feature_alert_key";
    public static final String firstMiniGameHall = "first_mini_game_hall";
    public static final String lastReportTime = "last_report_time";
    public static final String googleGaid = "pref_google_gaid";
    /**
     * Read and written with direct editor calls rather than the helpers, but on the same
     * game_space file, so it shares storage with the helper-based keys.
     */
    public static final String dcId = "dc_id";

    /**
     * 已选择的游戏
     */
    public static final String selectedGames = "selected_games";


    public static final String showSuperResolutionDialog = "is_show_super_resolution_dialog";
    public static final String showSuperResolutionElectricityDialog = "is_show_super_resolution_electricity_dialog";

    // 是否已经首次进入探索模块下的游戏详情页
    public static final String exploreGameDetailFirstEnter = "explore_game_detail_first_enter";
    public static final String accountToken = "pref_account_token";

    // 用于标识今天是否更新过游戏列表
    public static final String updateGamesDate = "UPDATE_GAMES_DATE";

    /**
     * 页面框架结构（配置）
     */
    public static final String mainStruct = "pref_main_struct";
    /**
     * Not stored through the game_space helpers: consumeHandleVerticalGames reads and clears it
     * through GlobalPrefs.
     */
    public static final String handleVerticalGames = "handle_vertical_games";
    public static final String allTabStruct = "pref_all_tab_struct";

    public static final String screenWidth = "screen_width";
    public static final String mainStructModuleVersion = "pref_main_struct_module_version";
    public static final String screenHeight = "screen_height";
    /**
     * Its getter defaults to 1 when unset, unlike the module version key, whose getter defaults to
     * 0.
     */
    public static final String mainStructNextIndex = "pref_main_struct_next_index";

    public static final String showHdrDialog = "is_show_hdr_dialog";
    public static final String inZoom = "in_zoom";

    // 探索页在线背景图
    public static final String exploreOnlineImageBg = "pref_explore_online_image_bg";


    /**
     * commit writes synchronously; its success result is discarded here.
     */
    public static void setDcId(final Context context, final String id) {
        SharedPreferences.Editor editor = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE).edit();
        editor.putString(SharedPrefUtil.dcId, id);
        editor.commit();
    }

    public static String getDcId(final Context context) {
        SharedPreferences pref = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        return pref.getString(SharedPrefUtil.dcId, "");
    }

    /**
     * Returns 0 when no report time has been recorded.
     */
    public static long getLastReportTime(Context context) {
        return getLongPref(context, lastReportTime, 0);
    }

    public static void setLastReportTime(Context context, long time) {
        putLongApply(context, lastReportTime, time);
    }

    // 今天首次调用时返回 true，并记录今天的日期
    public static boolean shouldUpdateGamesToday(Context context) {
        // Formats as yyyyMMdd in the default time zone, so the day boundary follows local
        // midnight; a new formatter per call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        boolean sameDay;
        try {
            String today = format.format(new Date());
            String lastDate = getStringPref(context, updateGamesDate, "");
            // Today's string is stored before the comparison, so only the first call of a day sees
            // a different stored value: the first call after the date changes returns true and
            // overwrites it, and any later call that day finds the same string and returns false.
            // With no stored value the empty default never matches, so the first ever call returns
            // true.
            putStringApply(context, updateGamesDate, today);
            sameDay = today.equals(lastDate);
        } catch (Exception e) {
            // Any failure while formatting or reading reports that no update is needed.
            return false;
        }
        return !sameDay;
    }


    /**
     * 记录上次请求结果
     */
    public static void saveRequestOperateConfig(Context context, Map<String, Long> config, boolean isLocal) {
        // The key is the base name plus a suffix, so isLocal true writes
        // "pref_request_operate_config_local" and false writes
        // "pref_request_operate_config_server"; the whole map is serialized by Gson into one JSON
        // string that replaces the previous one.
        putStringApply(context, requestOperateConfig + (isLocal ? "_local" : "_server"), new Gson().toJson(config));
    }

    /**
     * 记录上次请求结果
     */
    public static void saveRequestOperateItem(Context context, String tag, Long time, boolean isLocal) {
        // Loads the full stored map, adds or replaces the single tag entry, then writes the whole
        // map back, so other tags already stored survive the update.
        Map<String, Long> config = getRequestOperateConfig(context, isLocal);
        config.put(tag, time);
        saveRequestOperateConfig(context, config, isLocal);
    }

    /**
     * 读取上次请求结果，isLocal 为 true 时读取本地记录，否则读取服务端记录
     */
    public static Map<String, Long> getRequestOperateConfig(Context context, boolean isLocal) {
        // A missing key yields "{}", which Gson parses into an empty mutable map, so
        // saveRequestOperateItem can put into the result even when nothing was saved before.
        String config = getStringPref(context, requestOperateConfig + (isLocal ? "_local" : "_server"), "{}");
        try {
            return new Gson().fromJson(config, new TypeToken<Map<String, Long>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed stored JSON falls back to an empty map; the stored text stays as it is
            // until the next save replaces it.
            return new HashMap<>();
        }
    }

    public static boolean isToolboxFloatBarLeft(Context context) {
        // Defaults to true, so the floating bar counts as on the left until a side has been saved.
        return getBooleanPref(context, toolboxFloatBarLeft, true);
    }

    public static void setToolboxFloatBarLeft(Context context, boolean left) {
        setBooleanPref(context, toolboxFloatBarLeft, left);
    }

    public static void setFirstShowDragTip(Context context, boolean isFirst) {
        setBooleanPref(context, firstShowDragTip, isFirst);
    }

    public static boolean isFirstShowDragTip(Context context) {
        // Defaults to true, so the drag tip counts as unseen until a setter stores false.
        return getBooleanPref(context, firstShowDragTip, true);
    }

    /**
     * 设置是否首次进入游戏详情页
     *
     * @param context 上下文
     * @param first   是否初次
     */
    public static void setExploreGameDetailFirstEnter(Context context, boolean first) {
        setBooleanPref(context, exploreGameDetailFirstEnter, first);
    }

    public static boolean isExploreGameDetailFirstEnter(Context context) {
        return getBooleanPref(context, exploreGameDetailFirstEnter, true);
    }

    /**
     * Synchronized on the class, so concurrent calls of this method cannot interleave their read
     * and write of the shared JSON object.
     */
    public synchronized static void putToolboxRecAppConfig(Context context, String pkgName, JSONArray config) {

        // Every package shares one JSON object keyed by package name, for example {"pkgA": [...],
        // "pkgB": [...]}, so each update rewrites the whole object.
        String oldConfig = getStringPref(context, toolboxRecApp, "{}");
        Logger2.debug(logTag, "putToolBoxRecAppConfig:" + oldConfig);
        try {
            JSONObject jsonObject = new JSONObject(oldConfig);
            // A null or empty array deletes the package's entry instead of storing an empty array,
            // so both cases read back as a missing entry.
            if (config == null || config.length() == 0) {
                jsonObject.remove(pkgName);
            } else {
                jsonObject.putOpt(pkgName, config);
            }
            putStringApply(context, toolboxRecApp, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONArray getToolboxRecAppArray(Context context, String pkgName) {
        String oldConfig = getStringPref(context, toolboxRecApp, "{}");
        Logger2.debug(logTag, "getToolBoxRecAppConfig:" + oldConfig);
        try {
            JSONObject jsonObject = new JSONObject(oldConfig);
            // optJSONArray returns null when the package has no entry or its value is not an
            // array, so this path can return null.
            return jsonObject.optJSONArray(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the stored text fails to parse, in which case callers get an empty
        // array rather than null.
        return new JSONArray();
    }

    public static boolean isFirstShowCommunityTips(Context context) {
        return getBooleanPref(context, firstShowCommunityTips, true);
    }

    public static void disableFirstShowCommunityTips(Context context) {
        setBooleanPref(context, firstShowCommunityTips, false);
    }

    public static boolean isFirstUsageAccessPermission(Context context) {
        return getBooleanPref(context, firstUsageAccessPermission, true);
    }

    public static void setFirstUsageAccessPermission(Context context, boolean status) {
        setBooleanPref(context, firstUsageAccessPermission, status);
    }

    public static long getLastInstantGameUseTime(Context context) {
        // Opens the same game_space file directly; returns 0 when the time was never committed.
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        return prefs.getLong(lastInstantGameUseTime, 0);
    }

    public static boolean commitLastInstantGameUseTime(Context context, long time) {
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(lastInstantGameUseTime, time);
        // commit blocks for the disk write and returns whether it succeeded, which this method
        // passes back to the caller.
        return editor.commit();
    }

    public static long getLastAddAppTime(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        // Returns 0 when no add time has been committed.
        return prefs.getLong(lastAddAppTime, 0);
    }

    public static boolean commitLastAddAppTime(Context context, long time) {
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(lastAddAppTime, time);
        return editor.commit();
    }

    public static boolean checkFirstStatement(Context context, boolean checkOplus) {
        // Uses the firstStatement file, not game_space, so this flag is separate from the
        // helper-based keys; it defaults to true while unset.
        final SharedPreferences prefs = context.getSharedPreferences(firstStatement, Context.MODE_PRIVATE);
        // Only when checkOplus is true and ConditionChecker reports a vendor system can a recorded
        // game box finish alert suppress the statement: a stored true plus either alert flag set
        // gives false, whereas with checkOplus false the alerts are ignored and the stored flag
        // alone decides.
        if (checkOplus && ConditionChecker.hasVendorSystem()) {
            return prefs.getBoolean(firstStatement, true) && !hasGameBoxFinishAlert(context);
        } else {
            return prefs.getBoolean(firstStatement, true);
        }
    }

    public static boolean shouldShowFirstStatement(Context context) {
        // Always applies the vendor check, so on a vendor system a recorded game box alert hides
        // the statement even if the flag is still true.
        return checkFirstStatement(context, true);
    }

    public static boolean commitFirstStatement(Context context, boolean statement) {
        // Must write to the same firstStatement file that checkFirstStatement reads, or the flag
        // would never be seen.
        final SharedPreferences prefs = context.getSharedPreferences(firstStatement, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(firstStatement, statement);
        return editor.commit();
    }

    public static boolean isGlobalPrivacyNotice(Context context) {
        return getBooleanPref(context, globalPrivacyNotice, true);
    }

    public static void disableGlobalPrivacyNotice(Context context) {
        setBooleanPref(context, globalPrivacyNotice, false);
    }

    public static String getLocationInfoCache(Context context) {
        // A null default lets callers tell a location that was never cached from a cached empty
        // string.
        return getStringPref(context, locationInfoCache, null);
    }

    public static void setLocationInfoCache(Context context, String cache) {
        putStringApply(context, locationInfoCache, cache);
    }

    public static boolean commitTrackerDataReported(Context context, boolean status) {
        // Committed synchronously on the game_space file; the boolean result reports whether the
        // write succeeded.
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(trackerDataReported, status);
        return editor.commit();
    }

    public static boolean isFirstUse(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        // Defaults to true until commitFirstUse stores false.
        return prefs.getBoolean(firstUse, true);
    }

    public static boolean commitFirstUse(Context context, boolean first) {
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(firstUse, first);
        return editor.commit();
    }

    public static boolean isFirstGuideEpic(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        return prefs.getBoolean(firstGuideEpic, true);
    }

    public static boolean commitFirstGuideEpic(Context context, boolean status) {
        final SharedPreferences prefs = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(firstGuideEpic, status);
        return editor.commit();
    }

    public static boolean isShowGuideFnatic(Context context) {
        // Defaults to true, so the guide shows until a setter stores false.
        return getBooleanPref(context, showGuideFnatic, true);
    }

    public static void setShowGuideFnatic(Context context, boolean status) {
        setBooleanPref(context, showGuideFnatic, status);
    }

    // Fnatic 2.0 是否已经弹出过
    public static boolean isFirstGuideFnatic2(Context context) {
        // Defaults to true, meaning the guide has not been shown yet.
        return getBooleanPref(context, firstGuideFnatic2, true);
    }

    public static void setFirstGuideFnatic2(Context context, boolean status) {
        setBooleanPref(context, firstGuideFnatic2, status);
    }

    public static void setFilterRedDot(Context context, boolean status) {
        setBooleanPref(context, filterRedDot, status);
    }

    public static boolean isFilterRedDot(Context context) {
        // Defaults to true, so the red dot shows until a setter stores false.
        return getBooleanPref(context, filterRedDot, true);
    }

    @Deprecated
    public static String getEnterGamesPkg(Context context) {
        // Returns an empty string when no package has been stored.
        return getStringPref(context, enterGamesPkg, "");
    }

    @Deprecated
    public static void setEnterGamesPkg(Context context, String pkg) {
        putStringApply(context, enterGamesPkg, pkg);
    }

    public static boolean isOpenFastStart(Context context) {
        // Unlike most flags here this defaults to false, so fast start is off until enabled.
        return getBooleanPref(context, openFastStart, false);
    }

    public static void setOpenFastStart(Context context, boolean status) {
        setBooleanPref(context, openFastStart, status);
    }

    public static boolean isShowGuideFastStart(Context context) {
        // Defaults to true, so the guide shows until cleared.
        return getBooleanPref(context, showGuideFastStart, true);
    }

    public static void setShowGuideFastStart(Context context, boolean status) {
        setBooleanPref(context, showGuideFastStart, status);
    }

    public static boolean isFirstShowToolbox(Context context) {
        // Defaults to true until disableFirstShowToolbox stores false.
        return getBooleanPref(context, firstShowToolbox, true);
    }

    public static void disableFirstShowToolbox(Context context) {
        setBooleanPref(context, firstShowToolbox, false);
    }

    public static void setAccountUserId(Context context, String value) {
        putStringApply(context, accountUserId, value);
    }

    public static String getAccountUserId(Context context) {
        return getStringPref(context, accountUserId, "");
    }

    public static void setAccountUsername(Context context, String value) {
        putStringApply(context, accountUsername, value);
    }

    public static String getAccountUsername(Context context) {
        return getStringPref(context, accountUsername, "");
    }

    public static void setAccountAvatarUrl(Context context, String value) {
        putStringApply(context, accountAvatarUrl, value);
    }

    public static String getAccountAvatarUrl(Context context) {
        return getStringPref(context, accountAvatarUrl, "");
    }

    public static void setAccountToken(Context context, String value) {
        putStringApply(context, accountToken, value);
    }

    public static String getAccountToken(Context context) {
        // Returns an empty string when no token is stored, matching the other account getters.
        return getStringPref(context, accountToken, "");
    }

    public static void setFirstShowPermission(Context context, boolean status) {
        setBooleanPref(context, firstShowPermission, status);
    }

    public static boolean isFirstShowPermission(Context context) {
        // Defaults to true, so the permission prompt counts as not yet shown.
        return getBooleanPref(context, firstShowPermission, true);
    }

    public static void setFirstShowStorePermission(Context context, boolean status) {
        setBooleanPref(context, firstShowStorePermission, status);
    }

    public static boolean isFirstShowStorePermission(Context context) {
        return getBooleanPref(context, firstShowStorePermission, true);
    }

    public static boolean isFirstShowCompetition(Context context) {
        // Defaults to true until disableFirstShowCompetition stores false.
        return getBooleanPref(context, firstShowCompetition, true);
    }

    public static void disableFirstShowCompetition(final Context context) {
        setBooleanPref(context, firstShowCompetition, false);
    }

    public static boolean isFirstShowFocus(Context context) {
        return getBooleanPref(context, firstShowFocus, true);
    }

    public static void disableFirstShowFocus(final Context context) {
        setBooleanPref(context, firstShowFocus, false);
    }

    /**
     * Writes any caller-supplied key into game_space with apply, the same path as setBooleanPref.
     */
    public static void putBoolean(Context context, String name, boolean value) {
        setBooleanPref(context, name, value);
    }

    /** The focus-mode guide's "don't show again" (cleared when the player ticks it). */
    public static boolean isShowFocusSummary(Context context) {
        // The key is a literal not among the constants above, so this getter and
        // setShowFocusSummary must keep the same spelling.
        return getBooleanPref(context, "show_summary_focus", true);
    }

    public static void setShowFocusSummary(Context context, boolean show) {
        setBooleanPref(context, "show_summary_focus", show);
    }

    public static boolean isPreToolRedDot(Context context) {
        // Each red-dot flag defaults to true, so the dot shows until its setter stores false.
        return getBooleanPref(context, preToolRedDot, true);
    }

    public static void setPreToolRedDot(Context context, boolean status) {
        setBooleanPref(context, preToolRedDot, status);
    }


    public static boolean isHoloShowRedDot(Context context) {
        return getBooleanPref(context, holoShowRedDot, true);
    }

    public static void setHoloShowRedDot(Context context, boolean status) {
        setBooleanPref(context, holoShowRedDot, status);
    }


    public static boolean isMontageShowRedDot(Context context) {
        return getBooleanPref(context, montageShowRedDot, true);
    }

    public static void setMontageShowRedDot(Context context, boolean status) {
        setBooleanPref(context, montageShowRedDot, status);
    }


    public static long getCurrentVersion(Context context) {
        // Returns 0 when no version code has been saved.
        return getLongPref(context, currentVersion, 0);
    }

    public static void setCurrentVersion(Context context, long versionCode) {
        putLongApply(context, currentVersion, versionCode);
    }

    //气泡转场动画类型
    public static String getToolboxAnimDataType(Context context) {
        return getStringPref(context, toolboxAnimDataType, "fps");
    }

    public static void setToolboxAnimDataType(Context context,
                                              String animDataType) {
        putStringApply(context, toolboxAnimDataType, animDataType);
    }

    @Nullable
    public static JSONObject getToolboxRemoveRegulator(Context context) {
        // A null default makes a missing key distinguishable, and in that case the method returns
        // null without parsing.
        String regulator = getStringPref(context, toolboxRemove, null);
        if (null == regulator) {
            return null;
        }
        JSONObject jsonRet = null;
        try {
            // If parsing fails the exception is printed and jsonRet stays null, so malformed text
            // reads the same as a missing value.
            jsonRet = new JSONObject(regulator);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonRet;
    }

    // 设置工具栏过滤的调控
    public static void setToolboxRemoveRegulator(Context context,
                                                 @Nullable JSONObject regulator) {
        if (null == regulator) {
            // Passing null to putString removes the key, so a later getToolboxRemoveRegulator
            // returns null.
            putStringApply(context, toolboxRemove, null);
        } else {
            Logger2.info(logTag, "saveToolboxRemoveRegulator, str = " + regulator.toString());
            putStringApply(context, toolboxRemove, regulator.toString());
        }
    }

    public static boolean isFirstShowToolSettingsTip(Context context) {
        return getBooleanPref(context, firstShowToolSettingsTip, true);
    }

    public static void setFirstShowToolSettingsTip(Context context,
                                                   boolean status) {
        setBooleanPref(context, firstShowToolSettingsTip, status);
    }

    public static boolean isFirstShowFpsSwitchTip(Context context) {
        return getBooleanPref(context, firstShowFpsSwitchTip, true);
    }

    public static void setFirstShowFpsSwitchTip(Context context, boolean status) {
        setBooleanPref(context, firstShowFpsSwitchTip, status);
    }

    public static boolean isFirstRecoverScreenshot(Context context) {

        // Defaults to false, unlike most first-show flags here.
        return getBooleanPref(context, firstRecoverScreenshot, false);
    }

    public static void setFirstRecoverScreenshot(Context context, boolean status) {

        setBooleanPref(context, firstRecoverScreenshot, status);
    }


    public static boolean isShowHolographicDialog(Context context) {
        return getBooleanPref(context, showHolographicDialog, true);
    }

    public static void setShowHolographicDialog(Context context, boolean status) {
        setBooleanPref(context, showHolographicDialog, status);
    }

    public static boolean isInZoom(Context context) {
        // Defaults to false until setInZoom stores true.
        return getBooleanPref(context, inZoom, false);
    }

    public static void setInZoom(Context context, boolean inZoom) {
        setBooleanPref(context, SharedPrefUtil.inZoom, inZoom);
    }

    public static boolean hasMultipleToolboxCallouts(Context context) {
        // Counts above 1 mean multiple callouts: a stored 2 gives true, while 1 or a missing
        // value, which defaults to 0, gives false.
        return getIntPref(context, toolboxCalloutCount, 0) > 1;
    }

    public static boolean hasGameBoxFinishAlert(Context context) {
        // Opens the gameSpacePreferencesName file rather than game_space, so these alerts come
        // from a different store than the helpers use.
        SharedPreferences sharedPreferences = context.getSharedPreferences(gameSpacePreferencesName, Context.MODE_PRIVATE);
        final boolean gameBoxFinishedSecurityAlert = sharedPreferences.getBoolean(gameBoxFinishSecurityAlertKey, false);
        boolean gameBoxPartFeatureAlert = sharedPreferences.getBoolean(gameBoxFinishPartFeatureAlertKey, false);

        Logger2.debug("SharedPrefUtil", "gameBoxFinishedSecurityAlert " + gameBoxFinishedSecurityAlert
                + " gameBoxPartFeatureAlert " + gameBoxPartFeatureAlert);

        // Either alert alone is enough to report a finished game box alert.
        return gameBoxFinishedSecurityAlert || gameBoxPartFeatureAlert;
    }

    public static String getGoogleGaid(Context context) {

        SharedPreferences pref = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
        // Returns an empty string when no advertising ID has been saved.
        return pref.getString(googleGaid, "");
    }

    /**
     * Lint's warning against commit is suppressed; the write below is synchronous and its result
     * is discarded.
     */
    @SuppressLint("ApplySharedPref")
    public static void setGoogleGaid(Context context, String gaid) {
        SharedPreferences.Editor editor = context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE).edit();
        editor.putString(googleGaid, gaid);
        editor.commit();
    }

    public static void setSelectedGames(Context context, String games) {
        putStringApply(context, selectedGames, games);
    }


    public static String getSelectedGames(Context context) {
        // Returns an empty string when no selection has been stored.
        return getStringPref(context, selectedGames, "");
    }

    public static int getH5GameHighScore(Context context, String game) {
        // A null or empty game returns -1 without touching storage.
        if (TextUtils.isEmpty(game)) {
            return -1;
        }
        // The key joins the base name, an underscore and the game, so game "snake" reads
        // "h5_game_high_score_snake"; a game with no stored score also returns -1.
        return getIntPref(context, h5GameHighScore + "_" + game, -1);
    }

    public static void setH5GameHighScore(Context context, String game, int score) {
        // Uses the same key pattern as the getter and commits synchronously.
        putIntCommit(context, h5GameHighScore + "_" + game, score);
    }

    public static String getMainStruct(Context context) {
        // A null default tells callers that no page structure has been cached yet.
        return getStringPref(context, mainStruct, null);
    }

    public static void setMainStruct(Context context, String configFile) {
        putStringApply(context, mainStruct, configFile);
    }

    public static int getMainStructModuleVersion(Context context) {
        return getIntPref(context, mainStructModuleVersion, 0);
    }

    public static void setMainStructModuleVersion(Context context, int version) {
        putIntCommit(context, mainStructModuleVersion, version);
    }

    public static int getMainStructNextIndex(Context context) {
        // Starts at 1 when nothing has been stored.
        return getIntPref(context, mainStructNextIndex, 1);
    }

    public static void setMainStructNextIndex(Context context, int index) {
        putIntCommit(context, mainStructNextIndex, index);
    }

    // 返回当前标记并将其置为 false
    public static Boolean consumeHandleVerticalGames(Context context) {

        // Reads the flag and then stores false, so the first call returns true through the default
        // and every later call returns false until something else sets it again.
        boolean b = GlobalPrefs.getBoolean(context, handleVerticalGames, true);
        GlobalPrefs.putBoolean(context, handleVerticalGames, false);
        return b;
    }

    public static String getAllTabStruct(Context context) {
        // A null default tells callers that no tab structure has been cached yet.
        return getStringPref(context, allTabStruct, null);
    }

    public static void setAllTabStruct(Context context, String config) {
        putStringApply(context, allTabStruct, config);
    }

    public static int getScreenWidth(Context context) {
        // -1 means no width has been stored yet; screen height uses the same sentinel.
        return getIntPref(context, screenWidth, -1);
    }

    public static void setScreenWidth(Context context, int width) {
        putIntCommit(context, screenWidth, width);
    }

    public static int getScreenHeight(Context context) {
        return getIntPref(context, screenHeight, -1);
    }

    public static void setScreenHeight(Context context, int height) {
        putIntCommit(context, screenHeight, height);
    }

    public static void setFnaticExitGuideShown(Context context, boolean status) {
        setBooleanPref(context, showFnaticExitGuide, status);
    }

    public static boolean isShowFnaticExitGuide(Context context) {
        // Defaults to false until setFnaticExitGuideShown stores true.
        return getBooleanPref(context, showFnaticExitGuide, false);
    }

    public static void setClickFnaticExitGuide(Context context, boolean status) {
        setBooleanPref(context, clickFnaticExitGuide, status);
    }

    public static boolean isClickFnaticExitGuide(Context context) {
        // Defaults to false until setClickFnaticExitGuide stores true.
        return getBooleanPref(context, clickFnaticExitGuide, false);
    }

    public static void setExploreOnlineImageBg(Context context, String bg) {
        putStringApply(context, exploreOnlineImageBg, bg);
    }

    public static String getExploreOnlineImageBg(Context context) {
        // Returns an empty string when no background has been saved.
        return getStringPref(context, exploreOnlineImageBg, "");
    }

    // 本类相关工具方法

    public static boolean getBooleanPref(Context context, String name, boolean defValue) {

        // All generic getters below read from game_space, so the key names passed in share one
        // namespace with the constants above.
        final SharedPreferences prefs = getGameSpacePrefs(context);
        return prefs.getBoolean(name, defValue);
    }

    public static void setBooleanPref(Context context, String name, boolean value) {
        SharedPreferences.Editor editor = getGameSpaceEditor(context);
        editor.putBoolean(name, value);
        // apply updates the in-memory values at once and writes to disk in the background,
        // returning no success result.
        editor.apply();
    }

    public static int getIntPref(Context context, String name, int defValue) {

        final SharedPreferences prefs = getGameSpacePrefs(context);
        return prefs.getInt(name, defValue);
    }

    public static void putIntCommit(Context context, final String name, int value) {

        SharedPreferences.Editor editor = getGameSpaceEditor(context);
        editor.putInt(name, value);
        // commit writes to disk before returning; its success result is discarded.
        editor.commit();
    }

    public static void putIntApply(Context context, final String name, int value) {

        SharedPreferences.Editor editor = getGameSpaceEditor(context);
        editor.putInt(name, value);
        // Same as putIntCommit except the disk write happens asynchronously.
        editor.apply();
    }


    public static String getStringPref(Context context, final String name, final String defValue) {

        final SharedPreferences prefs = getGameSpacePrefs(context);
        // Returns defValue, which may be null, when the key is absent.
        return prefs.getString(name, defValue);
    }

    public static void putStringApply(Context context, final String name, final String value) {

        SharedPreferences.Editor editor = getGameSpaceEditor(context);
        editor.putString(name, value);
        // A null value removes the key instead of storing an empty entry.
        editor.apply();
    }

    public static long getLongPref(Context context, String name, long defValue) {

        final SharedPreferences prefs = getGameSpacePrefs(context);
        // Throws ClassCastException if the key already holds a non-long value.
        return prefs.getLong(name, defValue);
    }

    public static void putLongApply(Context context, String name, long value) {

        SharedPreferences.Editor editor = getGameSpaceEditor(context);
        editor.putLong(name, value);
        editor.apply();
    }

    private static SharedPreferences getGameSpacePrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(gameSpacePrefName, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getGameSpaceEditor(Context context) {
        final SharedPreferences prefs = getGameSpacePrefs(context);
        // Each call creates a new editor, so every setter commits or applies only its own single
        // change.
        return prefs.edit();
    }


    @Deprecated
    public static void putBooleanLegacy(Context ctx, String key, boolean value) {
        // Delegates to setBooleanPref, so the value lands in game_space through apply.
        setBooleanPref(ctx, key, value);
    }
}
