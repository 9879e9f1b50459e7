package com.oplus.games.explore.interfaces

import common.track.TrackParams

/**
 * Reports stat events of the explore pages. Every entry point ends in [report]; the other names
 * are the ones the pages of different versions call it by.
 */
interface ExploreTracker {

    fun report(category: String, name: String, params: Map<String, String>)

    fun track(module: String, event: String, map: Map<String, String>) = report(module, event, map)

    fun commit(category: String, name: String, params: Map<String, String>) = report(category, name, params)

    fun reportEvent(category: String, name: String, params: Map<String, String>) = report(category, name, params)

    fun record(category: String, event: String, params: TrackParams) = report(category, event, params)

    fun onEvent(category: String, name: String, params: Map<String, String>) = report(category, name, params)

    fun onStatEvent(category: String, name: String, params: Map<String, String>) = report(category, name, params)
}
