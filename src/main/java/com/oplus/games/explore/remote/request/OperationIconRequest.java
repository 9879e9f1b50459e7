/*
 * Builds a GET request with no parameters. It forms its URL by adding a fixed path to
 * GameExploreUrls.baseUrl, which is read at each getUrl call.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class OperationIconRequest extends GetRequest{

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.baseUrl + "/games/myGames/manage/v3/operation/icon";
    }
}
