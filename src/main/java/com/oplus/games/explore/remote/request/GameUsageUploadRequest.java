/*
 * Uploads game usage records in one POST. The record list is set on a DataUploadRequestDto,
 * RequestBodyFactory turns that DTO into the body, and the reply from the data-upload URL is read
 * as a ResponseDto.
 */
package com.oplus.games.explore.remote.request;

import com.heytap.global.community.dto.req.DataUploadRequestDto;
import com.heytap.global.community.dto.req.GameUsageRecordDto;
import com.heytap.global.community.dto.res.ResponseDto;
import com.nearme.network.internal.NetRequestBody;
import com.oplus.games.explore.remote.net.GameExploreUrls;

import java.util.List;

import requestbody.RequestBodyFactory;

public class GameUsageUploadRequest extends BasePostRequest {

    private DataUploadRequestDto mDataUploadRequestDto = new DataUploadRequestDto();

    public GameUsageUploadRequest(List<GameUsageRecordDto> pkgs) {
        // No null or empty check is made, so an empty list still produces a request.
        mDataUploadRequestDto.setGameUsageRecordList(pkgs);

    }

    @Override
    public NetRequestBody getRequestBody() {

        return RequestBodyFactory.create(mDataUploadRequestDto);
    }


    @Override
    public Class<?> getResultDtoClass() {
        return ResponseDto.class;
    }

    @Override
    public String getUrl() {
        return GameExploreUrls.getDataUploadUrl();
    }
}
