/*
 * Builds a GET request that carries a thread id and a comment id. It is sent to the URL returned
 * by GameExploreUrls.getCommentDeleteUrl(), and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class CommentDetailRequest extends GetRequest {

    long tid;
    long cid;

    public CommentDetailRequest(long tid, long cid) {
        this.tid = tid;
        this.cid = cid;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getCommentDeleteUrl();
    }
}
