/*
 * Loads one page of ReviewDto items for a package through PackageTagListRequest, filtered by tag
 * and ordered by a sort value, and returns the PageResponseDto. HTTP 200 is signalled after
 * requestData returns. A BaseDALException is signalled with HTTP 500, written to the Android error
 * log, and leaves the result null.
 */
package com.oplus.games.explore.remote.transaction;

import android.util.Log;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.heytap.global.community.dto.res.comment.ReviewDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.PackageTagListRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

/**
 * 游戏评论列表
 */
public class GameCommentListTransaction extends RequestTransaction<PageResponseDto<ReviewDto, Object>> {

    String pkgName;
    /**
     * tag, sort, start and size go to PackageTagListRequest after pkgName, in the constructor's
     * own order, without validation.
     */
    int tag;
    int sort;
    int start, size;

    public GameCommentListTransaction(String pkgName, int tag, int sort, int start, int size) {
        this.pkgName = pkgName;
        this.tag = tag;
        this.sort = sort;
        this.start = start;
        this.size = size;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected PageResponseDto<ReviewDto, Object> onTask() {
        PageResponseDto<ReviewDto, Object> result = null;
        try {
            result = this.requestData(new PackageTagListRequest(pkgName, tag, sort, start, size));
            notifySuccess(result, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
            // The error log is written after the failure callback.
            Log.e("GameCommentListTransaction", "notifyFailed " + e.getMessage());
        }
        // Only a non-null page is logged.
        if (result != null) {
            Logger2.log("GameCommentListTransaction", "onTask code:" + result.getCode() + " msg:" + result.getMsg());
        }
        return result;
    }
}
