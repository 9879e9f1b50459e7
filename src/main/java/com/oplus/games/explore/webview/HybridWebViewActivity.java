/*
 * Hosts a hybrid web page, opened through the /web/home route or through start with a url extra.
 * initView reads the intent, wires the views and creates a WebContentPresenter. It then styles the
 * status bar from the presenter's state, binds the native bridge only for the allowed host, and
 * loads the page. The presenter receives each lifecycle call in turn. Back presses walk the web
 * history first, then may route to a Base64-encoded uri from the intent before finishing. Window
 * flags and orientation change when the web view enters or leaves full screen.
 */
package com.oplus.games.explore.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.inject.Route3;

import com.heytap.games.client.module.statis.page.StatAction;
import com.nearme.webplus.webview.HybridWebView;
import com.oplus.common.app.CommonBaseActivity;
import com.oplus.games.core.cdorouter.JumpProxy;
import com.oplus.games.core.utils.Base64Utils;
import com.oplus.games.explore.R;
import com.oplus.games.gamecenter.detail.h5games.H5GamesModel;

import fullscreen.FullScreenBridgeAdapter;
import common.track.MapPageInfo;
import common.track.TrackKeys;
import common.track.TrackParams;
import common.track.TrackableCard;
import logging.Logger2;

import java.io.Serializable;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

@Route3(path = "/web/home")
public class HybridWebViewActivity extends CommonBaseActivity implements HybridWebViewContract.View2 {

    public static final String KEY_URL = "url";
    protected String url;
    /**
     * Stays ORIENTATION_UNDEFINED until setLandscape or setPortrait runs; onConfigurationChanged
     * enforces it only once it is set.
     */
    protected int orientationMode = Configuration.ORIENTATION_UNDEFINED;
    private HybridWebViewContract.Presenter presenter;
    private HybridWebView webView;
    private Toolbar toolbar;
    private LinearLayout webViewContent;
    private ViewGroup fullScreenContainer;
    /**
     * System UI flags captured at the end of applyStatusBarStyle and restored when the web view
     * leaves full screen.
     */
    private int savedSystemUiVisibility;
    /**
     * True when FLAG_FULLSCREEN was absent on entering full screen, so leaving full screen clears
     * only a flag that was added on entry; previousKeepScreenOnFlag does the same for
     * FLAG_KEEP_SCREEN_ON.
     */
    private boolean previousFullscreenFlag;
    private boolean previousKeepScreenOnFlag;
    private final String reservedValue = "Y2RvLXN0b3JlLWltZy10ZXN0LnMzLWFwLXNvdXRoZWFzdC0xLmFtYXpvbmF3cy5jb20=";
    /**
     * isAllowedHost compares this against the Base64 form of a url host, not against the plain
     * host.
     */
    private final String allowedHost = "YWN0aW1nLmhleXRhcGltZy5jb20=";
    /**
     * Set by loadPage from the c query parameter; when it is false, onRestart reloads the page.
     */
    private boolean cacheEnabled = true;
    /**
     * One-shot flag: the next back press is swallowed and the flag is cleared; onStop also clears
     * it.
     */
    private boolean suppressNextBack = false;
    /**
     * Milliseconds from jumpStartTime to the start of loadPage.
     */
    public long webInitTime = 0;
    /**
     * Taken from the jump_start_time extra, or from the time initView runs when the extra is
     * missing, which makes webInitTime close to zero.
     */
    public long jumpStartTime = 0;

    /**
     * Draws the page under a hidden toolbar only when the state asks for a transparent action bar
     * that starts at alpha 0. Any other state shows the toolbar as the action bar, with an empty
     * title and back navigation. The presenter must already exist, because its state is cast to
     * WebContentPresenter.WebUiParams.
     */
    private void applyStatusBarStyle() {
        WebContentPresenter.WebUiParams params = (WebContentPresenter.WebUiParams) presenter.getState();
        if (params.transparentActionbarEnabled && params.actionbarOriginalAlpha == 0f) {
            toolbar.setVisibility(View.GONE);
            Window win = getWindow();
            win.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(getColor(R.color.exp_transparent));
            ImmersiveLayoutAdjuster.createWithImmersion(this, true);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
            setSupportActionBar(toolbar);
            setTitle("");
            ImmersiveLayoutAdjuster.createWithImmersion(this, false);
        }
        // Recorded after the flags above are applied, so leaving full screen returns to this
        // style.
        savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
    }

