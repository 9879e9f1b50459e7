/*
 * Each call returns the fragment's own ViewModelStore, so ViewModels are scoped to this fragment.
 */
package com.oplus.games.gamecenter.detail.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore by { fragment.viewModelStore }
