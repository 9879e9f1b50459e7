/*
 * WebView client for the web fragment that adds preload handling, navigation routing and error
 * display on top of the network-checking base client. Each resource request first tries a
 * preloaded response through PreloadWebViewInterceptor and records through PreloadInterface
 * whether the html page itself came from preload. Misses fall back to the gray-tag interceptor or
 * the base client. Each navigation asks whether the url has parallel page data, starts that
 * request into mCacheData and posts the answer to mParallel, then routes tel, apk and app deep
 * links to external activities. Page start, finish and errors drive the fragment's loading
 * indicator, content layout and error view, and each request uses whichever setter-supplied
 * targets are set at that moment.
 */
package com.platform.usercenter.uws.view.web_client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.data.UwsConstant;
import com.platform.usercenter.uws.manager.UwsWebViewInterceptorInst;
import com.platform.usercenter.uws.preload.WebResourceResponseFail;
import com.platform.usercenter.uws.preload.WebResourceResponseResult;
import com.platform.usercenter.uws.preload.WebResourceResponseSuccess;
import com.platform.usercenter.uws.view.UwsCheckWebView;
import com.platform.usercenter.uws.view.UwsMelvoMexFragment;
import com.platform.usercenter.uws.widget.UwsNetStatusErrorView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;

public class UwsWebViewClient extends UwsCheckWebView.NetCheckWebViewClient {
    private static final String TAG = "UwsWebViewClient";
    /**
     * Marks the page document itself: a preload result whose url contains it updates the
     * native-preload flag, while other resources do not.
     */
    private static final String IS_HTML = ".html";

    /**
     * Soft reference, so the fragment may be reclaimed; the callbacks check get() before touching
     * its views.
     */
    private final SoftReference<UwsMelvoMexFragment> mFragmentReference;
    /**
     * Receives the JSON of the parallel page data and is handed to
     * PreloadWebViewInterceptor.parallelRequestData on each parallel navigation.
     */
    private MutableLiveData<String> mCacheData;
    /**
     * Gets true or false on each navigation that passes through preloadRequest, telling observers
     * whether parallel data was requested for it.
     */
    protected MutableLiveData<Boolean> mParallel;
    private PreloadInterface mPreloadInterface;

    /**
     * Set from System.nanoTime() in onPageStarted, so it is only good for measuring elapsed time,
     * not for reading the time of day.
     */
    public long pageStartTime;


    public UwsWebViewClient(@NonNull UwsMelvoMexFragment uwsWebExFragment) {
        super(uwsWebExFragment);
        mFragmentReference = new SoftReference<>(uwsWebExFragment);
    }