    /**
     * Binds WebViewBridgeBinder to the web view only when the initial url's host passes
     * isAllowedHost. Another host, or a parse failure, leaves the bridge unbound, but loadPage
     * still loads the url afterwards.
     */
    private void loadInitialUrl(HybridWebViewContract.Presenter presenter) {
        String urlToLoad = presenter.getInitialUrl();
        if (TextUtils.isEmpty(urlToLoad)) {
            Log.e("HybridWebViewActivity", "load error, url is null!");
            return;
        }

        try {
            Uri parsedUri = Uri.parse(urlToLoad);
            if (isAllowedHost(parsedUri)) {
                WebViewBridgeBinder.INSTANCE.bind(webView);
            } else {
                String warn = "invalid url=" + urlToLoad;
                Log.e("HybridWebViewActivity", "loadUrl: " + warn, new IllegalAccessException(warn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the host and compares the result with allowedHost, so only the exact host string
     * matches; a host differing only in letter case gives different encoded text.
     */
    private boolean isAllowedHost(Uri uri) {
        String host = uri.getHost();
        String encoded = Base64Utils.base64Encode(host);
        if (!allowedHost.equals(encoded)) {
            return false;
        }
        return true;
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Loads the presenter's initial url from a clean state. Caching follows the c query parameter,
     * remote debugging is turned off, and history and cache are cleared. The init time is
     * measured, and onBeforeLoad runs right before loadUrl.
     */
    private void loadPage() {
        String urlToLoad = presenter.getInitialUrl();
        if (TextUtils.isEmpty(urlToLoad)) {
            Log.e("HybridWebViewActivity", "load error, url is null!");
            return;
        }
        try {
            Uri parsedUri = Uri.parse(urlToLoad);
            String cParam = parsedUri.getQueryParameter("c");
            // Only an exact c=0 turns caching off; ?c=1, any other value, or no c at all keeps it
            // on. If parsing throws, cacheEnabled keeps its previous value.
            if (!"0".equals(cParam)) {
                cacheEnabled = true;
                webView.setCacheEnable(true);
            } else {
                cacheEnabled = false;
                webView.setCacheEnable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebView.setWebContentsDebuggingEnabled(false);

        webView.clearHistory();
        webView.clearCache(true);
        // For example, a jump_start_time of 1000 and a current time of 1350 give a webInitTime of
        // 350.
        webInitTime = System.currentTimeMillis() - jumpStartTime;
        Logger2.debug("HybridWebViewActivity", "webInitTime=" + webInitTime);
        onBeforeLoad();
        webView.loadUrl(urlToLoad);
    }

    /**
     * Start Web Activity
     *
     * @param context Context to support
     * @param URL     URL String
     */
    public static void start(Context context, String URL) {
        Intent intent = new Intent(context, HybridWebViewActivity.class);
        // The url travels as the KEY_URL extra, which initData reads back.
        intent.putExtra(KEY_URL, URL);
        context.startActivity(intent);
    }

    /**
     * 1 = portait ;2 = Landscape
     */
    @Override
    public int getOrientation() {
        // Reports the current configuration's orientation rather than orientationMode.
        return this.getResources().getConfiguration().orientation;
    }

    public void executeJs(String jsStr) {
        // The JS is dropped with a warning once the activity is finishing or destroyed, and
        // silently while the web view is not yet created.
        if (this.isDestroyed() || this.isFinishing()) {
            Logger2.warn("HybridWebViewActivity", "Exec js when host is finished or about to finish");
        } else {
            if (webView != null) {
                webView.executeJs(jsStr);
            }
        }
    }

    /**
     * Builds the statistics map from the first source available: the StatAction extra, then the
     * referrer map, then an empty map. resource_type and resource_num are removed. When the page
     * info extra is a TrackableCard, the map is copied into a TrackParams, the card adds its own
     * fields, and that TrackParams is returned.
     */
    protected Map<String, String> getStatParams() {
        Map<String, String> statMap = null;
        StatAction statAction = this.getPreStatAction(getIntent());
        if (null != statAction) {
            statMap = statAction.getStatMap();
        }
        if (statMap == null) {
            statMap = this.getReferrerParams(getIntent());
        }
        if (statMap == null) {
            statMap = new HashMap<>();
        }
        statMap.remove("resource_type");
        statMap.remove("resource_num");
        Serializable pageInfo = this.getIntent().getSerializableExtra(TrackKeys.PAGE_INFO.getKey());
        if (pageInfo instanceof TrackableCard) {
            TrackParams trackParams = new TrackParams();
            trackParams.putAll(statMap);
            TrackableCard trackableCard = (TrackableCard) pageInfo;
            trackableCard.fillTrackParams(trackParams);
            statMap = trackParams;
        }

        return statMap;
    }

    @Override
    public void suppressNextBack() {
        suppressNextBack = true;
    }

    /**
     * Returns the key_stat_action extra as it is, possibly null, whenever an intent is given. The
     * error is logged only for a null intent, or when reading or casting the extra throws.
     */
    public StatAction getPreStatAction(Intent intent) {
        try {
            if (null != intent) {
                return (StatAction) intent.getParcelableExtra("key_stat_action");
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        Logger2.error(this.getClass().getSimpleName(), "getPreStatAction error! intent:" + intent);

        return null;
    }

    public String getPrePageNum() {
        return "";
    }

    /**
     * Getting referred Params.
     */
    public Map getReferrerParams(Intent intent) {
        // Returns null when the referrer_bundle_key extra is absent, which lets getStatParams fall
        // back to an empty map.
        MapPageInfo mapPageInfo = (MapPageInfo) intent.getSerializableExtra("referrer_bundle_key");
        if (mapPageInfo != null) {
            return mapPageInfo.getMap();
        }
        return null;
    }

    @Override
    public HybridWebView getWebView() {
        return webView;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Must run before the presenter is created and before loadPage, because both rely on webView.
     */
    @CallSuper
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        webView = findViewById(R.id.hybrid_webView);
        webView.requestFocus();
        webViewContent = (LinearLayout) findViewById(R.id.ll_webview_content);
        fullScreenContainer = (ViewGroup) findViewById(R.id.rl_full_screen);
        // The adapter receives both containers; this override changes the orientation and window
        // state on each switch.
        webView.setFullScreenBridge(new FullScreenBridgeAdapter(this.webViewContent, this.fullScreenContainer) {
            @Override
            public void onFullScreenChanged(boolean fullscreen) {
                if (fullscreen) {
                    // 屏幕方向旋转90度
                    HybridWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // 隐藏状态栏
                    WindowManager.LayoutParams attrs = HybridWebViewActivity.this.getWindow().getAttributes();
                    // Records whether each flag was absent before entry, so the exit branch leaves
                    // alone any flag that was already set.
                    HybridWebViewActivity.this.previousFullscreenFlag = (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    HybridWebViewActivity.this.previousKeepScreenOnFlag = (attrs.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    HybridWebViewActivity.this.getWindow().setAttributes(attrs);
                    HybridWebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                } else {
                    // Leaving full screen always requests portrait, whatever orientation was
                    // requested before.
                    HybridWebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // 显示状态栏
                    WindowManager.LayoutParams attrs = HybridWebViewActivity.this.getWindow().getAttributes();
                    // Example: if FLAG_KEEP_SCREEN_ON was already set before full screen,
                    // previousKeepScreenOnFlag is false and the flag stays set after exit.
                    if (HybridWebViewActivity.this.previousFullscreenFlag) {
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    }
                    if (HybridWebViewActivity.this.previousKeepScreenOnFlag) {
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    }
                    HybridWebViewActivity.this.getWindow().setAttributes(attrs);
                    HybridWebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(HybridWebViewActivity.this.savedSystemUiVisibility);
                    // re-attach the web view on Android 11 to 12L
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        HybridWebViewActivity.this.webViewContent.removeView(HybridWebViewActivity.this.webView);
                        HybridWebViewActivity.this.webViewContent.addView(HybridWebViewActivity.this.webView);
                    }
                }
            }
        });
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 禁用原生链接跳转
        webView.setNativeWebRequestEnable(false);
    }

    /**
     * onNewIntent runs this again, so url follows the latest intent; a missing extra sets url to
     * null.
     */
    @CallSuper
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(KEY_URL);
        }
    }

    /**
     * Order matters here. initData fills url and initViews creates webView before the presenter is
     * built with this view and the stat params. applyStatusBarStyle needs the presenter's state,
     * and the bridge is bound before loadPage starts loading.
     */
    @Override
    public void initView() {
        setContentView(R.layout.exp_activity_hybrid_webview);
        jumpStartTime = getIntent().getLongExtra("jump_start_time", System.currentTimeMillis());
        initData();
        initViews();
        initExtraViews();
        presenter = new WebContentPresenter(getApplicationContext(), HybridWebViewActivity.this, getStatParams());
        applyStatusBarStyle();
        loadInitialUrl(presenter);
        loadPage();
    }

    @Override
    public void setLandscape() {
        // orientationMode is stored so onConfigurationChanged can push the screen back to
        // landscape if a later configuration differs.
        orientationMode = Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void setPortrait() {
        orientationMode = Configuration.ORIENTATION_PORTRAIT;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Handles back in this order. A pending suppression consumes this press only. Otherwise the
     * web view goes back in its history. Otherwise the page is told through
     * window.setLeavePointData, an optional follow-up uri is opened, and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (suppressNextBack) {
            suppressNextBack = false;
        } else {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                if (webView != null) {
                    webView.executeJs("window.setLeavePointData()");
                }
                try {
                    String base64Str = getIntent().getStringExtra("_jump_uri_when_finished");
                    if (base64Str != null) {
                        // The _jump_uri_when_finished extra holds a Base64-encoded uri. It is
                        // decoded with the platform default charset and opened through JumpProxy
                        // with pre_page_num, which is empty here. Any failure is ignored, so
                        // finishing still happens.
                        byte[] bytes = Base64.getDecoder().decode(base64Str);
                        String uri = new String(bytes);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("pre_page_num", getPrePageNum());
                        JumpProxy.INSTANCE.handleUri(this, uri, map);
                    }
                } catch (Throwable ignored) {
                }
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only once an orientation has been requested through setLandscape or setPortrait.
        // For example, with orientationMode set to landscape and a new portrait configuration,
        // landscape is requested again.
        if (orientationMode != Configuration.ORIENTATION_UNDEFINED) {
            if (newConfig.orientation != orientationMode) {
                if (orientationMode == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        presenter.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that initData and the extra readers see the new extras.
        // loadPage then clears history and reloads the presenter's initial url.
        setIntent(intent);
        initData();
        loadPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        presenter.onRestart();
        // With caching off, as after c=0, returning from the stopped state reloads the page from
        // scratch.
        if (!cacheEnabled) {
            loadPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Resets the H5 game start time each time this page returns to the foreground.
        H5GamesModel.INSTANCE.resetGameStartTime();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A pending suppression is dropped when the activity stops, so it cannot swallow a back
        // press after the user returns.
        if (suppressNextBack) {
            suppressNextBack = false;
        }
        // The bridge is unbound on every stop, and only initView binds it.
        WebViewBridgeBinder.INSTANCE.unbind(webView);
        presenter.onStop();
    }

    /**
     * Enables the up button whenever an action bar exists. A null or empty title hides the title
     * text instead of showing a blank one.
     */
    protected void setTitle(String title) {
        ActionBar actionbar = getSupportActionBar();
        String textToSet;
        if (TextUtils.isEmpty(title)) {
            textToSet = "";
        } else {
            textToSet = title;
        }
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeButtonEnabled(true);
            if (TextUtils.isEmpty(textToSet)) {
                actionbar.setDisplayShowTitleEnabled(false);
            } else {
                actionbar.setDisplayShowTitleEnabled(true);
                actionbar.setTitle(textToSet);
            }
        }
    }

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    /**
     * Hook for subclasses, called by loadPage right before loadUrl on every load.
     */
    public void onBeforeLoad() {
    }

    /**
     * Hook for subclasses, called by initView after initViews and before the presenter is created.
     */
    @CallSuper
    protected void initExtraViews() {
    }

    @Override
    public void onTitleReceived(String title) {
        setTitle(title);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

}
