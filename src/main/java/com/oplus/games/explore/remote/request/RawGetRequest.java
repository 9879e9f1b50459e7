/*
 * Builds a GET request to any URL the caller gives. Its cache strategy is FORCE_NETWORK, and the
 * reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.cache.CacheStrategy;
import com.nearme.network.request.GetRequest;
import com.nearme.network.request.Ignore;

public class RawGetRequest extends GetRequest {

    @Ignore
    String url = null;

    public RawGetRequest(String url) {
        this.url = url;
    }

    @Override
    public CacheStrategy cacheStrategy() {
        return CacheStrategy.FORCE_NETWORK;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
