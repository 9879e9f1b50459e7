/*
 * Shows a paged list of collected threads followed by one extra footer row, picking a normal
 * thread card or a deleted-thread row for each item by its validStatus. Each user action (open,
 * comment, like, collect) is passed to onEventListener with an event-type code. For like and
 * collect, the caller also gets a callback to run once the result is known. That callback either
 * updates the counts in place or removes the item via removeItem on AppCoroutineScope. The footer
 * holder is kept in footerVH so the load-state listener can hide it during a refresh and show it
 * again afterwards.
 */
package com.oplus.games.usercenter.collect.thread

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.heytap.global.community.dto.res.userspace.CollectThreadDto
import com.oplus.common.ktx.load
import com.oplus.common.ktx.onSingleClick
import com.oplus.games.base.BasePagingDataAdp
import com.oplus.games.core.global.AppCoroutineScope
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCollectFooterBinding
import com.oplus.games.explore.databinding.CenterCollectThreadItemBinding
import com.oplus.games.explore.databinding.FavDeletedItemBinding
import com.oplus.games.usercenter.collect.common.FooterVH
import kotlinx.coroutines.launch

class CollectThreadAdp : BasePagingDataAdp<ThreadItem, RecyclerView.ViewHolder>() {

    /**
     * Holds the most recently created footer holder; it stays null until onCreateViewHolder builds
     * one, so load-state changes before then have no visible effect.
     */
    private var footerVH: FooterVH? = null

    // 收集事件回调
    var onEventListener: ((pos: Int, size: Int, data: CollectThreadDto, type: Int, newState: Boolean, viewCallback: ((newState: Boolean) -> Unit)?) -> Unit)? =
        null

    init {
        // Only the refresh state is inspected; an Error leaves the footer's visibility as it was.
        addLoadStateListener {
            when (val refresh = it.refresh) {
                is LoadState.Error -> {}
                is LoadState.Loading -> {
                    footerVH?.itemView?.isGone = true
                }

                is LoadState.NotLoading -> {
                    footerVH?.itemView?.isVisible = true
                }
            }
        }
    }

