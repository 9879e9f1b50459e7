/*
 * Lazily supplies the fragment's own ViewModelStore, which scopes view models to this fragment.
 */
package com.oplus.games.gamecenter.detail.tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MyReviewFragmentViewModelStore(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
