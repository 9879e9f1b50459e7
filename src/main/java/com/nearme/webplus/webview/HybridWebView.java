/*
 * Concrete PlusWebView that stores the per-page switches and interceptors that PlusWebView's
 * abstract getters return. It also turns a URL's short hybrid query parameters into a JSON page
 * description. parseHybridParams may rewrite the URL to a local base HTML path, and it updates
 * cacheEnable and nativeWebRequestEnable as a side effect, so calling it before a load changes
 * what the getters report for that page. loadUrl records the URL as lastUrl and then passes it to
 * PlusWebView's loadUrl, which can still drop or intercept it.
 */
package com.nearme.webplus.webview;

import router.HybridApp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.nearme.webplus.connect.INetRequestEngine;
import com.nearme.webplus.util.UrlUtils;
import com.nearme.webplus.util.PlusUtils;

import intercept.ReplaceInterceptor;
import intercept.RequestInterceptor;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import webclient.WebClientConfig;

public class HybridWebView extends PlusWebView {

    private static final String hybridFlagKey = "hb";
    private static final String versionKey = "v";
    private static final String cacheKey = "c";
    private static final String requestKey = "r";
    /**
     * Display keys read by parseHybridParams. The values of at, stb, ht and ai become booleans
     * that are true only for "1". The value of ta becomes a float, and the values of ls and rn are
     * copied as strings.
     */
    private static final String actionbarTranslucentKey = "at";
    private static final String actionbarAlphaKey = "ta";
    private static final String showActionbarKey = "stb";
    private static final String nativeResNameKey = "rn";
    private static final String loadingStyleKey = "ls";
    private static final String useH5TitleKey = "ht";
    private static final String actionbarInverseKey = "ai";


    private RequestInterceptor requestIntercepter = null;
    private ReplaceInterceptor replaceIntercepter = null;
    // 当前url地址
    private String lastUrl;

    //页面是否开始缓存的开关，默认开
    private boolean cacheEnable = true;

    /**
     * Defaults to true. parseHybridParams turns it off for r=0 and back on for r=1, and leaves it
     * unchanged for any other value.
     */
    private boolean nativeWebRequestEnable = true;

