/*
 * Builds a GET request for a page of official-account messages by page number, page size and
 * message type. The reply is read as a PageResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class OfficialMessagePageRequest extends GetRequest {

    /**
     * The boxed fields are filled from primitive arguments, so none of them is null after
     * construction.
     */
    private Long officialId;

    private Integer pageNo;

    private Integer pageSize;

    /**
     * The default of 1 is always replaced, because the only constructor assigns msgType.
     */
    private int msgType = 1;

    public OfficialMessagePageRequest(long officialId, int pageNo, int pageSize, int msgType) {
        this.officialId = officialId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.msgType = msgType;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return PageResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getMessagesUrl();
    }
}
