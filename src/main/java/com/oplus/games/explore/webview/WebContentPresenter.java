/*
 * Presenter for a hybrid web page that wires a HybridBridge and a resource interceptor into the
 * view's web view. It derives the page URL and action-bar settings from hybrid parameters parsed
 * out of the view's URL, and reports statistics. The constructor runs the whole setup, so the view
 * must already supply its web view and URL. currentUrl is shared by setup, the interceptor,
 * getInitialUrl and onDestroy. localPageUsed records whether an offline response with a block was
 * served, and onDestroy reports a failure when none was.
 */
package com.oplus.games.explore.webview;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.nearme.webplus.webview.PlusWebViewClient;
import com.oplus.games.explore.impl.StatsReporter;
import com.oplus.games.explore.webview.nativeapi.NativeConfigParser;
import com.oplus.offlineres.OfflineResManager;

import intercept.ReplaceInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class WebContentPresenter implements HybridWebViewContract.Presenter {
    private Context context;
    /**
     * Map supplied by the caller; getExtraParams writes into this same map and returns it.
     */
    private Map<String, String> defaultStats;
    private WebUiParams uiParams;
    private HybridWebViewContract.View2 view;
    /**
     * Atomic so that compareAndSet lets exactly one response run its block even if requests are
     * intercepted on several threads.
     */
    private AtomicBoolean localPageUsed = new AtomicBoolean(false);
    /**
     * Starts empty; applyNativeConfig replaces it and appendNavHeight may rewrite it. The
     * interceptor reads the field at request time, so it sees these later values.
     */
    private String currentUrl = "";

    public WebContentPresenter(Context context, HybridWebViewContract.View2 view, Map<String, String> defaultStat) {
        this.view = view;
        this.context = context;
        this.defaultStats = defaultStat;
        this.uiParams = new WebUiParams();
        initWebView();
    }

    private int getStatusBarHeight() {
        Resources resources = this.context.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    private String getViewUrl() {
        return this.view.getUrl();
    }

    private boolean isCacheEnabled() {
        return true;
    }

    /**
     * Order matters: applyNativeConfig must set currentUrl and transparentActionbarEnabled before
     * appendNavHeight reads them.
     */
    private void initWebView() {
        HybridBridge bridge = new HybridBridge(this);
        this.view.getWebView().initialize(bridge, WebViewCache.getInstance(), new NetRequestEngine());
        WebViewClient webViewClient = this.view.getWebView().getRealWebViewClient();
        // The interceptor is installed only when the real client is a PlusWebViewClient; with any
        // other client no replacement is attempted.
        if (webViewClient instanceof PlusWebViewClient) {
            ((PlusWebViewClient) webViewClient).webResourceReplace = new ReplaceInterceptor() {
                @Override
                public WebResourceResponse replace(WebResourceRequest request) {
                    // Bridge responses take precedence, then offline resources looked up against
                    // the current page URL. Returning null lets the web view load the request
                    // itself.
                    WebResourceResponse interceptWebResponse = BridgeInterceptor.instance.intercept(request);
                    if (interceptWebResponse != null) {
                        return interceptWebResponse;
                    }
                    WebResourceResponse localPageWebResponse = OfflineResManager.INSTANCE.shouldInterceptRequest(WebContentPresenter.this.currentUrl, request);
                    if (localPageWebResponse != null) {
                        // the block runs only for the first response served from the local page
                        if ((localPageWebResponse instanceof OfflineResManager.WebResourceResponseWithBlock) && WebContentPresenter.this.localPageUsed.compareAndSet(false, true)) {
                            ((OfflineResManager.WebResourceResponseWithBlock) localPageWebResponse).getBlock().invoke();
                        }
                        return localPageWebResponse;
                    }
                    return null;
                }
            };
        }
        if (!isCacheEnabled()) {
            this.view.getWebView().setCacheEnable(false);
        }
        applyNativeConfig(this.view.getWebView().parseHybridParams(getViewUrl()));
        appendNavHeight();
    }

    // Adds the status bar height as the "nh" query parameter when the action bar is translucent.
    private void appendNavHeight() {
        if (this.uiParams.transparentActionbarEnabled) {
            StringBuilder builder = new StringBuilder(this.currentUrl);
            // Only the first ? counts. With a height of 72, p becomes p?nh=72, p?x=1 becomes
            // p?nh=72&x=1, and p? becomes p?nh=72, because & is added only when something follows
            // the ?.
            int questIndex = builder.indexOf("?");
            if (-1 == questIndex) {
                builder.append("?nh=" + getStatusBarHeight());
            } else {
                StringBuilder navHeightParams = new StringBuilder("nh=");
                navHeightParams.append(getStatusBarHeight());
                if (questIndex < builder.length() - 1) {
                    navHeightParams.append("&");
                }
                builder.insert(questIndex + 1, navHeightParams.toString());
            }
            this.currentUrl = builder.toString();
        }
    }

    /**
     * A flag of -1 means absent and keeps the WebUiParams default, 1 sets true, and any other
     * value sets false. The inverse flag differs: only 0 changes it, to false. The alpha uses -1.0
     * as its absent value, and an empty config URL falls back to the view's URL.
     */
    private void applyNativeConfig(JSONObject config) {
        int transulcentFlag = NativeConfigParser.getTransparentFlag(config);
        int showActionBarFlag = NativeConfigParser.getShowActionbarFlag(config);
        float actionBarOriAlpha = NativeConfigParser.getOriginalAlpha(config);
        String url = NativeConfigParser.getUrl(config);
        int useH5TitleFlag = NativeConfigParser.getUseH5TitleFlag(config);
        int actionbarInverseFlag = NativeConfigParser.getInverseFlag(config);
        if (TextUtils.isEmpty(url)) {
            this.currentUrl = getViewUrl();
        } else {
            this.currentUrl = url;
        }
        if (-1 != transulcentFlag) {
            this.uiParams.transparentActionbarEnabled = 1 == transulcentFlag;
        }
        if (-1 != showActionBarFlag) {
            this.uiParams.showActionbarEnabled = 1 == showActionBarFlag;
        }
        if (-1.0f != actionBarOriAlpha) {
            this.uiParams.actionbarOriginalAlpha = actionBarOriAlpha;
        }
        if (-1 != useH5TitleFlag) {
            this.uiParams.useH5Title = 1 == useH5TitleFlag;
        }
        if (0 == actionbarInverseFlag) {
            this.uiParams.actionbarInverse = false;
        }
    }

    @Override
    public String getInitialUrl() {
        return this.currentUrl;
    }

    @Override
    public HybridWebViewContract.PresenterState getState() {
        return this.uiParams;
    }

    @Override
    public Map<String, String> getExtraParams() {
        // Refreshes url and page_num in the caller's map and returns it. page_num is 240 when the
        // view URL's type query parameter equals 21 and 502 otherwise, including when there is no
        // view. Returns null when no map was given.
        if (this.defaultStats != null) {
            String productID = "";
            this.defaultStats.put("page_num", "");
            if (this.view != null) {
                this.defaultStats.put("url", this.view.getUrl());
                productID = Uri.parse(this.view.getUrl()).getQueryParameter("type");
            }
            if (this.view != null) {
                this.defaultStats.put("url", this.view.getUrl());
            }
            if (!TextUtils.isEmpty(productID) && productID.equals("21")) {
                this.defaultStats.put("page_num", "240");
            } else {
                this.defaultStats.put("page_num", "502");
            }
        }
        return this.defaultStats;
    }

    @Override
    public HybridWebViewContract.View2 getView() {
        return this.view;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onHostBackPressed() {
        this.view.suppressNextBack();
    }

    @Override
    public void onDestroy() {
        // Reports a use_local_page failure event with the current URL, or an empty string if it is
        // null, only when no offline response with a block was served during the page's life.
        if (!this.localPageUsed.get()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("step", "use_local_page");
            map.put("success", "false");
            String pageUrl = this.currentUrl;
            if (pageUrl == null) {
                pageUrl = "";
            }
            map.put("page_url", pageUrl);
            StatsReporter.instance.report("10_1000", "10_1000_008", map);
        }
    }

    @Override
    public void onResume() {
        // The cast requires the map given to the constructor to be a HashMap.
        StatsReporter.instance.report("10_1001", "10_1001_001", (HashMap) getExtraParams());
    }

    /**
     * Defaults hold until applyNativeConfig overrides them: the action bar is shown and not
     * translucent, an alpha of -1 means not set, and inverse is on.
     */
    public static class WebUiParams implements HybridWebViewContract.PresenterState {
        public boolean transparentActionbarEnabled = false;
        public boolean showActionbarEnabled = true;
        public float actionbarOriginalAlpha = -1.0f;
        public boolean useH5Title = false;
        public boolean actionbarInverse = true;

        @Override
        public String toString() {
            return "WebContentUiParams{actionbarTransulcentEnabled=" + this.transparentActionbarEnabled + ", showActionbarEnabled=" + this.showActionbarEnabled + ", actionbarOriAlpha=" + this.actionbarOriginalAlpha + ", useH5Title=" + this.useH5Title + ", actionbarInverse=" + this.actionbarInverse + '}';
        }
    }
}
