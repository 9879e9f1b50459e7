/*
 * Each call returns the host activity's ViewModelStore, looked up at call time; requireActivity
 * throws when detached.
 */
package com.oplus.games.gamecenter.detail.community

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore by { fragment.requireActivity().viewModelStore }
