/*
 * Collects constants for the tracking code: code strings, property key names, property values and
 * a few ids. Many fields share a value under different names. For example, five hold click_type
 * and three hold title, so any of them yields the same map key. What is sent depends on values,
 * not names: flag, choice and state fields are just digit strings. Tracker reads appId from here
 * for AppIdStore and for each TrackSdk.getInstance call; the rest are plain values.
 */
package app.track;

public class TrackKeys {

    /**
     * Codes are Strings holding their digits, so compare them with equals and not as numbers;
     * "1001" and "101" are different keys.
     */
    public static final String code1001 = "1001";
    public static final String code1002 = "1002";
    public static final String code1003 = "1003";
    public static final String code1004 = "1004";
    public static final String code101 = "101";
    public static final String code102 = "102";
    public static final String code201 = "201";
    public static final String code202 = "202";
    public static final String code203 = "203";
    public static final String code204 = "204";
    public static final String code205 = "205";
    public static final String code206 = "206";
    public static final String code207 = "207";
    public static final String code208 = "208";
    public static final String code212 = "212";
    public static final String code301 = "301";
    public static final String code302 = "302";
    public static final String code303 = "303";
    /**
     * Two secret keys and two app keys as strings; Tracker.init receives its secret key as a
     * parameter and does not read these fields itself.
     */
    public static final String secretKey = "YOUR_TRACK_APP_SECRET_1";
    public static final String secretKeyTwo = "YOUR_TRACK_APP_SECRET_2";
    public static final String appKeyOne = "YOUR_TRACK_APP_KEY_1";
    public static final String appKeyTwo = "YOUR_TRACK_APP_KEY_2";
    /**
     * A long, unlike the strings around it, so it can go straight to AppIdStore.setAppId and
     * TrackSdk.getInstance in Tracker; every event Tracker sends goes through the instance
     * selected by this value.
     */
    public static final long appId = 20297;
    /**
     * Holds the only int code here; every other code in this class is a String.
     */
    public static class TrackCode {
        public static final int eventCode = 5013;
    }
    /**
     * From here on, most fields are snake_case property keys, interleaved with values that go
     * beside them, such as pushSource and commonSource.
     */
    public static final String titleKey = "title";
    public static final String contentNum = "content_num";
    public static final String cNum = "c_num";
    public static final String linkKey = "link";
    public static final String pushNum = "push_num";
    public static final String pushTitle = "push_title";
    public static final String pushContent = "push_content";
    public static final String extra = "extra";
    public static final String pushSource = "push";
    public static final String commonSource = "common";
    public static final String forumNum = "forum_num";
    public static final String forumType = "forum_type";
    public static final String forumName = "forum_name";
    /**
     * flagOne to flagNine each hold their own number as a one-digit string, so flagFive is "5".
     */
    public static final String flagFive = "5";
    public static final String flagOne = "1";
    public static final String pos = "pos";
    public static final String prePageNum = "pre_page_num";
    public static final String content = "content";
    public static final String cardNum = "card_num";
    public static final String flagThree = "3";
    public static final String gridLayout = "grid";
    public static final String listLayout = "list";
    public static final String cardPos = "card_pos";
    public static final String videoNum = "video_num";
    public static final String messageNum = "message_num";
    public static final String typeKey = "type";
    public static final String srcKey = "srckey";
    /**
     * clickTypeL and clickTypeX both hold click_type, as do clickTypeZ, clickTypeV and clickType
     * below; two properties put into one map under any of them overwrite each other.
     */
    public static final String clickTypeL = "click_type";
    public static final String clickTypeX = "click_type";
    public static final String clickPos = "click_pos";
    public static final String typeS = "type";
    public static final String enterFrom = "enter_from";
    public static final String functionDur = "function_dur";
    public static final String toolFunction = "tool_function";
    /**
     * Dotted keys, unlike the snake_case keys around them.
     */
    public static final String toolboxIconKey = "toolbox.icon";
    public static final String toolboxContentKey = "toolbox.content";
    /**
     * contentNumT repeats contentNum, and contentNumK below repeats it again; all three give
     * content_num.
     */
    public static final String contentNumT = "content_num";
    public static final String preResourceType = "pre_resource_type";
    public static final String preResourceNum = "pre_resource_num";
    public static final String resourceType = "resource_type";
    public static final String resourceNum = "resource_num";
    public static final String orderType = "order_type";
    public static final String preFunctionValue = "pre_function_value";
    public static final String functionValue = "function_value";
    public static final String sourceType = "source_type";
    /**
     * zeroFlagE, zeroFlag, zeroValueX, zeroValueZ and sourceType1 all hold "0" and are
     * interchangeable as values.
     */
    public static final String zeroFlagE = "0";
    public static final String otherSourceJ = "other";
    public static final String operator = "operator";
    public static final String titleU = "title";
    public static final String switchNum = "switch_num";
    public static final String region = "region";
    /**
     * Keys ending in _dur here are play_dur, video_dur and load_dur; function_dur and expo_dur are
     * defined elsewhere in the class.
     */
    public static final String playDur = "play_dur";
    public static final String errorReason = "error_reason";
    public static final String netC = "net_c";
    public static final String resultCode = "result";
    public static final String videoDur = "video_dur";
    public static final String loadDur = "load_dur";
    public static final String deviceName = "device_name";
    public static final String modelName = "model_name";
    /**
     * videoTitle is title again, the same string as titleKey and titleU.
     */
    public static final String videoTitle = "title";
    public static final String videoType = "video_type";
    /**
     * Only a prefix: it equals the start of keys such as pre_card_pos and pre_page_num, which are
     * also defined here in full.
     */
    public static final String prePrefix = "pre_";
    public static final String clickTypeZ = "click_type";
    public static final String playType = "play_type";
    public static final String zeroFlag = "0";
    public static final String flagOneB = "1";
    public static final String urlKey = "url";
    /**
     * Action values come in pairs such as follow and unfollow, mute and unmute, like and
     * cancel_like, shortcut and unshortcut.
     */
    public static final String unlikeAction = "unlike";
    public static final String interruptAction = "interrupt";
    public static final String followAction = "follow";
    public static final String unfollowAction = "unfollow";
    public static final String muteAction = "mute";
    public static final String unmuteAction = "unmute";
    public static final String cancelLikeAction = "cancel_like";
    /**
     * sourceType2 holds "2", while sourceType3 holds "1" and sourceType1 holds "0"; match on the
     * value, not the digit in the name.
     */
    public static final String sourceType2 = "2";
    public static final String sourceType3 = "1";
    public static final String likeAction = "like";
    public static final String replayAction = "replay";
    public static final String shortcutAction = "shortcut";
    public static final String unshortcutAction = "unshortcut";
    public static final String xxKey = "XX2";
    public static final String startType = "start_type";
    public static final String postSourceV = "post";
    /**
     * card_code and its pre_ counterparts below pair each card key with a pre_ key of the same
     * shape.
     */
    public static final String cardCode = "card_code";
    public static final String preCardPos = "pre_card_pos";
    public static final String preCardNum = "pre_card_num";
    public static final String preCardCode = "pre_card_code";
    public static final String gamePkg = "game_pkg";
    public static final String zeroValueX = "0";
    public static final String gm1Key = "gm1";
    public static final String resultMsg = "result_msg";
    public static final String gm2Key = "gm2";
    /**
     * oneValueT, oneValueYY, oneValueZZ and oneValueY are all "1", the same as flagOne, flagOneB
     * and sourceType3.
     */
    public static final String oneValueT = "1";
    public static final String thirdExactSource = "third_exact_source";
    public static final String gm3Key = "gm3";
    public static final String oneValueYY = "1";
    public static final String oneValueZZ = "1";
    public static final String oneValueY = "1";

