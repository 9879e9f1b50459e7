/*
 * Lists one user's badges and reopens the list after each badge pop-up. initView reads the user id
 * and wires the toolbar, the list and the retry button, then calls load. load asks for the badge
 * list, and the reply moves to the UI thread, where show fills the adapter or picks an error. A
 * tap on a badge starts the pop-up with a request code. Its return, whatever its result, triggers
 * load again.
 */
package com.oplus.games.usercenter.badge

import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.inject.Route3
import com.heytap.cdo.component.common.RouteBuilder
import com.heytap.global.community.dto.res.GameAchvDto
import com.heytap.global.community.dto.res.ResponseDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.ktx.loadImage
import com.oplus.common.view.ErrorPageView
import com.oplus.games.explore.databinding.ExpBadgeActivityBinding
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.DomainApiProxy
import format.GsonUtil
import paging.PagingError

/**
 * The page of "/exp/badge?user_id=": the user's badges, three a row, those not yet earned dimmed.
 * A tap shows the badge in its pop-up (/exp/badge_pop), whose switch may change it: the list is
 * asked again when the pop-up closes. None, or a failed request, shows the error page.
 */
@Route3(path = ["/exp/badge"])
class BadgeActivity : CommonBaseActivity() {

    /**
     * Inflated lazily, on its first use in initView.
     */
    private val binding by lazy { ExpBadgeActivityBinding.inflate(layoutInflater) }
    private var userId = ""
    /**
     * The binder receives each cell's image view, title view and badge. A badge with win 0 is
     * drawn at 55% alpha.
     */
    private val adapter = BadgeRowAdapter<GameAchvDto> { image, title, badge ->
        image.loadImage(badge.picUrl)
        image.alpha = if (badge.win == 0) 0.55f else 1f
        title.text = badge.nameTranslateKey
        // Both the image and the title open the same pop-up.
        listOf(image, title).forEach { it.setOnClickListener { open(badge) } }
    }

    override fun initView() {
        setContentView(binding.root)
        userId = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL)?.getString(ExploreJumpImpl.USER_ID).orEmpty()
        binding.toolbarAchievement.setNavigationOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.errorPageBadge.buttonClickListener = object : ErrorPageView.ButtonClickListener {
            override fun onClick() = load()
        }
        load()
    }

    private fun load() {
        DomainApiProxy.requestGameAchvList(userId, object : TransactionEndListener<ResponseDto<List<GameAchvDto>>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<List<GameAchvDto>>?) =
                runOnUiThread { show(result?.data.orEmpty()) }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) =
                runOnUiThread { show(null) }
        })
    }

    /**
     * Null means the request failed; empty means the user has no badges. Failed gives
     * TYPE_SERVICE, an empty list gives TYPE_NO_CONTENT, and five badges hide the error page.
     */
    private fun show(badges: List<GameAchvDto>?) {
        // Set to empty on failure, so no badges from an earlier load stay in the adapter.
        adapter.items = badges.orEmpty()
        binding.errorPageBadge.isVisible = badges.isNullOrEmpty()
        if (badges.isNullOrEmpty()) {
            binding.errorPageBadge.showError(PagingError(if (badges == null) PagingError.TYPE_SERVICE else PagingError.TYPE_NO_CONTENT, null))
        }
    }

    private fun open(badge: GameAchvDto) {
        // Hands the pop-up the whole badge as JSON, with its id and the user id. The request code
        // lets onActivityResult recognise the return.
        RouteBuilder(this, "/exp/badge_pop")
            .putString("badge_json", GsonUtil.toJson(badge))
            .putString("badge_id", badge.id.toString())
            .putString("user_id", userId)
            .setRequestCode(REQUEST_BADGE)
            .start()
        // Zero animations, so the pop-up appears without a transition.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads on any result code, so a change made in the pop-up shows in the list.
        if (requestCode == REQUEST_BADGE) load()
    }

    private companion object {
        /**
         * Marks starts of the badge pop-up, for onActivityResult to recognise.
         */
        const val REQUEST_BADGE = 1
    }
}
