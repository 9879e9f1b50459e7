/*
 * Builds a GET request that carries one thread id. It is sent to the thread URL from
 * GameExploreUrls, and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class ThreadDetailRequest extends GetRequest {

    /**
     * The initial 0 is always replaced by the constructor argument.
     */
    long tid = 0l;

    public ThreadDetailRequest(long id) {
        tid = id;
    }


    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getThreadUrl();
    }
}
