/*
 * Supplies default behaviour for a card widget. Type and style are both 2, and every setter and
 * event callback does nothing. The queries report not pressed, loading, selected, hidden, expanded
 * or fixed, and not draggable or expandable. isShown is the one query that reports true.
 */
package card.widget

import app.items.ToggleStateBridge
import app.state.BaseDelegate
import app.state.DefaultStateImpl

// Members of BaseDelegate are forwarded to the shared DefaultStateImpl
open class BaseCardWidget : CdoRouter, ToggleStateBridge, BaseDelegate by DefaultStateImpl {


    override fun getType(): Int {
        return 2
    }


    override fun getStyle(): Int {
        return 2
    }



    override fun setOn(isOn: Boolean) {

    }

    override fun setDouble(isDouble: Boolean) {
    }

    override fun setOpen(isOpen: Boolean) {

    }


    override fun onRelease() {
    }


    override fun onClick() {
    }

    /**
     * Drag and expand are both refused by default, and setDragMoveListener below discards the
     * listener it is given.
     */
    override fun canDrag(): Boolean {
        return false
    }

    override fun canExpand(): Boolean {
        return false
    }


    override fun isPressed(): Boolean {
        return false
    }


    override fun onPressState(press: Int) {
    }

    override fun onOpenChanged(isOpen: Boolean) {
    }

    override fun onDoubleChanged(isDouble: Boolean) {
    }

    override fun isLoading(): Boolean {
        return false
    }


    override fun isSelected(): Boolean {
        return false
    }

    override fun updateOpen(isOpen: Boolean) {
    }

    override fun isHidden(): Boolean {
        return false
    }

    override fun isExpanded(): Boolean {
        return false
    }

    /**
     * This is the only query that defaults to true, so a widget counts as shown unless a subclass
     * overrides it.
     */
    override fun isShown(): Boolean {
        return true
    }


    override fun setDisplay(isDisplay: Boolean) {
    }

    override fun onPressChanged(press: Int) {
    }

    override fun setVisible(isShow: Boolean) {
    }

    override fun isFixed(): Boolean {
        return false
    }

    override fun setDragMoveListener(onDragMoveListener: DragMoveListener?) {
    }


}
