/*
 * Hosts the verification web fragments in a single container view. On first creation it sets the
 * layout and, if the launching intent has extras, shows a VerifySysBasicMelvoMexFragment with
 * those extras as its arguments. The companion keys name the argument entries that the fragment
 * reads and writes. Resources come from DisplayUtils.getFontNoScaleResource.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.garberex.appcompat.theme.b
import com.heytap.webview.extension.activity.MelvoMexActivity
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils

class VerifySysMelvoMexActivity : MelvoMexActivity() {

    companion object {
        const val KEY_WEB_URL = "key_web_url"
        const val KEY_OPEN_SDK = "key_open_sdk"
        const val KEY_BRAND = "key_brand"
    }

    /**
     * Does nothing if the fragment or activity is null; a null bundle leaves the fragment's
     * current arguments as they are.
     */
    private fun showNewFragment(
        activity: FragmentActivity?,
        fragment: Fragment?,
        containerId: Int,
        bundle: Bundle?,
        needAnim: Boolean
    ) {
        if (fragment != null) {
            if (bundle != null) {
                fragment.arguments = bundle
            }
            val fm: FragmentManager = activity?.supportFragmentManager ?: return
            val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
            try {
                if (needAnim) {
                    // The slots are enter, exit, pop-enter and pop-exit, so only the outgoing page
                    // animates in each direction.
                    fragmentTransaction.setCustomAnimations(
                        0,
                        R.anim.verify_sys_slide_in_left,
                        0,
                        R.anim.verify_sys_slide_out_right
                    )
                }
                // commitAllowingStateLoss does not throw after state is saved, but the change may
                // then be lost; other exceptions are printed and ignored.
                fragmentTransaction.replace(containerId, fragment).addToBackStack(null)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getResources(): Resources? {
        return DisplayUtils.getFontNoScaleResource(this, super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b.j().b(this)
        setContentView(R.layout.verify_sys_activity_layout_webview)
        // On recreation the FragmentManager restores the back stack, so adding again here would
        // stack a duplicate page.
        if (savedInstanceState == null) {
            intent?.apply {
                val bundle = this.extras
                if (bundle != null) {
                    showNewFragment(
                        this@VerifySysMelvoMexActivity,
                        VerifySysBasicMelvoMexFragment(),
                        R.id.fragment_container_view,
                        bundle,
                        true
                    )
                }
            }

        }
    }
}
