/*
 * Builds a GET request for one page of comments under a comment of a thread. start and size select
 * the page, and the reply is read as a PageResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class CommentPageRequest extends GetRequest {

    long tid;
    long cid;
    int start;
    int size;

    public CommentPageRequest(long tid, long cid, int start, int size) {
        this.tid = tid;
        this.cid = cid;
        // start and size are stored as given, without bounds checks.
        this.start = start;
        this.size = size;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return PageResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getCommentPageLeafUrl();
    }
}
