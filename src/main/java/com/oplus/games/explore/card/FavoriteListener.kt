package com.oplus.games.explore.card

import android.content.Context
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.AppGateway
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.core.utils.BackgroundExecutor2
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.explore.R

/**
 * The answer to a card's favourite request: tells the user that the post was added to or removed
 * from the favourites, or that the request failed; a success goes out as state event 1002 (tid, new
 * state), which the cards showing the post observe.
 */
class FavoriteListener(
    private val context: Context,
    private val tid: Long,
    private val favorite: Boolean,
) : TransactionEndListener<ResponseDto<Any>> {

    override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<Any>?) {
        ToastUtils.showResToast(
            context,
            if (favorite) R.string.exp_center_collect_success else R.string.exp_center_collect_uncollect_success,
        )
        BackgroundExecutor2.runOnMain {
            AppGateway.getInstance().getStateManager().broadcastState(1002, Pair(tid.toString(), favorite))
        }
    }

    override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) {
        ToastUtils.showResToast(context, R.string.exp_center_common_network_fail)
    }
}
