/*
 * Card contract: ordering values, state flags, a type code and a show switch, layered on toggle
 * state.
 */
package card.bridge

import app.items.ToggleStateBridge

interface CardControl : ToggleStateBridge {

    fun priority(): Int

    fun sortOrder(): Int

    fun isEnabled3(): Boolean

    fun isSelected(): Boolean

    fun isLocked(): Boolean

    fun type(): Int

    fun setShow(isShow: Boolean)

}