    public HybridWebView(Context context) {
        super(context);
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HybridWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean getCacheEnable() {
        return cacheEnable;
    }

    @Override
    public boolean getNativeWebRequestEnable() {
        return nativeWebRequestEnable;
    }

    @Override
    public ReplaceInterceptor getReplaceIntercepter() {
        return replaceIntercepter;
    }

    @Override
    public RequestInterceptor getRequestIntercepter() {
        return requestIntercepter;
    }

    @Override
    public void initialize(HybridApp hybridApp, WebClientConfig webClientConfig,
                           INetRequestEngine netRequestEngine) {
        super.initialize(hybridApp, webClientConfig, netRequestEngine);
    }

    /**
     * url中的参数定义如下：
     * hb : webview中打开H5页面的标志：1 标识页面要用本地的H5
     * v : webview专用的version版本：用来跟native定义的版本作比较：native中定义的版本大于等于url中的版本，则用客户端本地的版本
     * c : 缓存的开关标志：0表示本H5不能使用缓存，1表示本H5可以使用缓存
     * r : native网络请求的开关标志：0 表示关闭，1表示开启
     * <p>
     * 如果 hb=1 && 0<v<=本地版本，则url替换为本地基础html目录加上url的路径
     */
    public JSONObject parseHybridParams(String aUrl) {
        // Returns null when the URL is empty, hybridApp is not set, or the URL has no query
        // parameters. Otherwise the result holds "url" plus only the display keys present in the
        // URL.
        JSONObject json = null;
        if (TextUtils.isEmpty(aUrl)) {
            return json;
        }

        if (hybridApp == null) {
            return json;
        }
        HashMap<String, String> urlParamInfo = UrlUtils.parseUrlParams(aUrl);
        if (urlParamInfo == null || urlParamInfo.isEmpty()) {
            return json;
        }
        String hybridReq = urlParamInfo.get(hybridFlagKey);
        boolean valHb = false;
        if (!TextUtils.isEmpty(hybridReq)) {
            // Only the exact value "1" counts; any other or missing hb value leaves the local
            // rewrite off.
            valHb = "1".equals(hybridReq);
        }
        String verTemp = urlParamInfo.get(versionKey);
        int valV = -1;
        if (!TextUtils.isEmpty(verTemp)) {
            try {
                // A value that is not an integer is printed and leaves valV at -1, which fails the
                // positive check below.
                valV = Integer.valueOf(verTemp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: with a base HTML version of 5, the query hb=1&v=3 makes the URL the
        // tool_basehtml_path result followed by UrlUtils.getUrlPath of the URL, while v=6 or v=0
        // keeps the original URL.
        if (valHb && valV > 0 && valV <= PlusUtils.getBaseHtmlVersion()) {
            aUrl = PlusUtils.invokeAction(hybridApp, "tool_basehtml_path") + UrlUtils.getUrlPath(aUrl);
        }

        if (json == null) {
            json = new JSONObject();
        }

        String tempValC = urlParamInfo.get(cacheKey);
        // A value other than "0" or "1", or no c at all, leaves the flag as an earlier call set
        // it, because the view keeps it across pages.
        if ("0".equals(tempValC)) {
            setCacheEnable(false);
        } else if ("1".equals(tempValC)) {
            setCacheEnable(true);
        }

        String tempValR = urlParamInfo.get(requestKey);
        if ("0".equals(tempValR)) {
            setNativeWebRequestEnable(false);
        } else if ("1".equals(tempValR)) {
            setNativeWebRequestEnable(true);
        }

        String actionbarTranslucentStr = urlParamInfo.get(actionbarTranslucentKey);
        String actionbarAlphaStr = urlParamInfo.get(actionbarAlphaKey);
        String showActionbarStr = urlParamInfo.get(showActionbarKey);
        String loadingStyleStr = urlParamInfo.get(loadingStyleKey);
        String nativeResNameStr = urlParamInfo.get(nativeResNameKey);
        String useH5TitleStr = urlParamInfo.get(useH5TitleKey);
        String actionbarInverseStr = urlParamInfo.get(actionbarInverseKey);


        try {
            json.put("url", aUrl);
            // Keys absent from the URL are left out of the JSON, so a reader can tell a missing
            // setting from an explicit false.
            if (!TextUtils.isEmpty(actionbarTranslucentStr)) {
                json.put("actionbarTranslucent", "1".equals(actionbarTranslucentStr));
            }
            if (!TextUtils.isEmpty(actionbarAlphaStr)) {
                try {
                    // Example: ta=0.5 stores 0.5. A value that is not a number is printed and
                    // skipped, while the other keys are still added.
                    json.put("actionbarAlpha", Float.valueOf(actionbarAlphaStr));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(showActionbarStr)) {
                json.put("showActionbar", "1".equals(showActionbarStr));
            }

            if (!TextUtils.isEmpty(loadingStyleStr)) {
                json.put("loadingStyle", loadingStyleStr);
            }

            if (!TextUtils.isEmpty(nativeResNameStr)) {
                json.put("nativeResName", nativeResNameStr);
            }

            if (!TextUtils.isEmpty(useH5TitleStr)) {
                json.put("useH5Title", "1".equals(useH5TitleStr));
            }

            if (!TextUtils.isEmpty(actionbarInverseStr)) {
                json.put("actionbarInverse", "1".equals(actionbarInverseStr));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Recorded before the parent checks run, so it holds the URL even when PlusWebView or
        // BaseWebView then drops or intercepts the load.
        lastUrl = url;
        super.loadUrl(url);
    }

    public void setCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
    }

    public void setNativeWebRequestEnable(boolean nativeWebRequestEnable) {
        this.nativeWebRequestEnable = nativeWebRequestEnable;
    }

    public void setReplaceIntercepter(ReplaceInterceptor replaceIntercepter) {
        this.replaceIntercepter = replaceIntercepter;
    }

    public void setRequestIntercepter(RequestInterceptor requestIntercepter) {
        this.requestIntercepter = requestIntercepter;
    }

}
