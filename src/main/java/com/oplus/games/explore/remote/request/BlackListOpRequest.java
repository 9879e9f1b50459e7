/*
 * Sends one POST that blocks a subject, or undoes a block on it. The constructor fills a
 * MsgBlackRequest, and getRequestBody turns that object into the body through RequestBodyFactory.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.domain.req.MsgBlackRequest;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import requestbody.RequestBodyFactory;

public class BlackListOpRequest extends BasePostRequest{

    /**
     * The object is created along with the request and filled in the constructor, so the body is
     * complete before any getter runs.
     */
    private MsgBlackRequest mRequest = new MsgBlackRequest();

    public BlackListOpRequest(int blackType, String blackSubject, int blockOrUndo) {
        mRequest.setBlackType(blackType);
        mRequest.setBlackSubject(blackSubject);
        // blockOrUndo is passed unchanged as the operation type, with no range check.
        mRequest.setOperationType(blockOrUndo);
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
        return GameExploreUrls.getBlackUrl();
    }
}
