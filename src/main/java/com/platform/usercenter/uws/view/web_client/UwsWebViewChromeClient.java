/*
 * Chrome client for the web fragment that sends page console output to the app log, supplies a
 * fallback video poster, and puts page titles on the fragment's toolbar when they look like real
 * titles. A request to open a new window gets a fresh WebView handed back through the transport
 * message. That WebView's own client loads network urls inside itself through the overridable
 * onOpenNewWebView and hands other schemes to an external activity through onBlankStartActivity.
 * The fragment is held weakly, so each toolbar update first checks that it still exists.
 */
package com.platform.usercenter.uws.view.web_client;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.heytap.webview.extension.fragment.WebChromeClient;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.R;
import com.platform.usercenter.uws.data.UwsConstant;
import com.platform.usercenter.uws.data.custom.UwsUrlWrapper;
import com.platform.usercenter.uws.view.UwsMelvoMexFragment;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import androidx.annotation.NonNull;

public class UwsWebViewChromeClient extends WebChromeClient {

    /**
     * Suffix appended to UwsConstant.TAG, so page console lines are logged under their own tag.
     */
    public static String H5_TAG = "_h5";

    /**
     * Weak, so this client does not keep a closed fragment alive.
     */
    private final WeakReference<UwsMelvoMexFragment> mFragmentReference;

    public UwsWebViewChromeClient(@NonNull UwsMelvoMexFragment uwsWebExFragment) {
        super(uwsWebExFragment);
        mFragmentReference = new WeakReference<>(uwsWebExFragment);
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        // Uses the app's empty icon only when the base class supplies no poster.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(BaseApp.mContext.getResources(), R.drawable.icon_uws_empty);
        } else {
            return super.getDefaultVideoPoster();
        }
    }

    /**
     * Resolves the activity with the context of the view being navigated, but launches it from
     * webView, the page that opened the window. Returns false when nothing can handle the url,
     * when webView is null or when the launch throws, so the WebView then handles the url itself.
     */
    protected boolean onBlankStartActivity(WebView uwsWebView, String url, WebView webView) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> resolveInfos = uwsWebView.getContext().getPackageManager()
                .queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            return false;
        }
        if (webView != null) {
            try {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                webView.getContext().startActivity(intent);
                return true;
            } catch (Exception e) {
                UCLogUtil.e(e.getMessage());
            }
        }
        return false;
    }

    @Override
    public boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
        super.onConsoleMessage(consoleMessage);
        // Each console level goes to the matching log level; TIP and any unknown level go to info.
        switch (consoleMessage.messageLevel()) {
            case TIP:
            case LOG:
                UCLogUtil.i(UwsConstant.TAG + H5_TAG, consoleMessage.message());
                break;
            case DEBUG:
                UCLogUtil.d(UwsConstant.TAG + H5_TAG, consoleMessage.message());
                break;
            case WARNING:
                UCLogUtil.w(UwsConstant.TAG + H5_TAG, consoleMessage.message());
                break;
            case ERROR:
                UCLogUtil.e(UwsConstant.TAG + H5_TAG, consoleMessage.message());
                break;
            default:
                UCLogUtil.i(UwsConstant.TAG + H5_TAG, consoleMessage.message());
                break;
        }
        // Returning true tells the WebView that the message was handled, so the default handler
        // does not log it again.
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean dialog,
                                  boolean userGesture, Message resultMsg) {
        // The new window is a plain WebView with only the client below; it does not get this
        // chrome client.
        WebView newWebView = new WebView(webView.getContext());
        WebViewClient client = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty url returns false, so the new WebView loads it itself.
                if (StringUtil.isEmpty(url)) {
                    return false;
                }
                if (URLUtil.isNetworkUrl(url)) {
                    // By default network urls load in the new WebView itself, since view here is
                    // the window created above.
                    onOpenNewWebView(view, url);
                    return true;
                } else {
                    return onBlankStartActivity(view, url, webView);
                }
            }
        };
        newWebView.setWebViewClient(client);
        // resultMsg.obj carries the transport the engine expects. Setting the new WebView on it
        // and sending the message completes the window creation, and returning true reports that a
        // window was made.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;

    }

    /**
     * Hook for subclasses; the default just loads the url in the given view.
     */
    protected void onOpenNewWebView(WebView view, String url) {
        view.loadUrl(url);
    }


    @Override
    public void onReceivedTitle(@NonNull WebView view, @Nullable String title) {
        super.onReceivedTitle(view, title);
        if (mFragmentReference == null) {
            return;
        }
        if (mFragmentReference.get() != null && mFragmentReference.get().mToolbar != null) {
            COUIToolbar toolbar = mFragmentReference.get().mToolbar;
            String url = view.getUrl();
            // Pages with no url, or still on about:blank, leave the toolbar title as it is.
            if (TextUtils.isEmpty(url) || url.contains("about:blank")) {
                return;
            }

            // The literal text "null" is treated as no title.
            if (!TextUtils.isEmpty(title) && !title.equals("null")) {
                //解决地址被设置成title
                if (URLUtil.isNetworkUrl(title)) {
                    return;
                }
                try {
                    URL url1 = new URL(url);
                    // A title that contains both the host and the path of the current url is the
                    // address shown as text, so it is ignored. A malformed url is only logged, and
                    // the checks below still run.
                    if (title.contains(url1.getHost()) && title.contains(url1.getPath())) {
                        return;
                    }

                } catch (MalformedURLException e) {
                    UCLogUtil.e(e);
                }
                UwsUrlWrapper uri = UwsUrlWrapper.parse(url);
                String queryParameter = uri.getQueryParameter("htTitle");
                // A non-empty htTitle query parameter in the page url keeps the toolbar title
                // unchanged. Otherwise the title is rendered with Html.fromHtml, so entities and
                // simple markup are interpreted.
                if (TextUtils.isEmpty(queryParameter)) {
                    toolbar.setTitle(Html.fromHtml(title));
                }
            }
        }
    }
}
