/*
 * Thin entry points that turn a URL, optionally with a JSON body, into a transaction. The
 * transaction is handed to the app-wide transaction manager on its IO scheduler, and its outcome
 * goes to the caller's end listener. The lifecycle variants build a transaction that also receives
 * a Lifecycle. fetchData is the one synchronous path: it calls fetch on the calling thread and
 * returns the raw response.
 */
package com.oplus.games.explore.webview;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import net.jalvovia.NetResponse;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.transaction.BaseTransaction;
import com.nearme.transaction.TransactionEndListener;
import com.oplus.games.explore.remote.transaction.HybridLifecycleTransaction;
import com.oplus.games.explore.remote.transaction.UrlFetchTransaction;
import com.oplus.games.explore.remote.transaction.HybridNetworkDataTransaction;

/**
 * Webviews's requests.
 */
public class WebRequests {

    /**
     * Uses the single-argument transaction constructor; postJson differs only by passing a body
     * string as a second argument.
     */
    public static void fetchUrl(String url, TransactionEndListener<ResponseDto<String>> listener) {
        BaseTransaction<ResponseDto<String>> txn = new HybridNetworkDataTransaction(url);
        txn.setEndListener(listener);
        startRequest(txn);
    }

    public static void fetchUrlWithLifecycle(@NonNull Lifecycle lifecycle, String url, TransactionEndListener<ResponseDto<String>> listener) {
        BaseTransaction<ResponseDto<String>> txn = new HybridLifecycleTransaction(lifecycle, url);
        txn.setEndListener(listener);
        startRequest(txn);
    }

    /**
     * parmas is the request body string, passed straight to the transaction as its second
     * constructor argument.
     */
    public static void postJson(String url, String parmas, TransactionEndListener<ResponseDto<String>> listener) {
        BaseTransaction<ResponseDto<String>> txn = new HybridNetworkDataTransaction(url, parmas);
        txn.setEndListener(listener);
        startRequest(txn);
    }

    public static void postJsonWithLifecycle(@NonNull Lifecycle lifecycle, String url, String parmas, TransactionEndListener<ResponseDto<String>> listener) {
        BaseTransaction<ResponseDto<String>> txn = new HybridLifecycleTransaction(lifecycle, url, parmas);
        txn.setEndListener(listener);
        startRequest(txn);
    }

    /**
     * Blocks the calling thread until fetch returns, unlike the other methods here.
     */
    public static NetResponse fetchData(String url) {
        UrlFetchTransaction txn = new UrlFetchTransaction(url);
        return txn.fetch();
    }

    @SuppressWarnings("unchecked")
    private static void startRequest(@SuppressWarnings("rawtypes") BaseTransaction txn) {
        com.nearme.AppGateway.getInstance().getTransactionManager().startTransaction(txn, com.nearme.AppGateway.getInstance().getSchedulers().io());
    }


}
