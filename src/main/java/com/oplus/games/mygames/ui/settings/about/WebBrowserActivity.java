/*
 * Shows one web page in a WebView, with its address and title taken from the launching intent. A
 * deep link whose path is not the route path can replace the address with its `web_url` query
 * value. `initView` wires the view clients, and `startLoad` marks the page as started, resets the
 * timer and loads it. A host lookup failure is remembered until the same URL finishes, which then
 * swaps the WebView for a retry page. The time from the last load or resume to each stop is
 * reported through `EventTracker`.
 */
package com.oplus.games.mygames.ui.settings.about;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garberex.appcompat.grid.COUIPercentWidthFrameLayout;
import com.nearme.webplus.util.SafeUrlChecker;
import com.oplus.common.view.CommonErrorPageView;
import com.oplus.common.view.ErrorPageView;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.core.utils.BackgroundExecutor2;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.ui.base.BaseActivity;
import com.oplus.games.mygames.utils.EventTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import paging.PagingError;

import app.inject.Route3;

@Route3(path = "/web/simple/home")
public class WebBrowserActivity extends BaseActivity {

	private static final String TAG = "WebBrowserActivity";

	public static final String URL_KEY = "url";

	public static final String TITLE_KEY = "title";

	private WebView webView;

	/**
	 * When true, every http or https navigation opens a new `WebViewActivity` instead of loading
	 * in this view; being protected, subclasses can set it false.
	 */
	protected boolean openInSamePage = true;
	private String webUrl;
	private String title;

	private static final int TEXT_ZOOM_PERCENT = 100;
	private COUIPercentWidthFrameLayout contentLayout;

	private View loadingView;
	private CommonErrorPageView errorPageView;

	private static final int PROGRESS_THRESHOLD = 20;

