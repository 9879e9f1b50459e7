/*
 * Collects the preference key names and int codes used with one private preferences file,
 * "game_space", and offers static accessors to that file and its editor. Protected members are
 * reachable only from this package and from subclasses, so most keys are read and written through
 * code built on this class. The key strings are what is stored on disk, so changing a value
 * orphans data saved under the old one.
 */
package com.oplus.games.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {

    protected static final String SHOW_GUIDE_FAST_START = "is_show_guide_fast_start";
    protected static final String FIRST_USAGE_ACCESS_PERMISSION = "is_first_usage_access_permission";
    public static final String SHOW_BACK_LISTEN_GUIDE = "is_show_back_listen_guide";
    public static final String SHOW_SCREEN_LOCK_FIRST_TIPS = "is_show_screen_lock_first_tips";
    public static final String SHOW_SHOULDER_KEY_GUIDE = "is_show_shoulder_key_guide";
    public static final String SHOW_SHOULDER_KEY_RED_DOT = "is_show_shoulder_key_red_dot";
    public static final String GOTO_NOTIFICATION_SETTINGS = "is_goto_notification_settings";


    /**
     * TYPE_ and SORT_ codes share the values 0, 1 and 2, and MODE_DEFAULT shares 0 with both, so a
     * stored int does not say which set it came from.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int MODE_DEFAULT = 0;

    public static final String OPEN_MUSIC_PKG = "open_music_pkg";
    public static final String APP_SHOW_TYPE_5_0 = "app_show_type_5_0";
    protected static final String UPDATE_LAST_CHECK_TIME = "pref_update_last_check_time";
    protected static final String TEMPLATE_UPDATE_LAST_CHECK_TIME = "pref_template_update_last_check_time";
    protected static final String HTML_RES_UNZIPPED_KEY_PREFIX = "pref_key_ever_unzipped_html_res_";
    protected static final String TEMPLATE_VERSION = "pref_template_version";

    public static final String VIDEO_AUTO_PLAY = "video_auto_play";

    public static final int SORT_NONE = 0;
    public static final int SORT_FIRST = 1;
    public static final int SORT_SECOND = 2;

    public static final String DEVICE_NAME = "device_name";
    protected static final String TAG = "SharedPrefUtil";
    /**
     * Changing this name switches to a different file and leaves previously saved values behind.
     */
    protected static final String PREF_FILE_NAME = "game_space";
    protected static final String LAST_ADD_APP_TIME = "last_add_app_time";
    protected static final String LAST_INSTANT_GAME_USE_TIME = "last_instant_game_use_time";
    protected static final String TRACKER_DATA_REPORTED = "tracker_data_reported";
    protected static final String FIRST_GUIDE_EPIC = "first_guide_epic";
    /**
     * The stored key carries a "_2.0" suffix that the constant name lacks; the string, not the
     * name, is what matches saved entries.
     */
    protected static final String FIRST_GUIDE_FNATIC = "first_guide_fnatic_2.0";
    protected static final String FIRST_SHOW_PERMISSION = "first_show_permission";
    protected static final String FIRST_SHOW_STORE_PERMISSION = "first_show_store_permission";
    protected static final String CLICK_FNATIC_EXIT_GUIDE = "is_click_fnatic_exit_guide";
    protected static final String SHOW_FNATIC_EXIT_GUIDE = "is_show_fnatic_exit_guide";
    // 提示用户游戏时长
    protected static final String LAST_GAME_DURATION_TIP = "last_game_duration_tip";
    protected static final String LAST_REPORT_TIME = "last_report_time";
    protected static final String GOOGLE_GAID = "pref_google_gaid";
    protected static final String ACCOUNT_TOKEN = "pref_account_token";
    protected static final String MAIN_STRUCT = "pref_main_struct";
    protected static final String MAIN_STRUCT_MODULE_VERSION = "pref_main_struct_module_version";
    protected static final String MAIN_STRUCT_NEXT_INDEX = "pref_main_struct_next_index";
    protected static final String EXPLORE_ONLINE_IMAGE_BG = "pref_explore_online_image_bg";
    protected static final String ACCOUNT_USERNAME = "pref_account_username";
    protected static final String ACCOUNT_AVATAR_URL = "pref_account_avatar_url";
    protected static final String ACCOUNT_USER_ID = "pref_account_user_id";
    protected static final String SHOW_GUIDE_FNATIC = "show_guide_fnatic";
    protected static final String ENTER_GAMES_PKG = "enter_games_pkg";
    public static final String MAGIC_VOICE_GUIDE = "magic_voice_guide";
    protected static final String OPEN_FAST_START = "is_open_fast_start";

    /**
     * MODE_PRIVATE keeps the file to this app, and Android returns the same SharedPreferences
     * object for a given name within the process.
     */
    protected static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call opens a fresh Editor, and edits take effect only after apply() or commit() on that
     * same editor. A write made on a new editor that is never committed is lost.
     */
    protected static SharedPreferences.Editor getSharedPrefsEditor(Context context) {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
    }



}
