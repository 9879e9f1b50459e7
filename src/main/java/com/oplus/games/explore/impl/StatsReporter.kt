package com.oplus.games.explore.impl

import com.oplus.games.explore.interfaces.ExploreTracker

/**
 * The explore pages' stat reporter: hands each event to the app's tracker, which adds the common
 * parameters and uploads it.
 */
object StatsReporter : ExploreTracker {

    @JvmField
    val instance: StatsReporter = this

    override fun report(category: String, name: String, params: Map<String, String>) {
        common.track.reportEvent(category, name, params)
    }

    /**
     * An event that has only an id: the id is both its category and its name.
     */
    fun track(eventId: String, params: Map<String, String>) = report(eventId, eventId, params)
}
