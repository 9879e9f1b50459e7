/*
 * Lazily supplies the host activity's default ViewModel factory; requireActivity throws when the
 * fragment is not attached.
 */
package com.oplus.games.gamecenter.detail.tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MyReviewActivityViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
