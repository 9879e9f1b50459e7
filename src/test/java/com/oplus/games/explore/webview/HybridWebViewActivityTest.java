/*
 * Drives the hybrid web screen end to end under Robolectric. setUp registers the route table and
 * the explore jump handler, asks H5GamesModel to open a game page, takes the intent that started
 * and builds the activity from it, then keeps the activity and its HybridWebView for each test.
 * Tests reach the page's native side in two ways: the prompt helper goes through the WebView's
 * real chrome and view clients, and the bridgeCall helper goes through the object bound as
 * _jsBridge. Static state used here (the jump handler, the route cache and the allow-all-hosts
 * flag) is put back after use, so other tests see it unchanged.
 */
package com.oplus.games.explore.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import com.heytap.cdo.component.common.RouteBuilder;
import com.heytap.cdo.component.generated.service.ServiceInit_269cfdd22176f62880aa84b096540f;
import com.heytap.jsbridge.JsBridgeHandler;
import com.nearme.common.util.AppUtil;
import com.nearme.webplus.webview.HybridWebView;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.core.cdorouter.JumpProxy;
import com.oplus.games.explore.impl.ExploreJumpImpl;
import com.oplus.games.gamecenter.detail.h5games.H5GamesModel;
import com.oplus.games.explore.R;
import com.oplus.games.explore.webview.nativeapi.NativeApiDispatcher;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

/**
 * The hybrid web screen as an H5 game card's jump opens it ("/web/home" through JumpProxy and
 * ExploreJumpImpl, as ExploreBizInit.initCdoRouter registers it). Robolectric's WebView runs no script, so the page's
 * calls are made on what the WebView would call: the chrome client's onJsPrompt (the native API),
 * the _jsBridge object (GamesJS), the custom-view callbacks (full-screen video).
 */
@RunWith(RobolectricTestRunner.class)
public class HybridWebViewActivityTest {
    /**
     * A loopback URL. openGameWeb passes it through the jump to the screen, and the first test
     * checks that it is the URL the WebView loaded.
     */
    private static final String SERVER_PAGE = "http://127.0.0.1:8123/page.html";
    /**
     * An asset page URL, used only to show that a file page also gets no native answer while the
     * whitelist passes no host.
     */
    private static final String LOCAL_PAGE = "file:///android_asset/index.html";

