/*
 * Gives many names to two tracking calls of common.track. Every collect, build, fill or merge
 * variant below passes its arguments unchanged to collectTrackParams, and both reportEvent and
 * trackEvent pass theirs to reportEvent. The imports are aliased so that each body calls the
 * common.track function, not the same-named one declared here. The file name makes the Java class
 * TrackAliasKt.
 */
@file:JvmName("TrackAliasKt")

package track

import android.content.Intent
import android.view.View
import common.track.PageInfo
import common.track.TrackParams
import common.track.TrackableCard
import common.track.collectTrackParams as collect
import common.track.getTrackExtra as trackExtra
import common.track.reportEvent as report
import common.track.reportViewClick as viewClick
import common.track.setTrackModel as setModel

// The names under which the code calls the view-tree tracking of common.track (TrackerKt).

fun View.collectTrackParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    collect(trackParams, createReferrer)

/**
 * On the JVM an extension becomes a static method that takes the view first, so this plain
 * function would clash with View.collectTrackParams; the JvmName keeps the two apart.
 */
@JvmName("collectTrackParamsOf")
fun collectTrackParams(view: View, trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    view.collect(trackParams, createReferrer)

fun View.buildTrackParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    collect(trackParams, createReferrer)

fun View.collectItemTrackParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    collect(trackParams, createReferrer)

fun View.collectJumpTrackParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    collect(trackParams, createReferrer)

fun View.collectParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    collect(trackParams, createReferrer)

fun View.collectViewTrackParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    collect(trackParams, createReferrer)

fun View.mergeTrackParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    collect(trackParams, createReferrer)

fun View.fillTrackParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    collect(trackParams, createReferrer)

/**
 * Renamed for the same reason, to avoid clashing with View.fillTrackParams.
 */
@JvmName("fillTrackParamsOf")
fun fillTrackParams(view: View, trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    view.collect(trackParams, createReferrer)

/**
 * No extension has this name, so it keeps its own name on the JVM.
 */
fun collectTrackParamsForJump(view: View, trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false) =
    view.collect(trackParams, createReferrer)

fun View.setTrackModel(model: TrackableCard?) = setModel(model)

/**
 * Renamed to avoid the same clash, here with View.setTrackModel.
 */
@JvmName("setTrackModelOf")
fun setTrackModel(view: View, model: TrackableCard?) = view.setModel(model)

fun View.reportViewClick(params: TrackParams = TrackParams()) = viewClick(params)

fun Intent.getTrackExtra(): PageInfo? = trackExtra()

fun reportEvent(category: String, name: String, params: Map<String, String>) = report(category, name, params)

fun trackEvent(category: String, name: String, params: Map<String, String>) = report(category, name, params)
