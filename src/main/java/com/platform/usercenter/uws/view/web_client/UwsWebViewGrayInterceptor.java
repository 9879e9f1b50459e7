package com.platform.usercenter.uws.view.web_client;

import android.webkit.WebResourceRequest;

import com.platform.usercenter.uws.util.UwsUrlUtil;

/** Whether a request goes to a gray (trial) release of its page instead. */
public final class UwsWebViewGrayInterceptor {
    private UwsWebViewGrayInterceptor() {
    }

    public static boolean needAppendGray(WebResourceRequest request) {
        String url = request.getUrl().toString();
        return !url.equals(UwsUrlUtil.getGrayUrl(url));
    }
}
