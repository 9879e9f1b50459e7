package com.platform.usercenter.ac.webview.ui

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garberex.appcompat.theme.b_2
import com.heytap.webview.extension.activity.MelvoMexActivity
import com.platform.usercenter.ac.utils.TranslucentBarUtil
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.tools.ui.DisplayUtil

/**
 * Web view host activity built on MelvoMexActivity. onCreate styles the status and navigation bars
 * and inflates the container layout. On first creation only, it places an
 * AcWebViewMelvoMexFragment carrying the intent extras into fragment_container_view. On recreation
 * savedInstanceState is non-null, so the fragment manager's restored fragment is kept instead of
 * adding a second one. Resources go through DisplayUtil.getFontNoScaleResource.
 */
class AccountMelvoMexActivity : MelvoMexActivity() {


    /**
     * A null fragment does nothing, and a null bundle leaves the fragment's existing arguments
     * untouched. The fragment replaces whatever is in contentId and is put on the back stack.
     * commitAllowingStateLoss avoids the exception a plain commit throws after state is saved, and
     * exceptions from building the transaction are printed and swallowed.
     */
    private fun showNewFragment(
        activity: FragmentActivity?,
        fragment: Fragment?,
        contentId: Int,
        bundle: Bundle?, needShowAnimation: Boolean
    ) {
        if (fragment != null) {
            if (bundle != null) {
                fragment.arguments = bundle
            }
            val manager: FragmentManager? = activity?.supportFragmentManager
            val transaction = manager!!.beginTransaction()
            try {

                if (needShowAnimation) {
                    // The zero arguments give the enter and pop-enter transitions no animation.
                    // Only the exit and pop-exit transitions use the slide resources.
                    transaction.setCustomAnimations(
                        0, R.anim.webview_slide_in_left,
                        0, R.anim.webview_slide_out_right
                    )
                }
                // addToBackStack(null) records an unnamed entry, so back pops this replacement.
                transaction.replace(contentId, fragment).addToBackStack(null)
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getResources(): Resources? {
        return DisplayUtil.getFontNoScaleResource(this, super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 适配 状态栏
        if (Version.hasL()) {
            window.statusBarColor = Color.TRANSPARENT
        }
        if (Version.hasL_MR1()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = resources!!.getColor(R.color.navigation_bar_color)
            }
        }
        //状态栏颜色
        TranslucentBarUtil.toStatusbarLight(window, this)

        b_2.j().b(this)
        setContentView(R.layout.activity_layout_ac_webview)
        // After recreation the fragment manager restores the previous fragment, so adding a new
        // one here would duplicate it.
        if (savedInstanceState != null) return
        // With no extras the activity shows only the empty container layout.
        val extra = intent?.extras ?: return
        showNewFragment(this,
            AcWebViewMelvoMexFragment(),
            R.id.fragment_container_view,
            extra,
            true)
    }

}
