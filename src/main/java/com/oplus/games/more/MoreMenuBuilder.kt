package com.oplus.games.more

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.games.explore.R

/**
 * The "more" menu of a thread: the items that apply (follow, manage, edit, delete), each with its
 * action, shown as a drop-down under the more button.
 */
class MoreMenuBuilder {

    private val items = mutableListOf<Pair<Int, () -> Unit>>()

    private fun add(shown: Boolean, text: Int, action: () -> Unit) = apply {
        if (shown) items.add(text to action)
    }

    /** A moderator follows or unfollows the thread; following needs room under the limit. */
    fun addFollow(canManage: Boolean, underLimit: Boolean, followed: Boolean, action: () -> Unit) =
        add(canManage && (followed || underLimit), if (followed) R.string.exp_more_unfollow else R.string.exp_more_follow, action)

    fun addManage(canManage: Boolean, action: () -> Unit) = add(canManage, R.string.exp_more_manage, action)

    /** The author edits a thread that the server lets be edited. */
    fun addEdit(isCreator: Boolean, editable: Boolean, action: () -> Unit) = add(isCreator && editable, R.string.exp_more_edit, action)

    fun addDelete(canDelete: Boolean, action: () -> Unit) = add(canDelete, R.string.comment_delete, action)

    /** Ends the thread's own items; the owner and view model are those of the list showing it. */
    fun build(owner: Fragment, viewModel: ViewModel, thread: ThreadDto) = this

    fun create(context: Context): PopupWindow {
        val popup = PopupWindow(context)
        popup.contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            items.forEach { (text, action) ->
                addView(TextView(context).apply {
                    setText(text)
                    setOnClickListener {
                        popup.dismiss()
                        action()
                    }
                })
            }
        }
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isFocusable = true
        return popup
    }
}
