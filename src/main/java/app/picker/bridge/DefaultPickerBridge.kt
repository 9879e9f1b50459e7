/*
 * Supplies an inert PickerBridge: every query answers false, the selected count answers -1, and
 * every setter or action does nothing. Being open, a subclass can override only the members it
 * needs and inherit these defaults for the rest.
 */
package app.picker.bridge

import app.state.BaseDelegate
import app.state.DefaultStateImpl

/**
 * No-op implementation of [PickerBridge]; the [BaseDelegate] members are delegated
 * to [DefaultStateImpl].
 */
open class DefaultPickerBridge : PickerBridge, BaseDelegate by DefaultStateImpl {
    /**
     * The requested value is ignored, so no layout change follows from this call.
     */
    override fun setColumnCount(type: Int) = Unit
    /**
     * Returns false whatever the index or flags, so a caller branching on success always takes the
     * failure path.
     */
    override fun selectImageAt(type: Int, isShowSetResultTip: Boolean, isManualSet: Boolean): Boolean = false

    /**
     * The callback is never invoked, so code that waits for it in order to continue is not resumed
     * here.
     */
    override fun setStateWithCallback(state: Boolean, callBack: CdoRouter?) = Unit

    override fun isSelectionAllowed(): Boolean = false
    override fun setShowCamera(isShow: Boolean) = Unit
    override fun isMultiSelectMode(): Boolean = false

    override fun setSingleSelect(state: Boolean) = Unit

    /**
     * Like the other checks taking the same three flags, this answers false regardless of their
     * values.
     */
    override fun canSelectImage(state: Boolean, isShowSetResultTip: Boolean, isManualSet: Boolean): Boolean = false

    override fun isFolderSelectable(): Boolean = false

    override fun isCameraVisible(): Boolean = false

    override fun hasSelection(): Boolean = false

    override fun isCancelable(): Boolean = false

    override fun isBusy(): Boolean = false

    override fun isShowingFolders(): Boolean = false

    override fun setDoneButtonVisible(state: Boolean) = Unit
    /**
     * No notification is sent and callBack is dropped, the same as in setStateWithCallback.
     */
    override fun setStateAndNotify(state: Boolean, callBack: CdoRouter?) = Unit
    /**
     * Returns -1 rather than 0, so a caller comparing the count with a limit such as
     * MAX_SELECTION_LIMIT, or using it as a size, must handle a negative value.
     */
    override fun getSelectedCount(): Int = -1
    override fun canSelectFolder(state: Boolean, isShowSetResultTip: Boolean, isManualSet: Boolean): Boolean = false
    override fun setFolderVisible(isShow: Boolean) = Unit

    override fun isSortEnabled(): Boolean = false

    override fun isGridMode(): Boolean = false

    override fun isSelectable(state: Boolean, isShowSetResultTip: Boolean, isManualSet: Boolean): Boolean = false

    override fun isVisible(): Boolean = false
    /**
     * Because this is false, a caller's limit check never blocks, while the selection checks above
     * still refuse.
     */
    override fun isLimitReached(): Boolean = false

    override fun setToolbarVisible(state: Boolean) = Unit

    override fun isAutoDismiss(): Boolean = false

    override fun setLoading(state: Boolean) = Unit

    override fun isSelectAllEnabled(): Boolean = false
    override fun setState(isOn: Boolean) = Unit

    override fun setZoomEnabled(state: Boolean) = Unit

    /**
     * There is nothing to clear; hasSelection and isSelectedAll stay false either way.
     */
    override fun clearSelection() = Unit

    override fun isSelectedAll(): Boolean = false
}
