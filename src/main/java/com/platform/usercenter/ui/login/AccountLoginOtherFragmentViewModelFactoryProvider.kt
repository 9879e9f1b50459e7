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
class AccountLoginOtherFragmentViewModelFactoryProvider(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity is looked up at call time, and requireActivity() throws
        // IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
