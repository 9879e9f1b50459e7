/*
 * Gives a detail page's header fragment its binding and the game detail view model held by the
 * activity, so header and page read the same state. onCreateView makes the binding, which
 * onViewCreated then hands to the subclass's bindContent.
 */
package com.oplus.games.gamecenter.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.oplus.games.explore.BaseFragment

/** The expanded header of a detail page: the game's title, icon and buttons above the tabs. */
abstract class AbsExpandedHeaderFragment<B : ViewBinding> : BaseFragment(), ExpandedHeaderHost {

    protected lateinit var binding: B

    /** The detail page's view model, shared with the activity. */
    protected val viewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Filled in by the detail page when this fragment attaches, before its view exists. Calling it
     * with the header root and tabs joins the tabs to the pager; it does nothing while the page
     * has no pager yet.
     */
    override var tabHook: ((ViewGroup, TabLayout) -> Unit)? = null

    override var ignoreExpos: Boolean = true

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun B.bindContent(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindContent(savedInstanceState)
    }
}
