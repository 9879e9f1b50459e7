/*
 * A base fragment that hosts a web page in a WebView. It configures layout, toolbar style and back
 * behaviour from launch arguments and from query parameters of the start URL. onCreate reads those
 * settings and registers a permission launcher. onCreateView inflates the layout, finds or creates
 * the WebView, and binds a preload interface and shared parallel and cache LiveData to it.
 * onCreateWebViewClient passes the same objects to the web view client. Observers created in
 * onViewCreated drive resume and pause, monitoring and title handling, and annotated methods
 * answer JavaScript calls from the page.
 */
package com.platform.usercenter.uws.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webview.extension.fragment.WebChromeClient;
import com.heytap.webview.extension.fragment.MelvoMexFragment;
import com.heytap.webview.extension.fragment.FragmentViewConfigurer;
import com.heytap.webview.extension.fragment.FragmentWebViewClient;
import com.heytap.webview.extension.jsapi.JsApiCallback;
import com.heytap.webview.extension.jsapi.JsApi;
import com.heytap.webview.extension.jsapi.JsApiArguments;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.ColorUtils;
import com.platform.usercenter.uws.R;
import com.platform.usercenter.uws.core.IUwsFragmentInterface;
import com.platform.usercenter.uws.core.UwsCommonResponse;
import com.platform.usercenter.uws.core.UwsExecutorResponse;
import com.platform.usercenter.uws.data.custom.UwsUrlWrapper;
import com.platform.usercenter.uws.data.event.UwsJSSetClientTitleEvent;
import com.platform.usercenter.uws.util.UwsTranslucentBarUtil;
import com.platform.usercenter.uws.view.observer.UwsClientTitleObserver;
import com.platform.usercenter.uws.view.observer.UwsLifecycleObserver;
import com.platform.usercenter.uws.view.observer.UwsMonitorObserver;
import com.platform.usercenter.uws.view.observer.UwsMelvoMexObserver;
import com.platform.usercenter.uws.view.web_client.PreloadInterface;
import com.platform.usercenter.uws.view.web_client.UwsWebViewChromeClient;
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient;
import com.platform.usercenter.uws.widget.UwsNetStatusErrorView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must implement startLoad and may override the null or empty hook methods to supply
 * their own clients, content view, layout type, settings and JS behaviour.
 */
@Keep
public abstract class UwsMelvoMexFragment extends MelvoMexFragment implements IUwsFragmentInterface {

    /**
     * Argument keys; dealParam reads each of them in onCreate, and each has a default for when it
     * is absent.
     */
    public static final String EXTRA_TRANSLUCENT_KEY = "translucent_key";
    public static final String EXTRA_LAYOUT_TYPE_KEY = "layout_type_key";
    public static final String LAYOUT_TYPE_NORMAL = "layout_type_normal";
    public static final String LAYOUT_TYPE_WEB_WRAP = "layout_type_web_wrap_content";
    public static final String EXTRA_LOADING_DEFAULT = "is_loading_default";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_CAN_GO_BACK = "can_go_back";
    public static final String EXTRA_NEED_STATUS_BAR = "need_status_bar";
    public static final String EXTRA_TOOLBAR_TYPE = "toolbar_type";

    /**
     * Query parameter names looked up in the URL passed under EXTRA_URL.
     */
    private static final String KEY_CAN_GO_BACK = "canGoBack";
    private static final String KEY_HT_TITLE = "htTitle";
    private static final String KEY_TOOLBAR_TYPE = "toolbarType";

    private static final String TAG = "UwsMelvoMexFragment";
    /**
     * Clicking this view calls startLoad again, so it doubles as a retry button.
     */
    public UwsNetStatusErrorView mErrorView;

    /**
     * the cached data.
     */
    protected MutableLiveData<String> mCacheData = new MutableLiveData<>();

    /**
     * use to judge WebView to startLoad parallel
     */
    protected MutableLiveData<Boolean> mIsParallel = new MutableLiveData<>();

