/*
 * Builds a GET request that carries a thread id, an activity id and a type byte. It is sent to the
 * thread-activity URL from GameExploreUrls, and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.request.GetRequest;
import com.oplus.games.explore.remote.net.GameExploreUrls;

public class ActivityActionRequest extends GetRequest {

    /**
     * The constructor sets all three fields once, and no method here changes them.
     */
    long tid;
    long actId;
    byte type;

    public ActivityActionRequest(long tid, long actId, byte type) {
        this.tid = tid;
        this.actId = actId;
        this.type = type;
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getThreadActUrl();
    }
}
