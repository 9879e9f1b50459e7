/*
 * Sets up a JS-bridge WebView for hybrid pages and gates loading with an alive flag.
 * initWebSettings applies a fixed set of WebSettings, the combined user agent, cookie acceptance
 * and a download handler, and sets alive as its last step. destroy clears alive before tearing the
 * view down, and loadUrl drops every call while alive is false. The constructors do not call
 * initWebSettings, so the view loads nothing until a subclass or caller has run it.
 */
package com.nearme.webplus.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;

import com.nearme.webplus.WebPlusManager;
import com.nearme.webplus.util.WhiteListLog;

public class BaseWebView extends JSBridgeWebView {

    /**
     * True only between the end of initWebSettings and the start of destroy; loadUrl checks it on
     * every call.
     */
    private boolean alive;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setUserAgent(WebSettings webSettings) {
        if (null == webSettings){
            return;
        }

        // The configured agent goes in front of the platform default, with one space between them.
        // A config value "App/1" and a default "Mozilla/5.0 (Linux...)" give "App/1 Mozilla/5.0
        // (Linux...)". An empty default is replaced by the configured value alone.
        String ua = WebPlusManager.getInstance().getConfig().getUserAgent();
        String defuaString = webSettings.getUserAgentString();
        if (TextUtils.isEmpty(defuaString)) {
            webSettings.setUserAgentString(ua);
        } else {
            webSettings.setUserAgentString(ua + " " + defuaString);
        }
    }

    public void disableLongClick() {
        setLongClickable(false);
        // The listener returns true, which marks each long press as handled, so the WebView's own
        // long-press handling does not run.
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    protected void initWebSettings() {
        setSoundEffectsEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // From API 11 on, removes any Java object registered under the name
            // searchBoxJavaBridge_, so page scripts cannot reach it.
            removeJavascriptInterface("searchBoxJavaBridge_");
        }

        WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCachePath(getContext().getFilesDir() + "/webcache");
        settings.setAppCacheEnabled(true);
        settings.setLoadsImagesAutomatically(true);

        settings.setLightTouchEnabled(false);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(getContext().getFilesDir() + "/localstorage");

        // Fixes text scaling at 100 percent, so the system font size setting does not enlarge page
        // text.
        settings.setTextZoom(100);

        settings.setSavePassword(false);
        settings.setAllowFileAccess(true);
         //暗黑模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and up, stops the WebView from recoloring pages for the dark theme. With
            // the transparent background set next (color 0 has zero alpha), the page keeps its own
            // colors.
            settings.setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        setBackgroundColor(0);
        setUserAgent(settings);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setAcceptThirdPartyCookies exists only from API 21, so it is called only there.
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    Context context = getContext();
                    if (context != null) {
                        // Starting an activity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
                        if(!(context instanceof Activity)){
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                } catch (Throwable e) {
                    // Any failure, such as no app able to open the URL, is printed and the
                    // download request is dropped.
                    e.printStackTrace();
                }
            }
        });
        // Set last, so loadUrl accepts URLs only once setup has finished.
        alive = true;

    }

    @Override
    public void destroy() {
        WhiteListLog.log("SafeHostWhiteList", "webView destroy");
        // Cleared before teardown, so any loadUrl that arrives during or after destroy is ignored.
        alive = false;
        try {
            // Clears the cache including disk files, pauses, stops the current load and detaches
            // child views before the platform destroy. An exception at any step is printed and
            // skips the remaining steps.
            clearCache(true);
            onPause();
            super.stopLoading();
            removeAllViews();
            super.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAlive(){return alive;}

    @Override
    public void loadUrl(String url) {
        WhiteListLog.log("SafeHostWhiteList", "isAlive = " + alive + ", url = " + url);
        if(!alive){return;}
        if(TextUtils.isEmpty(url)){
            return;
        }
        // Exceptions from the platform load are printed rather than passed to the caller.
        try{
            super.loadUrl(url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
