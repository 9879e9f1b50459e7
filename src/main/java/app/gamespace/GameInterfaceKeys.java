/*
 * Holds the fixed identifiers for calls to a content provider: AUTHORITY and CONTENT_URI address
 * it, and the remaining Strings are plain identifiers, several of which GameSpaceProviderHelper
 * passes as provider method names. The class has no state or logic. Matching on either side
 * compares the string values, not the constant names, so changing a value changes the contract.
 */
package app.gamespace;

import android.net.Uri;

public class GameInterfaceKeys {

    /**
     * CONTENT_URI is derived from this value, so editing it moves both.
     */
    public static final String AUTHORITY = "com.oplus.games.provider.InterfaceProvider";

    /**
     * Gives a URI with only the authority and no path.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

    public static final String METHOD_INTERFACE = "interface";

    /**
     * GameSpaceProviderHelper passes the values of UTILS_FUNCTION, ALBUM_FUNCTION,
     * OP_SETTINGS_PROVIDER, SILENT_UNINSTALL and UPDATE_SYSTEM_FILE as string literals rather than
     * through these constants. A change here must be repeated there, or the two will name
     * different provider methods.
     */
    public static final String UTILS_FUNCTION = "utils_function";
    public static final String ALBUM_FUNCTION = "album_function";

    public static final String OP_SETTINGS_PROVIDER = "op_settings_provider";

    public static final String SILENT_UNINSTALL = "silent_uninstall";

    /**
     * Dock, DND, shock and HQV each follow the same layout: a get string, a set string, and a
     * separate state string whose value differs from both.
     */
    public static final String GET_GAME_DOCK_STATE = "get_game_dock_state";
    public static final String SET_GAME_DOCK_STATE = "set_game_dock_state";

    public static final String GAME_DOCK_STATE = "game_dock_state";

    public static final String GET_CHANGE_VOICE_SHOW_STATE = "get_change_voice_show_state";
    public static final String CHANGE_VOICE_SHOW_STATE = "change_voice_show_state";

    public static final String SET_GAME_DOCK_PANEL_STATE = "set_game_dock_panel_state";
    public static final String GAME_DOCK_PANEL_STATE = "game_dock_panel_state";

    public static final String GET_FREEZE_PACKAGE_STATE = "get_freeze_package_state";
    public static final String FREEZE_PACKAGE_STATE = "freeze_package_state";

    public static final String GET_GAME_DND_STATE = "get_game_dnd_state";
    public static final String SET_GAME_DND_STATE = "set_game_dnd_state";

    public static final String GAME_DND_STATE = "game_dnd_state";

    public static final String GET_GAME_SHOCK_STATE = "get_game_shock_state";
    public static final String SET_GAME_SHOCK_STATE = "set_game_shock_state";

    public static final String GAME_SHOCK_STATE = "game_shock_state";
    public static final String GET_GAME_HQV_STATE = "get_game_hqv_state";
    public static final String SET_GAME_HQV_STATE = "set_game_hqv_state";

    public static final String GAME_HQV_STATE = "game_hqv_state";
    public static final String GET_GAME_PERFORMANCE_KIND = "get_game_performance_kind";
    public static final String SET_GAME_PERFORMANCE_KIND = "set_game_performance_kind";

    public static final String OPENED_SETTINGS_VALUE = "opened_settings_value";
    /**
     * Here and for the two UPDATE_OPENED_APP constants, the value ends in "_to_local_file", which
     * the constant name leaves out, so compare against the constant and not a string rebuilt from
     * its name.
     */
    public static final String UPDATE_OPENED_SETTINGS_FILE = "update_opened_settings_to_local_file";
    /**
     * Its value "force_stop_package" is not the same string as FORCESTOP_PACKAGE's
     * "forcestop_package", so the two constants do not match each other.
     */
    public static final String FORCE_STOP_PACKAGE = "force_stop_package";

    public static final String UPDATE_OPENED_APP_MAP_FILE = "update_opened_app_map_to_local_file";
    public static final String UPDATE_OPENED_APP_FILE = "update_opened_app_to_local_file";

    public static final String UPDATE_SYSTEM_FILE = "update_system_file";

    public static final String PACKAGE_NAME = "package_name";
    public static final String VERSION = "version";
    /**
     * Has the same value as PACKAGE_NAME, so either constant finds the same key.
     */
    public static final String PACKAGE_NAME_EXTRA = "package_name";

    public static final String TIME_USAGE = "time_usage";
    public static final String BATTERY_USAGE = "battery_usage";
    /**
     * Unlike most values here it is camelCase, as are GET_HIDE_PKG_LIST, GET_ENCRYPT_PKG_LIST and
     * REFRESH_DEFAULT_VALUE_DB; string comparison is case-sensitive, so the exact casing is
     * required.
     */
    public static final String UPDATE_GAME_BATTERY_USAGE = "updateGameBatteryUsage";

