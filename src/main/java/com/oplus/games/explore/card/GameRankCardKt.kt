/*
 * Binds a ranked-game card to a CardInfo item and wires its click handlers. bindData first clears
 * all state through resetViews, then fills the icon, rank, title, rank-change badge and rating. It
 * registers a visibility listener that shows the play or download button by install state, and
 * posts addPrizeTags so the tags are fitted after layout. bindClickActions reads the current item
 * and position from its lambda at click time, reports a tracking event, and then opens the detail
 * route, launches the app, or jumps to the market and records the package.
 */
package com.oplus.games.explore.card

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.ComponentServices
import androidx.core.view.isVisible
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.measureSize
import com.oplus.common.ktx.setDebounceClick
import com.oplus.common.view.ConstraintLayoutVisibleListenView
import com.oplus.games.core.DownloadInfo
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.TrackReporter
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.card.data.CardInfo
import com.oplus.games.explore.databinding.CardGameRankBinding
import kotlin.math.abs
import common.track.TrackParams
import track.collectParams
import track.collectTrackParams
import track.reportEvent

/**
 * 绑定数据并设置视图显示
 */
fun CardGameRankBinding.bindData(data: CardInfo) {
    val context = root.context
    // 重置所有视图状态
    resetViews()
    // The layout width in pixels is used for both sides, so the URL asks for a square image of
    // that size; a width of 120 gives the suffix .w120-h120-q70.webp.
    val size = gameIcon.layoutParams.width
    gameIcon.loadImage("${data.iconUrl}.w${size}-h${size}-q70.webp")
    rankNum.text = data.posInList.toString()
    gameTitle.text = data.title ?: ""

    // 设置排名变化信息
    when {
        // A new entry wins over any rank change. A missing, zero or negative change falls to the
        // else branch, where rankChangeLayout stays hidden from resetViews.
        data.entryRankInfo?.isNew == true -> {
            // 新上榜
            rankNewIcon.isVisible = true
            rankChangeLayout.isVisible = true
            rankChangeNum.isVisible = false
            rankNewIcon.setImageResource(R.drawable.exp_game_rank_new_enter)
            // The same icon view serves both the 20x13 dp new-entry badge and the 8x8 dp rise
            // arrow, so its size is set again on each bind.
            rankNewIcon.layoutParams.height = dpToPx(13, context)
            rankNewIcon.layoutParams.width = dpToPx(20, context)
        }

        (data.entryRankInfo?.rankChange ?: 0) > 0 -> {
            // 排名上升
            rankNewIcon.isVisible = true
            rankNewIcon.setImageResource(R.drawable.ic_rank_up_8)
            rankNewIcon.layoutParams.height = dpToPx(8, context)
            rankNewIcon.layoutParams.width = dpToPx(8, context)
            rankChangeNum.text = abs(data.entryRankInfo?.rankChange ?: 0).toString()
            rankChangeNum.isVisible = true
            rankChangeLayout.isVisible = true
            rankNum.translationY = dpToPx(0, context).toFloat()
        }

        else -> {
            rankNewIcon.isVisible = false
            rankChangeNum.isVisible = false
        }
    }

    // 设置评分
    prLayout.setPointAndReview(data.point, data.reviewNum)

    // The install check runs each time the root becomes visible, not once per bind, so the buttons
    // follow installs made while the card was off screen.
    root.setVisibleListener(object : ConstraintLayoutVisibleListenView.VisibleListener {
        override fun onVisibleChanged(visibility: Int) {
            when(visibility){
                View.VISIBLE -> {
                    val isInstalled = PackageUtils.isAppExist(context, data.pkgName)
                    // 检查是否已安装，显示相应按钮
                    playButton.isVisible = isInstalled
                    downloadButton.isVisible = !isInstalled
                }
            }
        }
    })

    // 设置奖品标签
    val tagCount = data.prizeTags?.size ?: 0
    // With no tags, tagLayout stays hidden and empty from resetViews.
    if (tagCount > 0) {
        val maxTagWidth = dpToPx(30, context)
        val paddingHorizontal = dpToPx(6, context)
        val tagHeight = dpToPx(16, context)

        // The overflow view is created only for two or more tags, since addPrizeTags never takes
        // the overflow branch for the first tag.
        val moreView = if (tagCount>1) {
             ImageView(context).apply {
                setBackgroundResource(R.drawable.rank_tag_bg)
                setImageResource(R.drawable.exp_detail_ic_no_rating)
            }
        } else null

        tagLayout.isVisible = true
        // The post delays the fitting until tagLayout has been laid out, because addPrizeTags
        // reads its width; the layout is made visible first so that it gets a width.
        tagLayout.post {
            // 在post中执行布局相关操作
            addPrizeTags(this@bindData, data, context, maxTagWidth, paddingHorizontal, tagHeight, moreView)
        }
    }
}

