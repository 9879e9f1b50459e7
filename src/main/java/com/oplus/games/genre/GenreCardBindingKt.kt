/*
 * Binds a genre game card. bindData first calls resetViews so a recycled card drops the previous
 * item's buttons and tags. It then shows a play button if the package is installed or a download
 * button if not, loads a sized icon, sets the title and rating, and lays out genre tags once the
 * tag row has been measured. bindActions installs throttled handlers for the card, play and
 * download clicks. Each handler reports a track event and then navigates, launches the app or
 * hands off to the market, reading the item through dataInvoker at click time.
 */
package com.oplus.games.genre

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.measureSize
import com.oplus.common.ktx.onThrottleClick
import com.oplus.games.core.DownloadInfo
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.TrackReporter
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.CardGameGenreBinding
import com.oplus.games.genre.data.GenreGameItem
import analytics.ComponentServices
import common.track.TrackParams
import track.collectTrackParams
import track.fillTrackParams
import track.reportEvent

fun CardGameGenreBinding.bindData(data: GenreGameItem) {
    val context = root.context
    resetViews()
    if (PackageUtils.isAppExist(context, data.pkgName)) {
        btnPlay.visibility = View.VISIBLE
    } else {
        btnDownload.visibility = View.VISIBLE
    }
    // The layout width is used for both sides of the requested image, so a width of 120 gives
    // "<iconUrl>.w120-h120-q70.webp".
    val iconSize = gameIcon.layoutParams.width
    gameIcon.loadImage("${data.iconUrl}.w$iconSize-h$iconSize-q70.webp")
    gameTitle.text = data.title ?: ""
    prLayout.setPointAndReview(data.point, data.reviewCount)
    val tagSize = data.genres?.size ?: 0
    if (tagSize > 0) {
        val tvWidth = dpToPx(30, context)
        val margin = dpToPx(4, context)
        val tvHeight = dpToPx(16, context)
        // The extra view is built only when there are two or more tags; with one tag it stays
        // null.
        var moreView: View? = null
        if (tagSize > 1) {
            moreView = ImageView(context).apply {
                setBackgroundResource(R.drawable.rank_tag_bg)
                setImageResource(R.drawable.exp_detail_ic_no_rating)
            }
        }
        tagLayout.visibility = View.VISIBLE
        // Posting waits until tagLayout has been laid out, so addGenreTags reads its real width
        // instead of zero.
        tagLayout.post {
            addGenreTags(data, context, tvWidth, margin, tvHeight, moreView)
        }
    }
}

// Fills tagLayout with genre tags while they fit; moreView takes the last slot when space runs out.
private fun CardGameGenreBinding.addGenreTags(
    data: GenreGameItem,
    context: Context,
    tvWidth: Int,
    margin: Int,
    tvHeight: Int,
    moreView: View?,
) {
    // totalWidth tracks the space still free; each added tag subtracts its measured width and,
    // after the first, the margin.
    var totalWidth = tagLayout.width
    tagLayout.removeAllViews()
    data.genres?.forEachIndexed { index, tag ->
        val tv = TextView(context)
        tv.setBackgroundResource(R.drawable.genre_tag_bg)
        tv.setTextColor(
            tv.resources.getColor(
                R.color.exp_white_alpha_55,
            ),
        )
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.gravity = Gravity.CENTER
        tv.setPadding(margin, 0, margin, 0)
        tv.text = tag.genreName
        (tv.background as GradientDrawable).setColor(Color.parseColor(tag.bgColor))
        val tvSize = tv.measureSize()
        val tvLP: LinearLayout.LayoutParams
        // The check compares the remaining width with the fixed slot width tvWidth, not with this
        // tag's measured width. If tvWidth is 90px, 80px left stops without adding anything.
        // Exactly 90px left adds moreView in place of the tag and stops. More than 90px adds the
        // tag.
        if (totalWidth < tvWidth) {
            return
        } else if (totalWidth == tvWidth) {
            tvLP = LinearLayout.LayoutParams(tvWidth - margin, tvHeight)
            tvLP.marginStart = margin
            tagLayout.addView(moreView, tvLP)
            return
        } else {
            totalWidth -= tvSize[0]
            tvLP = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tvHeight)
            // The first tag has no start margin; later tags get one, and that margin is also taken
            // from the remaining width.
            if (index > 0) {
                tvLP.marginStart = margin
                totalWidth -= margin
            }
            tagLayout.addView(tv, tvLP)
        }
    }
}

/**
 * The Int in the pair is reported as card_pos, and the item's pkgName is reported as pkg_name.
 */
fun CardGameGenreBinding.bindActions(dataInvoker: () -> Pair<GenreGameItem?, Int>) {
    root.onThrottleClick { view ->
        val trackParams = TrackParams()
        trackParams.put("pkg_name", dataInvoker().first?.pkgName ?: "")
        trackParams.put("card_pos", dataInvoker().second.toString())
        reportEvent(
            "10_1002",
            "10_1002_003",
            view.collectTrackParams(trackParams),
        )

        // Opens the detail route with the package name as a query parameter, passing track params
        // filled from the clicked view.
        JumpProxy.jump(
            view.context,
            RouteBuilder.build(
                "/exp/game_detail",
                "pkg_name=${dataInvoker().first?.pkgName}",
            ),
            TrackReporter.wrapParams(view.fillTrackParams(TrackParams(), true)),
        )
    }
    btnPlay.onThrottleClick { view ->
        val trackParams = TrackParams()
        trackParams.put("pkg_name", dataInvoker().first?.pkgName ?: "")
        trackParams.put("card_pos", dataInvoker().second.toString())
        reportEvent("10_1010", "10_1010_002", view.collectTrackParams(trackParams))
        ComponentServices.call("launch_app", dataInvoker().first?.pkgName ?: "")
    }

    btnDownload.onThrottleClick { view ->
        val downloadId = dataInvoker().first?.downloadId ?: 0
        val downloadUrl = dataInvoker().first?.downloadUrl ?: ""
        JumpToMarketUtils.jumpToMarket(
            view.context,
            downloadUrl,
            downloadId,
            dataInvoker().first?.pkgName ?: "",
            view.collectTrackParams().apply {
                put("pkg_name", dataInvoker().first?.pkgName ?: "")
                put("card_pos", dataInvoker().second.toString())
            },
        )

        // The package is recorded for install only when an item is present; the rating is stored
        // as the formatted text of point.
        dataInvoker().first?.let { data ->
            PkgsToInstallFileHelper.addPkg(
                view.context,
                DownloadInfo(
                    data.pkgName ?: "",
                    data.title ?: "",
                    downloadId,
                    downloadUrl,
                    data.iconUrl ?: "",
                    RatingUtils.formatRating(data.point),
                ),
            )
        }
    }
    // Rating visibility follows the review switch as it is when bindActions runs, not on each
    // bind.
    prLayout.isVisible = GameSwitchManager.isSwitchEnabled("review", null)
}

private fun CardGameGenreBinding.resetViews() {
    tagLayout.removeAllViews()
    tagLayout.visibility = View.GONE
    btnPlay.visibility = View.GONE
    btnDownload.visibility = View.GONE
}
