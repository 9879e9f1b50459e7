/*
 * Loads one page of ForumLevelDto entries for a user id through CommunityLevelListRequest and
 * returns the PageResponseDto. HTTP 200 is signalled after requestData returns and HTTP 500 on
 * BaseDALException, in which case null is returned.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.heytap.global.community.dto.res.achievement.ForumLevelDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.CommunityLevelListRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

public class CommunityLevelListTransaction extends RequestTransaction<PageResponseDto<ForumLevelDto, Object>> {
    /**
     * The user id is kept as a String and passed with start and size to the request unchanged.
     */
    String userId;
    int start;
    int size;

    public CommunityLevelListTransaction(String userId, int start, int size) {
        this.userId = userId;
        this.start = start;
        this.size = size;
    }

    @Override
    protected PageResponseDto<ForumLevelDto, Object> onTask() {
        PageResponseDto<ForumLevelDto, Object> result = null;
        try {
            result = requestData(new CommunityLevelListRequest(userId, start, size));
            notifySuccess(result, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        // Code and message are logged only for a non-null page.
        if (result != null) {
            Logger2.log("CommunityLevelListDTransaction", "onTask code:" + result.getCode() + " msg:" + result.getMsg());
        }
        return result;
    }
}
