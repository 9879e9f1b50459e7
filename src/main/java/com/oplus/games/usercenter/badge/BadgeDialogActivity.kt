/*
 * Shows one badge's details in a popup over a translucent window. The badge comes either from a
 * JSON GameAchvDto in the intent or from BadgeViewModel, which loads it by badge and user id. Both
 * paths end in showAchievement, which fills the views and wires the display switch. A switch tap
 * posts the opposite of curSwitchState, and the postBadgeSwitchResult observer flips it back into
 * the UI. The close button and the back key both set RESULT_OK, track an event that reads
 * curSwitchState, and finish without a transition animation.
 */
package com.oplus.games.usercenter.badge

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.heytap.global.community.dto.res.GameAchvDto
import com.oplus.common.entity.NetStateEntity
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.setWindowInsets
import com.oplus.common.ktx.showToast
import com.oplus.games.core.utils.DateUtil
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpBadgePopActivityBinding
import com.oplus.games.explore.impl.AccountModuleImpl
import com.oplus.games.stat.BaseTrackActivity
import app.inject.Route3
import format.GsonUtil

@Route3(path = ["/exp/badge_pop"])
class BadgeDialogActivity : BaseTrackActivity() {
    private val binding by lazy { ExpBadgePopActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<BadgeViewModel>()
    private var badgeId = ""
    private var userId = ""
    private var beanJson = ""
    private lateinit var gameAchvBean: GameAchvDto
    private var gameAchvDtoTmp = GameAchvDto()
    private var lastClickTime = 0L
    /**
     * Holds the raw isTurnOn value of the shown badge, and is flipped only after the server
     * confirms a change.
     */
    private var curSwitchState = 0

    /**
     * OFF and ON are the values compared against isTurnOn and curSwitchState.
     */
    companion object {
        //开关关闭传的值
        var OFF = 0

        //开关打开传的值
        var ON = 1

    }

    override fun initObservers() {
        super.initObservers()
        // A null result from the view model leaves the dialog as it is.
        viewModel.badgeSingle.observe(this) {
            if (it != null) {
                showAchievement(it)
            }
        }
        viewModel.postBadgeSwitchResult.observe(this) {
            binding.nearSwitchBadge.A()
            if (it) {
                // updateSwitch inverts curSwitchState only on success, so the check below sees the
                // state after the flip; a failure leaves the switch as it was.
                updateSwitch(curSwitchState)
                if (curSwitchState == ON) {
                    showToast(R.string.exp_badge_succ_switch)
                } else {
                    showToast(R.string.exp_badge_succ_switch_cancel)
                }
            } else {
                showToast(R.string.no_network_connection_empty_tips)
            }
        }
    }

    override fun initView() {
        super.initView()
        // With badge_json present, both ids come from top-level extras. Otherwise they come from
        // the bundle stored under parma_all.
        beanJson = intent?.getStringExtra("badge_json") ?: ""
        if (beanJson.isNotBlank()) {
            badgeId = intent.getStringExtra("badge_id") ?: ""
            userId = intent?.getStringExtra("user_id") ?: ""
        } else {
            val param = intent?.getBundleExtra("parma_all")
            badgeId = param?.getString("badge_id").orEmpty()
            userId = param?.getString("user_id").orEmpty()
        }
        binding.imgClose.setOnClickListener {
            setResult(Activity.RESULT_OK)
            trackBadgeClick()
            finish()
            overridePendingTransition(
                0, 0
            )
        }

        // parse the passed json, or else request by id
        if (beanJson.isNotBlank()) {
            // The !! throws a NullPointerException if fromJson yields null for the passed string.
            gameAchvBean = GsonUtil.fromJson(beanJson, GameAchvDto::class.java)!!
            showAchievement(gameAchvBean)
        } else if (badgeId.isNotEmpty() && userId.isNotEmpty()) {
            // Nothing is loaded unless both ids are non-empty, so the dialog then stays unfilled.
            viewModel.observeLoginState(badgeId, userId)
        }
        // 仅当查看的是已登录的本人时才显示开关面板
        if (userId != AccountModuleImpl.instance.getUserId() || !AccountModuleImpl.instance.isLogin()) {
            binding.swPanel.visibility = View.GONE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme.applyStyle(R.style.transparent_Activity, true)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.setBackgroundDrawable(ColorDrawable(0x66000000))
        val contentView = binding.root
        setContentView(contentView)
        contentView.setWindowInsets(activity = this)
        // Registering the view model lets it receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK)
            trackBadgeClick()
            finish()
            overridePendingTransition(0, 0)
        }
        // The key event still reaches super even after finish(), so the default handling runs too.
        return super.onKeyDown(keyCode, event)
    }


    override val pageNum: String = ""

    private fun showAchievement(bean: GameAchvDto) {
        binding.imgBadge.loadImage(bean.picUrl)
        binding.tvBadgeTitle.text = bean.nameTranslateKey
        binding.tvBadgeDesc.text = bean.descTranslateKey
        binding.tvBadgeDesc.movementMethod = ScrollingMovementMethod()
        // receiveTime is scaled by 1000 before formatting, so 90 becomes 90000 and is shown as
        // yyyy-MM-dd.
        binding.tvBadgeDate.text = if (bean.win == 1) {
            getString(
                R.string.exp_badge_acruied_on,
                DateUtil.formatDate("yyyy-MM-dd", bean.receiveTime * 1000)
            )
        } else {
            getString(R.string.exp_badge_not_receive)
        }
        curSwitchState = bean.isTurnOn
        gameAchvDtoTmp = bean
        // The win value is captured once, so the click listener checks the win state of the bean
        // shown when it was bound.
        val isWin = bean.win
        binding.nearSwitchBadge.apply {
            curSwitchState = bean.isTurnOn
            // Any non-zero isTurnOn shows as checked, but curSwitchState keeps the raw value.
            isChecked = bean.isTurnOn != 0
            setOnClickListener {
                z()
                // Only an explicit disconnected state blocks the request. A null net state lets it
                // through.
                if (NetStateEntity.netState.value?.isConnect == false) {
                    showToast(R.string.no_network_connection_empty_tips)
                    A()
                    return@setOnClickListener
                }

                if (isWin == 0) {
                    showToast(R.string.exp_achieve_have_not_earned)
                    A()
                    return@setOnClickListener
                }

                // Sends the inverse of the current state: curSwitchState 1 (ON) sends 0, and any
                // other value sends 1.
                viewModel.postBadgeSwitchOpenState(
                    badgeId, userId, if (curSwitchState == ON) {
                        0
                    } else {
                        1
                    }
                )
            }
        }
    }

    private fun trackBadgeClick() {
        // Tracking is skipped when the shown badge has no name, for example before any badge has
        // been displayed.
        if (gameAchvDtoTmp.nameTranslateKey.isNullOrEmpty()) return
        // click_status is "1" when curSwitchState is 0 and "0" otherwise, so it reports the
        // inverse of the stored state.
        trackEvent(
            "10_1002",
            "10_1002_027",
            Pair(
                "title_name",
                gameAchvDtoTmp.nameTranslateKey
            ),
            Pair(
                "click_status",
                (if (curSwitchState == 0) "1" else "0")
            ),
            Pair("title_status", gameAchvDtoTmp.win.toString())
        )
    }

    // true when called again within a second of the last call
    private fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime
        return if (timeDiff in 1..999) {
            true
        } else {
            lastClickTime = currentTime
            false
        }
    }

    /**
     * Any state other than ON is treated as off, so updateSwitch(2) sets curSwitchState to ON and
     * checks the switch.
     */
    private fun updateSwitch(state: Int) {
        if (state == ON) {
            curSwitchState = OFF
            binding.nearSwitchBadge.isChecked = false
        } else {
            curSwitchState = ON
            binding.nearSwitchBadge.isChecked = true
        }
    }

    /**
     * The zero-animation override is applied again while pausing and stopping, so that finish() is
     * followed by no window transition.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(
            0, 0
        )
    }

    override fun onStop() {
        super.onStop()
        overridePendingTransition(
            0, 0
        )
    }

}
