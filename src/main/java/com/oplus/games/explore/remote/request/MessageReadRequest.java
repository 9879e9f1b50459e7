/*
 * Posts an official account id and a latest time, wrapped in a MessageReadReqV2, to the
 * message-read URL. RequestBodyFactory serializes the object, and the reply is read as a
 * ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.domain.req.MessageReadReqV2;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import requestbody.RequestBodyFactory;

public class MessageReadRequest extends BasePostRequest {

    private MessageReadReqV2 mRequest = new MessageReadReqV2();

    public MessageReadRequest(long officialId, long latestTime) {
        mRequest.setOfficialId(officialId);
        // Neither value is validated here; both are sent as the raw longs the caller gives.
        mRequest.setLatestTime(latestTime);
    }

    @Override
    public NetRequestBody getRequestBody() {

        return RequestBodyFactory.create(mRequest);
    }


    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getMessageReadUrl();
    }
}
