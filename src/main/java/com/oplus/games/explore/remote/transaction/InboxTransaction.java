/*
 * Requests the red-dot status for one package name. The request is built once in the constructor,
 * so every run of onTask sends the same package name. onTask reports success with code 1, or
 * failure with code 0, and returns the response or null.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.OverseasReddotDto;
import com.heytap.global.community.dto.res.ResponseDto;
import com.oplus.games.explore.remote.request.PackageNameRequest;
import logging.Logger2;

public class InboxTransaction extends RequestTransaction<ResponseDto<OverseasReddotDto>> {

    private PackageNameRequest request;

    public InboxTransaction(String pkgName) {
        this.request = new PackageNameRequest(pkgName);
    }

    @Override
    protected ResponseDto<OverseasReddotDto> onTask() {
        ResponseDto<OverseasReddotDto> overseasReddotDtoResponseDto = null;
        try {
            overseasReddotDtoResponseDto = (ResponseDto<OverseasReddotDto>) requestData(request);
            notifySuccess(overseasReddotDtoResponseDto, 1);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailed(0, e);
        }
        if (overseasReddotDtoResponseDto != null) {
            Logger2.info("InboxTransaction", "onTask code:" + overseasReddotDtoResponseDto.getCode() + " msg:" + overseasReddotDtoResponseDto.getMsg());
        }
        return overseasReddotDtoResponseDto;
    }
}
