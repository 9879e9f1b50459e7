/*
 * Exercises the bridge's binding by adding an Api object to a JSBridgeWebView and fetching the
 * handler installed under _jsBridge through Robolectric's WebView shadow. Each test then calls
 * newCall with a method name, an argument string and a callback id. The tests cover binding by
 * @JsParam names, by a single value and by a whole list, refusals marked by message prefixes,
 * callback results dispatched onto the main looper, and the script injected when a page finishes.
 * Each test instance builds its own web view and Api.
 */
package com.heytap.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.nearme.webplus.webview.JSBridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The bridge engine's binding rules, driven as a page drives it: through the _jsBridge object the
 * WebView was given (Robolectric's WebView runs no script), reading what it returns or evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class JsClientTest {

    public static class Api {
        /**
         * Keeps the callback that later receives, so the test can answer it after the call has
         * returned.
         */
        ResultCallback pending;

        @JavascriptInterface
        public String install(@JsParam("pkg") String pkg, @JsParam("version") int version) {
            return pkg + "@" + version;
        }

        @JavascriptInterface
        public int twice(int value) {
            return value * 2;
        }

        @JavascriptInterface
        public int count(List<String> names) {
            return names.size();
        }

        @JavascriptInterface
        public String later(JSONObject json, ResultCallback callback) {
            pending = callback;
            return json.optString("id");
        }

        public String notForPages() {
            return "hidden";
        }
    }

    private final JSBridgeWebView webView = new JSBridgeWebView(RuntimeEnvironment.getApplication());
    private final Api api = new Api();

    /**
     * Adds the object before every call and returns newCall's result as text, such as "10" for
     * twice with 5, or a refusal message.
     */
    private String call(String method, String args, String callbackId) {
        webView.addBridgeObject(api);
        JsBridgeHandler handler = (JsBridgeHandler) shadowOf(webView).getJavascriptInterface("_jsBridge");
        return handler.newCall(method, args, callbackId);
    }

    @Test
    public void argumentsBindByNameByValueOrAsAWhole() {
        // Arguments bind by their @JsParam names whatever the key order in the JSON.
        assertEquals("a.b@7", call("install", "{\"version\":7,\"pkg\":\"a.b\"}", ""));
        assertEquals("10", call("twice", "5", ""));
        // The method may carry the Api class prefix, and the array binds whole to the List
        // parameter.
        assertEquals("3", call("Api.count", "[\"x\",\"y\",\"z\"]", ""));
    }

    @Test
    public void unknownMethodsAndUnboundArgumentsAreRefused() {
        assertTrue(call("notForPages", "undefined", "").startsWith("no such method"));
        // Without pkg, install's parameters cannot all be bound, so no method matches.
        assertTrue(call("install", "{\"pkg\":\"a.b\"}", "").startsWith("no method match"));
        // A class prefix other than Api finds nothing.
        assertTrue(call("Other.twice", "5", "").startsWith("no such method"));
    }

    @Test
    public void callbackAnswersReachThePageOnceThroughDispatchResult() {
        assertEquals("r1", call("later", "{\"id\":\"r1\"}", "later_callback_0_1"));
        api.pending.onSuccess("{\"ok\":true}");
        // Only the first answer may reach the page; if the second were dispatched too, the last
        // evaluated script would carry false.
        api.pending.onSuccess("{\"ok\":false}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:appJsBridge.dispatchResult('later_callback_0_1','{\\\"ok\\\":true}',true);",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void finishedPagesGetTheBridgeScript() {
        // Finishing a page must evaluate the script that defines window.appJsBridge.
        webView.getWebViewClient().onPageFinished(webView, "https://games.example/");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("window.appJsBridge={callApi:callApi"));
    }
}
