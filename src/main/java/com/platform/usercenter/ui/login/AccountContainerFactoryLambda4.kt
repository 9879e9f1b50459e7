/*
 * Wraps the host activity's default ViewModel factory in a zero-argument function, for
 * activity-scoped view models.
 */
package com.platform.usercenter.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class AccountContainerFactoryLambda4(
    val thisActivityViewModels: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This throws IllegalStateException if the fragment has no activity yet, as
        // requireActivity does.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
