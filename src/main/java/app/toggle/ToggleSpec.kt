/*
 * Extends the toggle bridge with one extra operation that clears its state.
 */
package app.toggle

interface ToggleSpec : app.items.ToggleStateBridge {
    fun clearState(): kotlin.Unit

}
