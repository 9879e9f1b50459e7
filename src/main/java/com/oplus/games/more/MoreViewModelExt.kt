/*
 * Gives any ViewModel helpers for a MoreItem popup: account checks, tracking of popup display and
 * clicks, reporting, login and sharing. Each helper delegates to shared singletons such as
 * AccountModuleImpl.instance, StatsReporter and JumpProxy. Before building the report route,
 * reportPost calls isOwnPost to block reports on the user's own post.
 */
package com.oplus.games.more

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.oplus.common.ktx.showToast
import com.oplus.games.core.TrackReporter
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.utils.ShareHelper
import common.track.TrackParams

/**
 * 返回表示当前用户登录状态的 [LiveData]。通过观察此 [LiveData]，可以实时获取用户的登录状态变化。
 *
 * @return 表示当前用户登录状态的 [LiveData]
 */
val ViewModel.loginStateLiveData: LiveData<Boolean>
    get() = AccountModuleImpl.instance.loginStateLiveData()

/**
 * 判断当前登录用户是否为 [MoreItem] 的作者。
 *
 * @param more [MoreItem] 对象
 * @return 如果当前登录用户的ID与 [MoreItem] 的作者ID相同，则返回 true；否则返回 false
 */
fun ViewModel.isOwnPost(more: MoreItem?): Boolean {
    // With a null item the left side is null, so the result is false unless userId is also null.
    return more?.authorId == AccountModuleImpl.instance.userId
}

/**
 * 检查当前用户是否已登录。
 *
 * @return 如果当前用户已登录，则返回 true；否则返回 false
 */
fun ViewModel.isLoggedIn(): Boolean {
    return AccountModuleImpl.instance.isLogin()
}

/**
 * 报表[MorePopupItem]的点击事件。
 */
fun ViewModel.trackMoreItemClick(item: MorePopupItem, trackParams: TrackParams) {
    val trackData = trackParams.filterKeys { it in TrackReporter.ButtonTrack.keys() }
    val type = when (item.actionType) {
        0 -> TrackReporter.ButtonTrack.ButtonType.SHARE
        1 -> TrackReporter.ButtonTrack.ButtonType.REPORT
        2 -> TrackReporter.ButtonTrack.ButtonType.STICK
        4 -> TrackReporter.ButtonTrack.ButtonType.DELETE
        3 -> TrackReporter.ButtonTrack.ButtonType.EDIT
        else -> null
    }
    val map = trackData.toMutableMap()
    // An unknown action code leaves type null, so button_type is stored as the string "null".
    map["button_type"] = type?.code.toString()
    // toMutableMap returns a LinkedHashMap, which is a HashMap subclass, so this cast succeeds.
    StatsReporter.track(
        module = "10_1002",
        event = "10_1002_033",
        map = map as HashMap<String, String>
    )
}

/**
 * 报表[MorePopupItem]的弹出展示
 */
fun ViewModel.trackPageEvent(trackParams: TrackParams) {
    // Only the button-tracking keys are kept, and they go into a LinkedHashMap that track accepts
    // directly.
    val trackData = trackParams.filterTo(LinkedHashMap()) { it.key in TrackReporter.ButtonTrack.keys() }
    StatsReporter.track(
        module = "10_1002",
        event = "10_1002_032",
        map = trackData
    )
}

fun ViewModel.reportPost(context: Context, more: MoreItem, trackParams: TrackParams?) {
    if (isOwnPost(more)) {
        context.showToast(R.string.exp_cannot_report_your_own_post)
        return
    }
    val postId = more.id
    val postType = more.type
    // The route carries the item type as bizType and its id as objectId, both as strings. Tracking
    // extras are added only when trackParams is given.
    val reportUri = RouteBuilder.build(
        "/exp/report",
        "bizType" to postType.toString(),
        "objectId" to postId.toString()
    )
    JumpProxy.handleUri(context, reportUri, extra = trackParams?.let { TrackReporter.toTrackMap(it) })
}

fun ViewModel.openLogin(context: Context) {
    AccountModuleImpl.instance.login(context)
}

fun ViewModel.sharePost(context: Context, more: MoreItem?) {
    more?.let { ShareHelper.share(context, it.shareUrl) }
}
