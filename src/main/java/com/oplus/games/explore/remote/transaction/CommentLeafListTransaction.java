/*
 * Loads one page of CommentDto items with a CommentJumpPageHead for a given thread and comment,
 * passing offset and size straight to CommentPageRequest. onTask signals HTTP 200 after
 * requestData returns, or HTTP 500 on BaseDALException, and then returns the page or null.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.heytap.global.community.dto.res.comment.CommentDto;
import com.heytap.global.community.dto.res.comment.CommentJumpPageHead;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.CommentPageRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

public class CommentLeafListTransaction extends RequestTransaction<PageResponseDto<CommentDto, CommentJumpPageHead>> {
    long threadId;
    long commentId;
    /**
     * start and size are forwarded without range checks, e.g. start 20 and size 10 reach the
     * request unchanged.
     */
    int start, size;

    public CommentLeafListTransaction(long threadId, long commentId, int start, int size) {
        this.threadId = threadId;
        this.commentId = commentId;
        this.start = start;
        this.size = size;
    }

    @Override
    protected PageResponseDto<CommentDto, CommentJumpPageHead> onTask() {
        PageResponseDto<CommentDto, CommentJumpPageHead> result = null;
        try {
            result = requestData(new CommentPageRequest(threadId, commentId, start, size));
            // Only BaseDALException is caught, so any other exception leaves onTask with neither
            // notifySuccess nor notifyFailed having run.
            notifySuccess(result, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        if (result != null) {
            Logger2.log("CommentLeafListTransaction", "onTask code:" + result.getCode() + " msg:" + result.getMsg());
        }
        return result;
    }
}
