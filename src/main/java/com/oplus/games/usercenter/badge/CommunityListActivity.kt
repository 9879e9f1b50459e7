/*
 * Pages through a user's community levels. load asks for PAGE_SIZE levels starting at the count
 * already held, and show appends them to the adapter's list. The scroll listener and the error
 * page's button both call load again. The loading and isEnd flags keep at most one request in
 * flight and stop further requests once the end is reached. Both callbacks move to the UI thread
 * before touching views or flags.
 */
package com.oplus.games.usercenter.badge

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.Route3
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.achievement.ForumLevelDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.view.ErrorPageView
import com.oplus.games.explore.databinding.ExpCommunityListActivityBinding
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.DomainApiProxy
import paging.PagingError

/**
 * The page of "/exp/community_list?user_id=": the user's levels in the games' communities, a page
 * at a time as the list reaches its end. None, or a failed first page, shows the error page.
 */
@Route3(path = ["/exp/community_list"])
class CommunityListActivity : CommonBaseActivity() {

    private val binding by lazy { ExpCommunityListActivityBinding.inflate(layoutInflater) }
    private val adapter = CommunityLevelAdapter()
    private var userId = ""
    private var loading = false
    private var isEnd = false

    override fun initView() {
        setContentView(binding.root)
        // A missing bundle or id leaves userId as "", and requests are still sent with it.
        userId = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL)?.getString(ExploreJumpImpl.USER_ID).orEmpty()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached. It fires on every
                // scroll event there, but load's guard drops the repeats.
                if (!recyclerView.canScrollVertically(1)) load()
            }
        })
        binding.errorPage.buttonClickListener = object : ErrorPageView.ButtonClickListener {
            override fun onClick() = load()
        }
        load()
    }

    private fun load() {
        // Stops a second request while one is pending, and any request after the last page.
        if (loading || isEnd) return
        loading = true
        // The offset is the number of levels already shown: after two full pages the next request
        // starts at 40.
        DomainApiProxy.requestForumLevel(userId, adapter.levels.size, PAGE_SIZE,
            object : TransactionEndListener<PageResponseDto<ForumLevelDto, Any>> {
                override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: PageResponseDto<ForumLevelDto, Any>?) =
                    runOnUiThread { show(result) }

                override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) =
                    runOnUiThread { show(null) }
            })
    }

    private fun show(page: PageResponseDto<ForumLevelDto, Any>?) {
        loading = false
        if (page != null) {
            // An empty page also ends paging, so a server that never sets isEnd cannot cause
            // endless requests.
            isEnd = page.isEnd || page.data.isNullOrEmpty()
            adapter.levels += page.data.orEmpty()
            adapter.notifyDataSetChanged()
        }
        // The error page appears only while nothing has loaded. A failed later page keeps the
        // list, and since isEnd stays false, the next scroll to the bottom asks again.
        binding.errorPage.isVisible = adapter.levels.isEmpty()
        if (adapter.levels.isEmpty()) {
            // A null page means the request failed, giving a service error. A successful but empty
            // first page gives no-content instead.
            binding.errorPage.showError(PagingError(if (page == null) PagingError.TYPE_SERVICE else PagingError.TYPE_NO_CONTENT, null))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
