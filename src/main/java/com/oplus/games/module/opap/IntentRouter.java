/*
 * Turns a link URL into an activity start: the URL path chooses the screen, and the query
 * parameters go along as extras. route parses the URL and refuses it unless scheme, host and path
 * are all present. In card mode it first reports a click and adds a stat action for the next page.
 * The paths /main/home, /toolkit/data and /toolkit/moments each start their own screen and return
 * true; any other path, or any throwable along the way, returns false. open, openWithCard and
 * handleUri all call route, and only handleUri passes a page config.
 */
package com.oplus.games.module.opap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.heytap.games.client.module.statis.page.StatAction;
import com.heytap.games.client.module.statis.page.StatUtils;
import com.nearme.webplus.util.UrlUtils;
import com.oplus.games.mygames.ui.data.DataReportActivity;
import com.oplus.games.ui.main.MainGameActivity;
import com.oplus.games.utils.AppTracker;

import app.moments.NavigatorHolder;
import app.request.RequestConfig;
import commonCore.UriHandler;
import common.track.MapPageInfo;
import common.track.TrackKeys;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntentRouter implements UriHandler {

    /**
     * Shared instance handed out by getInstance; the class keeps no per-instance state.
     */
    private static final IntentRouter INSTANCE = new IntentRouter();


    private static void startDataReport(Context context, Map<String, Object> params) {
        Intent intent = buildIntent(params);
        intent.setClass(context, DataReportActivity.class);
        IntentStarter.start(context, intent);
    }

    /**
     * The moments activity class comes from the navigator on each call, so it is resolved at call
     * time. This version has none: the start fails and the link is left to the next handler.
     */
    private static void startMoments(Context context, Map<String, Object> params) {
        Intent intent = buildIntent(params);
        intent.setClass(context, NavigatorHolder.getNavigator().getMomentsClass());
        IntentStarter.start(context, intent);
    }

    public static IntentRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Copies parameters into extras and keeps their primitive types; a stat action goes in as the
     * page's stat action. Values of any other type, including null, are dropped without notice. A
     * null or empty map gives an intent with no extras. Example: {"index": 2, "name": "x"} gives
     * an int extra index=2 and a String extra name="x".
     */
    private static Intent buildIntent(Map<String, Object> params) {
        Intent intent = new Intent();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    intent.putExtra(entry.getKey(), ((Integer) entry.getValue()).intValue());
                } else if (entry.getValue() instanceof Long) {
                    intent.putExtra(entry.getKey(), ((Long) entry.getValue()).longValue());
                } else if (entry.getValue() instanceof String) {
                    intent.putExtra(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    intent.putExtra(entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
                } else if (entry.getValue() instanceof Float) {
                    intent.putExtra(entry.getKey(), ((Float) entry.getValue()).floatValue());
                } else if (entry.getValue() instanceof Double) {
                    intent.putExtra(entry.getKey(), ((Double) entry.getValue()).doubleValue());
                } else if (entry.getValue() instanceof StatAction) {
                    StatUtils.putStatAction(intent, (StatAction) entry.getValue());
                }
            }
        }
        return intent;
    }

    /**
     * Describes the clicked card for the page being opened, under pre_ keys. body, priority and
     * timeout become pre_card_num, pre_card_code and pre_card_pos, and of the headers only
     * page_num is kept, as pre_page_num (null when absent). extraParams are merged last, so they
     * overwrite any of these keys, and stat_page_key is read from the merged map. A null config
     * gives a StatAction with a null page key and an empty map.
     */
    private static StatAction buildPreStatAction(RequestConfig requestConfig) {
        Map<String, String> map = new HashMap<>();
        String pageKey = null;
        if (requestConfig != null) {
            map.put("pre_card_num", String.valueOf(requestConfig.body));
            map.put("pre_card_code", String.valueOf(requestConfig.priority));
            map.put("pre_card_pos", String.valueOf(requestConfig.timeout));
            Map<String, String> headers = requestConfig.headers;
            if (headers != null) {
                String prePageNum = headers.get("page_num");
                map.put("pre_page_num", prePageNum);
            }
            Map<String, String> extraParams = requestConfig.extraParams;
            if (extraParams != null) {
                map.putAll(extraParams);
            }
            pageKey = map.get("stat_page_key");
        }
        return new StatAction(pageKey, map);
    }

    /**
     * Routes without click reporting or page config; the boolean result is dropped, so a refused
     * link fails without notice.
     */
    public static void open(Context context, String url) {
        route(context, url, null, false, null);
    }

    /**
     * Card mode reports the click and forwards a stat action even when requestConfig is null.
     */
    public static void openWithCard(Context context, String url, RequestConfig requestConfig) {
        route(context, url, requestConfig, true, null);
    }

    public static boolean route(Context context, String url, RequestConfig requestConfig, boolean withCard, Map<String, String> config) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            // Copied into a mutable map so that the stat action can be added below; startMainHome
            // reads index and viewId from it as strings.
            Map<String, Object> params = new HashMap<>(UrlUtils.parseUrlParams(url));
            String path = uri.getPath();
            // A relative link such as "/main/home" has no scheme or host, so it is refused here,
            // before any click is reported.
            if (uri == null || TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost()) || TextUtils.isEmpty(uri.getPath())) {
                return false;
            }
            // The click is reported before the path is matched, so in card mode a link with an
            // unknown path is still reported and then returns false.
            if (withCard) {
                reportClick(url, requestConfig);
                params.put(StatUtils.KEY_STAT_ACTION, buildPreStatAction(requestConfig));
            }
            // A path must match whole but case is ignored: "/MAIN/HOME" routes to the home screen,
            // while "/main/home/" falls through to false.
            if ("/main/home".equalsIgnoreCase(path)) {
                startMainHome(context, params, config);
                return true;
            } else if ("/toolkit/data".equalsIgnoreCase(path)) {
                startDataReport(context, params);
                return true;
            } else if ("/toolkit/moments".equalsIgnoreCase(path)) {
                startMoments(context, params);
                return true;
            } else {
                return false;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Sends the click event for a card link. Unlike buildPreStatAction it copies all headers and
     * then extraParams over them, and it fills both card_pos and click_pos from timeout. With a
     * null config nothing is collected, not even the url.
     */
    private static void reportClick(String url, RequestConfig requestConfig) {
        Map<String, String> map = new HashMap<>();
        String pageKey = null;
        if (requestConfig != null) {
            map.put("url", url);
            map.put("card_code", String.valueOf(requestConfig.priority));
            map.put("card_num", String.valueOf(requestConfig.body));
            map.put("card_pos", String.valueOf(requestConfig.timeout));
            map.put("click_type", String.valueOf(requestConfig.name));
            map.put("click_pos", String.valueOf(requestConfig.timeout));
            Map<String, String> headers = requestConfig.headers;
            if (headers != null) {
                map.putAll(headers);
            }
            Map<String, String> extraParams = requestConfig.extraParams;
            if (extraParams != null) {
                map.putAll(extraParams);
            }
            pageKey = map.get("stat_page_key");
        }
        StatAction statAction = new StatAction(pageKey, map);
        AppTracker.getInstance().preserveWithVersion("10_1002", "10_1002_001", StatUtils.toStatMap(statAction));
    }

    /**
     * Builds a fresh intent rather than using buildIntent, so only index, viewId and the page info
     * reach MainGameActivity. Integer.MIN_VALUE marks a value that is absent or not a number and
     * leaves its extra out: index "2" gives extra index=2, while "abc", or a literal
     * "-2147483648", gives none.
     */
    private static void startMainHome(Context context, Map<String, Object> map, Map<String, String> pageParams) {
        String indexStr = (String) map.get("index");
        String viewIdStr = (String) map.get("viewId");
        int index = Integer.MIN_VALUE;
        int viewId = Integer.MIN_VALUE;
        if (indexStr != null) {
            try {
                index = Integer.parseInt(indexStr);
            } catch (Exception e) {
                index = Integer.MIN_VALUE;
                e.printStackTrace();
            }
        }
        if (viewIdStr != null) {
            try {
                viewId = Integer.parseInt(viewIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent();
        if (pageParams != null) {
            // This writes into the caller's map, so the caller sees data_source added; an
            // unmodifiable map throws here, and route then returns false.
            pageParams.put("data_source", "2");
            intent.putExtra(TrackKeys.pageInfoKey(), new MapPageInfo(pageParams));
        }
        if (index != Integer.MIN_VALUE) {
            intent.putExtra("index", index);
        }
        if (viewId != Integer.MIN_VALUE) {
            intent.putExtra("viewId", viewId);
        }
        intent.setClass(context, MainGameActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(603979776);
        IntentStarter.start(context, intent);
    }


    /**
     * Entry point for UriHandler: no click reporting, and config reaches only the home screen's
     * page info.
     */
    @Override
    public boolean handleUri(@NonNull Context context, @NonNull String uri, @Nullable Map<String, String> config) {
        return route(context, uri, null, false, config);
    }
}
