/*
 * Zero-argument function object that returns the host activity's default ViewModel factory each
 * time it is called.
 */
package com.platform.usercenter.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default ViewModelProvider.Factory of the fragment's host activity.
 */
class AccountLoginOtherFragmentViewModelFactoryProvider2(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity is looked up on every call, and requireActivity() throws
        // IllegalStateException while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
