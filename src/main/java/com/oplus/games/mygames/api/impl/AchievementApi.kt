package com.oplus.games.mygames.api.impl

import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.explore.remote.DomainApiProxy

/**
 * The About page's hidden achievement: asks the server to claim it and hands on the id of the
 * achievement to show (its data), or the failure.
 */
object AchievementApi {

    interface ResultCallback {
        fun onSuccess(`object`: Any)

        fun onFailure(`object`: Any)
    }

    fun fetchPopCount(callback: ResultCallback) {
        DomainApiProxy.claimReward(object : TransactionEndListener<ResponseDto<Any>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<Any>?) {
                val data = result?.data
                if (data != null) callback.onSuccess(data) else callback.onFailure(code)
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
                callback.onFailure(failedReason ?: code)
            }
        })
    }
}
