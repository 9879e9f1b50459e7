/*
 * Supplies the list holder for article reply cards: each call inflates the post-reply layout into
 * parent without attaching it, wraps it in ArticleRepliesVH, and casts the result to the holder
 * type the caller asks for.
 */
package com.oplus.games.explore.card

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.explore.databinding.ExpUserListPostReplyLayoutBinding

class ArticleRepliesCardFactory : BaseCard() {
    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        return ArticleRepliesVH(ExpUserListPostReplyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) as AbstractViewHolder<T>
    }

}
