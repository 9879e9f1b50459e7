/*
 * Builds a GET request that carries one resource id. It is sent to the URL returned by
 * GameExploreUrls.getReviewDeleteUrl(), and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class ResourceDetailRequest extends GetRequest {

    /**
     * The initial 0 is always overwritten by the constructor.
     */
    long rid = 0l;

    public ResourceDetailRequest(long rid) {
        this.rid = rid;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getReviewDeleteUrl();
    }
}
