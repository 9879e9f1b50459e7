package com.heytap.webview.extension.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.heytap.webview.extension.fragment.MelvoMexFragment
import melvomex.R

/**
 * The activity of the web extension: a stack of MelvoMexFragments in one container. The root
 * fragment comes from the intent that MelvoMexRouter builds; back steps the top page back, then
 * pops the top fragment, and popping the root finishes the activity.
 */
abstract class AbstractMelvoMexActivity : AppCompatActivity(), FragmentStack {
    private lateinit var navigator: FragmentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.melvomex_activity_decor })
        navigator = FragmentNavigator(this)
        navigator.restoreRootFragment(savedInstanceState, true)
    }

    override fun push(fragment: MelvoMexFragment) = navigator.pushFragment(fragment)

    override fun pop(fragment: MelvoMexFragment) = navigator.popFragment(fragment)

    @Deprecated("don't use", ReplaceWith("pop(fragment: MelvoMexFragment)"))
    override fun popBack() {
        top()?.let { pop(it) }
    }

    override fun popAll() = finish()

    override fun top(): MelvoMexFragment? = navigator.topFragment()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (navigator.handleBack()) {
            return
        }
        val top = top()
        if (top != null) {
            pop(top)
        } else {
            super.onBackPressed()
        }
    }
}
