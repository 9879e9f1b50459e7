/*
 * LifecycleRegistry whose state is driven only through setCurrentState and never rises above
 * maxState.
 */
package com.oplus.common.paging.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class MaxScopedLifecycle(owner: LifecycleOwner) : LifecycleRegistry(owner) {

    /**
     * Changing maxState does not lower the current state; it only caps later setCurrentState
     * calls.
     */
    var maxState = Lifecycle.State.RESUMED

    @Deprecated("Do not use", ReplaceWith("setCurrentState()"))
    override fun handleLifecycleEvent(event: Lifecycle.Event) {
        // Events would bypass the cap, so this throws.
        throw IllegalAccessException("Do not call this, use setCurrentState() instead")
    }

    override fun setCurrentState(state: Lifecycle.State) {
        // states above maxState are capped to maxState
        val actualState = if(state > maxState){
            maxState
        }else{
            state
        }
        super.setCurrentState(actualState)
    }
}
