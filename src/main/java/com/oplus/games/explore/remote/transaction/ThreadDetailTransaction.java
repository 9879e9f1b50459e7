/*
 * Fetches the ThreadInstanceDto for one thread id through ThreadDetailRequest and returns the
 * ResponseDto. A completed call is signalled with HTTP 200 and a BaseDALException with HTTP 500
 * and a null return.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.ResponseDto;
import com.heytap.global.community.dto.res.ThreadInstanceDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.ThreadDetailRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

/**
 * 获取帖子详情数据
 */
public class ThreadDetailTransaction extends RequestTransaction<ResponseDto<ThreadInstanceDto>> {

    /**
     * The only input is this id, which is passed unchanged when the request is built in onTask.
     */
    private long threadId;

    public ThreadDetailTransaction(long threadId) {
        this.threadId = threadId;
    }

    @Override
    protected ResponseDto<ThreadInstanceDto> onTask() {
        ResponseDto<ThreadInstanceDto> responseData = null;
        try {
            responseData = requestData(new ThreadDetailRequest(threadId));
            // notifySuccess runs whenever requestData returns, even if it returns null.
            notifySuccess(responseData, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        if (responseData != null) {
            Logger2.log("ThreadDetailTransaction", "onTask code:" + responseData.getCode() + " msg:" + responseData.getMsg());
        }
        return responseData;
    }
}