    private HybridWebViewActivity activity;
    private HybridWebView webView;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplicationContext(app);
        WebPlusConfig.init(app);
        SharedPrefUtil.commitFirstStatement(app, false); // the user has agreed to the first statement
        // The route table that the app's start registers (ServiceLoaderInit), read afresh.
        ServiceInit_269cfdd22176f62880aa84b096540f.init();
        ReflectionHelpers.setStaticField(RouteBuilder.class, "routes", null);
        JumpProxy.INSTANCE.addJumpHandler(ExploreJumpImpl.INSTANCE);
        // Opening the game page only starts an activity on the application. Robolectric records
        // that intent instead of launching it, so the next line fetches it and the activity is
        // built from that same intent.
        H5GamesModel.INSTANCE.openGameWeb(app, "com.example.game", SERVER_PAGE, new HashMap<>());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HybridWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the WebView has been given its URL before any
        // test begins.
        activity = Robolectric.buildActivity(HybridWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.hybrid_webView);
    }

    @After
    public void tearDown() {
        // The jump handler and the route cache are static: leave them as other tests expect.
        JumpProxy.INSTANCE.removeJumpHandler(ExploreJumpImpl.INSTANCE);
        ReflectionHelpers.setStaticField(RouteBuilder.class, "routes", null);
    }

    /**
     * Calls the chrome client's onJsPrompt the way the page's prompt() would. The JsPromptResult's
     * callback does nothing, and getStringResult stays null unless the handler confirmed with an
     * answer, so null means the native API gave no reply. The assertTrue requires the client to
     * claim each prompt, whether answered or not.
     */
    private String prompt(String pageUrl, String message) {
        JsPromptResult result = new JsPromptResult(r -> { });
        WebChromeClient chrome = webView.getRealWebChromeClient();
        assertTrue(chrome.onJsPrompt(webView, pageUrl, message, "", result));
        return result.getStringResult();
    }

    private String bridgeCall(String method, String args) {
        // Fetches the object registered under _jsBridge through the WebView shadow and makes a
        // call by name, as the page's script would. The result is the handler's reply string.
        JsBridgeHandler handler = (JsBridgeHandler) shadowOf(webView).getJavascriptInterface("_jsBridge");
        return handler.newCall(method, args, "");
    }

    @Test
    public void pageLoadsWithItsTitleAndTheNativeApiAnswersOnlyWhenTheWhitelistLetsItsHostPass() {
        assertEquals(SERVER_PAGE, shadowOf(webView).getLastLoadedUrl());
        webView.getRealWebChromeClient().onReceivedTitle(webView, "Scores");
        // The looper is idled before the title is read, so any task the title update posted to the
        // main thread has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Scores", activity.getSupportActionBar().getTitle());
        // The whitelist's hosts are blank in the code, so no page passes: prompts go unanswered.
        assertNull(prompt(SERVER_PAGE, "{\"type\":\"getLocale\"}"));
        assertNull(prompt(LOCAL_PAGE, "{\"type\":\"getLocale\"}"));

        // The flag is static, so the finally block turns it off again even when an assertion
        // fails, and it does not leak into later tests.
        WebPlusConfig.setAllowAllHosts(true);
        try {
            assertEquals(NativeApiDispatcher.getLocale(), prompt(SERVER_PAGE, "{\"type\":\"getLocale\"}"));
            prompt(SERVER_PAGE, "{\"type\":\"force_landscape\"}");
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
            prompt(SERVER_PAGE, "{\"type\":\"force_portrait\"}");
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
            // on_back_pressed ends the screen, so it runs last in this block. isFinishing shows
            // that finish was called.
            prompt(SERVER_PAGE, "{\"type\":\"on_back_pressed\"}");
            assertTrue(activity.isFinishing());
        } finally {
            WebPlusConfig.setAllowAllHosts(false);
        }
    }

    private static android.webkit.WebResourceRequest localresRequest(java.io.File file) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("https://localres" + file.getAbsolutePath()); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    @Test
    public void localFilesThePageNamesAreServedFromDisk() throws Exception {
        java.io.File file = new java.io.File(activity.getCacheDir(), "shot.png");
        // Three bytes are written, so the response's data stream must report exactly 3 available.
        // The MIME type is expected from the .png name.
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        android.webkit.WebResourceRequest request = localresRequest(file);
        android.webkit.WebResourceResponse response = webView.getRealWebViewClient().shouldInterceptRequest(webView, request);
        assertEquals("image/png", response.getMimeType());
        assertEquals(3, response.getData().available());
    }

    @Test
    public void aFileOutsideTheCacheFolderIsNotServed() throws Exception {
        java.io.File file = new java.io.File(activity.getFilesDir(), "notes.txt");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        android.webkit.WebResourceRequest request = localresRequest(file);
        // Calls the resolver directly. A file under the files folder resolves to null, so the
        // WebView would get no local answer for it.
        assertNull(JsBridgeManager.INSTANCE.resolveRequest(request));
    }

    @Test
    public void fullScreenVideoTakesTheScreenInLandscapeAndGivesItBack() {
        View video = new View(activity);
        WebChromeClient chrome = webView.getRealWebChromeClient();
        // The custom-view callback does nothing here; only the screen's layout and orientation are
        // checked.
        chrome.onShowCustomView(video, () -> { });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_full_screen).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_webview_content).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Hiding reverses all three changes and sets portrait, not whatever orientation was set
        // before.
        chrome.onHideCustomView();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_full_screen).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_webview_content).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void leavingFullScreenWithNoVideoShownKeepsThePage() {
        // Hiding when no custom view was shown must leave the page's content visible.
        webView.getRealWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_webview_content).getVisibility());
    }

    @Test
    public void gamesBridgeIsBoundOnlyForTheAllowedHost() throws Exception {
        // The page's host is not the allowed one: no GamesJS.
        assertTrue(bridgeCall("getLocale", "undefined").startsWith("no such method"));

        // What the screen does for the allowed host.
        WebViewBridgeBinder.INSTANCE.bind(webView);
        // After bind the same call is answered: the reply is JSON whose language field matches the
        // default Locale's.
        JSONObject locale = new JSONObject(bridgeCall("getLocale", "undefined"));
        assertEquals(java.util.Locale.getDefault().getLanguage(), locale.getString("language"));
        // A GamesJS-prefixed name reaches the same bound object, and the brand comes back as a
        // plain string.
        assertEquals(android.os.Build.BRAND, bridgeCall("GamesJS.getBrand", "undefined"));
        // The argument 0 gives landscape, as the orientation assertion below shows.
        bridgeCall("setWebViewOrientation", "0");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}
