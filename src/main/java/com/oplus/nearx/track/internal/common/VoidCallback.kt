/*
 * Declares a single no-argument callback whose result is discarded.
 */
package com.oplus.nearx.track.internal.common

interface VoidCallback {
    fun execute()
}
