package com.heytap.nearx.track.internal.utils

import android.app.Activity
import com.heytap.nearx.visulization_assist.TrackScreen
import com.heytap.nearx.visulization_assist.TrackSerializable

/**
 * Get the screenName of the activity
 *
 * @receiver Activity
 * @return String
 */
fun Activity.screenNameOf(): String = if (this is TrackScreen) this.screenName else javaClass.name

/**
 * Get the screen properties of the activity
 *
 * @receiver Activity
 * @return TrackSerializable?
 */
fun Activity.screenPropertiesOf(): TrackSerializable? = (this as? TrackScreen)?.screenProperties
