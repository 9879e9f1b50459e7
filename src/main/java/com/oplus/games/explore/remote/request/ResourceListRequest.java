/*
 * Builds a GET request for a page of entries under one resource id, selected by start and size.
 * The reply from the review-page-leaf URL is read as a PageResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class ResourceListRequest extends GetRequest {

    long rid;
    /**
     * start and size are stored as given, without bounds checks.
     */
    int start;
    int size;

    public ResourceListRequest(long rid, int start, int size) {
        this.rid = rid;
        this.start = start;
        this.size = size;

    }

    @Override
    public Class<?> getResultDtoClass() {
        return PageResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getReviewPageLeafUrl();
    }
}
