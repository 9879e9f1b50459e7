/*
 * Base fragment that looks up a child fragment by tag, returning null when no child matches.
 */
package com.platform.usercenter.verify.di.base

import androidx.fragment.app.Fragment

/**
 * 自定义 Base Fragment.
 */
open class BaseInjectFragment : Fragment() {

    fun <T : Fragment?> childFragment(tag: String?): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

}
