/*
 * Wraps an AlertDialog that each show call builds anew. The neutral button runs onDetails and the
 * positive one runs onConfirm. Every way the dialog closes, by button or not, runs the listener
 * from setOnDismiss.
 */
package com.oplus.games.core.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The privacy-notice dialog: its text, a details button and a confirm button ([confirm], else
 * the system's OK).
 */
class PrivacyNoticeDialog(
    private val context: Context,
    private val title: String,
    private val content: String,
    private val details: String,
    private val confirm: String?,
) {
    private var dialog: AlertDialog? = null
    private var onDismiss: (() -> Unit)? = null

    fun setOnDismiss(listener: () -> Unit) {
        onDismiss = listener
    }

    fun show(onDetails: () -> Unit, onConfirm: () -> Unit) {
        // The new dialog replaces the stored one, so isShowing reports only the latest dialog
        // shown.
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setNeutralButton(details) { _, _ -> onDetails() }
            .setPositiveButton(confirm ?: context.getString(android.R.string.ok)) { _, _ -> onConfirm() }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true
}
