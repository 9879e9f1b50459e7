/*
 * Shows one user's row in an inbox like-and-collection card: avatar, name, optional introduction
 * and an optional badge strip, filled from a UserDto carried inside a CardItem. bind2 stores the
 * user's id, and both tap paths read it when tapped. Tapping the row opens the user profile route,
 * and tapping the badges opens the achievements route. Both routes get track params collected from
 * the item view.
 */
package com.oplus.games.explore.inbox.card

import android.view.MotionEvent
import android.view.View
import com.garberex.appcompat.pressfeedback.a_2
import com.heytap.global.community.dto.res.UserDto
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.loadImage
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.databinding.ExpItemInboxLcUserInfoBinding
import common.track.TrackParams
import track.collectTrackParams

internal class LikeCollectionCardHolder(itemView: View) : AbstractCardViewHolder(itemView) {
    private val viewBinding = ExpItemInboxLcUserInfoBinding.bind(itemView)
    private var pressFeedbackHelper: a_2? = null
    /**
     * Set on each bind that carries a UserDto and read only when a tap happens, so a recycled
     * holder routes to the user bound most recently; while it is null, both taps do nothing.
     */
    private var userId: String? = null

    init {
        initPressFeedbackHelper(viewBinding.inboxCardLcUserInfo)
        viewBinding.inboxCardLcUserInfo.setOnTouchListener(object : com.garberex.appcompat.listener.a_2() {
            override fun onTouch(
                view: View?,
                event: MotionEvent?
            ): Boolean {
                super.onTouch(view, event)
                // A null event gives a null action, which matches no branch; DOWN passes true and
                // UP or CANCEL pass false to the helper, so a cancelled gesture is handled like a
                // release.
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
        viewBinding.inboxCardLcUserInfo.setOnClickListener { onItemClick() }
    }

    private fun initPressFeedbackHelper(view: View) {
        pressFeedbackHelper = a_2(view, 0)
    }

    /**
     * Only a CardItem whose data is a UserDto changes the views; any other data leaves the
     * previous row's content on screen.
     */
    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        if (data is CardItem) {
            val content = data.data
            if (content is UserDto) {
                val userInfo = content
                userId = userInfo.userId
                viewBinding.inboxUserInfoIcon.loadImage(userInfo.avatar)
                // A null or empty introduction hides the synopsis with GONE, so it takes no space
                // in the layout.
                if (!userInfo.introduction.isNullOrEmpty()) {
                    viewBinding.inboxUserInfoSynopsis.text = userInfo.introduction
                    viewBinding.inboxUserInfoSynopsis.visibility = View.VISIBLE
                } else {
                    viewBinding.inboxUserInfoSynopsis.visibility = View.GONE
                }
                viewBinding.inboxUserInfoName.text = userInfo.name
                // The strip shows if either source has content: for example, an empty gaList with
                // a non-empty medalPic shows the strip with a null first badge url.
                if (!userInfo.gaList.isNullOrEmpty() || !userInfo.medalPic.isNullOrEmpty()) {
                    viewBinding.badgeUserInfoLayout.visibility = View.VISIBLE
                    val picUrl = if (!userInfo.gaList.isNullOrEmpty()) {
                        userInfo.gaList.get(0).picUrl
                    } else {
                        null
                    }
                    viewBinding.badgeUserInfoLayout.setBadgeIcons(picUrl, userInfo.medalPic)
                    viewBinding.badgeUserInfoLayout.setOnClickListener {
                        // Reads the userId field at tap time rather than a value captured during
                        // bind.
                        userId?.let {
                            JumpProxy.handleUri(itemView.context, RouteBuilder.buildUri("/exp/achievements", "user_id=$it"), itemView.collectTrackParams(
                                TrackParams(), true))
                        }
                    }
                } else {
                    viewBinding.badgeUserInfoLayout.visibility = View.GONE
                }
            }
        }
    }

    companion object {}

    /**
     * Builds the profile uri with a user_id query from the stored id, so nothing opens before a
     * bind has set one.
     */
    override fun onItemClick() {
        super.onItemClick()
        userId?.let {
            val uri = RouteBuilder.buildUri("/exp/user_profile", "user_id=$it")
            JumpProxy.handleUri(itemView.context, uri, itemView.collectTrackParams(TrackParams(), true))
        }

    }
}
