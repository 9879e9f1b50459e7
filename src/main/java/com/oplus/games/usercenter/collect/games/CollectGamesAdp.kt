/*
 * Wraps the paged collected games with one extra footer row. getItemCount adds one, and
 * getItemViewType marks the last position as type 2 (footer) and every other position as type 1
 * (game). A tap on a game row opens that game's detail page, and a long press shows a one-entry
 * menu that passes the row to the fragment's uncollect.
 */
package com.oplus.games.usercenter.collect.games

import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.heytap.global.community.dto.res.userspace.CollectGameDto
import com.oplus.common.ktx.loadImage
import com.oplus.games.base.BasePagingDataAdp
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCollectFooterBinding
import com.oplus.games.explore.databinding.CenterCollectGamesItemBinding
import com.oplus.games.usercenter.collect.common.FooterVH

/** The collected games' rows (icon, name, rating), then the list's footer. */
class CollectGamesAdp(private val fragment: CollectGamesFragment) : BasePagingDataAdp<CollectGameDto, RecyclerView.ViewHolder>() {

    /**
     * The footer is always counted, so an empty list still has one row. showLoadStates treats
     * itemCount <= 1 as empty for this reason.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * With 3 games itemCount is 4, so positions 0–2 are games and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position >= itemCount - 1) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 1) {
        GameVH(CenterCollectGamesItemBinding.inflate(layoutInflater(parent), parent, false))
    } else {
        FooterVH(CenterCollectFooterBinding.inflate(layoutInflater(parent), parent, false).root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder with no item yet leaves the row unbound.
        val dto = getItem(position) ?: return
        (holder as? GameVH)?.bind(position, dto)
    }

    inner class GameVH(private val binding: CenterCollectGamesItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, dto: CollectGameDto) {
            binding.ivHeader.loadImage(dto.iconUrl)
            binding.tvTitle.text = dto.appName
            binding.txtRate.text = RatingUtils.toRatingText(dto.point)
            binding.root.setOnClickListener {
                JumpProxy.handleUri(it.context, RouteBuilder.build("/exp/game_detail", "pkg_name=${dto.pkgName}"), null)
            }
            binding.root.setOnLongClickListener { view ->
                PopupMenu(view.context, view).apply {
                    menu.add(R.string.exp_center_collect_remove)
                    // Hands the row's position and game to the fragment, which asks the server
                    // before anything leaves the list.
                    setOnMenuItemClickListener { fragment.uncollect(position, dto); true }
                }.show()
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                true
            }
        }
    }
}
