/*
 * Routes a JSON call from a web page to native code by its api name, returning a string result or
 * null. The view gets the first chance through handleJsCall. Only when that returns the NO_RESULT
 * marker does dispatch fall through a fixed chain of name comparisons into the four helper APIs
 * built in the constructor, which all share one presenter. Query actions return their value, while
 * command actions run for their effect and end with null. Any name the chain does not match is
 * passed with the whole args to jumpByUrl.
 */
package com.oplus.games.explore.webview.nativeapi;

import android.text.TextUtils;
import android.util.Log;

import com.nearme.common.util.AppUtil;
import com.nearme.webplus.util.HybridUtils;
import com.oplus.games.explore.webview.HybridWebViewContract;
import com.oplus.games.utils.VideoAutoPlayHelper;
import app.praise.CommentLikeStore;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Native APIs dispatchers for hybrid apis.
 */
public class NativeApiDispatcher {

    /**
     * Consulted on every dispatch to fetch the current view, so a view attached after construction
     * is still asked first.
     */
    private HybridWebViewContract.Presenter presenter;

    private ToolNativeApi toolApi;

    private ViewNativeApi viewApi;

    private AccountNativeApi accountApi;

    private NavigationNativeApi navigationApi;

    /**
     * Api names sent by web pages; other names in dispatch are compared as inline literals.
     */
    private static final String API_EXPLORE = "explore";
    private static final String API_GET_NEW_LOGIN_INFO = "getNewLoginInfo";
    private static final String API_FORCE_PORTRAIT = "force_portrait";
    private static final String API_FORCE_LANDSCAPE = "force_landscape";
    private static final String API_ON_BACK_PRESSED = "on_back_pressed";
    private static final String API_SCREEN_CONFIG = "screen_config";
    private static final String API_GET_LOCALE = "getLocale";
    private static final String API_GET_STRING = "getString";
    private static final String API_BROWSER_IMAGES = "browserImages";
    private static final String API_GET_PLURALS = "getPlurals";
    private static final String API_IS_COCOS_AVAILABLE = "is_cocos_available";
    private static final String API_IS_EPIC_AVAILABLE = "is_epic_available";
    private static final String API_GET_NET_API_ENV = "get_net_api_env";
    private static final String API_GET_PRAISE_INFO = "get_praise_info";
    private static final String API_SET_PRAISE_INFO = "set_praise_info";
    private static final String API_GET_HOST = "get_host";
    private static final String API_SHOULD_VIDEO_AUTO_PLAY = "should_video_auto_play";
    private static final String API_GET_FUNCTION_TEMPLATE_TYPE = "get_function_template_type";


    public NativeApiDispatcher(HybridWebViewContract.Presenter presenter) {
        this.presenter = presenter;
        viewApi = new ViewNativeApi(presenter);
        toolApi = new ToolNativeApi(presenter);
        navigationApi = new NavigationNativeApi(presenter);
        accountApi = new AccountNativeApi(presenter);
    }

    /**
     * Joins language and country with an optional region. Example: language "en", country "US",
     * region "IN" gives "en-US;IN"; an empty region gives "en-US". It is static, so it needs no
     * dispatcher.
     */
    public static String getLocale() {
        String region = AppUtil.getRegion();
        Locale locale = Locale.getDefault();
        String localeString;
        localeString = locale.getLanguage() + "-" + locale.getCountry();
        localeString = TextUtils.isEmpty(region) ? localeString : (localeString + ";" + region);
        return localeString;
    }

