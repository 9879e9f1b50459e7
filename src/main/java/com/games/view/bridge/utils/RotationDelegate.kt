/*
 * Forwards every rotation query and listener registration to a replaceable RotationSource held in
 * delegate, so callers can use one global object whether or not a real source is set.
 */
package com.games.view.bridge.utils

object RotationDelegate : RotationSource {

    /**
     * Listeners are passed straight through and not stored here, so after a swap they stay with
     * the previous source.
     */
    var delegate: RotationSource? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Each property reads -1 while no delegate is set.
     */
    override val rotation: Int
        get() {
            return delegate?.rotation ?: -1
        }

    override val rotationType: Int
        get() {
            return delegate?.rotationType ?: -1
        }

    override val rotationMode: Int
        get() {
            return delegate?.rotationMode ?: -1
        }

    override val rotationState: Int
        get() {
            return delegate?.rotationState ?: -1
        }

    override val rotationLock: Int
        get() {
            return delegate?.rotationLock ?: -1
        }

    /**
     * With no delegate the callback is dropped and never invoked.
     */
    override fun addOnRotationListener(callback: (Int) -> Unit) {
        delegate?.addOnRotationListener(callback)
    }

    override fun addOnRotationChangeListener(callback: (Int) -> Unit) {
        delegate?.addOnRotationChangeListener(callback)
    }
}
