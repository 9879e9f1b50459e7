/*
 * Supplies the host activity's ViewModelStore as a zero-argument function, so view models get
 * activity scope.
 */
package com.platform.usercenter.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class AccountContainerStoreLambda1(
    val thisActivityViewModels: Fragment,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * This fails via requireActivity when the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