	/**
	 * Set only by `startLoad` and never cleared here; `onPageFinished` reveals the WebView only
	 * once it is true.
	 */
	private boolean pageStarted = false;
	private String pkgName;
	/**
	 * Reset by both `startLoad` and `onResume`, so the reported duration runs from whichever
	 * happened last.
	 */
	private long startTime = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!DisplayUtils2.supportsFreeOrientation()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.activity_webview_browser);
		// Order matters: `initData` fills `title` before it is set, and `initView` assigns
		// `webView` before `startLoad` uses it.
		initToolbar();
		initData();
		title = TextUtils.isEmpty(title) ? "" : title;
		setTitle(title);
		initView();
		startLoad();
	}

	private void checkIntentData(){
		if(getIntent() == null){
			return;
		}
		Uri linkData = getIntent().getData();
		if (linkData != null) {
			// A link that only names the route path keeps the URL from the extras; only other
			// paths may supply `web_url`.
			if(!"/web/simple/home".equals(linkData.getPath())){
				Log.d(TAG, "checkIntentData url:" + linkData.toString());
				String linkUrl = linkData.getQueryParameter("web_url");
				// A link's address loads only on the app's safe hosts.
				if (SafeUrlChecker.getInstance().isSafeUrl(linkUrl)) {
					webUrl = linkUrl;
				}
			}
		}
	}

	private void loadWebUrl(){
		webView.loadUrl(webUrl);
	}

	private void startLoad(){
		pageStarted = true;
		startTime = System.currentTimeMillis();
		loadWebUrl();
	}

	/**
	 * Nothing is sent without a package name. For example, resumed at 10000 ms and stopped at
	 * 13500 ms gives expo_dur "3500". A mutable map is needed because `postEvent` adds a version
	 * entry to it.
	 */
	private void reportExposure() {
		if(TextUtils.isEmpty(pkgName)){
			return;
		}
		String expoDur = String.valueOf(System.currentTimeMillis() - startTime);
		Map<String, String> map = new HashMap<>();
		map.put("page_num", "253");
		map.put("expo_dur", expoDur);
		map.put("pkg_name", pkgName);
		EventTracker.getInstance().postEvent("10_1001", "10_1001_002", map);
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Guards the extra reads; if one throws, the fields read before it keep their new
			// values and the rest keep their old ones.
			try {
				webUrl = intent.getStringExtra(URL_KEY);
				title = intent.getStringExtra(TITLE_KEY);
				pkgName = intent.getStringExtra("pkg");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs after the extras so that an accepted link address overrides the `url` extra.
		checkIntentData();
	}

	private void initView() {
		loadingView = findViewById(R.id.loading_view);
		webView = (WebView) findViewById(R.id.webview_layout);
		errorPageView = (CommonErrorPageView) findViewById(R.id.error_page);
		contentLayout = (COUIPercentWidthFrameLayout) findViewById(R.id.webview_content);
		// Retry hides the error page and reloads the same address; the WebView stays hidden until
		// a later finished load reveals it.
		errorPageView.setButtonClickListener(new ErrorPageView.ButtonClickListener() {
			@Override
			public void onClick() {
				errorPageView.setVisibility(View.GONE);
				startLoad();
			}
		});
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setTextZoom(TEXT_ZOOM_PERCENT);

		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webSettings.setAllowFileAccess(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowContentAccess(false);

		webSettings.setAllowUniversalAccessFromFileURLs(false);
		// Every load goes to the network instead of the cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLoadsImagesAutomatically(true);
		webView.setBackgroundColor(getColor(R.color.game_space_bg_color_default));
		// Lets page scripts call `getPKG` through the name `hybridAct`.
		webView.addJavascriptInterface(this, "hybridAct");

		webView.setWebViewClient(new WebViewClient() {
			// This state is shared between `onReceivedError`, which sets it, and `onPageFinished`,
			// which consumes it.
			private boolean errorPending = false;
			private String errorUrl = null;

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.d(TAG, "onPageFinished");
				loadingView.setVisibility(View.GONE);
				// A failed subresource whose URL differs from the finished page does not match
				// here. For a `file` URL the WebView is still hidden but no error page appears.
				// Only the flag is cleared; `errorUrl` keeps its last value.
				if(errorPending && TextUtils.equals(errorUrl, url)){
					webView.setVisibility(View.GONE);
					if(!url.startsWith("file")){
						errorPageView.setVisibility(View.VISIBLE);
						errorPageView.showError(new PagingError(1, "network error", null));
					}
					errorPending = false;
				} else if(pageStarted) {
					webView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				int errorCode = error.getErrorCode();
				Log.d(TAG, "onReceivedError errorCode = " + errorCode);
				// remember host lookup failures so onPageFinished can show the error page
				if(errorCode == ERROR_HOST_LOOKUP){
					errorUrl = request.getUrl().toString();
					errorPending = true;
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Delegates to the default handling without proceeding on its own.
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				String host = Uri.parse(request.getUrl().toString()).getHost();
				// The suffix test also matches any host that merely ends with this text.
				if (host != null && host.endsWith("play.google.com")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					return true;
				} else if (!url.startsWith("http:") && !url.startsWith("https:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					// In this branch a launch failure is caught and printed. In the other branch
					// the intent starts only if some activity resolves it, and otherwise the link
					// is dropped without notice.
					if (SharedPrefUtil.shouldShowFirstStatement(getApplicationContext())) {
						try {
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
						if(resolveInfoList != null && resolveInfoList.size() > 0){
							startActivity(intent);
						}
					}
				} else if (openInSamePage) {
					openWebViewActivity(url);
				} else {
					view.loadUrl(url);
				}
				return true;
			}

		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress above 20 hides the spinner, and 20 or below shows it: 15 shows it, 21
				// hides it.
				if (newProgress > PROGRESS_THRESHOLD) {
					loadingView.setVisibility(View.GONE);
				} else {
					if (loadingView.getVisibility() != View.VISIBLE) {
						loadingView.setVisibility(View.VISIBLE);
					}
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		if (DisplayUtils2.shouldDisablePercentIndent(this)) {
			contentLayout.setPercentIndentEnabled(false);
		}
	}

	/**
	 * Passes only the URL, with no title extra.
	 */
	public void openWebViewActivity(String url) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra(URL_KEY, url);
		startActivity(intent);
	}

	@JavascriptInterface
	public String getPKG() {
		return getPackageName();
	}

	@Override
	public void onBackPressed() {
		// Walks back through the page history before leaving the activity.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// `webView` is still null if `initView` never ran.
		if(webView != null){
			webView.clearView();
			webView.stopLoading();
			webView.removeAllViews();
			webView.destroy();
		}
	}

	/**
	 * Reuses the existing WebView and its clients, re-reading the data from the new intent. A
	 * missing `pkg` extra sets `pkgName` to null and stops exposure reports.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Log.d(TAG, "onNewIntent");
		initData();
		title = TextUtils.isEmpty(title) ? "" : title;
		setTitle(title);
		startLoad();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The toolbar's home button behaves exactly like back, web history included.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public Map<String, String> getPageParams() {
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each visible stretch is timed on its own; on first launch this overrides the time set by
		// `startLoad`.
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onStop(){
		super.onStop();
		// Sends one report for every stop.
		reportExposure();
	 }
}
