/*
 * Collects statistics strings as public constants: event codes such as "202" or "1001", map key
 * names such as "splash_type" or "pre_page_num", and values such as "mute" or "list", interleaved
 * with no grouping. Many strings appear under several names, for example CLICK_TYPE through
 * CLICK_TYPE_5 all hold "click_type", so equal-valued constants are interchangeable in equals
 * comparisons and map lookups. A nested class holds the one int constant.
 */
package app.stat2;

public class StatKeys {

  /**
   * The CODE_ constants spell their own digits, from "101" up to "1005", apart from CODE_S17,
   * which is "s17".
   */
  public static final String CODE_202 = "202";
  public static final String SPLASH_TYPE = "splash_type";
  /**
   * OTHER_VALUE and OTHER both hold "other", just as APP and APP_2 both hold "app".
   */
  public static final String OTHER_VALUE = "other";
  public static final String CODE_203 = "203";
  public static final String SPLASH_NUM = "splash_num";
  public static final String MUTE = "mute";
  public static final String CODE_204 = "204";
  public static final String CLICK_TYPE = "click_type";
  /**
   * MUTE and UNMUTE, SHORTCUT and UNSHORTCUT, FOLLOW and UNFOLLOW, LOGIN and UNLOGIN differ only
   * by an "un" prefix, and LIKE and CANCEL_LIKE by "cancel_", so no pair shares a value.
   */
  public static final String UNMUTE = "unmute";
  public static final String CODE_205 = "205";
  public static final String CLICK_POS = "click_pos";
  public static final String FULL_SCREEN = "full_screen";
  public static final String CODE_206 = "206";
  public static final String URL = "url";
  public static final String WINDOW = "window";
  public static final String CODE_207 = "207";
  public static final String CARD_POS = "card_pos";
  public static final String REPLAY = "replay";
  public static final String CODE_208 = "208";
  public static final String VIDEO_TYPE = "video_type";
  public static final String DOP_PROGRESS_BAR = "dop_progress_bar";
  public static final String CODE_232 = "232";
  public static final String PLAY_TYPE = "play_type";
  public static final String INTERRUPT = "interrupt";
  public static final String CODE_250 = "250";
  public static final String SOURCE_TYPE = "source_type";
  public static final String FNATIC = "fnatic";
  public static final String CODE_301 = "301";
  public static final String VIDEO_NUM = "video_num";
  public static final String COMMON = "common";
  public static final String CODE_302 = "302";
  public static final String TITLE = "title";
  public static final String UNSHORTCUT = "unshortcut";
  public static final String CODE_303 = "303";
  public static final String LOAD_DUR = "load_dur";
  public static final String SHORTCUT = "shortcut";
  public static final String CODE_700 = "700";
  public static final String VIDEO_DUR = "video_dur";
  public static final String CANCEL_LIKE = "cancel_like";
  public static final String CODE_S17 = "s17";
  public static final String PLAY_DUR = "play_dur";
  public static final String LIKE = "like";
  public static final String PKG_NAME = "pkg_name";
  public static final String CLICK_TYPE_2 = "click_type";
  public static final String USER = "user";
  public static final String DATA_SOURCE = "data_source";
  public static final String GAME_NUM = "game_num";
  public static final String THEME = "theme";
  public static final String CMT_SOURCE = "cmt_source";
  public static final String GAME_VERSION = "game_version";
  public static final String UNFOLLOW = "unfollow";
  /**
   * The VALUE_ constants are digit strings whose name repeats the digit; suffixed copies keep the
   * same value, so VALUE_1, VALUE_1_2, VALUE_1_3 and VALUE_1_4 all equal "1", and VALUE_0,
   * VALUE_0_2 and VALUE_0_3 all equal "0".
   */
  public static final String VALUE_3 = "3";
  public static final String GAME_PKG = "game_pkg";
  public static final String FOLLOW = "follow";
  public static final String VALUE_2 = "2";
  public static final String GAME_MODE = "game_mode";
  public static final String VALUE_0 = "0";
  public static final String START_TYPE = "start_type";
  public static final String VALUE_1 = "1";
  /**
   * TYPE, TYPE_2 and TYPE_3 all equal "type", just as TITLE, TITLE_2 and TITLE_3 all equal
   * "title"; any one of them reaches the same map entry.
   */
  public static final String TYPE = "type";
  public static final String GRID = "grid";
  /**
   * CONTENT_NUM and CONTENT_NUM_2 are both "content_num"; GRID and LIST equal
   * ListPageIds.LAYOUT_GRID and LAYOUT_LIST.
   */
  public static final String CONTENT_NUM = "content_num";
  public static final String LIST = "list";
  public static final String TITLE_2 = "title";
  public static final String VALUE_0_2 = "0";
  public static final String CLICK_TYPE_3 = "click_type";
  public static final String VALUE_1_2 = "1";
  public static final String TYPE_2 = "type";
  public static final String VALUE_1_3 = "1";
  /**
   * PRE_PAGE_NUM, PRE_CARD_NUM and PRE_CARD_POS each begin with this "pre_" prefix.
   */
  public static final String PRE_PREFIX = "pre_";
  public static final String CLICK_TYPE_4 = "click_type";
  public static final String VALUE_2_2 = "2";
  public static final String DID = "did";
  public static final String TYPE_3 = "type";
  public static final String VALUE_3_2 = "3";
  public static final String PUSH_NUM = "push_num";
  public static final String CONTENT_NUM_2 = "content_num";
  public static final String VALUE_4 = "4";
  public static final String VER_NUM = "ver_num";
  /**
   * RESULT and RESULT_2 both hold "result", and UNKNOWN and UNKNOWN_2 both hold "unknown".
   */
  public static final String RESULT = "result";
  public static final String VALUE_5 = "5";
  public static final String REAL_VERSION_NAME = "real_version_name";
  public static final String CLICK_TYPE_5 = "click_type";
  public static final String VALUE_6 = "6";
  public static final String LOCALE_C = "locale_c";
  public static final String SWITCH_NUM = "switch_num";
  public static final String VALUE_7 = "7";
  public static final String NET_C = "net_c";
  public static final String CLICK_STATUS = "click_status";
  public static final String VALUE_8 = "8";
  public static final String XX2_KEY = "XX2";
  public static final String UNKNOWN = "unknown";
  public static final String VALUE_9 = "9";
  public static final String ENTER_FROM = "enter_from";
  public static final String HOME = "home";
  public static final String VALUE_10 = "10";
  public static final String EXACT_SOURCE = "exact_source";
  public static final String PUSH = "push";
  public static final String VALUE_11 = "11";
  public static final String TOKEN = "token";
  public static final String THIRD = "third";
  public static final String VALUE_12 = "12";
  public static final String USER_STATE = "user_state";
  public static final String OTHER = "other";
  public static final String VALUE_13 = "13";
  public static final String RESULT_2 = "result";
  public static final String VIDEO = "video";
  public static final String VALUE_14 = "14";
  public static final String ERROR_REASON = "error_reason";
  public static final String APP = "app";
  public static final String VALUE_15 = "15";
  public static final String PAGE_NUM = "page_num";
  public static final String POST = "post";
  public static final String VALUE_16 = "16";
  /**
   * StatApiImpl writes this key in attachPageId and reads it in getPrePageNum; the two agree only
   * because they share this constant, and changing its value changes the key in every stat map
   * they build or read.
   */
  public static final String PRE_PAGE_NUM = "pre_page_num";
  public static final String UNKNOWN_2 = "unknown";
  public static final String GM1 = "gm1";
  public static final String PRE_CARD_NUM = "pre_card_num";
  public static final String ACTIVITY = "activity";
  public static final String GM2 = "gm2";
  public static final String PRE_CARD_POS = "pre_card_pos";
  public static final String GRAPHIC = "graphic";
  public static final String GM3 = "gm3";
  public static final String EXPO_TYPE = "expo_type";
  public static final String LOGIN = "login";
  public static final String CODE_1001 = "1001";
  public static final String EXPO_DUR = "expo_dur";
  public static final String UNLOGIN = "unlogin";
  public static final String CODE_1002 = "1002";
  public static final String RESOURCE_TYPE = "resource_type";
  public static final String VALUE_0_3 = "0";
  public static final String CODE_1003 = "1003";
  public static final String RESOURCE_NUM = "resource_num";
  public static final String VALUE_1_4 = "1";
  public static final String CODE_1004 = "1004";
  public static final String EXTRA = "extra";
  public static final String TITLE_3 = "title";
  public static final String CODE_1005 = "1005";
  public static final String CARD_NUM = "card_num";
  public static final String APP_2 = "app";
  public static final String CODE_101 = "101";
  public static final String POS = "pos";
  public static final String ADVERT = "advert";
  public static final String CODE_102 = "102";
  public static final String FLOAT_TYPE = "float_type";
  public static final String YOUTUBE = "youtube";
  public static final String CODE_201 = "201";
  public static final String FLOAT_NUM = "float_num";
  public static final String OWNER = "owner";
  /**
   * Keeps the file's only int constant apart from the string constants above.
   */
  public static class ErrorCodes {
    public static final int ERROR_CODE = 5013;
  }
}
