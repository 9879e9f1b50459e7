/*
 * Maps a card view type to the holder that draws it in the explore comment list: a plain comment
 * row, the video comment header, and an empty-comments hint built in code rather than inflated.
 * Types not matched here go to the shared SimpleCardViewHolderFactory, so the three types matched
 * here take precedence over it.
 */
package com.oplus.games.explore.card

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.oplus.common.card.EmptyCardView
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardViewHolderFactory
import com.oplus.common.ktx.dpToPx
import com.oplus.games.card.SimpleCardViewHolderFactory
import com.oplus.games.explore.R

object ExploreCardFactory : CardViewHolderFactory {
    /**
     * View type for a plain comment row; the header and empty-hint types are matched by the raw
     * integer codes below.
     */
    const val Normal = 0

    override fun createViewHolder(parent: ViewGroup, viewType: Int): AbstractCardViewHolder {
        return when (viewType) {
            Normal -> {
                // Inflated against the parent but not attached (false), so the list attaches the
                // row itself.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.exp_item_video_comment,
                    parent,
                    false
                )
                // Replaces whatever size the layout root declared: the row always fills the
                // parent's width and wraps its content's height.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                CommentCardHolder(view)
            }
            // 视频评论头部
            1048593 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.exp_video_detail_sub_head_two,
                    parent,
                    false
                )
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                VideoCommentHeadHolder(view)
            }
            // 评论为空提示
            1048594 -> {
                // The style is passed as defStyleRes with defStyleAttr 0, so the 12sp size and
                // secondary colour set below override it.
                val view = TextView(
                    parent.context,
                    null,
                    0,
                    R.style.exp_control_text_style_body1
                ).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setText(R.string.comment_empty_tips)
                    gravity = Gravity.CENTER
                    setTextColor(parent.context.getColor(R.color.exp_control_text_color_secondary_dark))
                }
                // MarginLayoutParams is needed to carry the 50dp top margin, since plain
                // LayoutParams holds no margins.
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 50.dpToPx(view.context), 0, 0)
                view.layoutParams = layoutParams
                EmptyCardView(
                    view
                )
            }
            else -> SimpleCardViewHolderFactory.createViewHolder(parent, viewType)

        }

    }

}
