/*
 * A singleton menu item whose state calls delegate to DefaultStateImpl and whose clicks are
 * ignored.
 */
package app.items

import app.state.BaseDelegate
import app.state.DefaultStateImpl

object DefaultMenuItem : MenuItem2, BaseDelegate by DefaultStateImpl {
    override fun onClick() {
        // Default implementation does nothing
    }
}
