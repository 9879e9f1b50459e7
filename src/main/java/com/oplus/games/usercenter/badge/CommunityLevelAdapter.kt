/*
 * Binds each ForumLevelDto in the public levels list to one row. The owning page appends to that
 * list and notifies the adapter itself; the adapter neither copies nor changes it.
 */
package com.oplus.games.usercenter.badge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.heytap.global.community.dto.res.achievement.ForumLevelDto
import com.oplus.common.ktx.loadImage
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.databinding.ExpCommunityLevelItemLayoutBinding

/**
 * A user's levels in the games' communities, a row each: the game, the level's icon and text, the
 * user's picture. A tap opens the game's community.
 */
class CommunityLevelAdapter : RecyclerView.Adapter<CommunityLevelAdapter.Row>() {

    /**
     * Callers change this list directly and must call a notify method afterwards, or the rows go
     * out of step with getItemCount.
     */
    val levels = mutableListOf<ForumLevelDto>()

    class Row(val binding: ExpCommunityLevelItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = levels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(ExpCommunityLevelItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val level = levels[position]
        with(holder.binding) {
            // The gaps above the first row and below the last pad the list's ends. With a single
            // level, both gaps show on the same row.
            topGap.isVisible = position == 0
            bottomGap.isVisible = position == levels.lastIndex
            gameIcon.loadImage(level.iconUrl)
            gameTitleText.text = level.gameName
            levelIcon.loadImage(level.levelIconUrl)
            gameDescText.text = level.levelDesc
            userIcon.loadImage(level.avatar)
            // The listener is set again on every bind, so a reused row always opens the community
            // of the level it now shows.
            root.setOnClickListener {
                JumpProxy.handleUri(it.context, RouteBuilder.build("/exp/game_detail/community", "pkg_name" to level.pkgName), null)
            }
        }
    }
}