    /**
     * 处理深层链接打开应用
     *
     * @param view    WebView
     * @param dplink  深层链接
     * @param dplinkU 深层链接Uri;Uri.parse(dplink)保存获取的Uri，避免重复解析
     * @return true代表已打开外部应用处理Dplink；false代表采用默认方式处理
     */
    private boolean handlerDplink(WebView view, @Nullable String dplink, Uri dplinkU) {
        // Queries for handling activities first, so a link nothing can handle returns false and
        // falls back to default loading instead of throwing. Returns true only when an activity
        // was started.
        boolean handled = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, dplinkU);
        List<ResolveInfo> resolveInfos = view.getContext().getPackageManager()
                .queryIntentActivities(intent, 0);
        if (!resolveInfos.isEmpty()) {
            try {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(dplink));
                view.getContext().startActivity(intent);
                handled = true;
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
                handled = false;
            }
        }
        return handled;
    }


    private WebResourceResponse interceptRequest(String url) {
        // Returns the preloaded response, or null so the caller falls through to its other
        // interceptors.
        WebResourceResponseResult preloadResponse = PreloadWebViewInterceptor.getPreloadResponse(url);
        if (preloadResponse instanceof WebResourceResponseSuccess) {
            WebResourceResponseSuccess success = (WebResourceResponseSuccess) preloadResponse;
            String realUrl = success.getUrl();
            // The result url is the query-stripped one, and it is null only for the empty-url
            // failure, hence the fallback to the raw request url. For example, a request for
            // /p/index.html?x=1 is reported as /p/index.html, which contains .html and so sets the
            // flag.
            if (realUrl == null) {
                realUrl = url;
            }
            if (realUrl.contains(IS_HTML) && mPreloadInterface != null) {
                mPreloadInterface.setNativePreload(true);
            }
            return success.getResponse();
        } else if (preloadResponse instanceof WebResourceResponseFail) {
            WebResourceResponseFail fail = (WebResourceResponseFail) preloadResponse;
            String realUrl = fail.getUrl();
            if (realUrl == null) {
                realUrl = url;
            }
            if (realUrl.contains(IS_HTML) && mPreloadInterface != null) {
                // A miss on the html document records that the page was not natively preloaded;
                // misses on other resources are only logged.
                mPreloadInterface.setNativePreload(false);
            }
            UCLogUtil.w(TAG, "code = " + fail.getCode() + " msg: " + fail.getMsg() + " url is =" + url);
        }
        return null;
    }

    private void preloadRequest(String url) {
        boolean isParallel = false;
        if (PreloadWebViewInterceptor.isPreloadRequest(url)) { //判断预加载标志
            // Each qualifying navigation subscribes a new observer that feeds mCacheData.
            PreloadWebViewInterceptor.parallelRequestData(mCacheData, url);
            isParallel = true;
        }

        // False is posted for non-parallel urls too, so an earlier true does not carry over to the
        // next page.
        if (mParallel != null) {
            mParallel.postValue(isParallel);
        }
    }

    @Override
    public void onPageFinished(@NonNull WebView view, @NonNull String url) {
        super.onPageFinished(view, url);
        // Only acts while the fragment is alive: it hides the loading indicator, shows the content
        // layout and reports the finished url to the fragment's monitor.
        if (mFragmentReference != null && mFragmentReference.get() != null) {
            UwsNetStatusErrorView mErrorView = mFragmentReference.get().mErrorView;
            //网页加载完成后Loading消失
            if (mErrorView.isLoading()) {
                mErrorView.endLoading();
            }
            ViewGroup mContentLayout = mFragmentReference.get().mContentLayout;
            if (mContentLayout != null) {
                mContentLayout.setVisibility(View.VISIBLE);
            }
            mFragmentReference.get().mMonitorObserver.onPageFinish(url);
        }
    }

    @Override
    public void onPageStarted(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        UCLogUtil.d(UwsConstant.TAG, "onPageStarted url=" + url);
        pageStartTime = System.nanoTime();
        if (mFragmentReference != null && mFragmentReference.get() != null) {
            UwsNetStatusErrorView mErrorView = mFragmentReference.get().mErrorView;
            // The loading indicator starts only when the fragment's mIsLoadingDefault is set, but
            // onPageFinished ends it whenever it is loading.
            if (mErrorView != null && mFragmentReference.get().mIsLoadingDefault) {
                mErrorView.startLoading();
            }
            if (view instanceof UwsCheckWebView) {
                UwsCheckWebView sohoWebView = (UwsCheckWebView) view;
                // Records the view's current url, rather than the url argument, as the shown url.
                sohoWebView.setCurShowUrl(view.getUrl());
            }
        }
    }

    @Override
    protected void onReceiveNetError(int errorCode, String errorUrl) {
        // Callback from the network-checking base client; it stops the load, hides the content and
        // shows the error view with the given code unchanged.
        if (mFragmentReference == null || mFragmentReference.get() == null) {
            return;
        }
        UCLogUtil.e(UwsConstant.TAG, "onReceiveNetError failingUrl=" + errorUrl
                + ",errorCode=" + errorCode);
        WebView webView = mFragmentReference.get().mWebView;
        UwsNetStatusErrorView errorView = mFragmentReference.get().mErrorView;
        ViewGroup contentLayout = mFragmentReference.get().mContentLayout;
        if (webView != null) {
            webView.stopLoading();
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.endLoading(false, errorCode);
        }
    }

    @Override
    public void onReceivedError(@NonNull WebView view, int errorCode, @NonNull String description,
                                @NonNull String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        UCLogUtil.e(UwsConstant.TAG, "onReceivedError failingUrl=" + failingUrl
                + ",description=" + description
                + ",errorCode=" + errorCode);
        // Only timeout and host-lookup errors stop the load, but the error view is updated for
        // every error code.
        if ((errorCode == WebViewClient.ERROR_TIMEOUT
                || errorCode == WebViewClient.ERROR_HOST_LOOKUP) && view != null) {
            view.stopLoading();
        }
        //2的意思是网络请求失败，3的意思是H5页面未找到或主动上报
        if (mFragmentReference != null && mFragmentReference.get() != null) {
            UwsNetStatusErrorView errorView = mFragmentReference.get().mErrorView;
            // Only a timeout maps to 2; every other code, host lookup included, shows 3.
            if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                errorView.endLoading(false, 2);
            } else {
                errorView.endLoading(false, 3);
            }
        }
    }

    @Override
    public void onReceivedSslError(@NonNull WebView view, @NonNull SslErrorHandler handler,
                                   @NonNull SslError error) {
        super.onReceivedSslError(view, handler, error);
        UCLogUtil.d("onReceivedSslError error = " + error.toString());
        int errorCode;
        // SSL_DATE_INVALID gives 4 and logs the current time with the certificate's validity
        // bounds, SSL_UNTRUSTED gives 2, and any other primary error gives 3.
        int status = error.getPrimaryError();
        //2的意思是网络请求失败，3的意思是H5页面未找到或主动上报，4的意思是HTTPS证书错误
        if (SslError.SSL_DATE_INVALID == status) {
            errorCode = 4;
            //证书无效 (证书过期、还没生效)
            if (error.getCertificate() != null) {
                UCLogUtil.d("onReceivedSslError now = " + new Date().toString());
                if (error.getCertificate().getValidNotBeforeDate() != null) {
                    UCLogUtil.d("onReceivedSslError getValidNotBeforeDate = " + error.getCertificate().getValidNotBeforeDate().toString());
                }
                if (error.getCertificate().getValidNotAfterDate() != null) {
                    UCLogUtil.d("onReceivedSslError getValidNotAfterDate = " + error.getCertificate().getValidNotAfterDate().toString());
                }
            }
        } else if (SslError.SSL_UNTRUSTED == status) {
            //该证书的颁发机构不被信任
            errorCode = 2;
            UCLogUtil.d("onReceivedSslError The certificate authority is not trusted");
        } else {
            errorCode = 3;
        }
        // The load is stopped for every SSL error, whatever the base client did with the handler.
        view.stopLoading();
        if (mFragmentReference != null && mFragmentReference.get() != null) {
            UwsNetStatusErrorView errorView = mFragmentReference.get().mErrorView;
            if (errorView != null) {
                errorView.endLoading(false, errorCode);
            }
        }
    }

    public void setCacheData(MutableLiveData<String> mCacheData) {
        this.mCacheData = mCacheData;
    }

    public void setParallel(MutableLiveData<Boolean> mParallel) {
        this.mParallel = mParallel;
    }

    public void setPreloadInterface(PreloadInterface preloadInterface) {
        mPreloadInterface = preloadInterface;
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A preloaded response takes priority; the gray-tag interceptor runs only when there is
        // none and needAppendGray accepts the request.
        String url = request.getUrl().toString();
        WebResourceResponse response = interceptRequest(url);
        if (response != null) {
            return response;
        }
        if (UwsWebViewGrayInterceptor.needAppendGray(request)) { //添加灰度tag
            return UwsWebViewInterceptorInst.getInstance().interceptRequest(view.getContext(), request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // This url-only overload consults only the preload path, with no gray-tag check.
        WebResourceResponse response = interceptRequest(url);
        if (response == null) {
            return super.shouldInterceptRequest(webView, url);
        } else {
            return response;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Starts any parallel data request before the navigation is decided, then leaves the
        // decision to the base client.
        preloadRequest(request.getUrl().toString());
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @Nullable String dplink) {
        // The parallel request starts before the fragment check, so it runs even after the
        // fragment is gone.
        preloadRequest(dplink);
        if (mFragmentReference == null || mFragmentReference.get() == null) {
            return super.shouldOverrideUrlLoading(view, dplink);
        }
        // On Android 10 and above, the fragment's dark mode is set up from the target url before
        // routing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UwsMelvoMexFragment fragment = mFragmentReference.get();
            if (fragment != null) {
                fragment.initDarkMode(dplink);
            }
        }
        Uri dplinkU = Uri.parse(dplink);
        Context context = view.getContext();
        // tel links open the dialer. True is returned even when the launch throws, so the WebView
        // never tries to load them.
        if (dplink.startsWith("tel:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, dplinkU);
                context.startActivity(intent);
            } catch (Exception e) {
                UCLogUtil.e(e);
            }
            return true;
        } else if (dplink.endsWith(".apk") || dplink.contains(".apk?")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, dplinkU);
                context.startActivity(intent);
            } catch (Exception e) {
                UCLogUtil.e(e);
            }
            return true;
        } else if (!dplink.startsWith("http://") && !dplink.startsWith("https://") &&
                handlerDplink(view, dplink, dplinkU)) {
            return true;
        } else {
            UCLogUtil.d("UcWebViewClient super.shouldOverrideUrlLoading url:" + dplink);
            return super.shouldOverrideUrlLoading(view, dplink);
        }
    }

}
