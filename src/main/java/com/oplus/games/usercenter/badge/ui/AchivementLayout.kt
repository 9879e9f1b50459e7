/*
 * Renders a user's official badges or achievement medals as up to three icon-and-caption slots
 * inside a preinflated layout. The caller passes a list together with a type flag, and bindData
 * casts each item to the matching DTO, fills one slot per item, and dims items not yet won. Each
 * icon gets a click listener that reports a stats event and then routes to a popup screen for that
 * item. The popup navigation assumes the context is an Activity.
 */
package com.oplus.games.usercenter.badge.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import com.heytap.global.community.dto.res.achievement.MedalDto
import com.heytap.global.community.dto.res.achievement.OfficialDto
import com.oplus.common.ktx.loadImage
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.DateUtil
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.StatsReporter
import common.track.TrackParams

/**
 * A LinearLayout that holds its own inflated content, so it can be placed in XML with attributes.
 */
class AchivementLayout(
    private val mContext: Context,
    attrs: AttributeSet?
) : LinearLayout(mContext, attrs) {

    companion object {
        val OFFICIAL = 1
        val ACHIEVEMENT = 2
    }

    /**
     * Because inflate is given this as its parent, the content is attached to this layout and root
     * refers to this layout itself.
     */
    var root: View = LayoutInflater.from(mContext).inflate(R.layout.exp_achievement_layout, this)

    /**
     * Any win value other than 1, including 0, yields the "not received" text instead of a date.
     */
    private fun formatWinDate(win: Int, dateSecond: Long): String {
        if (win == 1) {
            // receiveTime is in seconds and DateUtil takes milliseconds, e.g. 1 becomes 1000.
            return DateUtil.formatDate("yyyy-MM-dd", dateSecond * 1000)
        }
        return mContext.getString(R.string.exp_badge_not_receive)
    }

    fun bindData(listData: List<Any>?, type: Int, userId: String) {
        val elemGroup = root.findViewById<ViewGroup>(R.id.group)
        // On a null or empty list, only the placeholder text is set. The visibility of the group
        // and the placeholder is left unchanged.
        if (listData.isNullOrEmpty()) {
            root!!.findViewById<TextView>(R.id.tv_no_content).text =
                "—— " + mContext.getString(R.string.exp_draft_no_content) + " ——"
            return
        }
        elemGroup.visibility = VISIBLE
        root!!.findViewById<View>(R.id.ach_no_content).visibility = GONE

        // At most three items are shown
        listData.indices.forEach { i ->
            if (i > 2) {
                // This return is non-local, so it exits bindData itself. A list of five therefore
                // fills indices 0 to 2 only.
                return
            }
            // This requires the group to have at least as many child slots as items shown, or
            // getChildAt returns null and the cast fails.
            val viewRoot = elemGroup.getChildAt(i) as ViewGroup
            (viewRoot.get(0) as ViewGroup).visibility = VISIBLE
            // Inside each slot, index 0 is the icon, index 1 the name and index 2 the caption,
            // whether a date or a level.
            val elemTop = viewRoot[0] as ViewGroup
            // For any other type value, the slot is made visible but left unfilled.
            if (type == OFFICIAL) {
                val officialDto = listData[i] as OfficialDto
                (elemTop[0] as ImageView).loadImage(officialDto.picUrl)
                if (officialDto.win == 0) {
                    elemTop[0].alpha = 0.55f
                }
                (elemTop[1] as TextView).text = officialDto.officialName
                (elemTop[2] as TextView).text = formatWinDate(officialDto.win, officialDto.receiveTime)
                (elemTop[0] as ImageView).setOnClickListener(OfficialClickListener(officialDto, userId))
            } else if (type == ACHIEVEMENT) {
                val medal = listData[i] as MedalDto
                (elemTop[0] as ImageView).loadImage(medal.picUrl)
                if (medal.win == 0) {
                    elemTop[0].alpha = 0.55f
                }
                (elemTop[1] as TextView).text = medal.medalName
                (elemTop[2] as TextView).text = "LV ${medal.medalLevel}"
                (elemTop[0] as ImageView).setOnClickListener(MedalClickListener(medal, userId))
            }
        }
    }

    /**
     * Each listener captures its own DTO and userId, so every slot opens its own item.
     */
    inner class OfficialClickListener(private val officialDto: OfficialDto, private val userId: String) : OnClickListener {
        override fun onClick(v: View?) {
            val map = TrackParams()
            map.put("title_name", officialDto.officialName)
            StatsReporter.reportEvent("10_1002", "10_1002_026", map)
            // This builds a query such as badge_id=7&user_id=u1, where both values are appended
            // without encoding.
            JumpProxy.handleUri(mContext, RouteBuilder.build("/exp/badge_pop", "badge_id=" + officialDto.id + "&user_id=" + userId), null)
            (mContext as Activity).overridePendingTransition(0, 0)
        }
    }

    inner class MedalClickListener(private val medal: MedalDto, private val userId: String) : OnClickListener {
        override fun onClick(v: View?) {
            val map = TrackParams()
            map.put("badge_name", medal.medalName)
            StatsReporter.reportEvent("10_1002", "10_1002_026", map)
            JumpProxy.handleUri(mContext, RouteBuilder.build("/exp/achievement_pop", "achieve_id=" + medal.id + "&user_id=" + userId + "&jump_type=" + "dialog"), null)
            (mContext as Activity).overridePendingTransition(0, 0)
        }
    }
}
