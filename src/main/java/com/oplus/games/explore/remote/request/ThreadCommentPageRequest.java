/*
 * Builds a GET request for a page of comments on a thread, ordered by a sort code and selected by
 * start and size. The reply is read as a PageResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class ThreadCommentPageRequest extends GetRequest {

    long tid;
    /**
     * sort is an integer code passed through unchecked.
     */
    int sort;
    int start;
    int size;

    public ThreadCommentPageRequest(long tid, int sort, int start, int size) {
        this.tid = tid;
        this.sort = sort;
        this.start = start;
        this.size = size;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return PageResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getCommentPageUrl();
    }
}
