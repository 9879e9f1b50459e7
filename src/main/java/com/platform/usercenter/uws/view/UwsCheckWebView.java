/*
 * A WebView that records the last http or https URL it is asked to load, holds single-argument
 * loads back when the score manager rates the URL below zero, and reports preload state through
 * two LiveData holders. Each load and each back key press that finds a previous URL runs
 * overrideUrlLoading. For a preload URL it asks PreloadWebViewInterceptor to fetch parallel data
 * into the cache holder, then posts the preload flag to the parallel holder. checkAndLoadUrl adds
 * a connectivity check in export or debug environments and hands failures to a
 * NetCheckWebViewClient.
 */
package com.platform.usercenter.uws.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import com.heytap.webview.extension.fragment.FragmentWebViewClient;
import com.heytap.webview.extension.fragment.MelvoMexFragment;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.uws.manager.UwsManager;
import com.platform.usercenter.uws.util.UwsNoNetworkUtil;
import com.platform.usercenter.uws.view.web_client.PreloadWebViewInterceptor;

import java.util.Map;

import androidx.annotation.NonNull;

public class UwsCheckWebView extends WebView {
    /**
     * Starts empty and changes only when a network URL is loaded or setCurShowUrl is called;
     * isAvailableDomain reads it.
     */
    private String mCurShowUrl = "";
    private OnScrollListener onScrollListener;

    private MutableLiveData<String> mCacheData;
    private MutableLiveData<Boolean> mIsParallelData;


    public UwsCheckWebView(Context context) {
        super(context);
    }

    public UwsCheckWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UwsCheckWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void checkNetStatus(String url, int timeoutMs, NetCheckWebViewClient client) {
    }


    /**
     * 仅在外销或调试环境下检测网络，其余情况直接加载
     */
    private void checkNetAvail(final String loadUrl, int timeoutMs, NetCheckWebViewClient client) {
        // With a connection, or outside these environments, the URL loads directly; only a missing
        // connection in these environments skips the load.
        if (UCRuntimeEnvironment.sIsExp || EnvConstantManager.getInstance().DEBUG()) {
            if (NetInfoHelper.isConnectNet(getContext())) {
                loadUrl(loadUrl);
                return;
            } else {
                //无网提示
                int errorCode = UwsNoNetworkUtil.getDeviceNetStatus(getContext());
                String errorDesc = UwsNoNetworkUtil.getNetStatusMessage(getContext(), errorCode);
                UCLogUtil.d("checkTimeout fail errorCode = " + errorCode + " , msg = " + errorDesc);
                // Nothing is loaded on this path; the client receives the device status code and
                // the URL it was about to load.
                client.onReceiveNetError(errorCode, loadUrl);
            }

        } else {
            loadUrl(loadUrl);
        }
    }


    /**
     * Subclasses implement onReceiveNetError; being a FragmentWebViewClient, the same object can
     * also serve as the page client.
     */
    public abstract static class NetCheckWebViewClient extends FragmentWebViewClient {

        public NetCheckWebViewClient(@NonNull MelvoMexFragment fragment) {
            super(fragment);
        }

        /**
         * 无网时回调错误码和待加载的url
         *
         * @param errorType type
         * @param url       url
         */
        protected abstract void onReceiveNetError(final int errorType, final String url);


    }

    /**
     * Judges the last recorded network URL, which may differ from the page shown if it was set by
     * setCurShowUrl.
     */
    public boolean isAvailableDomain() {
        return UwsManager.getInstance().scoreManager.isAvailableDomain(mCurShowUrl);
    }

    @Override
    public void loadUrl(String url) {
        if (URLUtil.isNetworkUrl(url)) {
            mCurShowUrl = url;
        }

        // Uses mCurShowUrl, not url, so a non-network url repeats the preload check on the
        // previous one: after loading https page A, loadUrl of a javascript: string re-checks A.
        overrideUrlLoading(mCurShowUrl);

        // A negative score drops the load silently, after mCurShowUrl and the preload flag were
        // already updated; the header overload below has no such gate.
        if (UwsManager.getInstance().getScoreManager().getScoreByUrl(url) >= 0) {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (URLUtil.isNetworkUrl(url)) {
            mCurShowUrl = url;
        }

        overrideUrlLoading(mCurShowUrl);

        super.loadUrl(url, additionalHttpHeaders);
    }

    private void overrideUrlLoading(String url) {
        boolean isPreload = PreloadWebViewInterceptor.isPreloadRequest(url);
        if (isPreload) {
            // 预加载链接被实际加载时，请求并行数据
            PreloadWebViewInterceptor.parallelRequestData(mCacheData, url);
        }
        if (mIsParallelData != null) {
            // The flag is posted even when false, so observers of a reused view see the earlier
            // preload state cleared.
            mIsParallelData.postValue(isPreload);
        }
    }

    public void checkAndLoadUrl(String url, int timeoutMs, NetCheckWebViewClient netError) {
        checkNetAvail(url, timeoutMs, netError);
    }


    private String getBackUrl() {
        WebBackForwardList webBackForwardList = copyBackForwardList();
        if (webBackForwardList != null && webBackForwardList.getSize() != 0) {
            // Only called after canGoBack, so the index is at least zero: history [A, B] with
            // current index 1 yields A.
            WebHistoryItem item = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1);

            if (null != item) {
                return item.getUrl();
            }
        }

        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (canGoBack()) {
                String url = getBackUrl();

                if (!TextUtils.isEmpty(url)) {
                    // The preload check runs for the page being returned to before super performs
                    // the navigation; mCurShowUrl is left unchanged.
                    overrideUrlLoading(url);
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public String getCurShowUrl() {
        return mCurShowUrl;
    }

    public void setCurShowUrl(String curShowUrl) {
        mCurShowUrl = curShowUrl;
    }


    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.onScrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.onScrollListener != null) {
            // The listener is optional and receives the same offsets the platform reports.
            this.onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        try {
            // Any exception thrown by the platform here is logged and swallowed rather than
            // propagated to the caller.
            super.setOverScrollMode(overScrollMode);
        } catch (Exception e) {
            UCLogUtil.detailI(e.getMessage());
        }
    }

    public void setCacheData(MutableLiveData<String> cacheData) {
        mCacheData = cacheData;
    }

    public void setParallel(MutableLiveData<Boolean> isParallel) {
        mIsParallelData = isParallel;
    }
}
