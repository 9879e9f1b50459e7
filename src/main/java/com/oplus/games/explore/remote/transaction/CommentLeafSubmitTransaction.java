/*
 * Posts a reply through ReplyAddRequest, built from a thread id, root id, parent id and text, and
 * returns the parsed ResponseDto. A completed call is signalled with HTTP 200 and a
 * BaseDALException with HTTP 500 and a null return.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.ReplyAddRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

public class CommentLeafSubmitTransaction extends RequestTransaction<ResponseDto> {
    long threadId;
    /**
     * The constructor takes threadId, rootId and parentId in the same order that ReplyAddRequest
     * receives them.
     */
    long rootId;
    long parentId;
    String content;

    public CommentLeafSubmitTransaction(long threadId, long rootId, long parentId, String content) {
        this.threadId = threadId;
        this.rootId = rootId;
        this.parentId = parentId;
        this.content = content;
    }

    @Override
    protected ResponseDto onTask() {
        ResponseDto result = null;
        try {
            result = requestData(new ReplyAddRequest(threadId, rootId, parentId, content));
            notifySuccess(result, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        // Code and message are logged only when a response object exists.
        if (result != null) {
            Logger2.log("CommentLeafSubmitTransaction", "onTask code:" + result.getCode() + " msg:" + result.getMsg());
        }
        return result;
    }
}
