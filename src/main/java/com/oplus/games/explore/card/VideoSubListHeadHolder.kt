/*
 * Fills a video sub-list header from a VideoSubListCard. It sets the uploader avatar and name, the
 * formatted publish time, the compact read count, the title, the HTML description and an optional
 * source label. Any other CardData leaves the views as they were.
 */
package com.oplus.games.explore.card

import android.text.Html
import android.view.View
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.load
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpVideoDetailSubHeadOneBinding
import format.NumberFormatter
import format.TimeFormatter

/**
 * 内容视频列表卡片，视频子列表head1
 */

class VideoSubListHeadHolder(mItemView: View) : AbstractCardViewHolder(mItemView) {
    private val binding = ExpVideoDetailSubHeadOneBinding.bind(mItemView);
    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        if (data is VideoSubListCard) {
            // Hidden first so a recycled holder does not keep the previous card's source label; it
            // is shown again below only when source is non-empty.
            binding.contentType.visibility = View.GONE
            binding.contentUploadIcon.load(data.avatarUrl) {
                val placeholder = R.drawable.exp_user_default;
                x0(placeholder)
                y(placeholder)
            }
            binding.contentUploader.text = data.uploaderName
            val publishTime = data.publishTime
            binding.contentUpdate.text = TimeFormatter.format(publishTime, itemView.context)
            binding.contentReadCount.text =
                NumberFormatter.formatCompact(data.readCount)
            binding.contentTitle.text = data.title
            // Legacy-mode HTML parsing renders markup in the description as styled text instead of
            // raw tags.
            binding.contentDes.text = Html.fromHtml(data.description, Html.FROM_HTML_MODE_LEGACY)
            val source = data.source
            if (source.isNotEmpty()) {
                // The localized prefix and source are joined directly, with no separator added
                // here.
                binding.contentType.text =
                    itemView.context.getString(R.string.content_resource_from) + source
                binding.contentType.visibility = View.VISIBLE
            }
        }
    }
}