    /**
     * Stays null until onCreateView finds a WebView, and is set back to null in onDestroyView, so
     * JS handlers check it before use.
     */
    @Nullable
    public UwsCheckWebView mWebView = null;
    /**
     * Updated only by onHiddenChanged.
     */
    public boolean isFragmentHide = false;
    public UwsWebViewClient mWebViewClient;
    //fragment布局
    public AppBarLayout mColorAppBarLayout;
    public COUIToolbar mToolbar;
    public ViewGroup mContentLayout;
    //menu按钮
    public MenuItem mMenuItemBack;
    public MenuItem mMenuItemNext;
    public Menu mMenu;
    public View mRootView;
    public View mToolbarDivider;
    protected UwsMelvoMexObserver mCoreObserver;
    protected UwsLifecycleObserver mLifecycleObserver;
    public UwsMonitorObserver mMonitorObserver;
    private UwsClientTitleObserver mClientTitleObserver;
    /**
     * One LiveData serves every permission request, so each result replaces the previous one for
     * all observers.
     */
    public MutableLiveData<UwsCommonResponse<JSONObject>> liveDataPermissions = new MutableLiveData<>();
    public ActivityResultLauncher mPermissionLauncher;
    private PreloadInterface mPreloadInterface;
    /**
     * whether the fragment uses a translucent background
     */
    protected boolean mIsTranslucent = false;
    /**
     * the Fragment layout type
     */
    protected String mLayoutType = LAYOUT_TYPE_NORMAL;

    /**
     * whether to show default loading View or self loading View.
     */
    public boolean mIsLoadingDefault = true;

    /**
     * is need add a statusBar placeHolder plugin.
     */
    protected boolean mIsNeedStatusBar = false;

    /**
     * url中携带的htTitle
     */
    public String mUrlHtTitle = "";
    /**
     * url中携带的 canGoBack
     */
    public boolean mCanGoBack = true;

    /**
     * H5重新定制 url中toolbar style
     **/
    protected int mToolBarType = 2;
    /**
     * Set with System.nanoTime() in onCreate; getStartTime measures against it.
     */
    private long startTime;
    /**
     * Saved when the fragment is hidden and reapplied to the window when it is shown again.
     */
    private boolean isStatusBarTextColorLight = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startTime = System.nanoTime();

