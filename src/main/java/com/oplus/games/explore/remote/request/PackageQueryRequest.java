/*
 * Builds a GET request holding one package name. It is sent to the URL returned by
 * GameExploreUrls.getUpdateGuideUrl(), and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class PackageQueryRequest extends GetRequest {

    /**
     * Stored as given, with no null or empty check.
     */
    private String pkgName;

    public PackageQueryRequest(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getUpdateGuideUrl();
    }
}
