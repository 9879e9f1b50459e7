/*
 * Reports a lobby page's entrance and how long it stayed on screen by watching the activity's
 * lifecycle. Each resume stamps the time and reports the entrance event. Each pause reports the
 * time elapsed since that stamp. Both reports carry the channel id and the engine's page, previous
 * page and scene ids.
 */
package com.games.gameslobby.tangram.track

import analytics.EventKeys
import analytics.EventReporter
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.games.gameslobby.AppHolder
import com.games.gameslobby.tangram.engine.NativeTangramEngine

/**
 * A lobby page's entrance stats: each time its screen shows, the page's entrance (11_02_001); when
 * it goes, how long it showed (11_02_002, expo_dur in ms).
 */
class EntranceTrack(private val engine: NativeTangramEngine, activity: AppCompatActivity) {

    /**
     * Taken from the monotonic elapsedRealtime clock, so changing the device clock does not skew
     * the duration.
     */
    private var shownAt = 0L

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                shownAt = SystemClock.elapsedRealtime()
                EventReporter.reportEvent(EventKeys.PageEventIds02.PAGE_CODE, EventKeys.PageEventIds02.EVENT_001, params())
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                val params = params()
                // Example: resumed at 10000 ms and paused at 13500 ms gives expo_dur "3500".
                params[EventKeys.EXPO_DUR] = (SystemClock.elapsedRealtime() - shownAt).toString()
                EventReporter.reportEvent(EventKeys.PageEventIds02.PAGE_CODE, EventKeys.PageEventIds02.EVENT_002, params)
            }
        })
    }

    /**
     * Builds a new map on each call, so the pause report can add its duration without touching any
     * other report's map.
     */
    private fun params(): MutableMap<String, String> = mutableMapOf(
        EventKeys.CHANNEL_ID to AppHolder.getChannelId(),
        EventKeys.PAGE_ID to engine.pageId,
        EventKeys.PRE_PAGE_ID to engine.prePageId,
        EventKeys.FROM_ID to engine.fromScenes
    )
}
