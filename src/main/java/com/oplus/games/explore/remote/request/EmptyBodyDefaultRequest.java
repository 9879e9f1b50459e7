/*
 * Sends a POST with no body to the read-all-messages URL. The empty body comes from
 * EmptyBodyPostRequest, and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class EmptyBodyDefaultRequest extends EmptyBodyPostRequest {
    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getMessageReadAllUrl();
    }
}
