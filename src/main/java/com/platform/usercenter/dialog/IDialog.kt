package com.platform.usercenter.dialog

import android.app.Dialog
import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes

/** A kind of dialog: makes the dialog showing a layout, then sizes its window. */
interface IDialog {
    fun getDialog(context: Context, @LayoutRes layoutId: Int): Dialog

    /** Width and height from dimension resources; 0 keeps the content's own size. */
    fun setWindow(@DimenRes widthId: Int, @DimenRes heightId: Int)
}
