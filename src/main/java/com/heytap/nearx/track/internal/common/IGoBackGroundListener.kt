/*
 * Single-method callback that its caller notifies on going to the background.
 */
package com.heytap.nearx.track.internal.common

interface IGoBackGroundListener {
    fun onGoBackground()
}
