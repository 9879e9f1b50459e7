package com.oplus.games.more

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.heytap.global.community.dto.res.ThreadDto
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R

/**
 * The "more" menu of a post's card: Report, which opens the report page for the post, unless the
 * post is the viewer's own.
 */
class MoreMenuBuilder {

    private var host: Fragment? = null
    private var thread: ThreadDto? = null
    private var isOwnPost = false

    fun setData(host: Fragment, thread: ThreadDto, isOwnPost: Boolean): MoreMenuBuilder {
        this.host = host
        this.thread = thread
        this.isOwnPost = isOwnPost
        return this
    }

    fun create(context: Context): PopupWindow {
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(android.R.drawable.dialog_holo_light_frame)
        }
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val tid = thread?.tid
        if (!isOwnPost && tid != null) {
            list.addView(TextView(context).apply {
                setText(R.string.exp_menu_report)
                setPadding(48, 32, 48, 32)
                setOnClickListener {
                    popup.dismiss()
                    JumpProxy.handleUri(context, RouteBuilder.build("/exp/report", "objectId" to tid.toString()), null)
                }
            })
        }
        return popup
    }
}
