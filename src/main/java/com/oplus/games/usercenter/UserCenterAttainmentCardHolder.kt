/*
 * Binds an achievement summary card that shows a plural medal count and one of three layouts: no
 * awards, awards with nothing chosen for display, or up to two badge images. When the census is
 * missing, it falls back to a zero-count layout. Binding stores the state and user ID that the
 * click listener reads, so a tap opens the achievements route only after a bind with census data
 * has set state 0 and a non-empty ID.
 */
package com.oplus.games.usercenter

import android.view.View
import com.nearme.common.util.AppUtil
import com.oplus.common.card.CardItem
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.loadImage
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemUcAttainmentBinding
import com.oplus.games.explore.impl.StatsReporter
import usercenterdata.AchieveCollectionData
import common.track.TrackParams
import track.collectTrackParams

class UserCenterAttainmentCardHolder(itemView: View) : AbstractCardViewHolder(itemView) {

    private val mViewBinding = ExpItemUcAttainmentBinding.bind(itemView)
    /**
     * The click listener reads this, and 0 is the only value that lets a tap navigate; only a bind
     * that has census data changes it.
     */
    private var state = 0
    /**
     * Stays empty until such a bind, so taps before then do nothing.
     */
    private var userID = ""
    companion object {

    }

    init {
        itemView.setOnClickListener {
            if (state == 0) {
                if (userID.isNotEmpty()) {
                    // Reports the click with track params gathered from the view, then opens the
                    // achievements route with this user's ID and a source of 1.
                    StatsReporter.report("10_1002", "10_1002_024", it.collectTrackParams(
                        TrackParams()
                    ))
                    JumpProxy.handleUri(it.context,
                        RouteBuilder.buildUrl("/exp/achievements", "user_id=$userID"),
                        it.collectTrackParams(
                            TrackParams().apply {
                                put("source", "1")
                            }, true
                        ))
                }
            }
        }
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        // Payloads of any other type leave the views untouched.
        if (data is CardItem && data.payload is AchieveCollectionData) {
            (data.payload as AchieveCollectionData).apply {
                // state and userID are set only in this branch; the fallback below keeps whatever
                // the previous bind left in them.
                if (this.achievementCensus() != null) {
                    state = this.state()
                    userID = this.userId()
                    this.achievementCensus()?.let {
                        mViewBinding.root.background = background()
                        mViewBinding.apply {
                            // Picks the plural form from the award count, so 3 awards selects the
                            // plural form and formats 3 into it.
                            attainmentCount.text = AppUtil.getAppContext().resources.getQuantityString(R.plurals.exp_userprofile_number_medals, it.awards, it.awards)

                            if (it.awards == 0) {//未上榜
                                noAttainment.visibility = View.VISIBLE
                                ivBadgesOne.visibility = View.GONE
                                ivBadgesTwo.visibility = View.GONE
                                ucAchievementBg.visibility = View.VISIBLE
                                notDisplayAttainment.visibility = View.GONE
                            } else {
                                if (it.officialImageUrl.isNullOrEmpty() && it.medalImageUrl.isNullOrEmpty()) {//无展示
                                    noAttainment.visibility = View.GONE
                                    ivBadgesOne.visibility = View.GONE
                                    ivBadgesTwo.visibility = View.GONE
                                    ucAchievementBg.visibility = View.VISIBLE
                                    notDisplayAttainment.visibility = View.VISIBLE
                                } else {//有展示
                                    noAttainment.visibility = View.GONE
                                    ivBadgesOne.visibility = View.VISIBLE
                                    ivBadgesTwo.visibility = View.VISIBLE
                                    ucAchievementBg.visibility = View.GONE
                                    notDisplayAttainment.visibility = View.GONE
                                    // With both URLs, badge one shows the official image and badge
                                    // two the medal; with only the official URL, badge two stays
                                    // visible but gets no image.
                                    if (!it.officialImageUrl.isNullOrEmpty()) {
                                        ivBadgesOne.loadImage(it.officialImageUrl)
                                        if (!it.medalImageUrl.isNullOrEmpty()) {
                                            ivBadgesTwo.loadImage(it.medalImageUrl)
                                        }
                                    } else {
                                        // Only the medal URL is set here, so it moves into the
                                        // first badge slot.
                                        ivBadgesOne.loadImage(it.medalImageUrl)
                                    }
                                }
                            }
                        }
                        // Returning skips the fallback layout below.
                        return
                    }
                }

            }

            // Reached when the payload has no census: it shows both badges and the background
            // view, with a count formatted from 0.
            mViewBinding.apply {
                root.background = (data.payload as AchieveCollectionData).background()
                noAttainment.visibility = View.GONE
                ivBadgesOne.visibility = View.VISIBLE
                ivBadgesTwo.visibility = View.VISIBLE
                ucAchievementBg.visibility = View.VISIBLE
                notDisplayAttainment.visibility = View.GONE
                attainmentCount.text = AppUtil.getAppContext().resources.getQuantityString(R.plurals.exp_userprofile_number_medals, 0, 0)
            }
        }
    }

    override fun onItemClick() {
        super.onItemClick()
    }
}
