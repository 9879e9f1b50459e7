package com.oplus.games.gamecenter.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.oplus.games.core.behaviors.AppBarContentBehavior
import com.oplus.games.core.behaviors.AppBarHeaderBehavior
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.BaseFragment
import track.collectTrackParams

/**
 * A game detail page: the expanded header (a child fragment) with the tabs, and a pager under it.
 * The page hands the header the hook that joins its tabs to the pager, follows the tab shown and
 * tells the header when it has slid to the top.
 */
abstract class AbsDetailFragment<B : ViewBinding> : BaseFragment(), PageNumProvider, DetailTabHost {

    protected lateinit var binding: B

    val viewModel: GameDetailViewModel by ViewModelLazy(
        GameDetailViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private var tabSetup: DetailTabSetup? = null
    private var headerRoot: View? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var expandedBinding: ViewBinding? = null
    private var tabBottomOffset = 0
    private var slideRange = 0
    private var currentPosition = 0
    private var lastPosition = 0

    override var ignoreExpos: Boolean = true

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun B.bindContent(savedInstanceState: Bundle?)

    abstract fun configureTab(tab: TabLayout.Tab, position: Int)

    override fun getPageNum(): String? = null

    override fun getCurrentPageNum(): String? = getPageNum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header is created from the layout, before the pager is known: it runs the setup
        // when it binds its tabs.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? ExpandedHeaderHost)?.tabHook = { root, tabs -> tabSetup?.invoke(root, tabs) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindContent(savedInstanceState)
        viewModel.scrollOffsets().observe(viewLifecycleOwner) { offsets ->
            val slideToTop = offsets.isNotEmpty() && slideRange > 0 && offsets[0] >= slideRange
            childFragmentManager.fragments.filterIsInstance<ExpandedHeaderHost>().forEach { it.slideAction(slideToTop) }
        }
    }

    /**
     * Joins the header's tabs, once they exist, to [pager]; [headerRoot] holds the header. In the
     * page's scrolling parent the header slides up under the folded bar as the tab's content
     * scrolls, down to its tabs, and the pager stays under it; how far it has slid goes to the
     * header offsets.
     */
    fun ViewBinding.bindTabViews(headerRoot: View, pager: ViewPager2) {
        tabSetup = DetailTabSetup(pager, this@AbsDetailFragment, this, headerRoot)
        this@AbsDetailFragment.headerRoot = headerRoot
        (headerRoot.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            AppBarHeaderBehavior(headerRoot, considerStatusBar = false).apply {
                setHeightListener { bottom, _, max ->
                    slideRange = max - tabBottomOffset
                    viewModel.scrollOffsets().value = intArrayOf(max - bottom, 0, 0)
                }
            }
        (pager.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            AppBarContentBehavior<View>(headerRoot, considerStatusBar = false)
    }

    /** Opens the post editor for this game, once signed in. */
    fun handleAddPostClick(view: View) {
        runWhenLoggedIn {
            val base = viewModel.detailLiveData.value?.detailBase
            JumpProxy.handleUri(
                requireContext(),
                RouteBuilder.build(
                    "/exp/game_post",
                    "_pkg" to viewModel.pkgName, "_title" to (base?.title ?: ""), "_icon_url" to (base?.iconUrl ?: "")
                ),
                view.collectTrackParams()
            )
        }
    }

    fun setupTab(tab: TabLayout.Tab, position: Int) = configureTab(tab, position)

    fun getDetailViewModel() = viewModel

    fun setGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        globalLayoutListener = listener
    }

    fun getGlobalLayoutListener() = globalLayoutListener

    /** The folded bar and the tabs: the least the header shows. */
    fun setTabBottomOffset(offset: Int) {
        tabBottomOffset = offset
        headerRoot?.minimumHeight = offset
    }

    fun getTabBottomOffset() = tabBottomOffset

    fun setExpandedBinding(binding: ViewBinding) {
        expandedBinding = binding
    }

    fun getCurrentPosition() = currentPosition

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun setLastPosition(position: Int) {
        lastPosition = position
    }

    fun currentTab() = currentPosition

    fun getCurrentTabIndex() = currentPosition
}
