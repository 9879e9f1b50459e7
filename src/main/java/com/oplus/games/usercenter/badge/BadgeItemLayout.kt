package com.oplus.games.usercenter.badge

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.heytap.global.community.dto.res.GameAchvDto
import com.oplus.common.ktx.loadImage
import com.oplus.games.core.utils.intDpToPxDefault

/**
 * A user's badges beside the name: the first one (an official badge or an achievement) and the
 * medal, each shown only when the user has it.
 */
class BadgeItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val badge = icon()
    private val medal = icon()

    init {
        orientation = HORIZONTAL
        addView(badge)
        addView(medal)
    }

    private fun icon() = ImageView(context).apply {
        val size = intDpToPxDefault(16)
        layoutParams = LayoutParams(size, size).apply { marginStart = intDpToPxDefault(4) }
        isVisible = false
    }

    fun setBadge(badgeUrl: String?, medalUrl: String?) {
        show(badge, badgeUrl)
        show(medal, medalUrl)
    }

    fun setBadgeIcons(badgeUrl: String?, medalUrl: String?) = setBadge(badgeUrl, medalUrl)

    /** The first of the user's achievements is the badge shown. */
    fun setBadges(achievements: List<GameAchvDto>?, medalUrl: String?) =
        setBadge(achievements?.firstOrNull()?.picUrl, medalUrl)

    private fun show(view: ImageView, url: String?) {
        view.isVisible = !url.isNullOrEmpty()
        if (!url.isNullOrEmpty()) view.loadImage(url)
    }
}
