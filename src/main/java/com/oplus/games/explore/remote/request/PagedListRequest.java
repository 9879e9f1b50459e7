/*
 * Builds a GET request for the sessions list by page number and page size. The reply is read as a
 * PageResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class PagedListRequest extends GetRequest {

    /**
     * The boxed fields are filled from primitive arguments, so they are never null after
     * construction.
     */
    private Integer pageNo;

    private Integer pageSize;

    public PagedListRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return PageResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getSessionsUrl();
    }
}
