/*
 * Builds a GET request for a page of reviews of one package, filtered by a tag code and ordered by
 * a sort code. The reply from the review-page URL is read as a PageResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class PackageTagListRequest extends GetRequest {

    String pkgName;
    /**
     * tag and sort are integer codes passed through unchecked.
     */
    int tag;
    int sort;
    int start;
    int size;

    public PackageTagListRequest(String pkgName, int tag, int sort, int start, int size) {
        this.pkgName = pkgName;
        this.tag = tag;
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
        return GameExploreUrls.getReviewPageUrl();
    }
}
