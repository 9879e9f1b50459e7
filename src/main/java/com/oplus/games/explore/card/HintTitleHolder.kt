/*
 * Binds a title row with an optional hint icon that opens a popup. bind resolves the title and
 * hint text from a CardTitle and shows the icon only when the hint is non-empty. The icon's
 * throttled click shows the holder's popup anchored to it, and reset hides the icon and clears
 * both texts before every bind.
 */
package com.oplus.games.explore.card

import android.graphics.Rect
import android.view.View
import com.nearme.common.util.AppUtil
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.setMargins
import com.oplus.common.ktx.setThrottledClick
import com.oplus.games.card.CardTitle
import com.oplus.games.explore.databinding.ExpItemHintTitleBinding
import com.oplus.games.views.HintPopupView
import app.fragment.CardViewHolderCallback

class HintTitleHolder(itemView: View) : AbstractCardViewHolder(itemView), CardViewHolderCallback {
    private val viewBinding = ExpItemHintTitleBinding.bind(itemView)
    /**
     * A single popup is created per holder and reused for every click and every rebound card.
     */
    private val popup = HintPopupView(itemView.context)
    private var hintText = ""


    init {
        // Only the bottom margin is set, to 26 dp.
        val margin = dpToPx(26, itemView.context)
        val rect = Rect(0, 0, 0, margin)
        itemView.setMargins(rect)
        viewBinding.hint.setThrottledClick {
            showHintPopup()
        }
    }

    override fun reset() {
        viewBinding.hint.visibility = View.GONE
        viewBinding.title.text = ""
        hintText = ""
    }

    private fun showHintPopup() {
        // Skips empty hints, for example a click that arrives before any bind or right after
        // reset.
        if (hintText.isNotEmpty()) {
            popup.setText(hintText)
            popup.showAt(viewBinding.hint)
        }
    }

    override fun <T : CardData> bind(data: T, position: Int) {
        super.bind(data, position)
        reset()
        if (data is CardTitle) {
            // A literal title takes precedence over titleRes, and a resource id of 0 or less
            // yields an empty title.
            val title = if (data.title.isNotEmpty()) {
                data.title
            } else if (data.titleRes > 0) {
                AppUtil.getAppContext().getString(data.titleRes, *arrayOf<Any>())
            } else {
                ""
            }
            viewBinding.title.text = title
            // The hint uses the same precedence as the title: detail first, then detailRes if
            // positive, otherwise empty.
            hintText = when {
                data.detail.isNotEmpty() -> {
                    data.detail
                }
                data.detailRes > 0 -> {
                    AppUtil.getAppContext().getString(data.detailRes, *arrayOf<Any>())
                }
                else -> {
                    ""
                }
            }
            // The icon stays GONE from reset unless hint text exists, so the popup can only be
            // opened when it has something to show.
            if (hintText.isNotEmpty()) {
                viewBinding.hint.visibility = View.VISIBLE
            }
        }
    }
}
