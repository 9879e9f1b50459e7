/*
 * Shows one user's achievement summary and its first community levels. initView reads the user id,
 * sets up the toolbar, the level list and the arrows, and then calls load. load sends two
 * independent requests, the achievement page and the levels, and each reply moves to the UI
 * thread. A failed or empty page hides the scroll view and shows the error page. A failed level
 * request only empties the level list. The error page's button calls load again, so a retry asks
 * for both.
 */
package com.oplus.games.usercenter.badge

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.inject.Route3
import com.heytap.global.community.dto.res.PageResponseDto
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.achievement.AchievementPageDto
import com.heytap.global.community.dto.res.achievement.ForumLevelDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.view.ErrorPageView
import com.oplus.games.core.cdorouter.JumpProxy
import com.oplus.games.core.cdorouter.RouteBuilder
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpAchievementActivityBinding
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.usercenter.badge.ui.AchivementLayout
import paging.PagingError

/**
 * The page of "/exp/achievements?user_id=": the user's badges and medals (three of each, a tap
 * opening one) and first community levels, each title's arrow opening the whole list
 * (/exp/badge, /exp/medal, /exp/community_list). A failed request shows the error page.
 */
@Route3(path = ["/exp/achievements"])
class AchievementActivity : CommonBaseActivity() {

    /**
     * Inflated lazily, on its first use in initView.
     */
    private val binding by lazy { ExpAchievementActivityBinding.inflate(layoutInflater) }
    private val levelAdapter = CommunityLevelAdapter()
    /**
     * Empty when the bundle or the user id is missing. It is still sent in the requests and the
     * routes.
     */
    private var userId = ""

    override fun initView() {
        setContentView(binding.root)
        userId = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL)?.getString(ExploreJumpImpl.USER_ID).orEmpty()
        binding.toolbarAchievement.setNavigationOnClickListener { finish() }
        binding.recCommunityLevel.layoutManager = LinearLayoutManager(this)
        binding.recCommunityLevel.adapter = levelAdapter
        // The surrounding dashes are built here in code around the translated no-content text.
        binding.tvLevelNoContent.text = "—— " + getString(R.string.exp_draft_no_content) + " ——"
        binding.imgOfficialArraw.setOnClickListener { open("/exp/badge") }
        binding.imgAchievementArraw.setOnClickListener { open("/exp/medal") }
        binding.imgCommunityArraw.setOnClickListener { open("/exp/community_list") }
        // A retry repeats both requests, even though only the page request can show this error
        // page.
        binding.errorPageAchievement.buttonClickListener = object : ErrorPageView.ButtonClickListener {
            override fun onClick() = load()
        }
        load()
    }

    private fun open(path: String) {
        // Passes the same user id to the opened list, so that it shows this user's entries.
        JumpProxy.handleUri(this, RouteBuilder.build(path, ExploreJumpImpl.USER_ID to userId), null)
    }

    private fun load() {
        // The listener may be called off the main thread, so each reply posts to the UI thread
        // before it touches views.
        DomainApiProxy.requestAchievementPage(userId, object : TransactionEndListener<ResponseDto<AchievementPageDto>> {
            // A reply with no data is treated like a failure and shows the error page.
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<AchievementPageDto>?) =
                runOnUiThread { show(result?.data) }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) =
                runOnUiThread { show(null) }
        })
        // Asks with 0 and LEVELS_SHOWN. This request never drives the error page.
        DomainApiProxy.requestForumLevel(userId, 0, LEVELS_SHOWN, object : TransactionEndListener<PageResponseDto<ForumLevelDto, Any>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: PageResponseDto<ForumLevelDto, Any>?) =
                runOnUiThread { showLevels(result?.data.orEmpty()) }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) =
                runOnUiThread { showLevels(emptyList()) }
        })
    }

    private fun show(page: AchievementPageDto?) {
        // Exactly one of the scroll view and the error page is visible after each reply.
        binding.svAchievement.isVisible = page != null
        binding.errorPageAchievement.isVisible = page == null
        if (page == null) {
            binding.errorPageAchievement.showError(PagingError(PagingError.TYPE_SERVICE, null))
            return
        }
        // The user id goes to each layout along with its list.
        binding.officialLayout.bindData(page.officialList, AchivementLayout.OFFICIAL, userId)
        binding.achievementLayout.bindData(page.medalList, AchivementLayout.ACHIEVEMENT, userId)
    }

    private fun showLevels(levels: List<ForumLevelDto>) {
        // The list is replaced, not appended to, so a retry doesn't repeat levels.
        levelAdapter.levels.clear()
        levelAdapter.levels += levels
        levelAdapter.notifyDataSetChanged()
        // The no-content text shows for an empty reply and for a failed one.
        binding.levelNoContent.isVisible = levels.isEmpty()
    }

    private companion object {
        /**
         * The count passed to the level request.
         */
        const val LEVELS_SHOWN = 3
    }
}
