/*
 * POSTs a list of subjects to the batch block-list URL. The list is wrapped in a
 * MsgBlackListRequest, RequestBodyFactory serializes that object as the body, and the reply is
 * read as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.domain.req.MsgBlackListRequest;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import java.util.List;

import requestbody.RequestBodyFactory;

public class BlackListSubmitRequest extends BasePostRequest{

    private MsgBlackListRequest mRequest = new MsgBlackListRequest();

    public BlackListSubmitRequest(List<String> data) {
        // No null or empty check is made, so the list reaches the DTO exactly as passed.
        mRequest.setBlackSubjectList(data);
    }


    @Override
    public  NetRequestBody getRequestBody(){

        return RequestBodyFactory.create(mRequest);
    }

    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getBlacksUrl();
    }
}
