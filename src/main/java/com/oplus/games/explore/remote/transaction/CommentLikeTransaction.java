/*
 * Sends a CommentOpRequest for one comment, carrying an op byte, and returns the parsed
 * ResponseDto. Success is signalled with HTTP 200 once requestData returns; a BaseDALException
 * gives HTTP 500 and null.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.CommentOpRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

public class CommentLikeTransaction extends RequestTransaction<ResponseDto> {
    private long threadId;
    private long commentId;
    /**
     * op is forwarded unchanged to CommentOpRequest; this class puts no limit on its value.
     */
    private byte op;

    public CommentLikeTransaction(long threadId, long commentId, byte op) {
        this.threadId = threadId;
        this.commentId = commentId;
        this.op = op;
    }

    @Override
    protected ResponseDto onTask() {
        ResponseDto result = null;
        try {
            result = requestData(new CommentOpRequest(threadId, commentId, op));
            notifySuccess(result, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        // The log line needs a non-null response, so a failed call is not logged here.
        if (result != null) {
            Logger2.log("CommentLikeTransaction", "onTask code:" + result.getCode() + " msg:" + result.getMsg());
        }
        return result;
    }
}
