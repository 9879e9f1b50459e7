/*
 * Each call returns the fragment's own default ViewModel factory, read at call time, not at
 * construction.
 */
package com.oplus.games.gamecenter.detail.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory by { fragment.defaultViewModelProviderFactory }
