/*
 * Click handler that redirects a click on whichever view it is set on to the binding's play
 * button.
 */
package com.oplus.games.explore.card

import android.view.View
import com.oplus.games.explore.databinding.CardGameRecommendBinding

/**
 * Play 按钮点击处理
 */
class PlayButtonClick(
    private val binding: CardGameRecommendBinding,
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        // 触发下载按钮的点击
        binding.playButton.performClick()
    }
}
