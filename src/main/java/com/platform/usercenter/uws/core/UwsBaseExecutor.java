/*
 * Checks each page call before the subclass runs it. The handler class's UwsSecurityExecutor
 * annotation gives the required score, the caller must be a UwsMelvoMexFragment, and
 * UwsScoreManager scores that page's current URL. Only when the score reaches the requirement does
 * executeDate receive the page and its arguments; otherwise the page gets CODE_NO_PERMISSION.
 * Subclasses reply through the invoke helpers, which pass on to UwsExecutorResponse.
 */
package com.platform.usercenter.uws.core;

import com.heytap.webview.extension.jsapi.JsApiArguments;
import com.heytap.webview.extension.jsapi.JsApiCallback;
import com.heytap.webview.extension.jsapi.JsApiHandler;
import com.heytap.webview.extension.jsapi.JsApiHost;
import com.platform.usercenter.uws.data.annotation.UwsSecurityExecutor;
import com.platform.usercenter.uws.manager.UwsManager;
import com.platform.usercenter.uws.view.UwsMelvoMexFragment;

import org.json.JSONObject;

/**
 * A page call of the account's web pages. It runs only in a UWS page whose current URL scores at
 * least the handler's {@link UwsSecurityExecutor#score()}; otherwise the page gets a refusal.
 */
public abstract class UwsBaseExecutor implements JsApiHandler {
    public static final int CODE_NO_PERMISSION = 5003;

    @Override
    public void execute(JsApiHost fragment, JsApiArguments apiArguments, JsApiCallback callback) {
        UwsSecurityExecutor security = getClass().getAnnotation(UwsSecurityExecutor.class);
        // A handler without the annotation needs 0. Even so, a page with no web view gives a null
        // URL, which scores -1 and is refused.
        int needed = security == null ? 0 : security.score();
        // Any host other than a UWS page fragment is refused, whatever its URL.
        if (!(fragment instanceof UwsMelvoMexFragment)) {
            invokeFail(callback, CODE_NO_PERMISSION, "no permission");
            return;
        }
        UwsMelvoMexFragment page = (UwsMelvoMexFragment) fragment;
        String url = page.mWebView == null ? null : page.mWebView.getCurShowUrl();
        // Example: with 100 required, a page on an unlisted domain scores 0 and is refused, while
        // the account server's host or a listed domain scores 100 and passes.
        if (UwsManager.getInstance().getScoreManager().getScoreByUrl(url) < needed) {
            invokeFail(callback, CODE_NO_PERMISSION, "no permission");
            return;
        }
        // Reached only after both checks, with the page handed to the subclass through
        // IUwsFragmentInterface.
        executeDate(page, apiArguments, callback);
    }

    public abstract void executeDate(IUwsFragmentInterface fragment, JsApiArguments apiArguments, JsApiCallback callback);

    protected void invokeSuccess(JsApiCallback callback, JSONObject data) {
        UwsExecutorResponse.invokeSuccess(callback, data);
    }

    protected void invokeFail(JsApiCallback callback) {
        UwsExecutorResponse.invokeFail(callback);
    }

    protected void invokeFail(JsApiCallback callback, int code, String message) {
        UwsExecutorResponse.invokeFail(callback, code, message);
    }
}
