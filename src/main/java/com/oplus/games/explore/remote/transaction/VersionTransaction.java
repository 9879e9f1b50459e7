/*
 * Queries update guidance for a package name through PackageQueryRequest and returns the
 * ResponseDto of UpdateGuideDto. HTTP 200 is signalled after requestData returns, and HTTP 500 on
 * BaseDALException, which leaves the result null.
 */
package com.oplus.games.explore.remote.transaction;

import com.heytap.global.community.dto.res.ResponseDto;
import com.heytap.global.community.dto.res.UpdateGuideDto;
import com.nearme.network.exception.BaseDALException;
import com.oplus.games.explore.remote.request.PackageQueryRequest;

import java.net.HttpURLConnection;

import logging.Logger2;

/**
 * 版本信息
 */
public class VersionTransaction extends RequestTransaction<ResponseDto<UpdateGuideDto>> {
    private String pkgName;

    public VersionTransaction(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    protected ResponseDto<UpdateGuideDto> onTask() {
        ResponseDto<UpdateGuideDto> responseData = null;
        try {
            // The request is built anew on each run from pkgName.
            responseData = requestData(new PackageQueryRequest(pkgName));
            notifySuccess(responseData, HttpURLConnection.HTTP_OK);
        } catch (BaseDALException e) {
            e.printStackTrace();
            notifyFailed(HttpURLConnection.HTTP_INTERNAL_ERROR, e);
        }
        // Code and message are logged only for a non-null response.
        if (responseData != null) {
            Logger2.log("VersionTransaction", "onTask code:" + responseData.getCode() + " msg:" + responseData.getMsg());
        }
        return responseData;
    }

}
