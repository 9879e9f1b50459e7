/*
 * setItems copies the items into its own list and keeps a parallel list of checked flags. The
 * check boxes write only to those flags. Confirm copies the flags back onto the items, passes the
 * list to the listener and dismisses. Closing the dialog without confirming leaves every item's
 * isChecked as it was.
 */
package com.oplus.games.views.commuintyclassifyddialog

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.oplus.games.explore.R

/** The moderator's dialog that files a thread under forum modules: one check box a module, then confirm. */
class CommunityClassifyDialog(activity: Activity) : AppCompatDialog(activity) {

    private val items = mutableListOf<ClassifyItem>()
    /**
     * Pending choices, kept by the same index as items.
     */
    private val checked = mutableListOf<Boolean>()
    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private var onConfirm: ((MutableList<ClassifyItem>) -> Unit)? = null

    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(TextView(activity).apply {
                setText(R.string.dialog_confirm)
                setOnClickListener {
                    // Relies on the two lists having the same length, which holds because setItems
                    // rebuilds both together.
                    items.forEachIndexed { i, item -> item.isChecked = checked[i] }
                    onConfirm?.invoke(items)
                    dismiss()
                }
            })
        })
    }

    fun setItems(newItems: MutableList<ClassifyItem>) {
        items.clear()
        // Only the list is copied; the ClassifyItem objects are the caller's own, so confirm
        // changes them in place.
        items.addAll(newItems)
        checked.clear()
        checked.addAll(items.map { it.isChecked })
        list.removeAllViews()
        items.forEachIndexed { index, item ->
            list.addView(CheckBox(context).apply {
                text = item.moduleName
                isChecked = item.isChecked
                // Each box captures its own index, so a click updates only its module's flag.
                setOnCheckedChangeListener { _, isOn -> checked[index] = isOn }
            })
        }
    }

    fun setOnConfirm(listener: (MutableList<ClassifyItem>) -> Unit) {
        onConfirm = listener
    }
}
