/*
 * Uploads a file given by a Uri through a transaction on the gateway's IO scheduler and reports
 * the outcome to a per-call callback. The method a stores the callback in shared state, then
 * builds and starts an UploadTransaction. When a result arrives, its listener locks the object,
 * puts its own callback back into that field and forwards to uploadListener, which calls the
 * callback and clears it. Restoring the callback first keeps one upload's result from reaching a
 * later caller that overwrote the field.
 */
package com.oplus.games.explore.impl

import android.net.Uri

import com.heytap.global.community.dto.enums.ResponseCodeEnum
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.UploadResultDto
import com.nearme.AppGateway
import com.nearme.transaction.BaseTransaction
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.explore.remote.transaction.UploadTransaction
import com.yalantis.ucrop.b_2
import com.yalantis.ucrop.c_2

object CommunityUploader : b_2 {

    // Callback of the upload in progress; cleared once a result arrives.
    private var uploadCallback: c_2? = null

    /**
     * Shared result handler that reads uploadCallback rather than taking a callback parameter, so
     * the field must be set just before it is invoked, as the wrappers in a do.
     */
    val uploadListener: TransactionEndListener<ResponseDto<UploadResultDto>> =
        object : TransactionEndListener<ResponseDto<UploadResultDto>> {
            override fun onTransactionSuccess(
                requestCode: Int,
                resultType: Int,
                reserved: Int,
                dto: ResponseDto<UploadResultDto>?
            ) {
                dto?.let {
                    // Only a status equal to the enum's success status sends the data's domainUrl
                    // to a; any other status passes the server's status and message to b.
                    if (it.status == ResponseCodeEnum.SUCCESS.status) {
                        uploadCallback?.a(
                            it.data.domainUrl
                        )
                    } else {
                        uploadCallback?.b(
                            it.status,
                            it.msg
                        )
                    }
                    // Clearing after delivery keeps a stale callback from being reached by a later
                    // result that does not set the field again.
                    uploadCallback = null
                }
            }

            override fun onTransactionFailed(
                requestCode: Int,
                resultType: Int,
                reserved: Int,
                error: Any?
            ) {
                // Any failure reports the fixed code 2 with a generic network message, whatever
                // the error object holds.
                uploadCallback?.b(
                    2,
                    "Network exception"
                )
                uploadCallback = null
            }
        }

    fun executeTransaction(transaction: BaseTransaction<*>) {
        // Hands the transaction to the gateway's transaction manager together with its IO
        // scheduler.
        AppGateway.getInstance().getTransactionManager().startTransaction(
            transaction,
            AppGateway.getInstance().getSchedulers().io()
        )
    }

    private fun enqueueUpload(uri: Uri,
        listener: TransactionEndListener<ResponseDto<UploadResultDto>>
    ) {
        val transaction: BaseTransaction<ResponseDto<UploadResultDto>> =
            UploadTransaction(uri)
        transaction.setEndListener(listener)
        executeTransaction(transaction)
    }

    override fun a(uri: Uri, fileUploaderCallback: c_2) {
        // Set before enqueueing; each result restores its own caller's callback before delivery.
        uploadCallback = fileUploaderCallback
        enqueueUpload(uri, object : TransactionEndListener<ResponseDto<UploadResultDto>> {
            override fun onTransactionSuccess(
                requestCode: Int,
                resultType: Int,
                reserved: Int,
                dto: ResponseDto<UploadResultDto>?
            ) {
                // The lock makes the restore and the forward one step, so another result cannot
                // swap the field between them.
                synchronized(this@CommunityUploader) {
                    uploadCallback = fileUploaderCallback
                    uploadListener.onTransactionSuccess(requestCode, resultType, reserved, dto)
                }
            }

            override fun onTransactionFailed(
                requestCode: Int,
                resultType: Int,
                reserved: Int,
                error: Any?
            ) {
                synchronized(this@CommunityUploader) {
                    uploadCallback = fileUploaderCallback
                    uploadListener.onTransactionFailed(requestCode, resultType, reserved, error)
                }
            }
        })
    }
}
