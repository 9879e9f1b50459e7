/*
 * Binds one saved post in a collected-posts list and handles its clicks. bind() fills the title,
 * cover media, like/comment/collect counters and the like animation, and keeps the item's dto in
 * lastBoundDto. The click handlers set in init read that dto later. The like toggle changes the
 * dto's isUped and upNum in place, so a later rebind shows the new state. Tapping the collect
 * checkbox uncollects the post and asks pagingHelper to drop it by tid. Tapping the cover or the
 * comment counter opens the thread route.
 */
package com.oplus.games.explore.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.heytap.global.community.dto.res.userspace.CollectPostDto
import com.nearme.common.util.AppUtil
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setCountText
import com.oplus.common.ktx.setThrottledClick
import com.oplus.common.paging.vh.AbstractViewHolder
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.ToastUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CenterCollectThreadItemBinding
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.remote.DomainApiProxy
import common.track.TrackParams
import track.collectTrackParams

internal class FavPostVH(private val itemBinding: CenterCollectThreadItemBinding) :
    AbstractViewHolder<CollectPostItem>(itemBinding.root) {
    /**
     * Holds the same dto object as the item, not a copy, so like changes made through it survive a
     * rebind; it stays null until bind() first runs.
     */
    private var lastBoundDto: CollectPostDto? = null

    init {
        itemBinding.root.setOnClickListener(::onCoverClick)

        itemBinding.chkCollect.setOnClickListener(::onCollectClick)

        itemBinding.chkComment.setOnClickListener(::onThreadDetailClick)

        // Passes taps on the switcher to tvGreatNum, so both use one throttled handler.
        itemBinding.vsGreet.setOnClickListener {
            itemBinding.tvGreatNum.performClick()
        }
        itemBinding.tvGreatNum.setThrottledClick { v ->
            bindingAdapterPosition.takeIf { it != -1 } ?: return@setThrottledClick
            lastBoundDto?.apply {
                // favType is 1 to like and 2 to unlike, taken from the state before the toggle
                // below.
                val favType: Byte = if (!isUped) 1 else 2
                DomainApiProxy.favoriteItem(null, tid, favType, null)

                StatsReporter.report(
                    "10_1017",
                    "10_1017_002",
                    TrackParams().apply {
                        put("content_num", tid?.toString() ?: "")
                        put(
                            "click_type",
                            if (!isUped) {
                                "like"
                            } else {
                                "unlike"
                            },
                        )
                        // Adds tracking params gathered from the clicked view to this same
                        // TrackParams.
                        v.collectTrackParams(this)
                    },
                )

                // Only a new like plays the animation; cancelAnimation() restarts it from the
                // start if it is already running.
                if (!isUped) {
                    itemBinding.apply {
                        vsGreet.displayedChild = 1
                        lavGreet.cancelAnimation()
                        lavGreet.playAnimation()
                    }
                    // A null count counts as 0: upNum null and isUped false gives upNum 1 and
                    // isUped true.
                    upNum = (upNum ?: 0).plus(1)
                } else {
                    // The floor keeps the count from going negative: unliking with upNum 0 leaves
                    // 0.
                    upNum = (upNum ?: 0).minus(1).coerceAtLeast(0)
                }
                isUped = !isUped

                itemBinding.ivGreatImg.isSelected = isUped
                itemBinding.tvGreatNum.setCountText(upNum)
            }
        }
    }

    /**
     * Opens the thread detail page for a tap anywhere on the row, reporting click_type 3. Unlike
     * onThreadDetailClick, it builds the route params with createReferrer = true.
     */
    private fun onCoverClick(v: View) {
        bindingAdapterPosition.takeIf { it != -1 } ?: return
        lastBoundDto?.apply {
            val params = TrackParams().apply {
                put("click_type", "3")
                put("pkg_name", pkgName ?: "")
                put("resource_num", tid.toString())
                v.collectTrackParams(this)
            }
            StatsReporter.report(
                "10_1002",
                "10_1002_001",
                params,
            )
            JumpProxy.handleUri(
                context,
                RouteBuilder.build(
                    "/thread/dt",
                    Pair("tid", tid.toString()),
                    Pair("navigateTo", "0"),
                    Pair("type", threadType.toString()),
                ),
                ParamsBuilder.build(
                    v.collectTrackParams(createReferrer = true),
                ),
            )
        }
    }

    /**
     * Reports click_type 2, then uncollects the post. Only the success callback shows the toast
     * and removes the row by tid.
     */
    private fun onCollectClick(v: View) {
        bindingAdapterPosition.takeIf { it != -1 } ?: return
        lastBoundDto?.apply {
            val params = TrackParams().apply {
                put("click_type", "2")
                put("pkg_name", pkgName ?: "")
                put("content_num", tid.toString())
                v.collectTrackParams(this)
            }
            StatsReporter.report(
                "10_1002",
                "10_1002_011",
                params,
            )
            DomainApiProxy.collectModule(this@FavPostVH, tid.toString(), false) {
                ToastUtils.showResToast(
                    AppUtil.getAppContext(),
                    R.string.exp_center_collect_uncollect_success,
                )
                pagingHelper?.removeItem(tid, UncollectResultCallback)
            }
        }
    }

    /**
     * Same report id and route as onCoverClick but with click_type 4, and referrer params are
     * built without createReferrer.
     */
    private fun onThreadDetailClick(v: View) {
        bindingAdapterPosition.takeIf { it != -1 } ?: return
        lastBoundDto?.apply {
            val params = TrackParams().apply {
                put("click_type", "4")
                put("pkg_name", pkgName ?: "")
                put("resource_num", tid.toString())
                v.collectTrackParams(this)
            }
            StatsReporter.report(
                "10_1002",
                "10_1002_001",
                params,
            )
            JumpProxy.handleUri(
                context,
                RouteBuilder.build(
                    "/thread/dt",
                    Pair("tid", tid.toString()),
                    Pair("navigateTo", "0"),
                    Pair("type", threadType.toString()),
                ),
                ParamsBuilder.build(
                    v.collectTrackParams(),
                ),
            )
        }
    }

    /**
     * Reserves 12dp at the title's end when a cover is shown beside it. Every branch of bindMedia
     * calls this, so a recycled holder never keeps a stale margin.
     */
    private fun setTitleMarginEnd(needMargin: Boolean) {
        val params = itemBinding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        if (needMargin) {
            params.marginEnd = 12.dpToPx(itemBinding.tvTitle.context)
        } else {
            params.marginEnd = 0
        }
    }

    /**
     * Chooses what to show beside the title. Every branch sets the visibility of both the video
     * icon and the cover, because recycled holders keep the previous item's views.
     */
    private fun bindMedia(binding: CenterCollectThreadItemBinding, dto: CollectPostDto) {
        // A usehtml value of 1 marks an HTML post; only those can have htmlVideos.
        val isHtml = dto.usehtml?.toInt() == 1
        val hasVideo = isHtml && dto.htmlVideos.isNullOrEmpty().not()
        // Only the first video is checked. A videoSource of 1 hides both the icon and the cover.
        val isVideoSource = hasVideo && dto.htmlVideos?.firstOrNull()?.videoSource == 1

        when {
            isVideoSource -> {
                binding.ivVideoIcon.visibility = View.GONE
                binding.ivCover.visibility = View.GONE
                setTitleMarginEnd(false)
            }

            // Shows the video icon even when there is no cover URL; the cover is then hidden and
            // the margin removed.
            hasVideo -> {
                binding.ivVideoIcon.visibility = View.VISIBLE
                val coverUrl = dto.htmlVideos?.firstOrNull()?.coverUrl
                if (coverUrl != null) {
                    setTitleMarginEnd(true)
                    binding.ivCover.visibility = View.VISIBLE
                    binding.ivCover.loadImage(coverUrl, VideoCoverLoader)
                } else {
                    setTitleMarginEnd(false)
                    binding.ivCover.visibility = View.GONE
                }
            }

            else -> {
                binding.ivVideoIcon.visibility = View.GONE
                // Picks htmlPics for HTML posts and postPics otherwise, dropping null and blank
                // entries. For example, postPics of [null, " ", "a.jpg"] loads "a.jpg"; an empty
                // result becomes null.
                val pics = (if (isHtml) dto.htmlPics else dto.postPics)
                    ?.filterNotNull()
                    ?.filter { it.isNotBlank() }
                    ?.takeIf { it.isNotEmpty() }
                if (pics != null) {
                    setTitleMarginEnd(true)
                    binding.ivCover.visibility = View.VISIBLE
                    binding.ivCover.loadImage(pics.first(), PicCoverLoader)
                } else {
                    setTitleMarginEnd(false)
                    binding.ivCover.visibility = View.GONE
                    binding.ivVideoIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Must run before any click handler does useful work, because the handlers act only on
     * lastBoundDto.
     */
    override fun bind(t: CollectPostItem, adapterPos: Int, posInList: Int) {
        lastBoundDto = t.dto
        val dto = t.dto

        itemBinding.tvTitle.text = dto.title
        bindMedia(itemBinding, dto)

        itemBinding.tvGreatNum.setCountText(dto.upNum ?: 0)
        itemBinding.ivGreatImg.isSelected = dto.isUped
        // Each bind adds a new listener, so old ones are cleared first to stop them piling up on
        // the shared animation view.
        itemBinding.lavGreet.removeAllAnimatorListeners()
        // Shows the animation child (1) while playing and goes back to child 0 when it ends.
        itemBinding.lavGreet.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                itemBinding.vsGreet.displayedChild = 1
            }

            override fun onAnimationEnd(animation: Animator) {
                itemBinding.vsGreet.displayedChild = 0
            }
        })
        // Playback stops at 70% of the animation.
        itemBinding.lavGreet.setMaxProgress(0.7F)

        itemBinding.chkComment.setCountText(dto.reviewNum ?: 0)
        itemBinding.chkCollect.setCountText(dto.collectNum ?: 0)

        // Every row in this list shows as collected, so the checkbox is always set checked; a tap
        // on it then uncollects.
        itemBinding.chkCollect.isChecked = true
    }

    /**
     * Adds the default info image as both placeholder and error image to the Glide request for
     * post pictures.
     */
    private object PicCoverLoader : (RequestBuilder<Drawable>) -> Unit {
        override fun invoke(builder: RequestBuilder<Drawable>) {
            builder.placeholder(R.drawable.center_detail_info_image_def)
            builder.error(R.drawable.center_detail_info_image_def)
        }
    }

    /**
     * Sets the same placeholder and error images for video covers.
     */
    private object VideoCoverLoader : (RequestBuilder<Drawable>) -> Unit {
        override fun invoke(builder: RequestBuilder<Drawable>) {
            builder.placeholder(R.drawable.center_detail_info_image_def)
            builder.error(R.drawable.center_detail_info_image_def)
        }
    }

    /**
     * Passed to removeItem as the result callback; it does nothing with the removed flag.
     */
    private object UncollectResultCallback : (Boolean) -> Unit {
        override fun invoke(removed: Boolean) {
        }
    }
}
