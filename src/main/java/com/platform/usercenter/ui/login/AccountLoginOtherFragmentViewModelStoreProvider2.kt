/*
 * Zero-argument function object that returns the host activity's ViewModelStore, so ViewModels
 * kept there live as long as the activity.
 */
package com.platform.usercenter.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the ViewModelStore of the fragment's host activity.
 */
class AccountLoginOtherFragmentViewModelStoreProvider2(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store is fetched on each call, and requireActivity() throws IllegalStateException
        // when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
