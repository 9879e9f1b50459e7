/*
 * Returns the hosting activity's ViewModelStore when invoked, so ViewModels are activity-scoped;
 * throws when detached.
 */
package com.oplus.games.usercenter.collect.games

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
