/*
 * Lays out a flat list of items three to a row. getItemCount rounds the item count up to whole
 * rows, and onBindViewHolder maps each row's three slots to the items at position*3, position*3+1
 * and position*3+2, handing each present item to the caller's bindSlot.
 */
package com.oplus.games.usercenter.badge

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.oplus.games.explore.databinding.ExpBadgeListItemLayoutBinding

/**
 * Badges or medals three a row, each a picture over its name as [bindSlot] fills it; the last
 * row's empty slots stay blank.
 */
class BadgeRowAdapter<T>(private val bindSlot: (ImageView, TextView, T) -> Unit) :
    RecyclerView.Adapter<BadgeRowAdapter.Row>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, with no diffing, so callers replace the whole
            // list rather than editing it.
            notifyDataSetChanged()
        }

    class Row(val binding: ExpBadgeListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rounds up to whole rows: 7 items give (7+2)/3 = 3 rows, 6 give 2, and an empty list gives 0.
     */
    override fun getItemCount() = (items.size + 2) / 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(ExpBadgeListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val row = holder.binding
        listOf(row.badgeImage1 to row.tvBadgeTitle1, row.badgeImage2 to row.tvBadgeTitle2, row.badgeImage3 to row.tvBadgeTitle3)
            .forEachIndexed { i, (image, title) ->
                val item = items.getOrNull(position * 3 + i)
                // Invisible rather than gone, so a partial last row keeps each slot's width. With
                // 7 items, row 2 shows index 6 and blanks the slots for 7 and 8.
                image.isInvisible = item == null
                title.isInvisible = item == null
                // bindSlot runs only for real items, so a reused row never carries a stale picture
                // into a blank slot it would then show.
                if (item != null) bindSlot(image, title, item)
            }
    }
}
