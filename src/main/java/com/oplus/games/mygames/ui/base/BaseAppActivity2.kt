/*
 * Base activity that shows one subclass-supplied fragment under a toolbar in a shared layout.
 * onCreate sets the layout, pads the root by the status bar height, installs the toolbar as action
 * bar, commits the fragment, then pads the container by the app bar height once the fragment view
 * exists.
 */
package com.oplus.games.mygames.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.oplus.games.core.utils.StatusBarUtils
import com.oplus.games.mygames.R
import com.oplus.games.mygames.utils.WindowStyleUtils

abstract class BaseAppActivity2 : BaseAppActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_app_layout)

        findViewById<View>(R.id.layout_root).setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
        WindowStyleUtils.setStatusBarColor(this, R.color.transparent)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // savedInstanceState is not checked, so after recreation a new fragment replaces any
        // restored one.
        val fragment = createFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment).commit()

        val recyclerView = findViewById<View>(R.id.container)
        val appBarLayout = findViewById<View>(R.id.appBarLayout)
        // Once the fragment view exists, push the content below the app bar
        appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The transaction commits asynchronously, so early layout passes can come before
                // the fragment view exists; the listener stays registered until it does.
                fragment.view ?: return
                // Removed after the first qualifying pass, so the padding is set once and later
                // app bar height changes are not followed.
                appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val appBarLayoutHeight = appBarLayout.measuredHeight
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    appBarLayoutHeight,
                    recyclerView.paddingRight,
                    recyclerView.paddingBottom,
                )
            }
        })
    }

    /**
     * Called once per onCreate.
     */
    abstract fun createFragment(): Fragment
}
