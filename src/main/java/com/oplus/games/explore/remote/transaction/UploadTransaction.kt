/*
 * Uploads one picture, given as an Android Uri, by wrapping it in an ImageUploadRequest and
 * running that through requestData; the answer, or null, is returned after reporting.
 */
package com.oplus.games.explore.remote.transaction

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.network.exception.BaseDALException
import android.net.Uri
import com.heytap.global.community.dto.res.userspace.UploadResultDto
import com.oplus.games.explore.remote.request.ImageUploadRequest

/**
 * Uploads one picture; the answer holds the picture's address. Success is reported with 200, a BaseDALException with 500.
 */
class UploadTransaction(private val uri: Uri) : RequestTransaction<ResponseDto<UploadResultDto>>() {

    override fun onTask(): ResponseDto<UploadResultDto>? {
        var dto: ResponseDto<UploadResultDto>? = null
        try {
            // The Uri is passed on as it stands; this class neither opens nor checks it.
            dto = requestData<ResponseDto<UploadResultDto>>(ImageUploadRequest(uri, ""))
            notifySuccess(dto, 200)
        } catch (e: BaseDALException) {
            e.printStackTrace()
            notifyFailed(500, e)
        }
        return dto
    }
}
