/*
 * Manages MelvoMexFragment pages in the activity's melvomex_activity_decor container. The root
 * page is built from intent extras and added under a fixed tag with no back-stack entry. Later
 * pushes each get a tag that also names their back-stack entry. topFragment finds the current page
 * by the name of the last entry and falls back to the root tag. popFragment and handleBack act on
 * that stack.
 */
package com.heytap.webview.extension.activity

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.heytap.webview.extension.fragment.MelvoMexFragment
import melvomex.R

/**
 * 处理Fragment管理
 *
 */
internal class FragmentNavigator(
    activity: FragmentActivity
) {
    private val fragmentManager: FragmentManager = activity.supportFragmentManager
    private val activity = activity

    private fun generateTag(): String {
        // Uptime milliseconds as text, e.g. 123456 gives "123456"; topFragment relies on this
        // value being both tag and back-stack name.
        return SystemClock.uptimeMillis().toString()
    }

    fun handleBack(): Boolean {
        // False when no top fragment is found.
        return topFragment()?.goBack() ?: false
    }

    /**
     * 恢复到fragment栈的根元素,使用FragmentActivity传递参数和启动
     */
    fun restoreRootFragment(savedInstanceState: Bundle?, webViewSaveState: Boolean) {
        val fragmentClass = ((activity.intent.getSerializableExtra("\$melvomex_fragment")) as? Class<*>)
        // Only on a fresh start; after recreation savedInstanceState is non-null and the
        // FragmentManager restores its fragments itself.
        if (savedInstanceState == null && fragmentClass != null) {
            val fragment = MelvoMexFragment.MelvoMexFragmentBuilder()
                .setUri(activity.intent.getParcelableExtra("\$melvomex_uri"))
                .setExtBundle(activity.intent.getBundleExtra("\$melvomex_ext_bundle"))
                .build(activity, fragmentClass as Class<out MelvoMexFragment>)
            if (!webViewSaveState) {
                //webViewSaveState = false时不保存WebView状态
                fragment.setWebViewSaveInstanceState(false)
            }
            // The root is not added to the back stack, so backStackEntryCount stays 0 until the
            // first push.
            fragmentManager.beginTransaction().add(
                R.id.melvomex_activity_decor, fragment, "@melvomex_root_tag"
            ).commitAllowingStateLoss()
        }
    }

    /**
     * 弹出fragment,根fragment时结束Activity
     */
    fun popFragment(fragment: MelvoMexFragment) {
        if (fragment.tag == "@melvomex_root_tag") {
            // The root has no back-stack entry to pop, so removing it ends the activity.
            activity.finish()
        } else {
            // Pops the most recent back-stack entry synchronously, without looking up the given
            // fragment.
            fragmentManager.popBackStackImmediate()
        }
    }

    /**
     * 压入回退栈
     */
    fun pushFragment(fragment: MelvoMexFragment) {
        val tag = generateTag()
        fragmentManager.beginTransaction().add(
            R.id.melvomex_activity_decor, fragment, tag
        ).addToBackStack(tag).commitAllowingStateLoss()
    }

    /**
     * 返回当前展示的fragment
     */
    fun topFragment(): MelvoMexFragment? {
        val count = fragmentManager.backStackEntryCount
        if (count <= 0) {
            return fragmentManager.findFragmentByTag("@melvomex_root_tag") as MelvoMexFragment?
        }
        // With count 2, entry index 1 is read; its name is the tag given by pushFragment.
        val backStackEntry = fragmentManager.getBackStackEntryAt(count - 1)
        return backStackEntry?.name?.let {
            fragmentManager.findFragmentByTag(it) as MelvoMexFragment?
        }
    }
}
