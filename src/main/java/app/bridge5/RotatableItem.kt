/*
 * Adds registration of a rotation listener to the toggle-state contract.
 */
package app.bridge5

import app.items.ToggleStateBridge

interface RotatableItem : ToggleStateBridge {
    fun setOnRotateListener(onRotateListener: OnRotateListener)
}
