/*
 * Builds tracking parameters from the tracking models stored as tags on views and fragments, then
 * logs and uploads events with them. Parameters for a view come from walking up its parent chain:
 * each ancestor's model fills the map until a TrackableFragment model is reached, which stops the
 * walk, and the view's own model fills last. The report functions collect parameters first and
 * then pass them to reportEvent, which adds shared keys before upload. The createReferrer flag
 * makes a fragment model contribute its stored trackParams instead of its parent card's values.
 */
@file:JvmName("TrackerKt")

package common.track

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.heytap.games.client.module.statis.upload.StatisticsUploader
import com.nearme.common.util.AppUtil
import com.oplus.games.core.TrackReporter
import com.oplus.games.core.utils.PackageUtils
import logging.Logger2

/**
 * Only a ViewGroup's children are scanned; any other view gives an empty list.
 */
fun View.collectVisibleTrackParams(createReferrer: Boolean = false): List<TrackParams> {
    val result = mutableListOf<TrackParams>()
    val rect = Rect()
    val viewGroup: ViewGroup = this as? ViewGroup ?: return result
    for (index in 0 until viewGroup.childCount) {
        val child = viewGroup.getChildAt(index)
        // A child with a model yields one map and its descendants are not searched; a child
        // without one is searched recursively, whether or not it is visible.
        if (child.trackModel != null) {
            // True when any part of the child is on screen, so partly clipped cards count.
            if (child.getLocalVisibleRect(rect)) {
                val params = TrackParams()
                child.collectTrackParams(params, createReferrer)
                result.add(params)
            }
        } else {
            result.addAll(child.collectVisibleTrackParams(createReferrer))
        }
    }
    return result
}

fun View.collectTrackParams(trackParams: TrackParams = TrackParams(), createReferrer: Boolean = false): HashMap<String, String> {
    var model = trackModel
    // A fragment-level model on the view itself makes parent walking unnecessary.
    if (model is TrackableFragment) {
        if (createReferrer) {
            trackParams.putAll(model.trackParams)
        } else {
            model.parentTrackCard?.fillTrackParams(trackParams)
        }
        model.fillTrackParams(trackParams)
        return trackParams
    }

    var parent = this.parent
    while (parent != null) {
        if (parent is View) {
            model = parent.trackModel
            if (model != null) {
                // Reaching a fragment-level ancestor ends the walk, so models above it never
                // contribute.
                if (model is TrackableFragment) {
                    if (createReferrer) {
                        trackParams.putAll(model.trackParams)
                        break
                    }
                    model.parentTrackCard?.fillTrackParams(trackParams)
                    model.fillTrackParams(trackParams)
                    break
                } else {
                    // Ancestors fill from nearest to farthest, so with a depth of three the
                    // farthest one writes last among them.
                    model.fillTrackParams(trackParams)
                }
            }
        }
        parent = parent.parent
    }
    // The view's own model fills after all ancestors, so it has the last write.
    model = trackModel
    model?.fillTrackParams(trackParams)
    return trackParams
}

fun Fragment.collectFragmentTrackParams(
    trackParams: TrackParams = TrackParams(),
    createReferrer: Boolean = false
): HashMap<String, String> {
    // Fragments that are not TrackableFragment give back the passed map unchanged.
    val fragment: TrackableFragment = this as? TrackableFragment ?: return trackParams
    fragment.apply {
        if (createReferrer) {
            trackParams.putAll(fragment.trackParams)
        } else {
            fragment.parentTrackCard?.fillTrackParams(trackParams)
        }
        fragment.fillTrackParams(trackParams)
    }
    return trackParams
}


fun View.reportViewClick(params: TrackParams = TrackParams()) {
    reportEvent("10_1001", "10_1001_003", collectTrackParams(params))
}


fun View.reportViewEvent(category: String, name: String, otherParams: TrackParams = TrackParams()) {
    reportEvent(category, name, collectTrackParams(otherParams))
}

fun Fragment.reportFragmentEvent(category: String, name: String, otherParams: TrackParams = TrackParams()) {
    reportEvent(category, name, collectFragmentTrackParams(otherParams))
}

/**
 * Holds the version name after the first successful lookup; while the lookup returns null it stays
 * empty and is retried on every call.
 */
private var cachedVersion = ""

fun HashMap<String, String>.addCommonParams(): HashMap<String, String> {
    // putIfAbsent exists only from API 24, so older devices use the containsKey checks instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        putIfAbsent("enter_from", "home")
        putIfAbsent("exact_source", TrackReporter.exactSource())
    } else {
        if (!containsKey("enter_from")) this["enter_from"] = "home"
        if (!containsKey("exact_source")) this["exact_source"] = TrackReporter.exactSource()
    }


    if (TextUtils.isEmpty(cachedVersion)) {
        val context = AppUtil.getAppContext()
        cachedVersion = PackageUtils.getCurrentVersionName(context) ?: ""
    }

    // Unlike the two keys above, this one always overwrites any caller value.
    this["version"] = cachedVersion
    return this
}

fun reportEvent(category: String, name: String, params: Map<String, String>) {
    Logger2.log("stateEvent", "category = $category, name = $name, param---->$params")
    StatisticsUploader.getInstance()
        .uploadEvent(category, name, (params as? HashMap<String, String> ?: HashMap<String, String>(params)).addCommonParams())
}

fun Intent.getTrackExtra(): PageInfo? {
    return getSerializableExtra(TrackKeys.extraKey()) as? PageInfo
}

/**
 * Reads and writes the tag under one shared key; a tag of another type reads as null.
 */
var View.trackModel: TrackableCard?
    get() = getTag(TrackKeys.tagKey()) as? TrackableCard
    set(value) {
        setTag(TrackKeys.tagKey(), value)
    }

@JvmName("applyTrackModel")
fun View.setTrackModel(model: TrackableCard?) {
    trackModel = model
}

@JvmName("applyTrackModelTo")
fun setTrackModel(view: View, model: TrackableCard?) {
    view.trackModel = model
}