    public static final String ENABLE_KIND = "enable_kind";

    public static final String FORCESTOP_PACKAGE = "forcestop_package";
    public static final String DEVICE_ID = "device_id";
    public static final String IMEI = "imei";

    public static final String PHONE_NUMBER = "phone_number";

    /**
     * Mixed-case "IsGamePkg" is a different string from IS_GAME's "is_game".
     */
    public static final String IS_GAME_PKG = "IsGamePkg";

    public static final String SET_GAME_MUTE_STATE = "set_game_mute_state";
    public static final String GET_GAME_MUTE_STATE = "get_game_mute_state";

    public static final String CLEAR_MEMORY = "clear_memory";

    public static final String ENABLE_BANNER = "enable_banner";

    public static final String SDCARD_PATH = "sdcard_path";

    public static final String GET_HIDE_PKG_LIST = "getHidePkgList";
    public static final String GET_ENCRYPT_PKG_LIST = "getEncryptPkgList";
    public static final String HIDE_PKG_LIST = "hide_pkg_list";
    public static final String ENCRYPT_PKG_LIST = "encrypt_pkg_list";

    public static final String NOTIFY = "notify";

    public static final String GET_IMEI = "get_imei";

    public static final String DND_KIND = "dnd_kind";

    public static final String RENAME_DATA_FILES = "rename_data_files";

    public static final String START_PHONE = "start_phone";

    public static final String IS_CHECK_LOWRAM = "is_check_lowram";

    public static final String CHANGE_VOICE_ENABLE_STATE = "change_voice_enable_state";

    public static final String IS_ONLY_FOR_GAME = "is_only_for_game";

    public static final String PIP_VIEW_SURE_CLICK = "pip_view_sure_click";

    public static final String PACKAGE_DATA_LIST_MANAGER = "package_data_list_manager";

    public static final String SUBSCRIBE_GAME_RECORD_CARD = "subscribe_game_record_card";

    public static final String UNSUBSCRIBE_GAME_RECORD_CARD = "unsubscribe_game_record_card";

    /**
     * The value is longer than the constant name suggests
     * ("check_whether_game_record_card_has_shown").
     */
    public static final String CHECK_RECORD_CARD_SHOWN = "check_whether_game_record_card_has_shown";

    public static final String GAME_RECORD_CARD_STATE = "game_record_card_state";

    public static final String GAME_BOX_COMPONENT_NAME = "game_box_component_name";

    /**
     * Written in "package/class" form, the format that ComponentName.flattenToString produces and
     * ComponentName.unflattenFromString parses.
     */
    public static final String GAME_BOX_ACTIVITY = "com.oplus.games/com.oplus.games.activity.GameBoxActivity";

    public static final String CHECK_SUPPORT_HYPNUS = "check_support_hypnus";

    public static final String GAME_PKG = "game_pkg";

    public static final String SUPPORTED_HYPNUS = "supported_hypnus";

    public static final String IS_ASSISTANT_SCREEN_VALID = "is_assistant_screen_valid";

    public static final String ASSISTANT_SCREEN_VALID = "assistant_screen_valid";

    public static final String IS_SLA_SUPPORTED = "is_sla_supported";

    public static final String SLA_SUPPORTED = "sla_supported";

    public static final String IS_STATE_ON = "is_state_on";

    public static final String IS_SUPPORT_GAME_HQV = "is_support_game_hqv";

    public static final String SUPPORT_GAME_HQV = "support_game_hqv";

    public static final String IS_SUPPORT_GAME_SHOCK = "is_support_game_shock";

    public static final String SUPPORT_GAME_SHOCK = "support_game_shock";

    public static final String IS_GAME = "is_game";

    public static final String CHECK_LOW_RAM_IN_UI = "check_low_raw_in_ui";

    public static final String GET_BATTERY_CAPACITY = "get_battery_capacity";

    public static final String BATTERY_CAPACITY = "battery_capacity";

    /**
     * The only int constant; every other member is a String, except CONTENT_URI, which is a Uri.
     */
    public static final int INTERFACE_VERSION = 101;

    public static final String REFRESH_DEFAULT_VALUE_DB = "refreshDefaultValueDB";

    /**
     * SP_ALL_VALUE, GET_SP_ALL_VALUE and OP_SHARED_PREFERENCE are three distinct strings with no
     * shared prefix, so each must be matched on its own.
     */
    public static final String SP_ALL_VALUE = "sp_all_value";
    public static final String GET_SP_ALL_VALUE = "get_sp_all_value";
    public static final String OP_SHARED_PREFERENCE = "op_shared_preference";

    public static final String DND_SETTINGS = "dnd_settings";

}
