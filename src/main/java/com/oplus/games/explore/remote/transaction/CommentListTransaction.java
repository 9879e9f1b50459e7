/*
 * Loads one page of comments for a thread through ThreadCommentPageRequest with a sort value,
 * offset and size, and returns the PageResponseDto. A completed request is signalled with HTTP
 * 200. A BaseDALException is signalled with HTTP 500, also written to the Android error log, and
 * leaves the result null.
 */
package com.oplus.games.explore.remote.transaction;

import android.util.Log;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.heytap.global.community.dto.res.comment.CommentDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.ThreadCommentPageRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

/**
 * 评论列表
 */
public class CommentListTransaction extends RequestTransaction<PageResponseDto<CommentDto, Object>> {

    long threadId;
    /**
     * sort, start and size are passed to the request unchanged; this class does not check them.
     */
    int sort;
    int start, size;

    public CommentListTransaction(long threadId, int sort, int start, int size) {
        this.threadId = threadId;
        this.sort = sort;
        this.start = start;
        this.size = size;
    }

    @Override
    protected PageResponseDto<CommentDto, Object> onTask() {
        PageResponseDto<CommentDto, Object> result = null;
        try {
            result = requestData(new ThreadCommentPageRequest(threadId, sort, start, size));
            notifySuccess(result, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
            // The error log follows the failure callback, so listeners are notified even if this
            // log call were to fail.
            Log.e("CommentListTransaction", "notifyFailed " + e.getMessage());
        }
        // Only a non-null page has its code and message logged.
        if (result != null) {
            Logger2.log("CommentListTransaction", "onTask code:" + result.getCode() + " msg:" + result.getMsg());
        }
        return result;
    }
}