    public static final String realVersionName = "real_version_name";
    public static final String inSource = "IN";

    public static final String zeroValueZ = "0";

    public static final String expoDur = "expo_dur";
    public static final String sourceType1 = "0";

    public static final String clickStatus = "click_status";

    public static final String floatNum = "float_num";
    public static final String floatType = "float_type";

    public static final String sdkSource = "sdk";
    public static final String serviceSource = "service";
    public static final String systemSource = "system";
    public static final String splashNum = "splash_num";
    public static final String splashType = "splash_type";
    /**
     * Sixteen session keys, s1 to s16, each field naming its number in words.
     */
    public static final String sessionOne = "s1";
    public static final String sessionTwo = "s2";
    public static final String sessionThree = "s3";
    public static final String sessionFour = "s4";
    public static final String sessionFive = "s5";
    public static final String sessionSix = "s6";
    public static final String sessionSeven = "s7";
    public static final String sessionEight = "s8";
    public static final String sessionNine = "s9";
    public static final String sessionTen = "s10";
    public static final String sessionEleven = "s11";
    public static final String sessionTwelve = "s12";
    public static final String sessionThirteen = "s13";
    public static final String sessionFourteen = "s14";
    public static final String sessionFifteen = "s15";
    public static final String sessionSixteen = "s16";

