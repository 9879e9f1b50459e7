/*
 * Fetches every medal once in initView and hands the list to a BadgeRowAdapter, whose slot binder
 * loads each medal's picture, sets its name and dims the unearned ones. Success and failure both
 * end in show on the UI thread, with a failure treated as an empty list.
 */
package com.oplus.games.usercenter.badge

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.inject.Route3
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.achievement.MedalDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.ktx.loadImage
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpMedalActivityBinding
import com.oplus.games.explore.remote.DomainApiProxy

/**
 * The page of "/exp/medal": every medal, three a row, those not yet earned dimmed. No medals, or
 * a failed request, shows the empty page.
 */
@Route3(path = ["/exp/medal"])
class MedalActivity : CommonBaseActivity() {

    private val binding by lazy { ExpMedalActivityBinding.inflate(layoutInflater) }
    private val adapter = BadgeRowAdapter<MedalDto> { image, title, medal ->
        image.loadImage(medal.picUrl)
        // A win of 0 draws the medal at 55% opacity; any other value draws it at full opacity.
        // Alpha is set on every bind because slots are reused.
        image.alpha = if (medal.win == 0) 0.55f else 1f
        title.text = medal.medalName
    }

    override fun initView() {
        setContentView(binding.root)
        binding.toolbarMedal.setNavigationOnClickListener { finish() }
        binding.rec.layoutManager = LinearLayoutManager(this)
        binding.rec.adapter = adapter
        DomainApiProxy.requestMedals(object : TransactionEndListener<ResponseDto<List<MedalDto>>> {
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<List<MedalDto>>?) =
                runOnUiThread { show(result?.data.orEmpty()) }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) =
                runOnUiThread { show(emptyList()) }
        })
    }

    private fun show(medals: List<MedalDto>) {
        // The items setter notifies the adapter, so the rows redraw here.
        adapter.items = medals
        binding.layoutEmptyPage.isVisible = medals.isEmpty()
        // The no-content animation is set only when the empty page is shown.
        if (medals.isEmpty()) binding.expStateAnimImg.setAnimation(R.raw.no_content_currency)
    }
}