// 添加奖品标签的辅助函数
private fun addPrizeTags(
    binding: CardGameRankBinding,
    data: CardInfo,
    context: Context,
    maxTagWidth: Int,
    paddingHorizontal: Int,
    tagHeight: Int,
    moreView: View?
) {
    // If the layout still has zero width, remainingWidth starts below maxTagWidth and the first
    // tag returns at once, leaving the row empty.
    val maxWidth = binding.tagLayout.width
    var remainingWidth = maxWidth
    val lastIndex = data.prizeTags?.lastIndex ?: 0
    // Clearing first means a repeated post does not stack a second set of tags.
    binding.tagLayout.removeAllViews()
    data.prizeTags?.forEachIndexed { index, tag ->
        val prizeTag = TextView(context).apply {
            setBackgroundResource(R.drawable.rank_tag_bg)
            setTextColor(Color.parseColor("#8cffffff"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            setMaxLines(1)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            text = tag?.prizeName?.toString() ?: ""
        }
        // Each tag is measured before it is added so its width can be checked against the space
        // left.
        val tagWidth = prizeTag.measureSize()[0]

        // Tags are placed left to right. The first tag is added whenever at least maxTagWidth is
        // free. A later tag must fit with its margin and, unless it is the last, leave room for
        // the overflow view; otherwise the overflow view takes the slot and the loop ends.
        // Example: 100px left, a 50px second tag of three, a 16px margin and a 40px maxTagWidth
        // need 106px, so the overflow view is added instead.
        when {
            remainingWidth < maxTagWidth -> return
            index > 0 && remainingWidth < tagWidth + paddingHorizontal +
                    (if (index < lastIndex) maxTagWidth else 0) -> {
                // 剩余空间只够放下"更多"视图
                val layoutParams = LinearLayout.LayoutParams(
                    maxTagWidth - paddingHorizontal,
                    tagHeight
                ).apply {
                    // The overflow width plus this margin equals maxTagWidth, which is exactly the
                    // space reserved for it in the check above.
                    marginStart = paddingHorizontal
                }
                // moreView is null when there is a single tag, and then nothing is added.
                moreView?.let { binding.tagLayout.addView(it, layoutParams) }
                return
            }

            else -> {
                // For example, a 200px layout minus an 80px tag leaves 120. A second 60px tag with
                // a 16px margin leaves 44. A result below maxTagWidth stops the loop on the next tag.
                remainingWidth -= tagWidth
                // 添加标签并设置参数
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    tagHeight
                ).apply {
                    if (index > 0) {
                        // 不是第一个元素，设置左边距
                        marginStart = paddingHorizontal
                        // The margin is subtracted along with the tag, matching the margin term in
                        // the fit check.
                        remainingWidth -= paddingHorizontal
                    }
                }
                binding.tagLayout.addView(prizeTag, layoutParams)
            }

        }
    }
}

/**
 * 绑定点击动作
 */
fun CardGameRankBinding.bindClickActions(dataInvoker: () -> Pair<CardInfo?, Int>) {
    // 根布局点击事件，跳转到游戏详情页
    root.setDebounceClick {
        // dataInvoker is called when the click happens, so handlers set once read whichever item
        // and position the card holds at that moment.
        val params = TrackParams().apply {
            put("pkg_name", dataInvoker().first?.pkgName ?: "")
            put("card_pos", "${dataInvoker().second}")
        }
        reportEvent("10_1002", "10_1002_003", it.collectTrackParams(params))
        JumpProxy.handleUri(
            it.context, RouteBuilder.build(
                "/exp/game_detail", "pkg_name=${dataInvoker().first?.pkgName}"
            ),
            TrackReporter.toJumpParams(it.collectParams(TrackParams(), true))
        )
    }

    // 游戏启动按钮点击事件
    playButton.setDebounceClick { view ->
        val params = TrackParams().apply {
            put("pkg_name", dataInvoker().first?.pkgName ?: "")
            put("card_pos", "${dataInvoker().second}")
        }
        reportEvent("10_1010", "10_1010_002", view.collectTrackParams(params))
        // A missing item sends an empty package name to the launch_app call.
        ComponentServices.call("launch_app", dataInvoker().first?.pkgName ?: "")
    }

    // 下载按钮点击事件，跳转到应用商店
    downloadButton.setDebounceClick { view ->
        val id = dataInvoker().first?.downloadJumpType ?: 0
        val marketUrl = dataInvoker().first?.onelink ?: ""
        JumpToMarketUtils.jumpToMarket(
            view.context,
            marketUrl ,
            id,
            dataInvoker().first?.pkgName ?: "",
            view.collectTrackParams().apply {
                put("pkg_name", dataInvoker().first?.pkgName ?: "")
                put("card_pos", "${dataInvoker().second}")
            }
        )
        // After the market jump the package is recorded with its rating turned into text; nothing
        // is recorded when the invoker returns no item.
        dataInvoker().first?.let { data ->
            val downloadInfo = DownloadInfo(
                data.pkgName ?: "",
                data.title ?: "",
                id,
                marketUrl,
                data.iconUrl ?: "",
                RatingUtils.toRatingText(data.point),
            )
            PkgsToInstallFileHelper.addPkg(view.context, downloadInfo)
        }
    }
}

/**
 * 重置所有视图到初始状态
 */
private fun CardGameRankBinding.resetViews() {
    // 重置标签相关视图
    tagLayout.removeAllViews()
    tagLayout.isVisible = false

    // 重置排名相关视图
    rankChangeLayout.isVisible = false
    rankNewIcon.isVisible = false
    rankChangeNum.isVisible = false
    // bindData sets translationY only in the rise branch, so it is cleared here to keep a reused
    // card from carrying an old offset.
    rankNum.translationY = 0f

    // 重置按钮状态
    playButton.isVisible = false
    // Both buttons stay hidden until the visibility listener runs its install check.
    downloadButton.isVisible = false
}
