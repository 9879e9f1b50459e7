package com.oplus.games.explore.card

import android.view.View
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.explore.R

/** The answer to a card's like request: a failed one is told to the user. */
class LikeListener(private val view: View) : TransactionEndListener<ResponseDto<Any>> {

    override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<Any>?) {
    }

    override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
        ToastUtils.showResToast(view.context, R.string.exp_center_common_network_fail)
    }
}
