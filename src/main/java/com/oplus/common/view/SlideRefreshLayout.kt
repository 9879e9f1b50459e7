package com.oplus.common.view

import android.text.Spannable
import android.view.View

/** The parts a sliding refresh layout is given: its pull header and its bottom footer. */
class SlideRefreshLayout {

    /** A layout's [header] over the list and [footer] under it; null for none. */
    class SlideConfig(val header: RefreshHeader?, val footer: RefreshHeader?)

    /** What a pull shows: told when a refresh starts, how far the pull is, and when it ends. */
    abstract class RefreshHeader {
        open fun onRefreshStart() {}

        open fun onPullProgress(progress: Float) {}

        open fun onRefreshFinish(success: Boolean) {}

        abstract fun getHeaderView(): View

        abstract fun getMaxPullHeight(): Int

        abstract fun getRefreshingHeight(): Int

        abstract fun getPullRate(): Float

        abstract fun showHint(show: Boolean)

        abstract fun setHint(hint: Spannable)
    }
}