    /**
     * pop_type and pop_click are separate keys; the latter is not a click_type variant.
     */
    public static final String popType = "pop_type";
    public static final String popClick = "pop_click";

    /**
     * ownerSource and otherSource are values; otherSource equals otherSourceJ and otherSourceU.
     */
    public static final String ownerSource = "owner";
    public static final String otherSource = "other";

    public static final String messageKey = "message";

    public static final String gaid = "gaid";
    public static final String resultStatus = "result";

    /**
     * Mode values; fnaticMode and fnaticStyle below share the value fnatic.
     */
    public static final String windowMode = "window";
    public static final String gameMode = "game_mode";
    public static final String fullScreenMode = "full_screen";
    public static final String fnaticMode = "fnatic";

    public static final String progressBarSource = "dop_progress_bar";

    /**
     * onState and offState are the only on and off values in this class.
     */
    public static final String iconRed = "icon_red";
    public static final String gamesNum = "games_num";
    public static final String onState = "on";
    public static final String offState = "off";

    public static final String gameVersion = "game_version";

    /**
     * Source values; appSource and appSourceL are both app, and otherSourceU repeats other.
     */
    public static final String userSource = "user";
    public static final String appSource = "app";
    public static final String thirdSource = "third";
    public static final String activitySource = "activity";
    public static final String otherSourceU = "other";

    public static final String gameNum = "game_num";
    /**
     * typeY, like typeKey, typeS and typeW, is just type.
     */
    public static final String typeY = "type";
    public static final String unknownSource = "unknown";

    public static final String regNum = "reg_num";
    public static final String typeW = "type";
    /**
     * loginAction and activeAction are values; unloginAction below completes the set of
     * login-related values.
     */
    public static final String loginAction = "login";
    public static final String activeAction = "active";

    public static final String userState = "user_state";
    public static final String unloginAction = "unlogin";

    public static final String clickTypeV = "click_type";

    /**
     * contentNumK and unknownSourceN repeat content_num and unknown, already held by contentNum
     * and unknownSource.
     */
    public static final String contentNumK = "content_num";
    public static final String unknownSourceN = "unknown";

    public static final String officialNum = "official_num";
    public static final String tokenKey = "token";
    public static final String exactSource = "exact_source";
    public static final String videoSource = "video";
    /**
     * postSource and postSourceV both hold post.
     */
    public static final String postSource = "post";
    public static final String pushStyle = "push_style";
    public static final String pushPurpose = "push_purpose";
    public static final String graphicSource = "graphic";

    public static final String postNum = "post_num";
    /**
     * flagTwoA and flagTwo are both "2", as are choiceTwo and stateTwo.
     */
    public static final String flagTwoA = "2";
    public static final String advertSource = "advert";
    public static final String flagTwo = "2";
    public static final String clickType = "click_type";
    public static final String youtubeSource = "youtube";
    public static final String flagFour = "4";
    public static final String pageNum = "page_num";
    public static final String flagSix = "6";
    public static final String flagSeven = "7";
    public static final String flagEight = "8";
    public static final String flagNine = "9";
    public static final String gamingStyle = "gaming";
    public static final String expoType = "expo_type";
    public static final String fnaticStyle = "fnatic";
    /**
     * Choice and state fields are digit strings sharing values with the flags, so choiceOne,
     * stateOne and flagOne are equal.
     */
    public static final String choiceOne = "1";
    public static final String choiceTwo = "2";
    public static final String stateTwo = "2";
    public static final String stateOne = "1";
    public static final String themeSource = "theme";
    public static final String homeSource = "home";
    public static final String toolboxSource = "toolbox";
    public static final String oneFlagF = "1";
    public static final String didKey = "did";
    public static final String appSourceL = "app";
    /**
     * pushNumM repeats push_num, already held by pushNum.
     */
    public static final String pushNumM = "push_num";
    public static final String verNum = "ver_num";
    public static final String localeC = "locale_c";

}
