/*
 * Builds a GET request holding one package name. It is sent to the URL returned by
 * GameExploreUrls.getConfigUrl(), and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class PackageDetailRequest extends GetRequest {

    /**
     * The constructor sets this field once and accepts null.
     */
    private String pkg;

    public PackageDetailRequest(String pkg) {
        this.pkg = pkg;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getConfigUrl();
    }
}
