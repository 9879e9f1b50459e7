package com.oplus.games.stat

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.oplus.common.app.CommonBaseFragment
import com.oplus.common.ktx.ViewContainer
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.interfaces.ExploreTracker
import common.track.TrackParams
import logging.Logger2

/**
 * Screen-exposure base of the tab and list fragments, as BaseTrackActivity is of the activities:
 * reports a show event on each resume and a hide event with its duration on each pause, unless
 * [ignoreExpos]. A subclass builds its view in [initView] or [onLazyLoad] and observes its data in
 * [initData] or [observeViewModel].
 */
abstract class BaseTrackFragment : CommonBaseFragment(), PageStatTracker {

    override val mRecordManager: ExploreTracker = StatsReporter

    open var ignoreExpos: Boolean = false

    private var exposeStartTime = 0L

    final override fun populateViews(viewContainer: ViewContainer<View>) {
        initView(viewContainer)
        onLazyLoad(viewContainer)
    }

    open fun initView(container: ViewContainer<View>) {}

    open fun onLazyLoad(container: ViewContainer<View>) {}

    open fun initData() {}

    open fun observeViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        observeViewModel()
    }

    override fun onBackPressed(): Boolean = false

    /** The parameters of this page's exposure events. */
    open fun getStatParams(): Map<String, String> = getTrackMap()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun expose() {
        if (ignoreExpos) return
        exposeStartTime = System.currentTimeMillis()
        val params = TrackParams().apply { putAll(getStatParams()) }
        Logger2.log("Expos_show", params.toString())
        mRecordManager.report("10_1001", "10_1001_001", params)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unExpose() {
        if (ignoreExpos) return
        val params = TrackParams().apply { putAll(getStatParams()) }
        params["expo_dur"] = "${System.currentTimeMillis() - exposeStartTime}"
        Logger2.log("Expos_hide", params.toString())
        mRecordManager.report("10_1001", "10_1001_002", params)
    }
}
