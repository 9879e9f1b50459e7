/*
 * Builds a row of tag chips from a map of tag ids to labels and marks the chip whose id equals
 * selectedTagId as selected. Tapping a chip sends its id to the callback stored under
 * requestTagKey in the CardAdapter's functionMap. A chip's selected state is set only during
 * bind2, not on tap.
 */
package com.oplus.games.gamecenter.comment.card

import android.view.LayoutInflater
import android.view.View
import com.garberex.appcompat.chip.COUIChip
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.performClickFeedback
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemGameCommentTagBinding

class CommentTagHolder(mItemView: View) : AbstractCardViewHolder(mItemView) {

    private val viewBinding: ExpItemGameCommentTagBinding = ExpItemGameCommentTagBinding.bind(mItemView)
    private var currentData: CommentTagData? = null

    private fun createTagView(label: String?, id: Int, selected: Boolean = false) : View {
        // The chip layout is inflated with a null parent, so the attributes on its root are not
        // kept as layout params.
        val tagView = LayoutInflater.from(itemView.context).inflate(R.layout.exp_item_game_comment_tag_item, null)
        val tvTag = tagView.findViewById<COUIChip>(R.id.tv_tag_textview)
        tvTag.text = label
        tvTag.isSelected = selected
        tvTag.setOnClickListener {
            onTagClick(id, it)
        }
        return tagView
    }

    private fun onTagClick(it: Int, v: View) {
        v.performClickFeedback()
        (bindingAdapter as? CardAdapter)?.functionMap?.let { dataMap ->
            dataMap[requestTagKey]?.invoke(it)
        }
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        // The old chips are cleared before the type check, so a recycled holder shows no stale
        // chips even when the new data has no tags or is not CommentTagData.
        viewBinding.commentTagLayout.removeAllViews()
        if(data is CommentTagData) {
            currentData = data
            val tagList = data.tags
            if(!tagList.isNullOrEmpty()) {
                // Chips follow the key order of the map. For example, with tags {3:"A", 7:"B"} and
                // selectedTagId 7, chip A is unselected and chip B is selected.
                tagList.keys.forEach { id ->
                    viewBinding.commentTagLayout.addView(createTagView(tagList[id], id, id == data.selectedTagId))
                }
            }
        }
    }

    companion object {
        const val requestTagKey = "OnRequestTagFunction"
    }
}
