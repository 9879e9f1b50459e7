/*
 * Shows an empty-content page, with a title and an animation, for a URL that could not be opened,
 * and reports that URL in its statistics parameters. onCreate locks portrait on non-large screens,
 * inflates the layout and reads the "url" extra before init binds the empty view's root, content
 * and image views to an EmptyContentBinder. onConfigurationChanged passes the same three views to
 * the binder's update, and onDestroy pauses the animation.
 */
package com.oplus.games

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle

import com.heytap.games.forum.R
import com.oplus.common.view.EmptyContentView
import com.oplus.common.view.EmptyContentBinder
import com.oplus.games.core.utils.DisplayUtils2
import com.oplus.games.mygames.ui.base.BaseActivity

import app.inject.Route3

@Route3(path = ["/error_page"])
class ErrorActivity : BaseActivity() {

    private var imageHelper: EmptyContentBinder? = null
    private var emptyView: EmptyContentView? = null
    private var url = ""
    /**
     * Must run after setContentView, because findViewById needs the inflated layout_empty, and the
     * bind call assumes that view and its three parts exist.
     */
    private fun init() {
        emptyView = findViewById(R.id.layout_empty)
        emptyView?.setTitle(R.string.list_no_content)
        emptyView?.setAnimation(R.raw.anim_empty_content_common_dark)
        imageHelper = EmptyContentBinder(this)
        imageHelper?.bind(emptyView?.getRootLayout()!!, emptyView?.getContentLayout()!!, emptyView?.getImageView()!!)
    }

    /**
     * Builds a new map on each call, so URL holds whatever url is at that moment, which is empty
     * until onCreate has read the extra.
     */
    override fun getExtraParams(): MutableMap<String, String> {
        val statParams = HashMap<String, String>()
        statParams["page_num"] = "700"
        statParams["URL"] = url
        return statParams
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // imageHelper stays null until init has run, so a configuration change before then does
        // nothing.
        imageHelper?.let {
            it.update(emptyView?.getRootLayout()!!, emptyView?.getContentLayout()!!, emptyView?.getImageView()!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!DisplayUtils2.isLargeScreen()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_error)
        val intent = intent
        // A missing extra leaves url empty, and getExtraParams reports that.
        url = intent?.getStringExtra("url") ?: ""
        title = ""
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        emptyView?.pauseAnimation()
    }
}
