package com.oplus.games.core

import app.stat.LaunchStats

/**
 * Turns collected track params into the maps that stats and jumps take, and names the source
 * that the current launch came from.
 */
object TrackReporter {

    /** The launch's exact source (launcher, push number, calling package, toolbox entry). */
    @JvmStatic
    fun exactSource(): String = LaunchStats.buildStatParams()["exact_source"] ?: ""

    @JvmStatic
    fun toMap(params: Map<String, String>?): HashMap<String, String> = HashMap(params ?: emptyMap())

    fun buildTrackParams(params: Map<String, String>?) = toMap(params)

    fun toStatExtra(params: Map<String, String>?) = toMap(params)

    fun toStatMap(params: Map<String, String>?) = toMap(params)

    fun toTrackMap(params: Map<String, String>?) = toMap(params)

    fun wrapParams(params: Map<String, String>?) = toMap(params)

    fun toJumpParams(params: Map<String, String>?) = toMap(params)

    fun mergeParams(params: Map<String, String>?) = toMap(params)

    /** The keys that button clicks report, and the button types. */
    object ButtonTrack {
        enum class ButtonType(val code: Int) { SHARE(1), REPORT(2), STICK(3), DELETE(4), EDIT(5) }

        fun keys(): Set<String> = setOf("page_num", "pkg_name", "resource_num", "tid", "pre_page_num", "module_id")
    }
}
