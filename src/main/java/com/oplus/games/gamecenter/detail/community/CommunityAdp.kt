/*
 * Shows one forum module's paged threads: a sort header, thread rows, and an error or empty row,
 * chosen by each PagingItem's type. Rows make no requests themselves; every tap goes to a listener
 * that the screen sets. The like and collect listeners also get a callback that updates the tapped
 * row once the request is done. The header keeps the list type and reports each change, so the
 * screen can load the list again in that order.
 */
package com.oplus.games.gamecenter.detail.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.common.ktx.loadImage
import com.oplus.common.view.CommonErrorPageView
import com.oplus.common.view.ErrorPageView
import com.oplus.games.base.BasePagingDataAdp
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCommunityItmBinding
import com.oplus.games.explore.databinding.CenterComunityHeaderItemBinding
import format.NumberFormatter
import format.TimeFormatter

/**
 * The threads list of one forum module: the sort header, one row a thread (title, author, time,
 * first picture, likes, collects, replies) and the error or empty row with its reload button.
 */
class CommunityAdp(fm: FragmentManager) : BasePagingDataAdp<PagingItem, RecyclerView.ViewHolder>() {

    /**
     * View types; they match the type stored in each PagingItem, so a paging source must use these
     * values.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_THREAD = 1
        const val TYPE_ERROR = 2
        /** List types: newest threads first, or most replied. */
        const val LIST_LATEST = 0
        const val LIST_HOT = 1
    }

    var userId: String? = null
    var canManage = false
    var stickToggleListener: ((Boolean, ThreadDto) -> Unit)? = null
    private var listType = LIST_LATEST
    private var onItemClick: ((View, View, Int, ThreadDto) -> Unit)? = null
    /**
     * Gets the tapped view, the position, TYPE_THREAD, the thread, the wanted state, and a
     * callback that redraws the row's like or collect state.
     */
    private var onUpClick: ((View, Int, Int, ThreadDto, Boolean, ((Boolean) -> Unit)?) -> Unit)? = null
    private var onCollectClick: ((View, Int, Int, ThreadDto, Boolean, ((Boolean) -> Unit)?) -> Unit)? = null
    private var onDeleteClick: ((Int, View, ThreadDto, Boolean) -> Unit)? = null
    private var onReloadClick: (() -> Unit)? = null
    private var onMoreClick: ((View, Int, ThreadDto) -> Unit)? = null
    private var onListTypeChange: ((Int) -> Unit)? = null

    fun setOnItemClick(l: (View, View, Int, ThreadDto) -> Unit) { onItemClick = l }
    fun setOnUpClick(l: (View, Int, Int, ThreadDto, Boolean, ((Boolean) -> Unit)?) -> Unit) { onUpClick = l }
    fun setOnCollectClick(l: (View, Int, Int, ThreadDto, Boolean, ((Boolean) -> Unit)?) -> Unit) { onCollectClick = l }
    fun setOnDeleteClick(l: (Int, View, ThreadDto, Boolean) -> Unit) { onDeleteClick = l }
    fun setOnReloadClick(l: () -> Unit) { onReloadClick = l }
    fun setOnMoreClick(l: (View, Int, ThreadDto) -> Unit) { onMoreClick = l }
    fun setOnStickClick(l: (Boolean, ThreadDto) -> Unit) { stickToggleListener = l }
    fun setOnListTypeChange(l: (Int) -> Unit) { onListTypeChange = l }

    /**
     * A null item, meaning a placeholder not yet loaded, is laid out as a thread row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: TYPE_THREAD

    private class BindingVH<B : androidx.viewbinding.ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> BindingVH(CenterComunityHeaderItemBinding.inflate(inflater, parent, false))
            // Built in code rather than inflated, full width and wrapping its height; its button
            // asks the screen to reload.
            TYPE_ERROR -> ErrorViewHolder(CommonErrorPageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                buttonClickListener = object : ErrorPageView.ButtonClickListener {
                    override fun onClick() {
                        onReloadClick?.invoke()
                    }
                }
            })
            else -> BindingVH(CenterCommunityItmBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders stay unbound until their item arrives.
        val item = getItem(position) ?: return
        when (holder) {
            is ErrorViewHolder -> holder.bindPagingError(item.pagingError)
            is BindingVH<*> -> when (val binding = holder.binding) {
                is CenterComunityHeaderItemBinding -> binding.bindHeader()
                is CenterCommunityItmBinding -> item.thread?.let { binding.bindThread(position, it) }
            }
        }
    }

    private fun CenterComunityHeaderItemBinding.bindHeader() {
        sortText.setText(if (listType == LIST_HOT) R.string.exp_community_sort_hot else R.string.exp_community_sort_latest)
        sortText.setOnClickListener {
            // Flips the type kept here before telling the screen: from LIST_LATEST, a tap reports
            // LIST_HOT (1). The header's text only changes when the header is bound again.
            listType = if (listType == LIST_HOT) LIST_LATEST else LIST_HOT
            onListTypeChange?.invoke(listType)
        }
    }

    private fun CenterCommunityItmBinding.bindThread(position: Int, thread: ThreadDto) {
        val context = root.context
        tvTitle.text = thread.title
        tvContent.isVisible = false
        tvUserName.text = thread.createdUser?.name
        ivUserAvatar.loadImage(thread.createdUser?.avatar)
        tvTime.text = TimeFormatter.formatPublished(thread.publishTime, context)
        // Threads written as html (usehtml 1) keep their pictures in htmlPics; the others keep
        // them in postPics.
        val pics = if (thread.usehtml == 1) thread.htmlPics else thread.postPics
        // The first non-blank picture is the cover; a null, empty or all-blank list hides the
        // image.
        val cover = pics?.firstOrNull { !it.isNullOrBlank() }
        singleImg.isVisible = cover != null
        cover?.let { singleImg.loadImage(it) }
        tvGreatNum.text = NumberFormatter.formatCapped(thread.ups)
        // Child 1 of the switcher is the liked icon, child 0 the unliked one.
        vsGreet.displayedChild = if (thread.isUped) 1 else 0
        tvFavAction.text = NumberFormatter.formatCapped(thread.collectNum ?: 0)
        tvFavAction.isSelected = thread.isCollectState
        tvComment.text = NumberFormatter.formatCapped(thread.replies)
        ivMore.setOnClickListener { onMoreClick?.invoke(it, position, thread) }
        // Asks for the opposite of the thread's current like. Only the callback's result changes
        // the icon; the thread object is not changed here.
        groupGreet.setOnClickListener { view ->
            onUpClick?.invoke(view, position, TYPE_THREAD, thread, !thread.isUped) { up -> vsGreet.displayedChild = if (up) 1 else 0 }
        }
        tvFavAction.setOnClickListener { view ->
            onCollectClick?.invoke(view, position, TYPE_THREAD, thread, !thread.isCollectState) { tvFavAction.isSelected = it }
        }
        // Only these views open the thread; the listener gets the row's root first and the tapped
        // view second.
        listOf(root, tvTitle, tvContent, tvComment, singleImg).forEach { view ->
            view.setOnClickListener { onItemClick?.invoke(root, it, position, thread) }
        }
    }
}
