package com.oplus.games.explore.card

import com.heytap.global.community.dto.res.userspace.CollectPostDto
import com.nearme.common.util.AppUtil
import com.oplus.common.ktx.setThrottledClick
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.FavDeletedItemBinding
import com.oplus.games.explore.remote.DomainApiProxy

/**
 * Card 4001: a favourite whose post has been deleted. It shows the post's title under the deleted
 * note; its delete button takes the post out of the favourites and the row out of the list.
 */
internal class FavDeletedVH(private val itemBinding: FavDeletedItemBinding) :
    AbstractViewHolder<GenericPostItem<*>>(itemBinding.root) {

    private var dto: CollectPostDto? = null

    init {
        itemBinding.tvDelete.setText(R.string.exp_user_no_content)
        itemBinding.ivDelete.setThrottledClick {
            val tid = dto?.tid ?: return@setThrottledClick
            DomainApiProxy.collectModule(this, tid.toString(), false) {
                ToastUtils.showResToast(AppUtil.getAppContext(), R.string.exp_center_collect_uncollect_success)
                pagingHelper?.removeItem(tid) {}
            }
        }
    }

    override fun bind(data: GenericPostItem<*>, adapterPos: Int, posInList: Int) {
        dto = data.dto as? CollectPostDto
        itemBinding.tvTitle.text = dto?.title.orEmpty()
    }
}
