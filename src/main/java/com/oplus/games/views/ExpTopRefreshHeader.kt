/*
 * Wraps an ExpTopLoadingView as a SlideRefreshLayout header. Pull progress drives the view's
 * progress, a refresh start begins its loading and reports a stats event, and a refresh finish
 * resets the view after a delay. The hint methods do nothing.
 */
package com.oplus.games.views

import android.content.Context
import android.text.Spannable
import android.view.View
import com.oplus.common.ktx.dpToPx
import com.oplus.common.view.SlideRefreshLayout
import com.oplus.games.explore.impl.StatsReporter
import common.track.TrackParams
import track.buildTrackParams

class ExpTopRefreshHeader(context: Context) : SlideRefreshLayout.RefreshHeader() {
    var context: Context = context
    var expTopLoadingView: ExpTopLoadingView = ExpTopLoadingView(context)

    override fun onRefreshStart() {
        super.onRefreshStart()
        expTopLoadingView.startLoading()
        StatsReporter.report("10_1007", "10_1007_001", expTopLoadingView.buildTrackParams(TrackParams()))
    }

    override fun onPullProgress(progress: Float) {
        super.onPullProgress(progress)
        // Maps pull progress onto the top 30% of the view's range: 0 gives 0.7, 0.5 gives 0.85,
        // and 1.0 gives 1.0.
        expTopLoadingView.setProgress(0.7f + (progress * 0.3f))
    }

    private fun resetLoadingView() {
        expTopLoadingView.reset()
    }

    override fun onRefreshFinish(success: Boolean) {
        super.onRefreshFinish(success)
        // The reset is posted 400 ms later, so the view keeps its finished look for that long. The
        // success flag is ignored.
        expTopLoadingView.postDelayed({
            resetLoadingView()
        }, 400)
    }

    override fun getHeaderView(): View {
        return expTopLoadingView
    }

    override fun getMaxPullHeight(): Int {
        return 84.dpToPx(context)
    }

    override fun getRefreshingHeight(): Int {
        return 60.dpToPx(context)
    }

    override fun getPullRate(): Float {
        return 1.0f
    }

    override fun showHint(show: Boolean) {
    }

    override fun setHint(hint: Spannable) {
    }
}
