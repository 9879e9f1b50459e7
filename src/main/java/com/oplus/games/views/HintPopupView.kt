/*
 * The popup's whole content is one padded white TextView on a solid-colour background. Callers set
 * the text and then call showAt, which drops the popup below the anchor view.
 */
package com.oplus.games.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.oplus.games.core.utils.intDpToPxDefault

/** A bubble with a card title's hint, shown under the hint icon; a tap outside closes it. */
class HintPopupView(context: Context) : PopupWindow(context) {

    private val textView = TextView(context).apply {
        val padding = intDpToPxDefault(12)
        setPadding(padding, padding, padding, padding)
        setTextColor(Color.WHITE)
    }

    init {
        contentView = textView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0xE6303030.toInt()))
        // Together with isFocusable, a touch outside the bubble dismisses it.
        isOutsideTouchable = true
        // Focusable, so the popup takes the back key and outside touches instead of the window
        // under it.
        isFocusable = true
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * Shown at the anchor's bottom-left corner, with no offset.
     */
    fun showAt(anchor: View) = showAsDropDown(anchor)
}
