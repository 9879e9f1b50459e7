/*
 * POSTs a PkgsPlayTimeDTO that the caller builds as the body. One of two play-time URLs is chosen
 * by the type given at construction, and the reply is read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.req.PkgsPlayTimeDTO;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import requestbody.RequestBodyFactory;

public class PlayTimeRequest extends BasePostRequest {

    private PkgsPlayTimeDTO mRequestDto = null;
    private int mType = 0;

    public PlayTimeRequest(PkgsPlayTimeDTO packageNameList, int type) {

        // The DTO is used as given, so a null here is what reaches RequestBodyFactory.create.
        mRequestDto = packageNameList;
        mType = type;
    }

    @Override
    public NetRequestBody getRequestBody() {

        return RequestBodyFactory.create(mRequestDto);
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {

        // Type 0 selects the init URL. Every other value, for example 1 or -1, selects the
        // increment URL.
        if(mType == 0){

            return GameExploreUrls.getInitPlaytimeUrl();
        }else{

            return GameExploreUrls.getIncrPlaytimeUrl();
        }

    }
}
