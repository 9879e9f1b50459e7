/*
 * Builds and fires ACTION_VIEW intents that open an app-store page, either the Play Store (pinned
 * to com.android.vending) or a local store whose package is picked by SDK level, and routes a
 * store jump by URL form and jumpType. jumpToMarketWithCallback is the hub: it copies the caller's
 * log map, picks one of four branches, hands the actual launch to a JumpCallback, and records one
 * stat event holding the branch's jump_type, jump_url and parse_suc plus package name and network
 * state. The jumpType 1 branch resolves the URL asynchronously through OneLinkJumper and records
 * its stat inside the resolve callback, so the shared tail is skipped for it. The other methods
 * are standalone helpers that either return an intent or start one and swallow launch exceptions.
 */
package com.oplus.games.core.utils.jumptomarket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.oplus.common.entity.NetStateEntity;
import com.oplus.games.core.utils.OneLinkJumper;
import com.oplus.games.core.utils.PackageUtils;
import com.oplus.games.stat.StatManager;
import logging.Logger2;

import java.util.HashMap;

/**
 * 跳转的工具类
 */
public class JumpToMarketUtils {
    private static final String TAG = "JumpToMarketUtils";

    /**
     * Scheme prefix that splits URLs in jumpToMarketWithCallback: market-scheme URLs can take the
     * local-store branch (jumpType 2), and any other non-empty URL can take the OneLinkJumper
     * branch (jumpType 1).
     */
    private static String MARKET_PREFIX = "market:";

    /**
     * Play Store web details URL; callers append a package name, so "com.example.game" gives
     * ...details?id=com.example.game.
     */
    private static String GOOGLE_PLAY_URL_PREFIX = "https://play.google.com/store/apps/details?id=";

    /**
     * 1.构建应用市场的跳转intent
     *
     * @param packageName
     * @return
     */
    public static Intent buildMarketIntent(String packageName) {
        if (TextUtils.isEmpty(packageName)) return null;
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // NEW_TASK is required when startActivity is called from a non-Activity context such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 2.构建GP的跳转intent, 指定GP包名
     *
     * @param packageName
     * @return
     */
    @SuppressLint("WrongConstant")
    public static Intent buildGooglePlayIntent(String packageName) {
        // Returns null on empty input, like the other builders.
        if (TextUtils.isEmpty(packageName)) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(GOOGLE_PLAY_URL_PREFIX + packageName));
        intent.addFlags(256);
        // Pinning the package restricts resolution to the Play Store app; if it is absent,
        // startActivity throws ActivityNotFoundException. This builder adds no NEW_TASK, so the
        // starting context must be able to launch without it.
        intent.setPackage("com.android.vending");
        return intent;
    }

