/*
 * Lazily supplies the host activity's ViewModelStore, so view models are shared across that
 * activity.
 */
package com.oplus.games.gamecenter.detail.tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MyReviewActivityViewModelStore(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
