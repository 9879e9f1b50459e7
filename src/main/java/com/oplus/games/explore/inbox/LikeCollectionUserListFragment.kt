/*
 * Shows a single list of users for the item given by the "businessId" argument, loading like users
 * when the "pageType" argument is "1" and collection users otherwise. initView builds the view
 * once, wires the refresh layout's state screens, retry button and two refresh requests to the
 * matching view model loads, reads the arguments, and starts the first load. initData then pushes
 * the view model's card data into the adapter and its load state into the refresh layout. The view
 * model is released on detach.
 */
package com.oplus.games.explore.inbox

import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.oplus.common.card.CardAdapter
import com.oplus.common.ktx.NetworkUtil2
import com.oplus.common.ktx.ViewContainer
import com.oplus.common.ktx.ToastUtil
import com.oplus.common.ktx.bindLifecycle
import com.oplus.games.explore.R
import com.oplus.games.explore.card.ExploreCardConverter
import com.oplus.games.explore.databinding.ExpBasicInboxFragmentBinding
import com.oplus.games.explore.inbox.card.InboxCardFactory
import com.oplus.games.stat.BaseTrackFragment

class LikeCollectionUserListFragment : BaseTrackFragment() {

    /**
     * Evaluated once, on first read, from whatever pageType holds then: "1" gives "246", anything
     * else "247".
     */
    override val pageNum: String by lazy {
        if (pageType == "1") "246"
        else "247"
    }

    private var hasRedDot = false

    private val adapter = CardAdapter(InboxCardFactory)

    private val viewModel: InboxViewModel by ViewModelLazy(
        InboxViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private var businessId: String = ""

    // "1" opens the like list, anything else the collection list
    private var pageType: String = ""

    private val viewBinding: ExpBasicInboxFragmentBinding by lazy {
        ExpBasicInboxFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(container: ViewContainer<View>) {
        viewBinding.root.bindLifecycle(owner = this)
        // If the container already holds a view, everything below is skipped, so setup and the
        // initial load run only once, while bindLifecycle still runs on every call.
        if (container.get() != null) {
            return
        }
        container.set(viewBinding.root)

        viewBinding.expRecycle.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LikeCollectionUserListFragment.adapter
        }


        viewBinding.expRefresh.apply {
            registerState(2, R.string.no_network_connection_empty_tips)
            registerState(10, R.string.load_fail_tips)
            registerState(3, R.string.exp_draft_no_content)

            setStateAnimImgShow(true)
            setStateImgShow(false)

            setStateImg(2, R.raw.no_network)
            setStateImg(3, R.raw.no_notice_content)
            // These callbacks read pageType and businessId when they fire, so they use the values
            // assigned further down rather than the empty defaults.
            setRefreshRequest(2) {
                if ("1" == pageType) {
                    viewModel.reloadLikeUsers(businessId)
                } else {
                    viewModel.reloadCollectionUsers(businessId)
                }

            }
            setStateBtnFunction {
                if ("1" == pageType) {
                    viewModel.loadLikeUsers(businessId)
                } else {
                    viewModel.loadCollectionUsers(businessId)
                }
            }
            // The true flag is passed only on this path; with no network the spinner is stopped
            // and a toast is shown instead of loading.
            setRefreshRequest(1) {
                if (NetworkUtil2.isNetworkConnected(context)) {
                    if ("1" == pageType) {
                        viewModel.loadLikeUsers(businessId, true)
                    } else {
                        viewModel.loadCollectionUsers(businessId, true)
                    }
                } else {
                    this.setRefreshing(false)
                    ToastUtil.show(context, R.string.no_network_connection)
                }
            }
        }

        // A missing extArgument or key leaves the value as "".
        businessId = extArgument?.getString("businessId", "") ?: ""
        pageType = extArgument?.getString("pageType", "") ?: ""

        viewBinding.topTitle.visibility = View.VISIBLE
        // Falls back to an empty title when no activity is attached.
        viewBinding.topTitle.setTitle(activity?.getString(if ("1" == pageType) R.string.ft_inbox_like_list else R.string.exp_center_collect_title) ?: "")
        viewBinding.topTitle.setLineVisibility(View.GONE)
        if ("1" == pageType) {
            viewModel.loadLikeUsers(businessId)
        } else {
            viewModel.loadCollectionUsers(businessId)
        }

    }

    override fun initData() {
        // Every emission of card data goes through the converter to update the shared adapter.
        viewModel.cardData.observe(this) {
            ExploreCardConverter.updateAdapter(adapter, it)
        }

        viewModel.loadState.observe(this) {
            viewBinding.expRefresh.setLoadingState(it.state)
            // States 3 and 4 set position state 2 to 0; any other state sets both positions 2 and
            // 1 to 1.
            when (it.state) {
                3, 4 -> {
                    viewBinding.expRefresh.setPositionState(2, 0)
                }

                else -> {
                    viewBinding.expRefresh.setPositionState(2, 1)
                    viewBinding.expRefresh.setPositionState(1, 1)
                }
            }
        }
    }

    override fun onDetach() {
        // The view model is released before the superclass detaches.
        viewModel.release()
        super.onDetach()
    }
}
