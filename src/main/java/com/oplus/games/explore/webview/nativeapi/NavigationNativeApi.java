/*
 * Navigation commands for web pages. It routes a url, or a fixed home URI, through JumpProxy with
 * the current view's context. It also opens the dialer and launches another installed app by
 * package name. Failures in dial, openHome and the launch step are caught and printed rather than
 * reported back to the page.
 */
package com.oplus.games.explore.webview.nativeapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nearme.common.util.AppUtil;
import com.oplus.games.core.cdorouter.JumpProxy;
import com.oplus.games.explore.webview.HybridWebViewContract;

import org.json.JSONObject;

/**
 * Hybrid api related to navigation.
 */
public class NavigationNativeApi extends BaseNativeApi {

    public NavigationNativeApi(HybridWebViewContract.Presenter presenter) {
        super(presenter);
    }

    /**
     * Jump to the url given in the args.
     *
     * @param json for parameters
     */
    public void jumpByUrl(JSONObject json) {
        // Whatever url the args hold, including null or empty, is handed to JumpProxy unchecked.
        String url = NativeApiArgs.getUrl(json);
        JumpProxy.INSTANCE.handleUri(presenter.getView().getContext(), url, null);
    }

    /**
     * Open up a dialer.
     *
     * @param json args
     */
    public void dial(JSONObject json) {
        try {
            String number = NativeApiArgs.getValue(json);
            if (!TextUtils.isEmpty(number)) {
                // Example: value "12345" gives the URI tel:12345. An empty or missing value skips
                // the dial entirely.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context context = presenter.getView().getContext();
                context.startActivity(intent);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Open the home page.
     */
    public void openHome() {
        try {
            Context context = presenter.getView().getContext();
            // Fixed route for the home page, passed to the same JumpProxy path as jumpByUrl.
            String uri = "opap://games/main/home?index=1";
            JumpProxy.INSTANCE.handleUri(context, uri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchApp(JSONObject json) {
        if (json == null) {
            return;
        }

        // optString returns "" when "pkg" is absent, so the length check also covers a missing
        // key.
        String appPackageName = json.optString("pkg");
        if (appPackageName.length() > 0) {
            Intent intent = (AppUtil.getAppContext()).getPackageManager().
                    getLaunchIntentForPackage(appPackageName);
            // getLaunchIntentForPackage gives null when the package is not installed or has no
            // launch activity; nothing happens then.
            if (intent != null) {
                // Starting from the application context, which is not an Activity, requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    AppUtil.getAppContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
