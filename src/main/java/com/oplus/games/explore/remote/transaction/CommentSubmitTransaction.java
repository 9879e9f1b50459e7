/*
 * Submits comment text for a thread through CommentAddRequest and returns the parsed ResponseDto.
 * A completed call is signalled with HTTP 200 and a BaseDALException with HTTP 500 and a null
 * result.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.CommentAddRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

/**
 * 提交评论
 */
public class CommentSubmitTransaction extends RequestTransaction<ResponseDto> {

    long threadId;
    /**
     * content is forwarded as given, and no null or empty check is made here.
     */
    String content;

    public CommentSubmitTransaction(long threadId, String content) {
        this.threadId = threadId;
        this.content = content;
    }


    @Override
    protected ResponseDto onTask() {
        ResponseDto result = null;
        try {
            result = requestData(new CommentAddRequest(threadId, content));
            notifySuccess(result, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        // The log is skipped on failure because the result stays null then.
        if (result != null) {
            Logger2.log("CommentSubmitTransaction", "onTask code:" + result.getCode() + " msg:" + result.getMsg());
        }
        return result;
    }
}
