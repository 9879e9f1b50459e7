/*
 * Resolves an app alias to an install state or to a store launch. The alias is given directly or
 * read from JSON in a jump URL's _app_inf_ query parameter. getInstallStateByUrl and launchByUrl
 * parse the URL and delegate to getInstallState and launchAppStore. launchAppStore uses
 * MarketLauncher when a "market" type is available and BrowserLauncher otherwise, passing the
 * package resolved by AppStoreHelper. Parse failures give 0 or false instead of throwing.
 */
package com.nearme.jumper.appstore;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import appstorecompat.AppStoreHelper;

public class AppStoreRouter {
    public static final String APP_INF_PARAM = "_app_inf_";
    public static final String KEY_ALIAS = "alias";
    public static final String KEY_VER = "ver";

    /**
     * 获取app对应的安装状态
     *
     * @param oprtVer   大于0时先按版本检查
     * @return alias为空时返回0，否则返回1、2或3
     */
    public static int getInstallState(Context context, String alias, int oprtVer){
        // With oprtVer > 0: 3 if hasPackageVersion accepts alias and oprtVer, 2 if only hasPackage
        // does, else 1. With oprtVer <= 0, only presence is checked, giving 3 or 1.
        if(!TextUtils.isEmpty(alias)){
            if(oprtVer > 0){
                if(AppStoreHelper.hasPackageVersion(context, alias, oprtVer)){
                    return 3;
                }else if(AppStoreHelper.hasPackage(context, alias)){
                    return 2;
                }else{
                    return 1;
                }
            }else{
                if(AppStoreHelper.hasPackage(context, alias)){
                    return 3;
                }else{
                    return 1;
                }
            }
        }else{
            return 0;
        }
    }

    /**
     * url中未包含_app_inf_参数或解析失败时返回0
     */
    public static int getInstallStateByUrl(Context context, String jmpUrl) {
        // The contains check skips parsing for urls that cannot carry the parameter.
        if (TextUtils.isEmpty(jmpUrl)
                || !jmpUrl.contains(APP_INF_PARAM)) {
            return 0;
        }
        String alias;
        String version;
        try {
            Uri uri = Uri.parse(jmpUrl);
            alias = uri.getQueryParameter(APP_INF_PARAM);
            // Example: _app_inf_={"alias":"x","ver":"12"} gives alias "x" and version 12. A
            // missing alias key throws from get, so the method returns 0.
            JSONObject jsonObject = new JSONObject(alias);
            alias = String.valueOf(jsonObject.get(KEY_ALIAS));
            // A missing or non-integer ver becomes 0, so getInstallState only checks that the
            // package is present.
            try {
                version = Integer.valueOf(jsonObject.get(KEY_VER).toString()) + "";
            } catch (Throwable tr) {
                version = 0 + "";
            }
        } catch (Throwable tr) {
            return 0;
        }
        // version is always an integer string at this point, so this valueOf cannot throw.
        return AppStoreRouter.getInstallState(context, alias, Integer.valueOf(version));
    }

    /**
     * 通过自有跳转连接尝试打开商店客户端；
     * <p>
     * 根据url中指定的alias尝试拉起跳转
     * </p>
     */
    public static boolean launchByUrl(Context context, String jmpUrl, int oprtVer) {
        // The ver field is not read here; the version check uses the oprtVer argument instead.
        if (TextUtils.isEmpty(jmpUrl)
                || !jmpUrl.contains(APP_INF_PARAM)) {
            return false;
        }
        String alias = null;
        try {
            Uri uri = Uri.parse(jmpUrl);
            String infoStr = uri.getQueryParameter(APP_INF_PARAM);
            JSONObject jsonObject = new JSONObject(infoStr);
            alias = String.valueOf(jsonObject.get(KEY_ALIAS));
        } catch (Throwable tr) {
            return false;
        }
        return AppStoreRouter.launchAppStore(context, alias, oprtVer);
    }

    /**
     * 根据alias尝试拉起跳转；
     * <p>
     * market可用时通过market跳转，否则交给浏览器
     * </p>
     */
    public static boolean launchAppStore(Context context, String alias, int oprtVer) {
        // An empty alias returns false without checking either launcher.
        if (!TextUtils.isEmpty(alias)) {
            if (AppStoreHelper.isTypeAvailable(context, "market")) {
                return new MarketLauncher().launch(
                        context, AppStoreHelper.resolvePackage(context,
                                alias, oprtVer));
            } else {
                return new BrowserLauncher().launch(
                        context, AppStoreHelper.resolvePackage(context,
                                alias, oprtVer));
            }
        }
        return false;
    }
}
