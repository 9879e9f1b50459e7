/*
 * Binds one recommend card. The Glide request passed in gets the tracking URL and a listener that
 * hands the ready drawable to BlurBackgroundLoader. The title, game icon, name, play button and
 * description or rating are then set from the DTO, and the button styling also records a state on
 * the holder through setButtonState.
 */
package com.oplus.games.explore.card

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.RequestBuilder
import com.heytap.cdo.card.domain.dto.games.GamesAppSummaryCardDto
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.common.ktx.ResourceReadyListener
import com.oplus.common.ktx.loadImage
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.intDpToPx
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CardGameRecommendBinding
import com.oplus.games.ext.loadWithTracking

class CardBindAction(
    private val url: String,
    private val dto: GamesAppSummaryCardDto,
    private val binding: CardGameRecommendBinding,
    private val vh: GameRecommendVH,
) : (RequestBuilder<Drawable>) -> Unit {
    
    /**
     * Runs once per bind. The listener fires later, when the image is ready, so the blurred
     * background is applied asynchronously and apart from the text binding below.
     */
    override fun invoke(load: RequestBuilder<Drawable>) {
        load.loadWithTracking(url)
        load.listener(ResourceReadyListener(BlurBackgroundLoader(vh, binding)))
        
        // 显示/隐藏标题
        if (dto.title.isNullOrEmpty() || dto.gamesAppSummaryDto != null) {
            // A card with a game summary hides the title even when a title is set. The title shows
            // only when it is non-empty and there is no summary.
            binding.contentTitle.visibility = View.GONE
        } else {
            binding.contentTitle.text = dto.title
            binding.contentTitle.visibility = View.VISIBLE
        }
        
        // 绑定游戏资源区域
        dto.gamesAppSummaryDto?.let { game ->
            binding.gameArea.visibility = View.VISIBLE
            // 36 dp in pixels, for example 108 at 3x density, which gives a suffix like
            // ".w108-h108-q70.webp" on the icon URL.
            val size = 36.intDpToPx()
            val iconUrl = if (game.appIcon == null) {
                ""
            } else {
                "${game.appIcon}.w${size}-h${size}-q70.webp"
            }
            
            binding.gameIcon.loadImage(iconUrl)
            binding.gameTitle.text = game.appName ?: ""
            
            // 根据应用是否存在设置按钮样式
            val pkgName = game.pkgName
            // Installed apps and packages with the mini-game prefix get state 1 and the play
            // styling. Everything else gets state 0 and the download styling.
            if (PackageUtils.isAppExist(vh.itemView.context, pkgName) || pkgName.startsWith("minigame.heytap.")) {
                vh.setButtonState(1)
                binding.playButton.setText(R.string.play)
                binding.playButton.setTextColor(Color.parseColor("#2DA555"))
                binding.playButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.playButton.setBackgroundResource(R.drawable.exp_gd_play_bg)
            } else {
                vh.setButtonState(0)
                binding.playButton.setText(R.string.download)
                binding.playButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.playButton.setTextColor(Color.parseColor("#D9FFFFFF"))
                binding.playButton.setBackgroundResource(R.drawable.exp_gd_download_bg)
            }
            
            // 显示描述或评分信息
            if (dto.isShowDesc == 1) {
                // Only an isShowDesc of exactly 1 shows the description. Any other value hides it
                // and shows the rating row only when the "review" switch is on.
                binding.gameDesc.visibility = View.VISIBLE
                binding.gameDesc.text = dto.desc ?: ""
                binding.prLayout.visibility = View.GONE
            } else {
                binding.gameDesc.visibility = View.GONE
                // 检查是否启用评分显示
                if (GameSwitchManager.isSwitchEnabled("review", null)) {
                    binding.prLayout.visibility = View.VISIBLE
                    binding.prLayout.setPointAndReview(game.point, game.reviewNum)
                } else {
                    binding.prLayout.visibility = View.GONE
                }
            }
        }
    }
}
