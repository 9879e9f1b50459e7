/*
 * Supplies the host activity's default ViewModel factory as a zero-argument function, for
 * activity-scoped view models.
 */
package com.platform.usercenter.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class AccountContainerFactoryLambda2(
    val thisActivityViewModels: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is detached, so call this
        // only while attached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
