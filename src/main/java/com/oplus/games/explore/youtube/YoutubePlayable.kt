package com.oplus.games.explore.youtube

import android.graphics.Rect

/**
 * A list item that holds an embedded video. [YoutubeVelocityTracker] asks each item where its
 * player sits and whether it can play, attaches the player of the one it picks and plays it, and
 * stops the others.
 *
 * Items name these steps in several ways; each name falls back to the next one, so an item
 * overrides whichever it uses.
 */
interface YoutubePlayable {

    fun play()

    fun pause()

    /** Where the player sits, in the coordinates of the list that holds the item. */
    fun getVisibleRect(): Rect = getPlayRect()

    fun getPlayRect(): Rect = getVideoRectOnScreen()

    fun getVideoRectOnScreen(): Rect = getPlayRectOnScreen()

    fun getPlayRectOnScreen(): Rect = Rect()

    fun isVisibleForPlay(): Boolean = canPlay()

    fun canPlay(): Boolean = hasVideo()

    fun hasVideo(): Boolean = true

    fun stopPlayback() = suspend()

    fun suspend() = pauseVideos()

    fun pauseVideos() = pause()

    /** Adds the player to the item before it first plays. */
    fun attachPlayer() = attachEmbedFragment()

    fun attachEmbedFragment() {}
}
