/*
 * Shows an account-selection panel inside a bottom-sheet dialog and handles the way back out of
 * it. initView sets up a toolbar, places a BiometricSelectAcFragment in the panel's content area,
 * hooks the hardware back key and finally makes the sheet draggable. The toolbar arrow and the
 * back key both call back() and then upload the same return trace. back() turns dragging off again
 * before returning the sheet to its first panel. The panel only works when its parent fragment is
 * a COUIBottomSheetDialogFragment.
 */
package com.platform.usercenter.ui.biometric

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.platform.usercenter.account.BiometricTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.trace.rumtime.AutoTrace

class BiometricSelectAcPanelFragment : COUIPanelFragment() {

    /**
     * The cast throws if this panel is hosted by any other kind of parent fragment.
     */
    private fun parent(): COUIBottomSheetDialogFragment {
        return parentFragment as COUIBottomSheetDialogFragment
    }

    /**
     * Dragging is switched off before leaving, which undoes the setDraggable(true) made at the end
     * of initView.
     */
    fun back() {
        parent().setDraggable(false)
        parent().backToFirstPanel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(panelView: View) {
        super.initView(panelView)

        // 隐藏Panel的拖拽栏
        dragView.visibility = View.INVISIBLE

        toolbar?.apply {
            visibility = View.VISIBLE
            title = context.getString(R.string.ac_ui_update_title)
            isTitleCenterStyle = false
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.icon_back_black)
            setNavigationOnClickListener {
                back()
                AutoTrace.get().upload(BiometricTrace.changeAccountPageReturn())
            }
        }

        // Uses replace, not add, so running initView again swaps the list fragment instead of
        // stacking a second copy.
        childFragmentManager.beginTransaction()
            .replace(contentResId, BiometricSelectAcFragment())
            .commit()

        // 兼容手机返回键
        setDialogOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                back()
                AutoTrace.get().upload(BiometricTrace.changeAccountPageReturn())
            }
            // Returning false does not consume the key, so the dialog's normal key handling still
            // runs.
            false
        }

        parent().setDraggable(true)
    }
}
