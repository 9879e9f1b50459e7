/*
 * Builds page tracking data and sends events for a page. fillTrackParams adds page_num only when
 * pageNum is not blank. getTrackMap runs those params through TrackReporter.toStatMap. stateEvent
 * merges the parent card's params, this page's params and the caller's pairs, then passes them to
 * mRecordManager.record.
 */
package com.oplus.games.stat

import com.oplus.games.core.TrackReporter
import com.oplus.games.explore.interfaces.ExploreTracker
import common.track.PageInfo
import common.track.TrackParams
import common.track.TrackableFragment

interface PageStatTracker : TrackableFragment {

    val pageNum: String

    val mRecordManager: ExploreTracker

    override fun getPageInfo(): PageInfo? {
        return null
    }

    override fun getTrackMap(): Map<String, String> {
        return TrackReporter.toStatMap(TrackParams().apply { this@PageStatTracker.fillTrackParams(this@apply) })
    }

    override fun fillTrackParams(trackParams: TrackParams) {
        // A blank or whitespace-only pageNum adds nothing, so page_num is left out rather than
        // sent empty.
        pageNum.takeIf { it.isNotBlank() }?.also {
            trackParams.put("page_num", it)
        }
    }

    fun stateEvent(category: String = "", event: String = "", vararg otherParam: Pair<String, String>) {
        val mdmData = TrackParams().apply {
            // Parent card params go in first, then this page's, then the caller's pairs.
            getParentTrackCard()?.fillTrackParams(this@apply)
            fillTrackParams(this@apply)
            otherParam.forEach { put(it.first, it.second) }
        }
        mRecordManager.record(category, event, mdmData)
    }

    /**
     * Unlike stateEvent, category and event have no empty defaults here.
     */
    fun trackEvent(category: String, event: String, vararg otherParam: Pair<String, String>) =
        stateEvent(category, event, *otherParam)
}
