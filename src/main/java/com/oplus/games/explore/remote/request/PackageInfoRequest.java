/*
 * Builds a GET request holding one package name. It is sent to the URL returned by
 * GameExploreUrls.getStructUrl(), and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class PackageInfoRequest extends GetRequest {

    /**
     * The constructor sets this field once and accepts null.
     */
    private String pkg;

    public PackageInfoRequest(String pkg) {
        this.pkg = pkg;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getStructUrl();
    }
}
