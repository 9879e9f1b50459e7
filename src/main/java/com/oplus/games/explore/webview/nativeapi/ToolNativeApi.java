/*
 * Utility queries and commands for web pages: app version and platform, whether a package is
 * installed, the current host and environment, and whether two optional features are available. It
 * also reports statistics and opens an image gallery. Yes/no answers come back as the strings "1"
 * and "0". Environment and host are read fresh on each call, so they reflect the current
 * configuration.
 */
package com.oplus.games.explore.webview.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.cdo.component.common.RouteBuilder;
import com.nearme.common.util.AppUtil;
import com.oplus.games.core.utils.EnvUtil;
import com.oplus.games.core.utils.PackageUtils;
import com.oplus.games.explore.impl.CocosFeatureImpl;
import com.oplus.games.explore.impl.EpicFeatureImpl;
import com.oplus.games.explore.impl.StatsReporter;
import com.oplus.games.explore.remote.net.GameExploreUrls;
import com.oplus.games.explore.webview.HybridWebViewContract;
import com.oplus.games.gallery.GalleryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hybrid api related to tool.
 */
public class ToolNativeApi extends BaseNativeApi {

    public ToolNativeApi(HybridWebViewContract.Presenter presenter) {
        super(presenter);
    }

    /**
     * Builds a JSON object holding versioncode (for example 120) and platform "games". Returns
     * null if building the JSON throws.
     */
    public static String buildVersionInfo(Context context) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("versioncode", AppUtil.getAppVersionCode(context));
            if (!TextUtils.isEmpty("games")) {
                jsonObject.put("platform", "games");
                result = jsonObject.toString();
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * "1" only when a non-empty pkg is given and the package exists; null args or a missing pkg
     * give "0".
     */
    public String existApp(JSONObject json) {
        if (json == null) {
            return "0";
        }
        String packageName = json.optString("pkg");
        if (!(packageName.length() > 0)) {
            return "0";
        }
        if (PackageUtils.isAppExist(AppUtil.getAppContext(), packageName)) {
            return "1";
        } else {
            return "0";
        }
    }

    public String getHost() {
        return GameExploreUrls.baseUrl;
    }

    public String getVersionAndPlatform() {
        return buildVersionInfo(AppUtil.getAppContext());
    }

    public String getNetApiEnv() {
        return String.valueOf(EnvUtil.INSTANCE.getEnv());
    }

    public String isCocosAvailable() {
        return CocosFeatureImpl.INSTANCE.isAvailable() ? "1" : "0";
    }

    public String isEpicAvailable() {
        return EpicFeatureImpl.INSTANCE.isAvailable() ? "1" : "0";
    }

    /**
     * Starts from the presenter's extra params and then overlays entries from the page args, so a
     * page key overwrites a presenter value with the same name. Nothing is reported unless both
     * the function id (value) and the page id (name) are non-empty.
     */
    public void statistic(JSONObject jsonObject) {
        HashMap<String, String> additionalInfo = new HashMap<>();
        additionalInfo.putAll(presenter.getExtraParams());
        String functionId = NativeApiArgs.getValue(jsonObject);
        String pageId = NativeApiArgs.getName(jsonObject);
        if (!TextUtils.isEmpty(functionId) && !TextUtils.isEmpty(pageId)) {
            JSONObject argList = NativeApiArgs.getArgs(jsonObject);
            if (argList != null) {
                Iterator<?> keys = argList.keys();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    // Entries with an empty key or an empty string value are skipped and do not
                    // override presenter params.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(argList.optString(key))) {
                        additionalInfo.put(key, argList.optString(key));
                    }
                }
            }
            StatsReporter.INSTANCE.report(functionId, pageId, additionalInfo);
        }

    }

    /**
     * Needs an "imgs" array and an integer "index". A missing index makes getInt throw, which is
     * caught and printed, and a missing imgs array opens nothing.
     */
    public void browseImages(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            JSONArray imgs = json.optJSONArray("imgs");
            int index = json.getInt("index");
            if (imgs != null) {
                List<String> urlList = new ArrayList<String>();
                for (int i = 0; i < imgs.length(); i++) {
                    String url = imgs.optString(i);
                    urlList.add(url.replace("https://localres", "file://"));
                }
                GalleryBean bean = GalleryBean.CREATOR.fromList(urlList);
                bean.setIndex(index);
                RouteBuilder postcard = new RouteBuilder(AppUtil.getAppContext(), "/exp/gallery");
                // Starts the gallery route with request code 0, carrying the image list and
                // starting index in the bean.
                postcard
                        .putExtra("KEY_GALLERY_BEAN", bean).setRequestCode(0).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
