/*
 * Fetches a raw string response for hybrid pages, using a JSON POST when a body is supplied and a
 * GET otherwise. onTask sends the request through requestData and reports the outcome through
 * notifySuccess or notifyFailed. It then logs the response code and message and returns the
 * response, or null.
 */
package com.oplus.games.explore.remote.transaction;

import android.text.TextUtils;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.RawJsonPostRequest;
import com.oplus.games.explore.remote.request.RawGetRequest;
import logging.Logger2;

public class HybridNetworkDataTransaction extends RequestTransaction<ResponseDto<String>> {

    private String url;
    private String jsonParam;

    public HybridNetworkDataTransaction(String URL) {
        this.url = URL;
    }

    public HybridNetworkDataTransaction(String URL, String jsonParam) {
        this.url = URL;
        this.jsonParam = jsonParam;
    }

    @Override
    protected ResponseDto<String> onTask() {
        ResponseDto<String> dto = null;
        try {
            // A null or empty jsonParam, as left by the one-argument constructor, selects the GET
            // path.
            if (!TextUtils.isEmpty(jsonParam)) {
                RawJsonPostRequest request = new RawJsonPostRequest(url, jsonParam);
                dto = (ResponseDto<String>) requestData(request);
            } else {
                RawGetRequest request = new RawGetRequest(url);
                dto = (ResponseDto<String>) requestData(request);
            }

            notifySuccess(dto, 200);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(500, e);
        }

        if (dto != null) {
            Logger2.info("HybridNetworkDataTransaction", "onTask code:" + dto.getCode() + " msg:" + dto.getMsg());
        }
        return dto;
    }

}
