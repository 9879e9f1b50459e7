/*
 * POSTs an operation on one thread. The thread id and op byte go into a ThreadOpRequestDto that
 * RequestBodyFactory serializes. The same thread-up URL is used whatever op holds.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.req.ThreadOpRequestDto;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import requestbody.RequestBodyFactory;

public class ThreadOpRequest extends BasePostRequest {

    private ThreadOpRequestDto mThreadOpRequestDto = new ThreadOpRequestDto();

    public ThreadOpRequest(long id, byte op) {

        mThreadOpRequestDto.setTid(id);
        // op is set without any range check, so any byte value is sent.
        mThreadOpRequestDto.setOp(op);
    }

    @Override
    public NetRequestBody getRequestBody() {

        return RequestBodyFactory.create(mThreadOpRequestDto);
    }


    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getThreadUpUrl();
    }
}
