/*
 * Loads hybrid page data as a ResponseDto of String through a LifecycleAwareTransaction that
 * receives the given Lifecycle. onTask chooses the request type on each run: a RawGetRequest for
 * the url when jsonParam is empty, otherwise a RawJsonPostRequest that carries jsonParam. HTTP 200
 * is signalled after either request returns, and HTTP 500 on BaseDALException, which leaves the
 * result null.
 */
package com.oplus.games.explore.remote.transaction;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.net.LifecycleAwareTransaction;
import com.oplus.games.explore.remote.request.RawGetRequest;
import com.oplus.games.explore.remote.request.RawJsonPostRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

/**
 * Hybrid 拿页面数据的，有 jsonParam 时带参数请求
 */
public class HybridLifecycleTransaction extends LifecycleAwareTransaction<ResponseDto<String>> {
    private String url;
    /**
     * Stays null with the two-argument constructor, so that form always issues a GET.
     */
    private String jsonParam;

    public HybridLifecycleTransaction(@NonNull Lifecycle lifecycle, String url) {
        super(lifecycle);
        this.url = url;
    }

    public HybridLifecycleTransaction(@NonNull Lifecycle lifecycle, String url, String jsonParam) {
        super(lifecycle);
        this.url = url;
        this.jsonParam = jsonParam;
    }

    @Override
    protected ResponseDto<String> onTask() {
        ResponseDto<String> responseData = null;
        try {
            // TextUtils.isEmpty treats null and "" alike: jsonParam "" sends a GET to url, while
            // {"a":1} is sent as the body of a JSON POST.
            if (TextUtils.isEmpty(jsonParam)) {
                responseData = requestData(new RawGetRequest(url));
            } else {
                responseData = requestData(new RawJsonPostRequest(url, jsonParam));
            }
            notifySuccess(responseData, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        // The log line runs only when a response exists.
        if (responseData != null) {
            Logger2.log("HybridNetworkDataTransaction", "onTask code:" + responseData.getCode() + " msg:" + responseData.getMsg());
        }
        return responseData;
    }
}
