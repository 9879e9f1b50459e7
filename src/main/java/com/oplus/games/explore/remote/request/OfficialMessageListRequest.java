/*
 * Builds a GET request for an official account's messages, keyed by official id, latest message id
 * and latest time. The reply is read as a PageResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.PageResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class OfficialMessageListRequest extends GetRequest {

    /**
     * These boxed Long fields are filled by auto-boxing the primitive constructor arguments, so
     * they are never null once the request is built.
     */
    private Long officialId;

    private Long latestMessageId;

    private Long latestTime;

    public OfficialMessageListRequest(long officialId, long latestMessageId, long latestTime) {
        this.officialId = officialId;
        this.latestMessageId = latestMessageId;
        this.latestTime = latestTime;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return PageResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getLatestMessageUrl();
    }
}
