/*
 * Connects a hybrid web page to native code. Fetch and post requests go unchanged to a
 * HybridNetworkDataManager built on the app context. Native API calls described as JSON go to a
 * NativeApiDispatcher created with the presenter passed to the constructor.
 */
package com.oplus.games.explore.webview;

import android.util.Log;

import com.nearme.common.util.AppUtil;
import com.oplus.games.explore.webview.nativeapi.NativeApiDispatcher;

import debug.DebugConfig;

import router.HybridApp;

import network.NetworkCallback;

import org.json.JSONObject;

public class HybridBridge implements HybridApp {
    private NativeApiDispatcher nativeApi;
    private HybridNetworkDataManager networkManager = new HybridNetworkDataManager(AppUtil.getAppContext());

    public HybridBridge(HybridWebViewContract.Presenter presenter) {
        this.nativeApi = new NativeApiDispatcher(presenter);
    }

    @Override
    public void fetchData(String url, NetworkCallback<String> callback) {
        this.networkManager.fetchData(url, callback);
    }

    @Override
    public void postData(String url, String body, NetworkCallback<String> callback) {
        this.networkManager.postData(url, body, callback);
    }

    @Override
    public String callNativeApi(JSONObject apiDescription) {
        String res = null;
        // Any Throwable from the dispatcher is swallowed, and its stack trace is printed only when
        // debugging is enabled. The page therefore receives null instead of an exception, and the
        // result, null or not, is logged at verbose level either way.
        try {
            res = this.nativeApi.dispatch(apiDescription);
        } catch (Throwable tr) {
            if (DebugConfig.debugEnabled) {
                tr.printStackTrace();
            }
        }
        Log.v("HybridApp", "callNativeApi result:" + res);
        return res;
    }

    public NativeApiDispatcher getNativeApi() {
        return this.nativeApi;
    }
}
