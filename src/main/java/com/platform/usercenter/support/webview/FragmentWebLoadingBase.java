/*
 * Shows a web page in a fragment, loading the URL passed in its arguments and keeping one status
 * text over it. The WebViewClient set up in onCreateView sends page start, page finish and errors
 * to overridable hooks. By default these show a loading text, hide it, or show a failure text with
 * the error's description. A subclass can supply a JavaScript object and its name, which are
 * attached before the first load. The web view is destroyed along with the fragment's view.
 */
package com.platform.usercenter.support.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.account.support.R;
import com.platform.usercenter.uws.view.UwsCheckWebView;

/**
 * A web page of the account centre: loads the page of {@link #WEB_VIEW_INIT_URL}, with a loading
 * line until it is in and the error in its place when it fails; a subclass may hand the page a
 * JS object.
 */
public abstract class FragmentWebLoadingBase extends Fragment {
    public static final String WEB_VIEW_INIT_URL = "WEB_VIEW_INIT_URL";

    /**
     * Protected so subclasses can reach it; it is null from onDestroyView until the next
     * onCreateView.
     */
    protected UwsCheckWebView mWebView;
    private TextView mStatus;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_web_loading, container, false);
        mWebView = v.findViewById(R.id.web_view);
        mStatus = v.findViewById(R.id.tv_web_status);
        // JavaScript and the interface are set before loadUrl, so the page's scripts can reach the
        // object from the first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With the default hooks returning null, no interface is added; a subclass that overrides
        // getJsInterface must also override getJsInterfaceName, since both are passed together.
        Object jsInterface = getJsInterface();
        if (jsInterface != null) {
            mWebView.addJavascriptInterface(jsInterface, getJsInterfaceName());
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                customPageStart(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                customPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback form supplies the description text that the failure message
                // shows.
                customReceivedError(view, errorCode, description);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // Only HTTP errors on the main page show; a failing image or script leaves the
                // status alone. For example, a 404 reply with reason "Not Found" shows "404 Not
                // Found" in the failure text.
                if (request.isForMainFrame()) {
                    customReceivedNetError(response.getStatusCode(), response.getReasonPhrase());
                }
            }
        });
        Bundle args = getArguments();
        // With no arguments, or no URL under the key, nothing is loaded here.
        String url = args == null ? null : args.getString(WEB_VIEW_INIT_URL);
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return v;
    }

    protected void customPageStart(WebView view, String url) {
        mStatus.setText(R.string.ac_web_loading);
        mStatus.setVisibility(View.VISIBLE);
    }

    public void customPageFinished(WebView view, String url) {
        mStatus.setVisibility(View.GONE);
    }

    protected void customReceivedError(WebView view, int errorCode, String description) {
        showError(description);
    }

    protected void customReceivedNetError(int statusCode, String description) {
        showError(statusCode + " " + description);
    }

    private void showError(String description) {
        // The description fills the placeholder of ac_web_load_failed.
        mStatus.setText(getString(R.string.ac_web_load_failed, description));
        mStatus.setVisibility(View.VISIBLE);
    }

    protected Object getJsInterface() {
        return null;
    }

    protected String getJsInterfaceName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // It is nulled after destroy, so onDestroy's check skips a web view that was already
            // destroyed.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
