/*
 * Lazily supplies the host activity's ViewModelStore; requireActivity throws when the fragment is
 * not attached.
 */
package com.oplus.games.gamecenter.detail.tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DetailAboutActivityViewModelStore(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
