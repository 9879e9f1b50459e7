/*
 * Shows a bottom sheet that explains the requested permissions before the caller goes ahead, and
 * records the user's choice. show adds a bold title and a description row for each permission
 * found in the hint table and skips any it doesn't know. When none of them match, it calls confirm
 * at once and shows no sheet. The OK and cancel buttons run the matching callback passed to show,
 * dismiss the sheet and upload a click event. Tapping outside runs the callback set through
 * setCancelCallback instead.
 */
package com.oplus.games.core.widget

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.heytap.games.client.module.statis.upload.StatisticsUploader
import com.oplus.common.ktx.dpToPx
import com.oplus.games.core.R
import com.oplus.games.core.databinding.OpDialogPermissionInformBinding
import k0.g

class PermissionInformDialog(
    val context: Context,
    vararg val permissions: String
) {
    companion object {
        /**
         * Only permissions listed here get rows. Each maps to two string resources: the title and
         * the description.
         */
        private val permissionHintInfo = hashMapOf<String, Pair<Int, Int>>(
            Manifest.permission.READ_EXTERNAL_STORAGE
                to Pair(R.string.permission_storage_name, R.string.read_storage_permission_hint),
        )
    }

    /**
     * Sent as page_num with every event this dialog uploads.
     */
    private var pageNum = "1006"
    /**
     * Fires only when the sheet is cancelled, such as by a tap outside. The buttons call dismiss
     * and use the callbacks given to show.
     */
    private var cancelCallback: () -> Unit = {}

    /**
     * Returns this so the call can be chained before show.
     */
    fun setCancelCallback(cancel: () -> Unit): PermissionInformDialog {
        this.cancelCallback = cancel
        return this
    }

    fun show(confirm: () -> Unit, cancel: () -> Unit = {}) {
        val binding = OpDialogPermissionInformBinding.inflate(LayoutInflater.from(context))
        binding.dialogTitle.text = context.getString(
            R.string.permission_dialog_title,
            context.getString(context.applicationInfo.labelRes)
        )

        // Stays true until a known permission adds rows. It keeps spacers between blocks only, and
        // it tells whether anything was shown.
        var first = true

        for (permission in permissions) {
            val hint = permissionHintInfo[permission] ?: continue
            if (!first) {
                // Adds a 1px-wide, 24dp-tall spacer between consecutive permission blocks.
                binding.permissionInfo.addView(View(context), 1, 24.dpToPx())
            }
            val titleTv = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(Color.parseColor("#d9ffffff"))
                typeface = Typeface.DEFAULT_BOLD
                setText(hint.first)
            }
            binding.permissionInfo.addView(titleTv)

            val descTv = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(Color.parseColor("#8affffff"))
                setText(hint.second)
            }
            binding.permissionInfo.addView(descTv)

            first = false
        }

        if (first) {
            confirm.invoke()
            return
        }

        val dialog = COUIBottomSheetDialog(context)
        // An empty listener makes the root clickable, so taps on the sheet content are consumed
        // there.
        binding.root.setOnClickListener {
        }
        binding.dialogOK.setOnClickListener {
            confirm.invoke()
            dialog.dismiss()

            StatisticsUploader.getInstance().uploadEvent("10_1002", "10_1002_038", mapOf("page_num" to pageNum, "click_type" to "1"))
        }
        binding.dialogCancel.g()
        binding.dialogCancel.setOnClickListener {
            cancel.invoke()
            dialog.dismiss()

            StatisticsUploader.getInstance().uploadEvent("10_1002", "10_1002_038", mapOf("page_num" to pageNum, "click_type" to "0"))
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener {
            cancelCallback.invoke()
        }
        dialog.setContentView(binding.root)
        dialog.behavior.setDraggable(false)
        dialog.dragableLinearLayout.setBackgroundColor(Color.parseColor("#2e2e2e"))
        dialog.hideDragView()
        dialog.show()

        // Uploaded once for each time the sheet is shown, after show is called.
        StatisticsUploader.getInstance().uploadEvent("10_1001", "10_1001_001", mapOf("page_num" to pageNum))
    }
}
