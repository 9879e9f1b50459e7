/*
 * Adds a brightness setter to the counter-state bridge; displayId defaults to -1 when the caller
 * gives none.
 */
package app.bridge3

import app.items.CounterStateBridge

interface DisplayBrightnessBridge : CounterStateBridge {
    fun setBrightness(brightness: Int, displayId: Int = -1)
}
