/*
 * Handles a click on a theme card head. It checks whether the package is installed and looks up an
 * online H5 URL, then does one of three things: sends the user to the market and records the
 * package for install, opens the H5 game page, or launches the app. Exceptions raised inside the
 * chosen path are printed and swallowed.
 */
package com.oplus.games.explore.card

import analytics.ComponentServices
import android.text.TextUtils
import android.view.View
import com.heytap.cdo.card.domain.dto.games.GameSubjectDetailCardDto
import com.oplus.games.core.DownloadInfo
import com.oplus.games.core.PkgsToInstallFileHelper
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.core.utils.RatingUtils
import com.oplus.games.core.utils.jumptomarket.JumpToMarketUtils
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.gamecenter.detail.h5games.H5GamesModel
import logging.Logger2
import track.collectTrackParams

/**
 * Head 点击事件处理
 */
class HeadClickAction(
    private val dto: GameSubjectDetailCardDto,
    private val holder: GameThemeCardAdapter.GameThemeCardHeadHolder,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val pkgName = dto.gamesAppSummaryDto?.pkgName ?: ""
        val isAppExist = PackageUtils.isAppExist(view.context, pkgName)
        // The event id depends on install state and is reported only on the open or launch path.
        val event = if (isAppExist) "10_1010_002" else "10_1010_001"
        
        // 检查是否为 H5 游戏
        val isH5Games = pkgName.startsWith("minigame.heytap.")
        // This lookup runs outside the try block, so an exception from this component call is not
        // caught below.
        var h5OnlineUrl = ComponentServices.call("h5_app_database", holder.itemView.context, pkgName) as String?
        
        try {
            // The market path runs when the app is missing and it is either not a mini-game or has
            // no online URL. For example, an uninstalled "minigame.x" with an empty URL still goes
            // to the market.
            if (!isAppExist && (!isH5Games || TextUtils.isEmpty(h5OnlineUrl))) {
                // 应用不存在，跳转到市场下载
                val oneLinkUrl = dto.gamesAppSummaryDto?.onelink ?: ""
                Logger2.log("GameHolder", "oneLinkUrl=$oneLinkUrl")
                val downloadJumpType = dto.gamesAppSummaryDto?.downloadJumpType ?: 0
                
                JumpToMarketUtils.jumpToMarket(
                    holder.itemView.context,
                    oneLinkUrl,
                    downloadJumpType,
                    pkgName,
                    view.collectTrackParams()
                )
                Logger2.log("GameHolder", "tackInfo=${view.collectTrackParams()}")
                
                // Adds the package with its name, icon, jump type, link and rating text through
                // PkgsToInstallFileHelper, but only when a game summary exists.
                dto.gamesAppSummaryDto?.let { game ->
                    PkgsToInstallFileHelper.addPkg(
                        view.context,
                        DownloadInfo(
                            game.pkgName.orEmpty(),
                            game.appName.orEmpty(),
                            downloadJumpType,
                            oneLinkUrl,
                            game.appIcon.orEmpty(),
                            RatingUtils.toRatingText(game.point),
                        )
                    )
                }
            } else {
                // 应用已存在或是 H5 游戏
                StatsReporter.report("10_1010", event, view.collectTrackParams())
                
                // An installed mini-game package with an online URL still opens the web page
                // instead of launching. The !! below cannot fail, because TextUtils.isEmpty treats
                // null as empty.
                if (isH5Games && !TextUtils.isEmpty(h5OnlineUrl)) {
                    ComponentServices.call("h5_games_sort", pkgName, holder.itemView.context)
                    H5GamesModel.openGameWeb(
                        holder.itemView.context,
                        pkgName,
                        h5OnlineUrl!!,
                        view.collectTrackParams()
                    )
                } else {
                    ComponentServices.call("launch_app", pkgName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
