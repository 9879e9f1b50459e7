/*
 * Sends a CommentDetailRequest for a thread id and comment id and returns the parsed ResponseDto.
 * Success is signalled with HTTP 200 whenever requestData returns, even with null; a
 * BaseDALException is signalled with HTTP 500 and leaves the result null.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.CommentDetailRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

public class CommentDeleteTransaction extends RequestTransaction<ResponseDto> {
    long threadId;
    long commentId;

    public CommentDeleteTransaction(long threadId, long commentId) {
        this.threadId = threadId;
        this.commentId = commentId;
    }

    @Override
    protected ResponseDto onTask() {
        ResponseDto result = null;
        try {
            result = requestData(new CommentDetailRequest(threadId, commentId));
            notifySuccess(result, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        // Nothing is logged when the result is null, which includes the failure path.
        if (result != null) {
            Logger2.log("CommentDeleteTransaction", "onTask code:" + result.getCode() + " msg:" + result.getMsg());
        }
        return result;
    }
}
