/*
 * Declares the contract a picker screen is driven through: queries for selection, layout and
 * visibility state, setters that change them, and selection checks that take a state plus two
 * flags. It extends ToggleStateBridge, so an implementer must also provide that interface's
 * members; DefaultPickerBridge gives an inert version of this interface's own members.
 */
package app.picker.bridge

import app.items.ToggleStateBridge

interface PickerBridge : ToggleStateBridge {

    fun canSelectFolder(
        state: Boolean, isShowSetResultTip: Boolean, isManualSet: Boolean
    ): Boolean
    fun canSelectImage(state: Boolean, isShowSetResultTip: Boolean, isManualSet: Boolean): Boolean
    fun clearSelection()
    /**
     * Implementations may return a sentinel (the default one returns -1), so callers should not
     * assume the result is non-negative.
     */
    fun getSelectedCount(): Int
    fun hasSelection(): Boolean
    fun isAutoDismiss(): Boolean
    fun isBusy(): Boolean
    fun isCameraVisible(): Boolean
    fun isCancelable(): Boolean
    fun isFolderSelectable(): Boolean
    fun isGridMode(): Boolean
    fun isLimitReached(): Boolean
    fun isMultiSelectMode(): Boolean
    fun isSelectAllEnabled(): Boolean
    fun isSelectable(state: Boolean, isShowSetResultTip: Boolean, isManualSet: Boolean): Boolean
    fun isSelectedAll(): Boolean
    fun isSelectionAllowed(): Boolean
    fun isShowingFolders(): Boolean
    fun isSortEnabled(): Boolean
    fun selectImageAt(type: Int, isShowSetResultTip: Boolean, isManualSet: Boolean): Boolean
    fun setColumnCount(type: Int)
    fun setDoneButtonVisible(state: Boolean)
    fun setFolderVisible(isShow: Boolean)
    fun setLoading(state: Boolean)
    fun setShowCamera(isShow: Boolean)
    fun setSingleSelect(state: Boolean)
    /**
     * Both callback-taking setters accept null for callBack.
     */
    fun setStateAndNotify(state: Boolean, callBack: CdoRouter?)
    fun setStateWithCallback(state: Boolean, callBack: CdoRouter?)
    fun setToolbarVisible(state: Boolean)
    fun setZoomEnabled(state: Boolean)
}
