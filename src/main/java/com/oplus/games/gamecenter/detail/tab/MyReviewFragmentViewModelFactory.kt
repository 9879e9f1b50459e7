/*
 * Lazily supplies the fragment's own default ViewModel factory, for view models scoped to the
 * fragment rather than its activity.
 */
package com.oplus.games.gamecenter.detail.tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MyReviewFragmentViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
