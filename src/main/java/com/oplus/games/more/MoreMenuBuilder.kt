package com.oplus.games.more

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.impl.AccountModuleImpl

/**
 * The "more" menu of a post: the items that apply to the viewer (follow, manage, edit, delete),
 * each with its action, then Report, which opens the report page for the post, unless the post is
 * the viewer's own.
 */
class MoreMenuBuilder {

    private var host: Fragment? = null
    private var thread: ThreadDto? = null
    private var isOwnPost = false
    private val items = mutableListOf<Pair<Int, () -> Unit>>()

    fun setData(host: Fragment, thread: ThreadDto, isOwnPost: Boolean): MoreMenuBuilder {
        this.host = host
        this.thread = thread
        this.isOwnPost = isOwnPost
        return this
    }

    /** The post of a list's row: own when the signed-in user wrote it. */
    fun build(host: Fragment, viewModel: ViewModel, thread: ThreadDto) =
        setData(host, thread, thread.createdUser?.userId == AccountModuleImpl.instance.userId)

    private fun add(shown: Boolean, text: Int, action: () -> Unit) = apply {
        if (shown) items.add(text to action)
    }

    /** A moderator follows or unfollows the post; following needs room under the limit. */
    fun addFollow(canManage: Boolean, underLimit: Boolean, followed: Boolean, action: () -> Unit) =
        add(canManage && (followed || underLimit), if (followed) R.string.exp_more_unfollow else R.string.exp_more_follow, action)

    fun addManage(canManage: Boolean, action: () -> Unit) = add(canManage, R.string.exp_more_manage, action)

    /** A moderator sticks the post to the top of its module, or takes a stuck one down. */
    fun addStick(canManage: Boolean, stuck: Boolean, action: () -> Unit) =
        add(canManage, if (stuck) R.string.exp_moderator_cancel_stick_to_top else R.string.exp_moderator_stick_to_top, action)

    /** The author edits a post that the server lets be edited. */
    fun addEdit(isCreator: Boolean, editable: Boolean, action: () -> Unit) = add(isCreator && editable, R.string.exp_more_menu_edit, action)

    fun addDelete(canDelete: Boolean, action: () -> Unit) = add(canDelete, R.string.comment_delete, action)

    fun create(context: Context): PopupWindow {
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(android.R.drawable.dialog_holo_light_frame)
        }
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        fun item(text: Int, action: () -> Unit) = list.addView(TextView(context).apply {
            setText(text)
            setPadding(48, 32, 48, 32)
            setOnClickListener {
                popup.dismiss()
                action()
            }
        })
        items.forEach { (text, action) -> item(text, action) }
        val tid = thread?.tid
        if (!isOwnPost && tid != null) {
            item(R.string.exp_menu_report) {
                JumpProxy.handleUri(context, RouteBuilder.build("/exp/report", "objectId" to tid.toString()), null)
            }
        }
        return popup
    }
}
