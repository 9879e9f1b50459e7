/*
 * Builds a GET request with a start and a size for the latest wall reviews. Unlike the paged
 * requests here, its reply is read as a plain ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class PageRangeRequest extends GetRequest {

    /**
     * Both values are stored without bounds checks.
     */
    int start;
    int size;

    public PageRangeRequest(int start, int size) {
        this.start = start;
        this.size = size;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getLatestWallReviewUrl();
    }
}