    /**
     * 3.Google应用商店Play商店跳转的intent
     *
     * @param url
     * @return
     */
    @SuppressLint("WrongConstant")
    public static Intent buildGooglePlayIntentFromUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 添加此标识
        intent.addFlags(256);
        // The URL is used as given, unlike buildGooglePlayIntent, which prepends the details
        // prefix to a package name.
        intent.setData(Uri.parse(url));
        intent.setPackage("com.android.vending");
        return intent;
    }

    /**
     * 4.构建本地应用商店intent
     *
     * @param url
     * @return
     */
    public static Intent buildLocalMarketIntent(String url) {
        if (TextUtils.isEmpty(url)) return null;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Q and above target one store package and P and below another; the two checks are
        // exclusive and together cover every SDK level, so exactly one package is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setPackage("com.heytap.market");
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            intent.setPackage("com.oppo.market");
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * 5.是否有本地应用商店
     *
     * @param context
     * @return
     */
    public static boolean hasLocalMarket(Context context) {
        // Stays false for a null context; otherwise it reflects whether the SDK-appropriate store
        // package is installed, using the same Q/P split as buildLocalMarketIntent.
        boolean hasLocalMarket = false;
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                hasLocalMarket = PackageUtils.isAppExist(context, "com.heytap.market");
            }

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                hasLocalMarket = PackageUtils.isAppExist(context, "com.oppo.market");
            }
        }
        return hasLocalMarket;
    }

    /**
     * 6.跳转商店
     *
     * @param context
     * @param url
     * @param log
     */
    public static void jumpToMarket(Context context, String url, int jumpType, String pkgName, HashMap<String, String> log) {
        // Passes an anonymous JumpCallback with no overrides, so the launch behaviour is whatever
        // JumpCallback itself defines.
        jumpToMarketWithCallback(context, url, jumpType, pkgName, log, new JumpCallback(){});
    }

    /**
     * 7.跳转商店， 回调返回
     * @param context
     * @param url
     * @param jumpType
     * @param pkgName
     * @param log
     * @param callback
     */
    public static void jumpToMarketWithCallback(Context context, String url, int jumpType, String pkgName, HashMap<String, String> log, JumpCallback callback) {
        // Copied so that the stat keys added below don't alter the caller's map; a null log throws
        // NullPointerException here.
        HashMap<String, String> stat = new HashMap<>(log);

        String jumpUrl = url;
        // Branch order: non-market URL with type 1 is resolved; market URL with type 2 goes to the
        // local store; type 3 goes by package regardless of URL; anything else, e.g. an empty URL
        // or a market URL with type 1, falls to the Play Store.
        if (!TextUtils.isEmpty(url) && !url.startsWith(MARKET_PREFIX) && jumpType == 1) {
            OneLinkJumper.getInstance().jumpTo(url, (url1, pkgName1) -> {

                String jumpGP;
                String parseSuc;

                // A failed resolution falls back to the Play Store by package name and records
                // jump_type "0" with parse_suc "1"; a success records "1" and "0".
                if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(pkgName1)) {
                    Log.d(TAG, "oneLinkUrl fail");
                    callback.jumpToGooglePlay(context, pkgName);
                    jumpGP = "0";
                    parseSuc = "1";
                } else {
                    Logger2.log(TAG, "redirectUrl" + "=" + url1 + "--" + "pkgName" + "=" + pkgName1);
                    callback.jumpToRedirectUrl(context, url1);
                    jumpGP = "1";
                    parseSuc = "0";
                }
                stat.put("jump_type", jumpGP);
                // jumpUrl is the caller's original URL, not the resolved url1.
                stat.put("jump_url", jumpUrl);
                stat.put("parse_suc", parseSuc);
                String netWorkType = "0";
                // Network state is read when the callback runs, i.e. after resolution finishes,
                // not when the jump was requested.
                NetStateEntity.NetState value = NetStateEntity.INSTANCE.getNetState().getValue();
                if (value.isConnect()){
                    netWorkType = "1";
                }
                stat.put("pkg_name", pkgName);
                stat.put("network_type", netWorkType);
                stat.put("_source_stat_", "");
                StatManager.INSTANCE.record("10_1010", "10_1010_001", stat);

            });
        } else if (!TextUtils.isEmpty(url) && url.startsWith(MARKET_PREFIX) && jumpType == 2) {
            Logger2.log(TAG, "go to local market");
            // jump_type records 2 when the local store is installed and 0 when it falls back to
            // the Play Store.
            if (hasLocalMarket(context)) {
                callback.jumpToLocalMarket(context, url);
                stat.put("jump_type", String.valueOf(jumpType));
            } else {
                Logger2.log(TAG,  " no local market jump to gp");
                callback.jumpToGooglePlay(context, pkgName);
                stat.put("jump_type", String.valueOf(0));
            }
            stat.put("jump_url", url);
            stat.put("parse_suc","");
        } else if (jumpType == 3) {
            // The URL is not used for navigation in this branch but is still recorded.
            callback.jumpToMarketByPkgName(context, pkgName);
            stat.put("jump_type", String.valueOf(jumpType));
            stat.put("jump_url", url);
            stat.put("parse_suc", "");
        } else {
            Logger2.log(TAG, "no onelink or market url,go to gp");
            callback.jumpToGooglePlay(context, pkgName);
            stat.put("jump_type", String.valueOf(0));
            stat.put("jump_url", url);
            stat.put("parse_suc", "");
        }

        // The OneLink branch records its stat inside the resolve callback. Recording here as well would log
        // the event before the outcome is known.
        if (!TextUtils.isEmpty(url) && !url.startsWith(MARKET_PREFIX) && jumpType == 1){
            //onelink的统计在回调完成
            return;
        }

        // Shared tail for the three synchronous branches: network_type is "1" only when the
        // current net state reports connected, otherwise "0".
        String netWorkType = "0";
        NetStateEntity.NetState value = NetStateEntity.INSTANCE.getNetState().getValue();
        if (value.isConnect()){
            netWorkType = "1";
        }
        stat.put("pkg_name", pkgName);
        stat.put("network_type", netWorkType);
        stat.put("_source_stat_", "");
        // Same event ids as the asynchronous branch, so every call records one event whichever
        // path it takes.
        StatManager.INSTANCE.record("10_1010", "10_1010_001", stat);

    }

    /**
     * 跳转到包名id对应到GP
     *
     * @param context
     * @param aimId
     */
    @SuppressLint("WrongConstant")
    public static boolean jumpToGooglePlay(Context context, String aimId) {
        // Returns false without launching on a null context or empty id, and also when
        // startActivity throws (for example, no Play Store); true only when the launch call
        // returns normally.
        if (context == null || TextUtils.isEmpty(aimId)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(GOOGLE_PLAY_URL_PREFIX + aimId));
        intent.addFlags(256);
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 用户跳转url到GP
     *
     * @param context
     * @param pkgName
     * @param log
     */
    @SuppressLint("WrongConstant")
    public static void jumpToGooglePlayByDefault(Context context, String pkgName, HashMap<String, String> log) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return;
        }
        Logger2.log(TAG, "jumpToGooglePlayByDefaule=" + pkgName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The pkgName argument is parsed as the whole data URI rather than appended to the details
        // prefix.
        intent.setData(Uri.parse(pkgName));
        intent.addFlags(256);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.vending");

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转到本地应用商店
     *
     * @param context
     * @param packageName
     */
    public static void jumpToLocalMarket(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        String url = "market://details?id=" + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (Build.VERSION.SDK_INT >= 29) {
            intent.setPackage("com.heytap.market");
        }

        if (Build.VERSION.SDK_INT <= 28) {
            intent.setPackage("com.oppo.market");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Launch failures are logged and swallowed; the caller gets no result.
            Logger2.log(TAG, "msg:" + e.getMessage());
        }
    }

    // 跳转的Activity， 并处理异常
    public static void startActivitySafely(Context context, Intent i) {
        // Silently returns on a null context or intent, so it can take the nullable results of the
        // build methods directly.
        if (context == null || i == null) return;
        try {
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
