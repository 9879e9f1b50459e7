/*
 * Builds a GET request that combines a package name with a resource id and a start and size. The
 * reply from the review-leaf-jump URL is read as a PageResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class ResourcePageRequest extends GetRequest {

    long rid;
    int start;
    int size;
    String pkgName;

    public ResourcePageRequest(String pkg, long rid, int start, int size) {
        this.rid = rid;
        this.start = start;
        this.size = size;
        // The package name is stored last and without a null check.
        pkgName = pkg;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return PageResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getReviewLeafJumpUrl();
    }
}
