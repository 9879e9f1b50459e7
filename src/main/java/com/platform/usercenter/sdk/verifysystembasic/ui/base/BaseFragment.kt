/*
 * Base fragment with a helper that looks up a child fragment by its tag.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    fun <T : Fragment?> childFragment(tag: String?): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }
}
