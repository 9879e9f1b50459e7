/*
 * Renders captcha HTML and reports whether verification passed, by one of two paths. In the
 * embedded path, getCaptchaView or initWebView prepares a WebView; any JavaScript prompt the page
 * raises is parsed by handleJsMsg into a UCCaptchaVerifyResult and reported to a
 * UCCaptchaVerifyLisenter. In the activity path, startCaptchaActivity or
 * startCaptchaDialogActivity pass the HTML, options and a Messenger wrapping the caller's Handler
 * as intent extras; if no activity matches, a failure is posted straight to that Handler.
 * sendFailCallback and sendSuccessCallback wrap a result in a Message tagged
 * MSG_WHAT_UC_CAPTCHA_CALLBACK. Shared state is the static singleton and the static debug flag in
 * UCCaptchaConstants, which gates prompt logging.
 */
package com.platform.usercenter.sdk.captcha;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class UCVerifyCaptcha {

    private static final String TAG = "UCVerifyCaptcha";

    /**
     * Every Message posted by sendFailCallback or sendSuccessCallback carries this what value, so
     * a receiving Handler should match on it before reading obj as a UCCaptchaVerifyResult.
     */
    public static final int MSG_WHAT_UC_CAPTCHA_CALLBACK = 0x6f;

    /**
     * Created lazily by getVerifyCaptcha; onDestory sets it back to null, so the next
     * getVerifyCaptcha call builds a fresh instance.
     */
    private static UCVerifyCaptcha sUCVerifyCaptcha;

    /** 私有化单例 */
    private UCVerifyCaptcha() {}

    /**
     * Logs the version on every call and creates the instance only when the field is null, that is
     * on first use or after onDestory.
     */
    public static UCVerifyCaptcha getVerifyCaptcha() {
        Log.i(TAG, "captcha sdk version = 2.1.0.1");
        if (sUCVerifyCaptcha == null) {
            sUCVerifyCaptcha = new UCVerifyCaptcha();
        }
        return sUCVerifyCaptcha;
    }

    /**
     * Used only by the embedded WebView path; onVerifySuccess receives the whole JSON message from
     * the page, not just the token.
     */
    public interface UCCaptchaVerifyLisenter {
        void onVerifyFail();

        void onVerifySuccess(String result);
    }

    /**
     * One client instance is shared by every WebView this object sets up; each override only
     * defers to the default WebViewClient behaviour, including the default handling of SSL errors.
     */
    private final WebViewClient mWebClient =
            new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }
            };

    /**
     * An empty message, a message fromJSON cannot parse (null result) or a result with success
     * false all lead to onVerifyFail; otherwise onVerifySuccess gets the raw string. For example,
     * if fromJSON reads success as true from {"success":true,"result":"abc"}, the listener
     * receives that full JSON text. A null listener makes every outcome a silent no-op.
     */
    private void handleJsMsg(String jsMessage, UCCaptchaVerifyLisenter listener) {
        if (!TextUtils.isEmpty(jsMessage)) {
            UCCaptchaVerifyResult result = UCCaptchaVerifyResult.fromJSON(jsMessage);
            if (result == null || !result.success) {
                if (listener != null) {
                    listener.onVerifyFail();
                }
            } else {
                if (listener != null) {
                    listener.onVerifySuccess(jsMessage);
                }
            }
        } else {
            if (listener != null) {
                listener.onVerifyFail();
            }
        }
    }

    /**
     * Stored in a static field, so it affects every instance and every WebView; onJsPrompt reads
     * it to decide whether to log each prompt message.
     */
    public static void isDebug(boolean isDebug) {
        UCCaptchaConstants.isDebug = isDebug;
    }

    /**
     * Only clears the singleton reference; WebViews and activities already started keep working
     * with the listeners and handlers they were given.
     */
    public static void onDestory() {
        sUCVerifyCaptcha = null;
    }

    /**
     * webview配置
     */
    private void webViewConfig(WebView webView, UCCaptchaVerifyLisenter listener) {
        // In getCaptchaView's WebView, any exception this call throws is swallowed by the
        // overriding setOverScrollMode, so setup continues.
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setFadingEdgeLength(0);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
    }

    /**
     * webview注册参数
     */
    private void webViewSetClient(WebView webView, UCCaptchaVerifyLisenter listener) {
        webView.setWebViewClient(mWebClient);
        // The page reports its result through a JavaScript prompt rather than a bridge object;
        // every prompt, whatever its text, is handed to handleJsMsg, so a prompt that is not a
        // result counts as a failure.
        webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public boolean onJsPrompt(
                            WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                        if (UCCaptchaConstants.isDebug) {
                            Log.e(TAG, "onJsPrompt message : " + message);
                        }

                        handleJsMsg(message, listener);
                        // Cancelling dismisses the prompt with no dialog and no return value to
                        // the page; returning true tells the WebView the prompt was handled here.
                        result.cancel();
                        return true;
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                });
    }

    /**
     * webview属性配置
     */
    private void webViewSettingConfig(WebSettings webSettings, WebView webView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        try {
            // The method is looked up by reflection, and any exception, including a missing
            // method, is only logged so the rest of the settings are still applied.
            Method method = webView.getClass().getMethod("removeJavascriptInterface", String.class);
            if (method != null) {
                method.invoke(webView, "searchBoxJavaBridge_");
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // 设置WebView默认显示的比例
        webSettings.setTextZoom(100);
        // 设置字符编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置Javascript可以使用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        /** 关键代码 */
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 在 WebView 中设置是否启用内置缩放机制 ,true表示启用
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        // 安卓10以上自动深色;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webSettings.setForceDark(WebSettings.FORCE_DARK_AUTO);
        }

        // The HTML is loaded only after all settings above are applied, so they take effect for
        // this load.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        // 设置背景颜色 透明
        webView.setBackgroundColor(0);
    }

    /**
     * Returns null when activity is null; otherwise a WebView filling the parent's width and
     * dialogHeight pixels tall. If html is empty, initWebView returns early and the WebView is
     * returned blank and unconfigured.
     */
    public View getCaptchaView(
            final Activity activity, final String html, final int dialogHeight, final UCCaptchaVerifyLisenter lisenter) {
        if (activity == null) {
            Log.e(TAG, "activity context is null");
            return null;
        }

        // The anonymous subclass ignores any exception from setOverScrollMode instead of letting
        // it escape from construction or from webViewConfig.
        WebView webView =
                new WebView(activity) {
                    @Override
                    public void setOverScrollMode(int mode) {
                        try {
                            super.setOverScrollMode(mode);
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                };

        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight));
        initWebView(webView, html, lisenter);
        return webView;
    }

    /**
     * 初始化webview
     */
    public void initWebView(final WebView webView, final String html, final UCCaptchaVerifyLisenter listener) {
        // An empty or null html stops here, before any client, listener or setting is applied.
        if (TextUtils.isEmpty(html)) {
            Log.e(TAG, "html content is null");
            return;
        }
        // webview配置
        webViewConfig(webView, listener);
        // webview注册参数
        webViewSetClient(webView, listener);
        // File and content access are turned off before webViewSettingConfig loads the HTML, so
        // the page never runs with them on.
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // webview属性配置
        webViewSettingConfig(webSettings, webView, html);
    }

    /**
     * The Handler must be non-null, since sendMessage is called on it directly; the result carries
     * the reason in failReson and leaves result null.
     */
    public void sendFailCallback(final Handler msg, String reason) {
        Message message = Message.obtain();
        message.what = MSG_WHAT_UC_CAPTCHA_CALLBACK;
        UCCaptchaVerifyResult result = new UCCaptchaVerifyResult();
        result.failReson = reason;
        result.success = false;
        message.obj = result;
        msg.sendMessage(message);
    }

    /**
     * The token goes into the result field with success true; failReson stays null.
     */
    public void sendSuccessCallback(final Handler msg, String token) {
        Message message = Message.obtain();
        message.what = MSG_WHAT_UC_CAPTCHA_CALLBACK;
        UCCaptchaVerifyResult result = new UCCaptchaVerifyResult();
        result.success = true;
        result.result = token;
        message.obj = result;
        msg.sendMessage(message);
    }

    /**
     * 跳转至全屏验证页面
     *
     * @param activity 启动的activity
     * @param hander 回调handler
     * @param html 验证的html
     * @param finish home按键是否关闭页面
     */
    public void startCaptchaActivity(Context activity, final Handler hander, final String html, boolean finish) {
        // A null Handler or Context returns without starting anything and without any callback.
        if (hander == null || activity == null) {
            return;
        }
        Intent it = new Intent(activity, UCCaptchaVerifyActivity.class);
        // The Messenger wraps the caller's Handler so the started activity can send a
        // UCCaptchaVerifyResult back to it; the extra keys must match what the activity reads.
        Messenger msg = new Messenger(hander);
        it.putExtra("EXTRA_CALLBACK_MESSENGER", msg);
        it.putExtra("EXTRA_CAPTCHA_HTML", html);
        it.putExtra("EXTRA_CAPTCHA_HOMEKEY_2_FINISH", finish);
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(activity instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(it);
        } catch (ActivityNotFoundException e) {
            sendFailCallback(hander, "CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR");
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 跳转至弹窗验证页面
     *
     * @param activity 启动的activity
     * @param hander 回调handler
     * @param dialogSize 弹窗尺寸配置
     * @param html 验证的html
     * @param homekeyfinish home按键是否关闭页面
     */
    @Deprecated
    public void startCaptchaDialogActivity(
            Context activity,
            final Handler hander,
            CaptchaPageResponse.DialogSize dialogSize,
            final String html,
            boolean homekeyfinish) {

        // Forwards with a dialog type of 0.
        startCaptchaDialogActivity(activity, hander, dialogSize, html, homekeyfinish, 0);
    }
    /**
     * 跳转至弹窗验证页面
     *
     * @param activity 启动的activity
     * @param hander 回调handler
     * @param dialogSize 弹窗尺寸配置
     * @param html 验证的html
     * @param homekeyfinish home按键是否关闭页面
     * @param dialogtype dialog样式
     */
    public void startCaptchaDialogActivity(
            Context activity,
            final Handler hander,
            CaptchaPageResponse.DialogSize dialogSize,
            final String html,
            boolean homekeyfinish,
            int dialogtype) {
        // Forwards with an empty action name.
        startCaptchaDialogActivity(activity, hander, dialogSize, html, homekeyfinish,dialogtype,"");
    }

    /**
     * 跳转至弹窗验证页面
     *
     * @param activity 启动的activity
     * @param hander 回调handler
     * @param dialogSize 弹窗尺寸配置
     * @param html 验证的html
     * @param homekeyfinish home按键是否关闭页面
     * @param dialogtype dialog样式
     * @param actionName 业务名称
     */
    public void startCaptchaDialogActivity(
            Context activity,
            final Handler hander,
            CaptchaPageResponse.DialogSize dialogSize,
            final String html,
            boolean homekeyfinish,
            int dialogtype,
            String actionName) {
        // As in startCaptchaActivity, null inputs return silently with no callback.
        if (hander == null || activity == null) {
            return;
        }
        Intent it = new Intent(activity, UCCaptchaDialogActivity3.class);
        Messenger msg = new Messenger(hander);
        it.putExtra("EXTRA_CALLBACK_MESSENGER", msg);
        it.putExtra("EXTRA_CAPTCHA_HTML", html);
        it.putExtra("EXTRA_CAPTCHA_DIALOG_SIZE", dialogSize);
        it.putExtra("EXTRA_CAPTCHA_HOMEKEY_2_FINISH", homekeyfinish);
        it.putExtra("dialog_type", dialogtype);
        it.putExtra("action_name", actionName);
        if (!(activity instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(it);
        } catch (ActivityNotFoundException e) {
            sendFailCallback(hander, "CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR");
            e.printStackTrace();
        }
    }

    /**
     * Carries one outcome along both paths: built by fromJSON in the WebView path, and sent as
     * Message.obj in the Handler path; being Parcelable lets it pass through a Messenger.
     */
    public static final class UCCaptchaVerifyResult implements Parcelable {
        // 验证结果
        public boolean success;

        // verifyToken
        public String result;

        // 失败信息
        public String failReson;

        public UCCaptchaVerifyResult() {}

        /**
         * Returns null for empty input or invalid JSON; otherwise a new result with success and
         * result read from keys of the same names, and failReson left null.
         */
        public static UCCaptchaVerifyResult fromJSON(final String jsObjString) {
            UCCaptchaVerifyResult result = null;
            if (!TextUtils.isEmpty(jsObjString)) {
                try {
                    JSONObject jsObj = new JSONObject(jsObjString);
                    result = new UCCaptchaVerifyResult();
                    result.success = UCUtils.getjsonBoolean(jsObj, "success");
                    result.result = UCUtils.getjsonString(jsObj, "result");
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
            return result;
        }

        @Override
        public String toString() {
            return "UCCaptchaVerifyResult{"
                    + "success="
                    + success
                    + ", failReson='"
                    + failReson
                    + '\''
                    + ", result='"
                    + result
                    + '\''
                    + '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written as success byte, failReson, result; the Parcel constructor must read
         * them back in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.success ? (byte) 1 : (byte) 0);
            dest.writeString(this.failReson);
            dest.writeString(this.result);
        }

        protected UCCaptchaVerifyResult(Parcel in) {
            // Any non-zero byte reads back as true, matching the 1 or 0 written by writeToParcel.
            this.success = in.readByte() != 0;
            this.failReson = in.readString();
            this.result = in.readString();
        }

        /**
         * Parcel uses CREATOR to rebuild the object on the receiving side, for example when a
         * Message crosses a Messenger.
         */
        public static final Creator<UCCaptchaVerifyResult> CREATOR =
                new Creator<UCCaptchaVerifyResult>() {
                    @Override
                    public UCCaptchaVerifyResult createFromParcel(Parcel source) {
                        return new UCCaptchaVerifyResult(source);
                    }

                    @Override
                    public UCCaptchaVerifyResult[] newArray(int size) {
                        return new UCCaptchaVerifyResult[size];
                    }
                };
    }
}
