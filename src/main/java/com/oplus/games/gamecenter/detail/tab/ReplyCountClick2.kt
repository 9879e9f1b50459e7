/*
 * Click handler that ignores the clicked view and performs a click on the reply count view,
 * running that view's own click listener.
 */
package com.oplus.games.gamecenter.detail.tab

import android.view.View
import com.oplus.games.explore.databinding.ExpGameDetailMyReviewBinding

class ReplyCountClick2(
    private val binding: ExpGameDetailMyReviewBinding
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.tvReplyCount.performClick()
    }
}
