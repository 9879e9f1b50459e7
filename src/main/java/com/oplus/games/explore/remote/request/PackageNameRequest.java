/*
 * Builds a GET request holding one package name. It is sent to the URL returned by
 * GameExploreUrls.getReddotUrl(), and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class PackageNameRequest extends GetRequest {

    /**
     * The null initializer is always overwritten by the constructor argument.
     */
    String pkgName = null;

    public PackageNameRequest(String pkg) {
        pkgName = pkg;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getReddotUrl();
    }
}
