/*
 * Fetches a ConfigDto for a package name with a PackageDetailRequest that is built once in the
 * constructor, so each run of onTask reuses that same request object. The result or null is
 * returned after the outcome is signalled.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.ConfigDto;
import com.heytap.global.community.dto.res.ResponseDto;
import com.oplus.games.explore.remote.request.PackageDetailRequest;

import logging.Logger2;

/**
 * EventConfig配置
 */
public class EventConfigTransaction extends RequestTransaction<ResponseDto<ConfigDto>> {

    private String pkgName;
    private PackageDetailRequest request;

    public EventConfigTransaction(String pkgName) {
        this.pkgName = pkgName;
        this.request = new PackageDetailRequest(pkgName);
    }


    @Override
    protected ResponseDto<ConfigDto> onTask() {
        ResponseDto<ConfigDto> responseData = null;
        try {
            responseData = this.requestData(this.request);
            notifySuccess(responseData, 1);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailed(0, e);
        }
        if (responseData != null) {
            Logger2.log("EventConfigTransaction", "onTask code:" + responseData.getCode() + " msg:" + responseData.getMsg());
        }
        return responseData;
    }
}
