/*
 * Binds a game summary card to a recycled list item and wires up its click targets. bind2 takes
 * the DTO out of the ExpCard, then shows the title, the tag and the game row. When the cover
 * finishes loading, it sets the cover's aspect ratio and gives the game row a blurred, darkened
 * copy of the cover as its background. The click handlers read appCardDto when clicked, so they
 * act on the card bound most recently. The cover and game-row clicks report a stats event built
 * from the view's track params before navigating, and fillTrackParams supplies the card-level
 * fields for those params.
 */
package com.oplus.games.explore.card

import android.app.Activity
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.heytap.cdo.card.domain.dto.games.GamesAppSummaryCardDto
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.DrawableListener
import com.oplus.common.ktx.dpToPx
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.loadImageUrl
import com.oplus.common.ktx.setPaddingRect
import com.oplus.common.ktx.setThrottleClick
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.intDpToPxDefault
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemCardGameTwoBinding
import com.oplus.games.explore.impl.ParamsBuilder
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.ext.loadWithTracking
import com.oplus.games.gamecenter.detail.h5games.H5GamesModel
import common.track.TrackParams
import common.track.TrackableCard
import track.buildTrackParams
import track.collectTrackParams
import track.setTrackModel
import logging.Logger
import analytics.ComponentServices

class GameHolder(private val viewBinding: ExpItemCardGameTwoBinding) :
    AbstractCardViewHolder(viewBinding.root), TrackableCard {

    /**
     * Last bound card; its ratio field is written back once computed from the loaded cover, so
     * binding the same card again reuses it.
     */
    private var cardData: ExpCard? = null
    /**
     * Null when the card's DTO is not a GamesAppSummaryCardDto; bind2 then leaves the title, tag
     * and game row hidden, and the click handlers fall back to empty strings.
     */
    private var appCardDto: GamesAppSummaryCardDto? = null

    companion object {
        /**
         * Maps the DTO's tag value to its icon; any other value, including null, gets the fire
         * icon through getOrDefault in bind2.
         */
        private val tagIcons = mapOf(
            "1" to R.drawable.game_tag_star,
            "2" to R.drawable.game_tag_note,
            "3" to R.drawable.game_tag_praise,
            "4" to R.drawable.game_tag_fire
        )
    }

    init {
        itemView.setTrackModel(this)
        // Adds bottom padding only, e.g. 15dp is 45px at density 3.
        itemView.setPaddingRect(Rect(0, 0, 0, 15.dpToPx(itemView.context)))
        // Cover click sends click_type 2 and opens the card's actionParam URI; a missing DTO or
        // action gives an empty URI.
        viewBinding.contentImg.setThrottleClick {
            val trackParams = TrackParams().apply {
                put("click_type", "2")
            }
            StatsReporter.report("10_1002", "10_1002_001", it.collectTrackParams(trackParams))
            JumpProxy.handleUri(
                itemView.context,
                appCardDto?.actionParam ?: "",
                ParamsBuilder.build(it.buildTrackParams(trackParams, true))
            )
        }
        // Game-row click sends click_type 1 and routes to the game detail page with pkg_name as
        // its query, empty when no package is bound.
        viewBinding.gameClickArea.setThrottleClick {
            val trackParams = TrackParams().apply {
                put("click_type", "1")
            }
            StatsReporter.report("10_1002", "10_1002_001", it.collectTrackParams(trackParams))
            JumpProxy.handleUri(
                itemView.context,
                RouteBuilder.build("/exp/game_detail", "pkg_name=${appCardDto?.gamesAppSummaryDto?.pkgName ?: ""}"),
                ParamsBuilder.build(it.buildTrackParams(trackParams, true))
            )
        }
        viewBinding.playArea.setThrottleClick {
            // Forwards to playBtn so the larger area runs the same launch-or-download logic.
            viewBinding.playBtn.performClick()
        }
        viewBinding.playBtn.setThrottleClick {
            val pkgName = appCardDto?.gamesAppSummaryDto?.pkgName ?: ""
            val exist = PackageUtils.isAppExist(it.context, pkgName)
            // Packages with this prefix are treated as web games, which need no install but must
            // get a non-empty online URL from the h5_app_database call to be opened.
            val h5games = pkgName.startsWith("minigame.heytap.")
            val packageName = pkgName
            val h5OnlineUrl = ComponentServices.call("h5_app_database", itemView.context, packageName) as String?
            try {
                // Either an installed app or a web game with a URL counts as playable; everything
                // else goes to the market jump.
                if (exist || (h5games && !TextUtils.isEmpty(h5OnlineUrl))) {
                    StatsReporter.report("10_1010", "10_1010_002", it.collectTrackParams(TrackParams()))
                    if (h5games && !TextUtils.isEmpty(h5OnlineUrl)) {
                        val map = TrackParams()
                        // The web game page records its origin: the view's current page_num, or
                        // 30001 when it has none, becomes pre_page_num.
                        val pre = it.collectTrackParams()["page_num"] ?: "30001"
                        map["pre_page_num"] = pre
                        map["page_num"] = "253"
                        map["pkg_name"] = pkgName
                        ComponentServices.call("h5_games_sort", pkgName, itemView.context)
                        // The !! holds because this branch requires h5OnlineUrl to be non-empty.
                        H5GamesModel.openGameWeb(itemView.context, pkgName, h5OnlineUrl!!, map)
                    } else {
                        ComponentServices.call("launch_app", pkgName)
                    }

                } else {
                    val oneLinkUrl: String? = appCardDto?.gamesAppSummaryDto?.onelink
                    Logger.log("GameHolder", "oneLinkUrl=" + oneLinkUrl)
                    // downloadJumpType falls back to 0 when absent.
                    JumpToMarketUtils.jumpToMarket(itemView.context, oneLinkUrl, appCardDto?.gamesAppSummaryDto?.downloadJumpType?:0, pkgName, it.collectTrackParams())
                    Logger.log("GameHolder", "tackInfo=" + it.collectTrackParams())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Views are recycled, so every bind starts with these hidden; bind2 only ever shows tagArea
     * and never hides it, so this reset is what clears a stale tag.
     */
    private fun resetVisibility() {
        viewBinding.apply {
            gameArea.isVisible = false
            contentTitle.isVisible = false
            tagArea.isVisible = false
        }
    }

    // Draws the drawable scaled down, darkens it and blurs the result with RenderScript.
    private fun blurDrawable(originDrawable: Drawable, width: Int, height: Int): Drawable {
        // Bitmap.createBitmap rejects a zero size, so a non-positive width or height returns a
        // transparent drawable instead.
        val isValidWidthHeight = (width > 0 && height > 0)
        return if (isValidWidthHeight) {
            val s = System.currentTimeMillis()
            // Works at one eighth size: for 936x234 the bitmap is 117x29 after integer division,
            // and the drawable's bounds shrink by the same factor, cutting the pixels the blur
            // must process.
            val percent = 8
            originDrawable.setBounds(
                0, 0,
                originDrawable.intrinsicWidth / percent, originDrawable.intrinsicHeight / percent
            )
            val scaleBitmap = Bitmap.createBitmap(
                width / percent,
                height / percent,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(scaleBitmap)
            originDrawable.draw(canvas)
            canvas.drawColor(Color.parseColor("#4D000000"))
            val rs = RenderScript.create(itemView.context)
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // Blur failures are swallowed; the bitmap then keeps the darkened, unblurred image,
            // and the script and RenderScript context below are still destroyed.
            kotlin.runCatching {
                // 25 is the largest radius ScriptIntrinsicBlur accepts.
                blurScript.setRadius(25f)
                val input = Allocation.createFromBitmap(rs, scaleBitmap)
                // Both allocations are backed by the same bitmap; copyTo writes the blurred pixels
                // back into scaleBitmap, which is what gets returned.
                val output = Allocation.createFromBitmap(rs, scaleBitmap)
                blurScript.setInput(input)
                blurScript.forEach(output)
                output.copyTo(scaleBitmap)
                input.destroy()
                output.destroy()
            }
            blurScript.destroy()
            rs.destroy()
            BitmapDrawable(scaleBitmap)
        } else ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Takes effect only under ConstraintLayout; other layout params are left unchanged. The ratio
     * is a "W:H" string.
     */
    private fun setDimensionRatio(view: View, dimensionRatio: String) {
        if (view.layoutParams is ConstraintLayout.LayoutParams) {
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = dimensionRatio
        }
    }

    @SuppressLint("CheckResult")
    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        resetVisibility()

        (data as? ExpCard)?.let {
            cardData = it
            appCardDto = it.cardDto() as? GamesAppSummaryCardDto
        }
        viewBinding.apply {
            appCardDto?.let { item ->
                contentImg.loadImage("${item.cover}.w936-h526-q70.webp") {
                    loadWithTracking("${item.cover}.w936-h526-q70.webp")
                    T0(DrawableListener {
                        // The load can finish after the hosting activity is destroyed, in which
                        // case no view is touched.
                        if ((itemView.context is Activity) && (itemView.context as Activity).isDestroyed) {
                            return@DrawableListener
                        }
                        // An empty stored ratio is filled in from the loaded image's size
                        if (cardData?.ratio?.isEmpty() == true) {
                            // E.g. a 936x526 drawable gives "936:526", stored on the card so the
                            // next bind of it takes the else branch.
                            val ratio = "${minimumWidth}:${minimumHeight}"
                            cardData?.ratio = ratio
                            setDimensionRatio(contentImg, ratio)
                        } else {
                            // A null ratio also lands here and falls back to 16:9.
                            setDimensionRatio(contentImg, cardData?.ratio ?: "16:9")
                        }
                        // 936x234 is a fixed size passed to blurDrawable, not the game row's
                        // measured size.
                        gameArea.background = blurDrawable(this, 936, 234)
                    })
                }
                if (item.title.isNullOrEmpty()) {
                    contentTitle.isVisible = false
                } else {
                    contentTitle.text = item.title
                    contentTitle.isVisible = true
                }
                if (!item.tagName.isNullOrEmpty()) {
                    tagTitle.text = item.tagName
                    tagIcon.setImageResource(tagIcons.getOrDefault(item.tag, R.drawable.game_tag_fire))
                    tagArea.isVisible = true
                }
                item.gamesAppSummaryDto?.let { gamesApp ->
                    gameArea.isVisible = true
                    val iconSize = 46.intDpToPxDefault()
                    // The icon URL carries the pixel size, e.g. 46dp at density 3 gives w138-h138;
                    // a missing icon loads an empty URL.
                    gameIcon.loadImageUrl(gamesApp.appIcon?.let { "$it.w${iconSize}-h${iconSize}-q70.webp" } ?: "")
                    gameTitle.text = gamesApp.appName ?: ""
                    gameDesc.text = gamesApp.recommendDesc ?: ""
                    // The label shows play for installed apps and for every prefixed package,
                    // while the click handler also requires a non-empty online URL before opening
                    // a web game.
                    if (PackageUtils.isAppExist(itemView.context, gamesApp.pkgName) || gamesApp.pkgName.startsWith("minigame.heytap.")) {
                        playBtn.setText(R.string.play)
                        playBtn.setBackgroundResource(R.drawable.exp_gd_play_bg)
                        playBtn.setTextColor(Color.parseColor("#FF2DA555"))
                        playBtn.textSize = 14F
                    } else {
                        playBtn.setText(R.string.download)
                        playBtn.setTextColor(Color.parseColor("#d9000000"))
                        playBtn.setBackgroundResource(R.drawable.exp_gd_download_bg)
                        playBtn.textSize = 12F
                    }
                }
            }
        }
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams["pkg_name"] = appCardDto?.gamesAppSummaryDto?.pkgName ?: ""
        // card_pos is the adapter position at the time the params are collected.
        trackParams["card_pos"] = currentPosition.toString()
        trackParams["resource_num"] = cardData?.resourceNum() ?: ""
        // stat entries are added last, so they override pkg_name, card_pos or resource_num when
        // they use the same keys.
        appCardDto?.stat?.let { trackParams.putAll(it) }
    }

}