    /**
     * Because itemCount includes the extra footer slot, the last position is the footer. For
     * example, 5 threads give itemCount 6 and position 5 is type 2. Other rows are type 1 when
     * validStatus is 1, otherwise 11, including items not yet loaded.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= itemCount - 1) {
            2
        } else {
            if (getItem(position)?.dto?.validStatus == 1) {
                1
            } else {
                11
            }
        }
    }

    /**
     * Adds the footer slot, so an empty list still has itemCount 1 with the footer at position 0.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position and any item that getItem returns as null end the bind early without
        // touching the holder.
        val bean = if (position in 0 until itemCount - 1) {
            getItem(position)
        } else {
            null
        } ?: return
        if (holder is CollectThreadVH) {
            holder.bind(position, itemCount, bean)
        } else if (holder is CollectThreadDeletedVH) {
            holder.bind(position, itemCount, bean)
        }
    }

    /**
     * Any view type other than 1 or 11 inflates a footer and replaces the stored footerVH
     * reference.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = CenterCollectThreadItemBinding.inflate(layoutInflater(parent), parent, false)
                CollectThreadVH(binding)
            }

            11 -> {
                val binding = FavDeletedItemBinding.inflate(layoutInflater(parent), parent, false)
                CollectThreadDeletedVH(binding)
            }

            else -> {
                val binding = CenterCollectFooterBinding.inflate(layoutInflater(parent), parent, false)
                val footerVH = FooterVH(binding.root)
                this.footerVH = footerVH
                footerVH
            }
        }
    }

    inner class CollectThreadDeletedVH(val viewBinding: FavDeletedItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * A deleted thread can only be un-collected, so newState is always false here.
         */
        fun bind(position: Int, size: Int, data: ThreadItem) {
            viewBinding.tvDelete.onSingleClick {
                onEventListener?.invoke(position, size, data.dto, EventTypeCollect, false) {
                    // The position was captured at bind time. Removal happens only if the item now
                    // at that position still has the same tid, so a different thread that moved
                    // into the slot is not removed.
                    if (bindingAdapter is CollectThreadAdp) {
                        val targetTid = (bindingAdapter as CollectThreadAdp).getItem(position)?.dto?.tid
                        if (targetTid == data.dto.tid) {
                            AppCoroutineScope.scope.launch {
                                removeItem(position)
                            }
                        }
                    }
                }
            }
        }
    }

    inner class CollectThreadVH(val viewBinding: CenterCollectThreadItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Child indices of the vsGreet switcher: 0 is the static like view and 1 is the Lottie
         * animation.
         */
        private val GreetViewId = 0
        private val LottieViewId = 1

        private fun onItemClick(adapter: CollectThreadAdp, position: Int, size: Int, data: CollectThreadDto, view: View) {
            adapter.onEventListener?.invoke(position, size, data, EventTypeMain, false, null)
        }

        private fun onCommentClick(adapter: CollectThreadAdp, position: Int, size: Int, data: CollectThreadDto, view: View) {
            adapter.onEventListener?.invoke(position, size, data, EventTypeComment, false, null)
        }

        /**
         * Requests the opposite of the checkbox's current state. The callback ignores its boolean
         * and removes the item whenever the tid at the captured position still matches.
         */
        private fun onCollectClick(adapter: CollectThreadAdp, position: Int, size: Int, data: CollectThreadDto, binding: CenterCollectThreadItemBinding, view: View) {
            adapter.onEventListener?.invoke(position, size, data, EventTypeCollect, !binding.chkCollect.isChecked) {
                val targetTid = adapter.getItem(position)?.dto?.tid
                if (targetTid == data.tid) {
                    AppCoroutineScope.scope.launch {
                        adapter.removeItem(position)
                    }
                }
            }
        }

        /**
         * All listeners set here capture position and size as they were at bind time.
         */
        fun bind(position: Int, size: Int, threadBean: ThreadItem) {
            val bean = threadBean.dto
            viewBinding.ivVideoIcon.isVisible = bean.threadType == 1
            // A null or blank thumbUrl skips loading, so the cover keeps whatever image the view
            // already had.
            bean.thumbUrl?.takeIf {
                it.isNotBlank()
            }?.let { url ->
                viewBinding.ivCover.load(url) {
                    placeholder(R.drawable.center_detail_info_image_def)
                    error(R.drawable.center_detail_info_image_def)
                }
            }
            viewBinding.tvTitle.text = bean.title
            viewBinding.root.setOnClickListener {
                onItemClick(
                    this@CollectThreadAdp,
                    position,
                    size,
                    bean,
                    it
                )
            }
            viewBinding.tvGreatNum.apply {
                // Counts above 999 are capped in the text, e.g. 1000 shows "999+" while 999 shows
                // "999"; the like, comment and collect counters all use this rule.
                text = if (bean.upNum.toInt() > 999) {
                    "999+"
                } else {
                    bean.upNum.toString()
                }
            }.onSingleClick {
                // Taps are ignored while the Lottie child is showing, so no new like request
                // starts mid-animation.
                if (viewBinding.vsGreet.displayedChild != GreetViewId) {
                    return@onSingleClick
                }
                onEventListener?.invoke(
                    position,
                    size,
                    bean,
                    EventTypeGreet,
                    !viewBinding.ivGreatImg.isSelected
                ) {
                    // The callback receives the resulting like state. True switches to the
                    // animation, restarts it and adds one to upNum; false subtracts one. The text
                    // is then recomputed with the same 999 cap.
                    if (it) {
                        viewBinding.vsGreet.displayedChild = LottieViewId
                        viewBinding.lavGreet.apply {
                            cancelAnimation()
                            playAnimation()
                            bean.upNum += 1
                        }
                    } else {
                        bean.upNum -= 1
                    }
                    bean.isUped = it
                    viewBinding.ivGreatImg.isSelected = it
                    viewBinding.tvGreatNum.text = if (bean.upNum.toInt() > 999) {
                        "999+"
                    } else {
                        bean.upNum.toString()
                    }
                }
            }
            viewBinding.ivGreatImg.isSelected = bean.isUped
            viewBinding.lavGreet.apply {
                // Animation start shows the Lottie child, and animation end returns to the static
                // view so taps are accepted again.
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        viewBinding.vsGreet.displayedChild = GreetViewId
                    }

                    override fun onAnimationStart(animation: Animator) {
                        viewBinding.vsGreet.displayedChild = LottieViewId
                    }
                })
                // Playback stops at 70% of the animation's length.
                setMaxProgress(0.7f)
            }
            viewBinding.chkComment.apply {
                text = if (bean.reviewNum.toInt() > 999) "999+" else bean.reviewNum.toString()
                setOnClickListener { onCommentClick(this@CollectThreadAdp, position, size, bean, it) }
            }
            viewBinding.chkCollect.apply {
                // The checked state comes from the ThreadItem's isCollected flag, not from the
                // dto.
                isChecked = threadBean.isCollected
                text = if (bean.collectNum.toInt() > 999) "999+" else bean.collectNum.toString()
                setOnClickListener { onCollectClick(this@CollectThreadAdp, position, size, bean, viewBinding, it) }
            }
        }
    }

    companion object {

        /**
         * Values passed as the type argument of onEventListener: 1 like, 2 comment, 3 collect and
         * 4 open item.
         */
        const val EventTypeCollect = 3
        const val EventTypeComment = 2
        const val EventTypeGreet = 1
        const val EventTypeMain = 4
    }
}
