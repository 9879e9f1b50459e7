package app.items

import app.state.BaseDelegate
import app.state.StateRegistry

/**
 * Forwards [onStop] and [onStart] to each of its members.
 */
interface GroupItem : BaseDelegate, StateRegistry {
    override fun onStop() {
        for (item in this) {
            item.onStop()
        }
    }

    override fun onStart() {
        // The group's own start runs first, then each member in iteration order.
        super<BaseDelegate>.onStart()
        for (item in this) {
            item.onStart()
        }
    }
}