    /**
     * Returns null both for an empty api name and for every action that has no return value.
     */
    public String dispatch(JSONObject args) {
        Log.d("NativeApi", "callApi " + args);
        String action = NativeApiArgs.getApiName(args);
        if (TextUtils.isEmpty(action)) {
            return null;
        }

        // Intercept user-defined action.
        HybridWebViewContract.View2 view = presenter.getView();
        if (view != null) {
            // The view can take over any action, built-in names and unknown ones alike, before the
            // built-in chain runs.
            Object result = view.handleJsCall(action, args);
            if (result != HybridWebViewContract.View2.NO_RESULT) {
                // Handled results are cast to String, so a handler returning another type throws
                // ClassCastException here.
                return (String) result;
            }
        }

        // Dispatch inner action.
        if ("account_get_userid".equals(action)) {
            // Answers with the value from getToken.
            return accountApi.getToken();
        }
        if ("account_get_userinfo".equals(action)) {
            return accountApi.getUserInfo();
        }
        if (API_GET_NEW_LOGIN_INFO.equals(action)) {
            return accountApi.getLoginInfo();
        }
        if ("account_islogin".equals(action)) {
            // Sent back as the text "true" or "false".
            return String.valueOf(accountApi.isLogin());
        }
        // From here the chain is nested else blocks: each command matches one name and skips the
        // rest. Return branches placed between them end the call at once.
        if ("account_start_login".equals(action)) {
            accountApi.startLogin();
        } else {
            if ("receive_title".equals(action)) {
                viewApi.receiveTitle(args);
            } else {
                if (API_FORCE_PORTRAIT.equals(action)) {
                    viewApi.forcePortrait(args);
                } else {
                    if (API_FORCE_LANDSCAPE.equals(action)) {
                        viewApi.forceLandscape(args);
                    } else {
                        if (API_ON_BACK_PRESSED.equals(action)) {
                            viewApi.onBackPressed(args);
                        } else {
                            if (API_SCREEN_CONFIG.equals(action)) {
                                viewApi.getScreenConfig();
                            } else {
                                if (API_GET_FUNCTION_TEMPLATE_TYPE.equals(action)) {
                                    // Returns the current switch level as a decimal string.
                                    return viewApi.getFunctionTemplateType();
                                }
                                if (API_EXPLORE.equals(action)) {
                                    // "explore" opens the app's home screen.
                                    navigationApi.openHome();
                                } else {
                                    if ("jump_by_url".equals(action)) {
                                        navigationApi.jumpByUrl(args);
                                    } else {
                                        if ("launch_app".equals(action)) {
                                            navigationApi.launchApp(args);
                                        } else {
                                            if ("tool_get_version_and_platform".equals(action)) {
                                                return toolApi.getVersionAndPlatform();
                                            }
                                            if ("get_imei".equals(action)) {
                                                // get_imei and get_phone_brand both pass the action
                                                // name itself, and getDeviceInfo picks the value
                                                // from it.
                                                return HybridUtils.getDeviceInfo(action);
                                            }
                                            if ("get_phone_brand".equals(action)) {
                                                return HybridUtils.getDeviceInfo(action);
                                            }
                                            if ("tool_statistic".equals(action)) {
                                                toolApi.statistic(args);
                                            } else {
                                                if (API_GET_LOCALE.equals(action)) {
                                                    return getLocale();
                                                }
                                                if (API_GET_STRING.equals(action)) {
                                                    return viewApi.getString(NativeApiArgs.getName(args), NativeApiArgs.getArgs(args));
                                                }
                                                if (API_GET_PLURALS.equals(action)) {
                                                    return viewApi.getPlurals(NativeApiArgs.getName(args), NativeApiArgs.getArgs(args));
                                                }
                                                if (API_IS_COCOS_AVAILABLE.equals(action)) {
                                                    return toolApi.isCocosAvailable();
                                                }
                                                if (API_IS_EPIC_AVAILABLE.equals(action)) {
                                                    return toolApi.isEpicAvailable();
                                                }
                                                if (API_GET_NET_API_ENV.equals(action)) {
                                                    return toolApi.getNetApiEnv();
                                                }
                                                if (API_GET_HOST.equals(action)) {
                                                    return toolApi.getHost();
                                                }
                                                if (API_SHOULD_VIDEO_AUTO_PLAY.equals(action)) {
                                                    // Returns "true" or "false" from the auto-play
                                                    // setting.
                                                    return Boolean.toString(VideoAutoPlayHelper.INSTANCE.isAutoPlayEnabled());
                                                }
                                                if ("exist_app".equals(action)) {
                                                    // Returns "1" or "0"; see existApp.
                                                    return toolApi.existApp(args);
                                                }
                                                if (API_BROWSER_IMAGES.equals(action)) {
                                                    toolApi.browseImages(args);
                                                } else {
                                                    if (API_GET_PRAISE_INFO.equals(action)) {
                                                        // The whole args object goes to the store, which
                                                        // builds the JSON reply.
                                                        return CommentLikeStore.INSTANCE.toJson(args);
                                                    }
                                                    if (API_SET_PRAISE_INFO.equals(action)) {
                                                        CommentLikeStore.INSTANCE.update(args);
                                                    } else {
                                                        // Fallback for any unrecognised name: the args are
                                                        // treated as a jump request, with the url read from
                                                        // them.
                                                        navigationApi.jumpByUrl(args);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after every command action and after the fallback jump.
        return null;
    }

}
