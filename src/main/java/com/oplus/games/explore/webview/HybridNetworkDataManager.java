/*
 * Runs GET and JSON POST requests for hybrid pages through WebRequests and turns each transaction
 * result into a NetworkCallback call. Each request gets an inner listener that is recorded in a
 * map keyed by URL. When the transaction ends, with success or failure, the listener removes that
 * URL's entry.
 */
package com.oplus.games.explore.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.transaction.TransactionEndListener;

import java.util.HashMap;

import network.NetworkCallback;

public class HybridNetworkDataManager {
    private static final String TAG = "HybridNetworkDataManager";
    private Context context;
    /**
     * Keyed by URL, so a second request to the same URL replaces the first listener here while
     * both requests still run with their own callbacks; whichever finishes first removes the
     * shared key.
     */
    private HashMap<String, HybridRequestCallback> pendingRequests = new HashMap<>();

    public HybridNetworkDataManager(Context context) {
        this.context = context;
    }

    public void fetchData(String url, NetworkCallback<String> callback) {
        HybridRequestCallback inner = new HybridRequestCallback(url, callback);
        this.pendingRequests.put(url, inner);
        WebRequests.fetchUrl(url, inner);
    }

    public void postData(String url, String data, NetworkCallback<String> callback) {
        HybridRequestCallback inner = new HybridRequestCallback(url, callback);
        this.pendingRequests.put(url, inner);
        WebRequests.postJson(url, data, inner);
    }

    private void removePending(String url) {
        this.pendingRequests.remove(url);
    }

    private class HybridRequestCallback implements TransactionEndListener<ResponseDto<String>> {
        private NetworkCallback<String> callback;
        private String url;

        public HybridRequestCallback(String requestUrl, NetworkCallback callback) {
            this.callback = callback;
            this.url = requestUrl;
        }

        @Override
        public void onTransactionSuccess(int taskKey, int transactionId, int ret, ResponseDto<String> h5Dto) {
            // A null DTO or an empty data string counts as failure: it is routed through
            // onTransactionFailed with -1 codes and no error object, so the callback gets onError
            // instead of onResponse.
            if (h5Dto == null || TextUtils.isEmpty(h5Dto.getData())) {
                onTransactionFailed(-1, -1, -1, null);
            } else {
                this.callback.onResponse(h5Dto.getData());
            }
            HybridNetworkDataManager.this.removePending(this.url);
        }

        @Override
        public void onTransactionFailed(int taskKey, int transactionId, int ret, Object error) {
            if (error != null) {
                Log.e(HybridNetworkDataManager.TAG, "onTransactionFailed Failed:" + error.toString());
            }
            // The callback always receives this fixed message; the error detail reaches only the
            // log.
            this.callback.onError("pageError response");
            HybridNetworkDataManager.this.removePending(this.url);
        }
    }
}
