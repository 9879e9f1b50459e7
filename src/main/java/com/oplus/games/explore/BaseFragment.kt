/*
 * A base fragment that works out which tracking context it belongs to and reports exposure events.
 * The context comes from the fragment's own arguments or else from the host activity's intent.
 * expose and unExpose are annotated for resume and pause: the first records a start time and a
 * show event, and the second reports a hide event with the elapsed time. Both are skipped when
 * isIgnoreExpos is true. runWhenLoggedIn runs an action only after the account manager reports a
 * login.
 */
package com.oplus.games.explore

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.oplus.common.app.CommonBaseFragment
import com.oplus.common.ktx.ViewContainer
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.explore.interfaces.AccountManager
import com.oplus.games.explore.interfaces.ExploreTracker
import logging.Logger
import common.track.PageInfo
import common.track.TrackKeys
import common.track.TrackParams
import track.getTrackExtra

abstract class BaseFragment : CommonBaseFragment(), PageInfo {

    private val mAccountManager: AccountManager = AccountModuleImpl.instance
    private val mRecordManager: ExploreTracker = StatsReporter

    /**
     * Subclasses can turn off exposure reporting by setting this or by overriding isIgnoreExpos,
     * which both lifecycle handlers check.
     */
    open var ignoreExpos: Boolean = false

    /**
     * Stays 0 until expose first runs, so an earlier unExpose reports the raw current time as the
     * duration.
     */
    private var mExposStartTime = 0L

    override fun getTrackContext(): PageInfo? {
        // A PageInfo stored in the arguments under the CONTEXT key wins; otherwise the activity
        // intent's track extra is used, and the result is null if neither exists.
        val memoTrackContext = extArgument?.getSerializable(TrackKeys.CONTEXT.key()) as? PageInfo
        return if (memoTrackContext == null) {
            activity?.intent?.let { it.getTrackExtra() }
        } else {
            memoTrackContext
        }
    }

    override fun getParentTrackContext(): PageInfo? {
        return null
    }

    override fun populateViews(container: ViewContainer<View>) {
    }

    override fun fillTrackParams(trackParams: TrackParams) {
    }

    @Deprecated("use TrackKtxKt.stateEvent() instead.")
    val recordManager: ExploreTracker
        get() = mRecordManager

    /**
     * Runs the action at once if the user is logged in; otherwise it starts login and runs the
     * action 500 ms after the state turns true.
     */
    fun runWhenLoggedIn(action: () -> Unit) {
        if (!mAccountManager.isLoggedIn()) {
            // viewLifecycleOwner needs a created view, and the observer goes away with that view.
            mAccountManager.loginState().observe(viewLifecycleOwner, object : Observer<Boolean?> {
                // The first emission is the current state; the observer detaches after the next one.
                private var first = true
                override fun onChanged(t: Boolean?) {
                    if (t == true) {
                        // If the view is gone by then, the action is not run.
                        view?.postDelayed({ action.invoke() }, 500L)
                    }
                    if (!first) {
                        getAccountManager().loginState().removeObserver(this)
                    }
                    first = false
                }

            })
            mAccountManager.login(requireContext())
        } else {
            action.invoke()
        }
    }

    open fun isIgnoreExpos(): Boolean = ignoreExpos

    override fun onBackPressed(): Boolean {
        return false
    }

    fun getAccountManager(): AccountManager {
        return mAccountManager
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected fun expose() {
        if (isIgnoreExpos()) {
            return
        }
        mExposStartTime = System.currentTimeMillis()
        val trackParams = TrackParams()
        // The parameters from the page context are applied first, then this fragment's own.
        getTrackContext()?.fillTrackParams(trackParams)
        fillTrackParams(trackParams)
        Logger.log("Expos_show", trackParams.toString())
        mRecordManager.track("10_1001", "10_1001_001", trackParams)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected fun unExpose() {
        if (isIgnoreExpos()) {
            return
        }
        val trackParams = TrackParams()
        getTrackContext()?.fillTrackParams(trackParams)
        fillTrackParams(trackParams)
        // For example, a resume at 1000 ms and a pause at 4500 ms give "3500".
        trackParams.put("expo_dur", "${System.currentTimeMillis() - mExposStartTime}")
        Logger.log("Expos_hide", trackParams.toString())
        mRecordManager.track("10_1001", "10_1001_002", trackParams)
    }
}