        // Settings are parsed before the launcher is registered; the launcher must be registered
        // here, in onCreate, because AndroidX does not allow registration once the fragment has
        // started.
        dealParam();
        registerPermissions();
    }

    /**
     * Called only for the normal layout, after mToolbar has been found, because it inflates the
     * menu into that toolbar.
     */
    private void initMenu() {
        mToolbar.inflateMenu(R.menu.menu_uws_public);
        mMenu = mToolbar.getMenu();
        mMenuItemBack = mMenu.findItem(R.id.menu_cancel);
        mMenuItemNext = mMenu.findItem(R.id.menu_next);

        mToolbar.setNavigationOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }

        });
        // Returning false reports the click as not consumed.
        mToolbar.setOnMenuItemClickListener(menuItem -> {

            if (menuItem.getItemId() == R.id.menu_next) {
                // The next button invokes the page's next() through script injection.
                mLifecycleObserver.runJSMethod("javascript:if(window.next){next()}");

            } else if (menuItem.getItemId() == android.R.id.home || menuItem.getItemId() == R.id.menu_cancel) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
            return false;
        });
    }

    private void registerPermissions() {
        // The result map becomes a JSON object mapping each permission name to its granted
        // boolean, for example {"android.permission.CAMERA": true}. If copying throws, the error
        // is logged and any entries already copied are kept.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                map -> {
                    JSONObject object = new JSONObject();
                    if (map != null && map.size() > 0) {
                        try {
                            for (String key : map.keySet()) {
                                object.put(key, map.get(key));
                            }
                        } catch (Exception e) {
                            UCLogUtil.e(e);
                        }
                    }
                    // names() is null for an empty JSONObject, so a null or empty result map
                    // produces a fail response instead of success.
                    if (object.names() != null && object.names().length() > 0) {
                        liveDataPermissions.setValue(UwsCommonResponse.successCreate(object));
                    } else {
                        liveDataPermissions.setValue(UwsCommonResponse.fail());
                    }
                });
    }

    protected void dealParam() {
        // Arguments are required: every read goes through getArguments() without a null check.
        mIsTranslucent = getArguments().getBoolean(EXTRA_TRANSLUCENT_KEY, false);
        mLayoutType = getArguments().getString(EXTRA_LAYOUT_TYPE_KEY, LAYOUT_TYPE_NORMAL);
        mIsLoadingDefault = getArguments().getBoolean(EXTRA_LOADING_DEFAULT, true);
        mToolBarType = getArguments().getInt(EXTRA_TOOLBAR_TYPE, 2);
        //是否需要添加状态栏区域
        mIsNeedStatusBar = getArguments().getBoolean(EXTRA_NEED_STATUS_BAR, false);
        //定制传递给H5的URL
        String url = getArguments().getString(EXTRA_URL);

        if (!TextUtils.isEmpty(url)) {
            UwsUrlWrapper urlWrapper = UwsUrlWrapper.parse(url);
            mUrlHtTitle = urlWrapper.getQueryParameter(KEY_HT_TITLE);
            String canGoBack = urlWrapper.getQueryParameter(KEY_CAN_GO_BACK);
            // Only a literal "false", in any case, turns back navigation off; a missing parameter
            // or any other value keeps it on.
            mCanGoBack = !"false".equalsIgnoreCase(canGoBack);

            String toolbarType = urlWrapper.getQueryParameter(KEY_TOOLBAR_TYPE);
            // Only "1", "2" or "3" replace the value from the arguments; with toolbarType=4 and an
            // argument of 3, mToolBarType stays 3.
            if ("1".equalsIgnoreCase(toolbarType)) {
                mToolBarType = 1;
            } else if ("2".equalsIgnoreCase(toolbarType)) {
                mToolBarType = 2;
            } else if ("3".equalsIgnoreCase(toolbarType)) {
                mToolBarType = 3;
            }
        }

        // url中未将canGoBack设为false时，再取参数can_go_back
        if (mCanGoBack) {
            mCanGoBack = getArguments().getBoolean(EXTRA_CAN_GO_BACK, true);
        }
    }

    public LiveData<String> getCacheData() {
        return mCacheData;
    }

    @Override
    protected void onCreateView(ViewGroup container, @Nullable Bundle savedInstanceState, @NonNull final FragmentViewConfigurer viewConfigurer) {
        // This replaces the value dealParam read from the arguments with getLayoutType(), which
        // returns the normal layout unless a subclass overrides it.
        mLayoutType = getLayoutType();
        int layoutId;
        switch (mLayoutType) {
            case LAYOUT_TYPE_NORMAL:
                layoutId = R.layout.uws_fragment_uc_melvomex;
                break;
            case LAYOUT_TYPE_WEB_WRAP:
                layoutId = R.layout.uws_frament_uc_web_wrap;
                break;
            default:
                layoutId = R.layout.uws_fragment_uc_melvomex;
                break;
        }
        // Inflated without a parent, so the root's own layout params come later from the
        // configurer.
        mRootView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        //状态栏
        if (mLayoutType.equalsIgnoreCase(LAYOUT_TYPE_NORMAL)) {
            mColorAppBarLayout = mRootView.findViewById(R.id.abl);
            mToolbarDivider = mRootView.findViewById(R.id.toolbar_divider);
            mToolbar = mRootView.findViewById(R.id.toolbar);
            mToolbar.setTitle("");
            mToolbar.setNavigationIcon(R.drawable.coui_back_arrow);
            if (mIsNeedStatusBar) {
                //设置状态栏高度
                int statusHeight = UwsTranslucentBarUtil.getStatusBarHeight(getActivity());
                // Top padding equal to the status bar height keeps the app bar below the status
                // bar.
                mColorAppBarLayout.setPadding(0, statusHeight, 0, 0);
            }
            initMenu();
        }
        if (LAYOUT_TYPE_WEB_WRAP.equals(mLayoutType)) {
            //弹框背景透明
            if (mIsTranslucent) {
                // Only a translucent web-wrap page gets this background colour.
                mRootView.setBackgroundColor(ColorUtils.getColor(0));
            }
        }
        mContentLayout = mRootView.findViewById(R.id.container);
        mErrorView = mRootView.findViewById(R.id.error_loading_view);
        mErrorView.setOnClickListener(v -> startLoad());
        View contentView = getContentView();
        // A content view that is not itself a UwsCheckWebView is searched for a child with id
        // wv_web.
        if (null != contentView && null != mContentLayout) {
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(contentView, layoutParams);
            if (contentView instanceof UwsCheckWebView) {
                mWebView = (UwsCheckWebView) contentView;
            } else {
                mWebView = contentView.findViewById(R.id.wv_web);
            }
        }
        // Without a WebView, the method returns before the configurer, preload interface and core
        // observer are set up.
        if (null == mWebView) {
            UCLogUtil.e("WebView is null, please provide a WebView in method getContentView,if in xml,webview's id must be webView");
            return;
        }
        // This same PreloadInterface is handed to the web view client in onCreateWebViewClient.
        // Each change of mIsParallel is copied into it for as long as the view lifecycle lasts.
        mPreloadInterface = new PreloadInterface();
        mIsParallel.observe(getViewLifecycleOwner(), isParallel -> mPreloadInterface.setParallel(isParallel));
        // Page scripts reach this object under the global name "preloadObj".
        mWebView.addJavascriptInterface(mPreloadInterface, "preloadObj");
        mWebView.setParallel(mIsParallel);
        mWebView.setCacheData(mCacheData);

        // The status layer is an empty FrameLayout.
        viewConfigurer.setView(mRootView).setWebView(mWebView).setStatusLayer(new FrameLayout(getActivity()));

        mCoreObserver = new UwsMelvoMexObserver(this);
        // The deprecated no-argument hook runs first; the settings hook runs only if the core
        // observer exposes WebSettings.
        setWebViewSettings();
        if (null != mWebView && null != mCoreObserver.mWebSettings) {
            setWebViewSettings(mCoreObserver.mWebSettings);
        }
    }

    @Deprecated
    protected void setWebViewSettings() {
    }

    protected void setWebViewSettings(WebSettings settings) {

    }

    @NonNull
    @Override
    protected WebChromeClient onCreateWebChromeClient() {
        // A subclass can supply its own chrome client; a null return falls back to the default one
        // bound to this fragment.
        UwsWebViewChromeClient uwsWebViewChromeClient = onCreateUcWebChromeClient();
        if (uwsWebViewChromeClient == null) {
            uwsWebViewChromeClient = new UwsWebViewChromeClient(this);
        }
        return uwsWebViewChromeClient;
    }

    @NonNull
    @Override
    protected FragmentWebViewClient onCreateWebViewClient() {
        // Kept in a field because getStartTime reads its pageStartTime.
        mWebViewClient = onCreateUcWebViewClient();
        if (mWebViewClient == null) {
            mWebViewClient = new UwsWebViewClient(this);
        }
        mWebViewClient.setPreloadInterface(mPreloadInterface);
        mWebViewClient.setParallel(mIsParallel);
        mWebViewClient.setCacheData(mCacheData);
        return mWebViewClient;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onHiddenChanged, the menu and setClientTitle use these observers, so those paths need
        // onViewCreated to have run first. The title observer receives the toolbar type worked out
        // in dealParam.
        mLifecycleObserver = new UwsLifecycleObserver(this);
        mMonitorObserver = new UwsMonitorObserver(this);
        mClientTitleObserver = new UwsClientTitleObserver(this, mToolBarType);
    }

    protected void setTranslucent(boolean isTranslucent) {
        this.mIsTranslucent = isTranslucent;
    }

    protected String getLayoutType() {
        return LAYOUT_TYPE_NORMAL;
    }

    /** The product the page runs for; a subclass names it. */
    protected String getProductId() {
        return "";
    }


    /**
     * Called when the error view is clicked and when the configuration changes while the error
     * view is visible.
     */
    protected abstract void startLoad();

    /**
     * default content: a full-size UwsCheckWebView, or null if it cannot be created
     */
    protected View getContentView() {
        WebView webView;
        try {
            // If construction throws, the error is logged and null is returned, which leads
            // onCreateView to log and stop early.
            webView = new UwsCheckWebView(getActivity());
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
            webView = null;
        }
        if (webView == null) {
            return null;
        }
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    protected UwsWebViewChromeClient onCreateUcWebChromeClient() {
        return null;
    }

    protected UwsWebViewClient onCreateUcWebViewClient() {
        return null;
    }

    public long getStartTime() {
        if (null != mWebViewClient) {
            // With a client, returns the onCreate timestamp minus the client's pageStartTime;
            // otherwise it returns the raw onCreate timestamp.
            return startTime - mWebViewClient.pageStartTime;
        } else {
            return startTime;
        }
    }

    /**
     * Always true here; getVisibleInfo's "visible" flag depends on it.
     */
    public boolean isTop() {
        return true;
    }

    /**
     * webView preload visible info
     */
    public JSONObject getVisibleInfo() {
        // "visible" requires both a root view and isTop(); the other keys report each condition
        // separately.
        boolean rootVisible = (mRootView != null) && isTop();
        JSONObject webviewInfo = new JSONObject();
        try {
            webviewInfo.put("visible", rootVisible);
            webviewInfo.put("isTop", isTop());
            webviewInfo.put("isResumed", isResumed());
            webviewInfo.put("rootVisible", (mRootView.getVisibility() == View.VISIBLE));
            webviewInfo.put("fragmentVisible", isVisible());
        } catch (JSONException e) {
            UCLogUtil.e(e);
        }
        return webviewInfo;
    }

    @Override
    public void onDestroyView() {
        // The monitor observer is told first, then the error view is released, then the core
        // observer destroys the WebView. The reference is cleared before the superclass tears the
        // view down.
        if (mMonitorObserver != null) {
            mMonitorObserver.onPreDestroy();
        }
        if (mErrorView != null) {
            mErrorView.onDestroy();
        }
        if (mCoreObserver != null) {
            mCoreObserver.onDestroyWebView(mWebView);
        }
        mWebView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown while resumed, the observer resumes, the saved status bar text colour is
        // reapplied and the last title event is replayed. Being hidden, or shown while not
        // resumed, pauses the observer and saves the current colour.
        if (!hidden && isResumed()) {
            mLifecycleObserver.onResume(this);
            isFragmentHide = false;
            UwsTranslucentBarUtil.setStatusBarTextColor(getActivity().getWindow(), isStatusBarTextColorLight);
            mClientTitleObserver.setLastStatusBarEvent();
        } else {
            mLifecycleObserver.onPause(this);
            isFragmentHide = true;
            isStatusBarTextColorLight = UwsTranslucentBarUtil.isStatusBarTextColorLight(getActivity().getWindow());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change while the error view is visible retries the load.
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            startLoad();
        }
    }

    public boolean initDarkMode(String checkApp) {
        // mCoreObserver is created in onCreateView, so this needs the view to have been created
        // with a WebView.
        return mCoreObserver.initDarkMode(mWebView, checkApp);
    }

    /**
     * set force dark
     *
     * @param isForceDark force dark
     */
    protected void setForkDark(boolean isForceDark) {
        mCoreObserver.setForkDark(mWebView, isForceDark);
    }

    @JsApi(method = "onFinish", product = "vip")
    public void onJsFinishExecutor(JsApiArguments arguments, JsApiCallback callback) {
        // onJsFinish returns false by default, so the activity is finished unless a subclass
        // handles the call or the activity is already finishing. The callback always reports
        // success.
        if (!onJsFinish(arguments, callback)) {
            if (null != getActivity() && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
        UwsExecutorResponse.invokeSuccess(callback, new JSONObject());
    }

    public boolean onJsFinish(JsApiArguments arguments, JsApiCallback callback) {
        return false;
    }

    @JsApi(method = "openNewWebView", product = "vip")
    public void onOpenWebViewExecutor(JsApiArguments arguments, JsApiCallback callback) {
        // The default onOpenWebView returns false, so the page gets a fail response unless a
        // subclass opens the view and returns true.
        if (onOpenWebView(arguments, callback)) {
            UwsExecutorResponse.invokeSuccess(callback, new JSONObject());
        } else {
            UwsExecutorResponse.invokeFail(callback);
        }
    }

    public boolean onOpenWebView(JsApiArguments arguments, JsApiCallback callback) {
        return false;
    }

    @Override
    public LiveData<UwsCommonResponse<JSONObject>> requestPermission(String[] permissions) {

        // Returns the same shared LiveData on every call; the result arrives through the callback
        // registered in registerPermissions.
        if (mPermissionLauncher != null) {
            mPermissionLauncher.launch(permissions);
        }
        return liveDataPermissions;
    }

    @JsApi(method = "onDomLoadFinish", product = "vip")
    public void onDomLoadFinish(JsApiArguments arguments, JsApiCallback callback) {
        // The page signals that its DOM is ready, which ends the error view's loading state if it
        // is still showing.
        if (mErrorView != null) {
            if (mErrorView.isLoading()) {
                mErrorView.endLoading();
            }
        }
        UwsExecutorResponse.invokeSuccess(callback, new JSONObject());
    }

    @JsApi(method = "setClientTitle", product = "vip")
    public void setClientTitle(JsApiArguments arguments, JsApiCallback callback) {
        // The JSON arguments are parsed into a title event tied to the current WebView, and the
        // title observer applies it.
        UwsJSSetClientTitleEvent event = UwsJSSetClientTitleEvent.parseJSONObject2Entity(mWebView, arguments.getJsonObject());
        mClientTitleObserver.setClientTitleEvent(event);
        UwsExecutorResponse.invokeSuccess(callback, new JSONObject());
    }

    @JsApi(method = "refresh", product = "vip")
    public void refresh(JsApiArguments arguments, JsApiCallback callback) {
        // Reloads only when a WebView exists; the page receives success either way.
        if (null != mWebView) {
            mWebView.reload();
        }
        UwsExecutorResponse.invokeSuccess(callback, new JSONObject());
    }
}
