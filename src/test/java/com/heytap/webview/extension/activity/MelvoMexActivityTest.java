/*
 * Drives MelvoMexActivity the way MelvoMexRouter starts it. The router's intent is taken from the
 * application's started-activity queue and built into an activity with Robolectric. A page call
 * goes through the fragment's JavaScript interface by reflection, and then the main looper is run.
 * The reply is read back as the last script the WebView evaluated, in the form onAnswer(<json>).
 * Answers with code 0 count as accepted and code 1 as refused, so each test slices the JSON out of
 * that script before checking it.
 */
package com.heytap.webview.extension.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.heytap.webview.extension.fragment.MelvoMexFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import melvomex.R;

/**
 * The web extension's screen as MelvoMexRouter opens it. Robolectric's WebView runs no script, so
 * the page's calls are made on the "MelvoMex" object the fragment adds, as the page would, and the
 * answers are read from the scripts the fragment evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class MelvoMexActivityTest {

    /**
     * Opens the router from the application rather than an activity, and Android needs
     * FLAG_ACTIVITY_NEW_TASK for that. The started intent is then popped from the shadow
     * application's queue so the test can build the activity from exactly what the router
     * produced.
     */
    private static Intent routerIntent(String url) {
        new MelvoMexRouter().setUrl(url).putString(ExtraKeys.DEFAULT_STYLE_TITLE_KEY, "Help")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .open(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returns the object the fragment registered on the page's WebView under JS_INTERFACE_NAME.
     * Robolectric's shadow keeps added interfaces, which is what lets the test reach it without a
     * script engine.
     */
    private static Object pageApi(Activity activity) {
        WebView webView = activity.findViewById(R.id.melvomex_webview);
        return ((ShadowWebView) shadowOf(webView)).getJavascriptInterface(MelvoMexFragment.JS_INTERFACE_NAME);
    }

    private static String call(Activity activity, String method, String args) throws Exception {
        Object api = pageApi(activity);
        // The interface object's class isn't visible from here, so invoke is looked up
        // reflectively with four String parameters and made accessible before the call.
        Method invoke = api.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        // Passes an empty first string, the call name, its JSON arguments (or null), and the
        // callback name onAnswer. That callback name is the prefix the evaluated reply is checked
        // for.
        invoke.invoke(api, "", method, args, "onAnswer");
        // Running the main looper lets any answer posted there reach the WebView before the last
        // evaluated script is read. Without it, the script read could be stale or missing.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.melvomex_webview);
        return ((ShadowWebView) shadowOf(webView)).getLastEvaluatedJavascript();
    }

    @Test
    public void routerOpensThePageInTheDefaultStyleAndAnExecutorAnswersItsCall() throws Exception {
        Intent intent = routerIntent("https://help.example/page.html");
        assertEquals(MelvoMexActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MelvoMexActivity> controller =
                Robolectric.buildActivity(MelvoMexActivity.class, intent).setup();
        MelvoMexActivity activity = controller.get();

        WebView webView = activity.findViewById(R.id.melvomex_webview);
        assertEquals("https://help.example/page.html", shadowOf(webView).getLastLoadedUrl());
        Toolbar toolbar = activity.findViewById(R.id.default_style_toolbar);
        assertEquals("Help", toolbar.getTitle());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo becomes the active network. Its type-name field is set by
        // reflection so that getTypeName returns WIFI, the value the network_state answer is
        // expected to carry.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        String script = call(activity, "network_state", "{}");
        assertTrue(script, script.startsWith("onAnswer("));
        // Drops the onAnswer( prefix and the final closing parenthesis to leave the JSON body.
        JSONObject answer = new JSONObject(script.substring("onAnswer(".length(), script.length() - 1));
        assertEquals(answer.toString(), 0, answer.getInt("code"));
        assertEquals("WIFI", answer.getJSONObject("data").getString("network_state"));
    }

    @Test
    public void fragmentApisAnswerFirstAndUnknownCallsAreRefused() throws Exception {
        MelvoMexActivity activity = Robolectric.buildActivity(MelvoMexActivity.class,
                routerIntent("https://help.example/a.html")).setup().get();

        String refused = call(activity, "no_such_call", null);
        // 9 is the length of onAnswer(, the same slicing as above. An unknown call name is
        // expected to come back with code 1.
        assertEquals(1, new JSONObject(refused.substring(9, refused.length() - 1)).getInt("code"));

        // "close" is both a fragment API (pop this page) and the CloseApi executor; the fragment's wins.
        String closed = call(activity, "close", "{\"type\":\"all\"}");
        assertTrue(closed, closed.contains("\"code\":0"));
        // Close with type all is handled by the fragment and is expected to leave the activity
        // finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageOpensTheDebugStyleWhoseUrlBoxLoadsAnotherPage() throws Exception {
        MelvoMexActivity activity = Robolectric.buildActivity(MelvoMexActivity.class,
                routerIntent("https://help.example/a.html")).setup().get();

        // Asks the page to open another URL in the debug style. The extra idle lets any fragment
        // transaction queued by the call run before top() is checked.
        String opened = call(activity, "open", "{\"url\":\"https://help.example/b.html\",\"style\":\"debug\"}");
        assertTrue(opened, opened.contains("\"code\":0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.top() instanceof DebugStyleFragment);
        android.view.View page = activity.top().requireView();
        // The WebView is looked up inside the new fragment's view, so the lookup is limited to the
        // debug page rather than the first page under the same id.
        WebView webView = page.findViewById(R.id.melvomex_webview);
        assertEquals("https://help.example/b.html", shadowOf(webView).getLastLoadedUrl());

        ((android.widget.EditText) page.findViewById(R.id.debug_style_url_input)).setText("https://help.example/c.html");
        // Confirming the typed URL is expected to load it into the same debug page's WebView.
        page.findViewById(R.id.debug_style_confirm).performClick();
        assertEquals("https://help.example/c.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void nonWebUrisOpenOutsideTheExtension() {
        // A tel: URI is not a web page. No started activity is expected to be recorded on the
        // application for it.
        new MelvoMexRouter().setUri(Uri.parse("tel:123")).open(RuntimeEnvironment.getApplication());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
