/*
 * An open stateless base item: history is empty, the getters return null, and setState discards
 * input; BaseDelegate calls go to DefaultStateImpl.
 */
package app.items

import app.bridge2.BridgeClient
import app.state.BaseDelegate
import app.state.DefaultStateImpl

open class StatefulBaseItem<T : BridgeClient> : TypedStateBridge<T>, BaseDelegate by DefaultStateImpl {
    override val history: List<T> = emptyList()

    override fun setState(state: T) {}

    override fun getState(): T? = null

    override fun getDefaultState(): T? = null
}
