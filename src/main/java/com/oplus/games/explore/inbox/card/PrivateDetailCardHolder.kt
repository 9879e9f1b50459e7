/*
 * Shows one private-detail inbox message as a card. bind2 pulls an InboxMessage out of a CardItem,
 * tags the root with tracking data, fills in text and time, and then picks image visibility,
 * padding and click handling from the content's type. Clicks on the link types go through
 * openLink, which reports a stats event and then jumps to the link via JumpProxy. Touch handling
 * is wired once, when the binding is created: the card's touch listener calls m(true) on down and
 * m(false) on up or cancel on the helper built in initPressFeedback.
 */
package com.oplus.games.explore.inbox.card

import android.view.MotionEvent
import android.view.View
import com.garberex.appcompat.pressfeedback.a_2
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.showTime
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.explore.databinding.ExpItemInboxPrivateDetailBinding
import com.oplus.games.explore.impl.StatsReporter
import message.PrivateDetailContent
import common.track.MapPageInfo
import common.track.TrackParams
import track.collectTrackParams
import track.setTrackModel

class PrivateDetailCardHolder(itemView: View) : AbstractCardViewHolder(itemView) {


    companion object {
    }

    /**
     * Declared before binding because property initializers run top to bottom. This null is set
     * first, and initPressFeedback inside binding's initializer then fills it in. Swapping the two
     * declarations would reset the helper to null.
     */
    private var pressFeedbackHelper: a_2? = null

    private val binding = ExpItemInboxPrivateDetailBinding.bind(itemView).apply {
        initPressFeedback(this.cardPrivateDetail)
        cardPrivateDetail.setOnTouchListener(object : com.garberex.appcompat.listener.a_2() {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                super.onTouch(v, event)
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pressFeedbackHelper?.m(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        pressFeedbackHelper?.m(false)
                    }
                }
                return true
            }
        })
    }

    override fun <T : CardData> bind2(cardData: T, position: Int) {
        super.bind2(cardData, position)
        // Returns without binding anything if the data is not a CardItem or its item is not an
        // InboxMessage.
        val innerItem = (cardData as? CardItem)?.item as? InboxMessage ?: return
        binding.apply {
            root.setTrackModel(
                MapPageInfo(mapOf("card_pos" to "$position","official_num" to "${innerItem.officialNum}"))
            )
            // Tracking is set before this check. A message whose content is not
            // PrivateDetailContent still gets card_pos and official_num, but its text, time and
            // image are left as they were.
            val details = innerItem.content as? PrivateDetailContent ?: return@apply
            newsDetailContent.text = details.text
            newsDetailTime.showTime(innerItem.time)
            // 1: text, 2: text with link, 3: text with image, 4: text with image and link
            when (details.type) {
                1 -> {
                    newsDetailDrawing.visibility = View.GONE
                    newsDetailView.visibility = View.GONE
                    newsDetailContent.setPadding(12.dpToPx(),16.dpToPx(),12.dpToPx(),0)
                    cardPrivateDetail.setOnClickListener(null)
                }
                2 -> {
                    newsDetailDrawing.visibility = View.GONE
                    newsDetailView.visibility = View.VISIBLE
                    newsDetailContent.setPadding(12.dpToPx(),16.dpToPx(),12.dpToPx(),0)
                    cardPrivateDetail.setOnClickListener { view ->
                        onNewsClick(view, details)
                    }
                }
                3 -> {
                    newsDetailDrawing.visibility = View.VISIBLE
                    newsDetailContent.setPadding(12.dpToPx(),12.dpToPx(),12.dpToPx(),0)
                    newsDetailView.visibility = View.GONE
                    newsDetailDrawing.loadImage(details.imageUrl)
                    cardPrivateDetail.setOnClickListener(null)
                }
                4 -> {
                    newsDetailDrawing.visibility = View.VISIBLE
                    newsDetailView.visibility = View.VISIBLE
                    newsDetailContent.setPadding(12.dpToPx(),12.dpToPx(),12.dpToPx(),0)
                    newsDetailDrawing.loadImage(details.imageUrl)
                    cardPrivateDetail.setOnClickListener { view ->
                        onDetailClick(view, details)
                    }
                }
            }
        }
    }

    override fun onItemClick() {
        super.onItemClick()
    }

    private fun onNewsClick(view: View, details: PrivateDetailContent) {
        openLink(view, details.link!!)
    }

    private fun onDetailClick(view: View, details: PrivateDetailContent) {
        openLink(view, details.link!!)
    }

    /**
     * Reports the click with parameters collected from the clicked view, then opens the link with
     * parameters collected from the whole card.
     */
    fun openLink(view: View, link: String) {
        StatsReporter.reportEvent(
            "10_1002",
            "10_1002_035",
            view.collectTrackParams(
                TrackParams()
            )
        )
        JumpProxy.jump(itemView.context, link, itemView.collectTrackParams(TrackParams(), true))
    }

    private fun initPressFeedback(view: View) {
        pressFeedbackHelper = a_2(view, 0)
    }

}
