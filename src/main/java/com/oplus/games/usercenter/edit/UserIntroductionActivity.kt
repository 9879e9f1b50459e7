/*
 * Loads the current introduction from the launch bundle into the editor. updateLength keeps the
 * counter, the over-limit marks and Save in step with every edit. Save calls
 * EditViewModel.updateProfile with null first and the text second. The stateData observer then
 * gates Save again and closes the page on Normal.
 */
package com.oplus.games.usercenter.edit

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.inject.Route3
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.entity.ViewStateConstant
import com.oplus.common.ktx.showToast
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpCenterIntroActivityBinding
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.usercenter.UserCenterActivity

/**
 * The page of "/exp/user_intro?UserIntroduction=": edits the signed-in user's introduction, which
 * Save sends (EditViewModel.updateProfile). Past the length limit Save is off; once the server
 * takes it the page closes with the new text as its result; an introduction the review refuses,
 * or a failed request, is told.
 */
@Route3(path = ["/exp/user_intro"])
class UserIntroductionActivity : CommonBaseActivity() {

    private val binding by lazy { ExpCenterIntroActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<EditViewModel>()

    override fun initView() {
        setContentView(binding.root)
        // Shows the limit of 100 beside the counter.
        binding.maxText.text = getString(R.string.exp_center_intro_length_max, MAX_LENGTH)
        // The listener is attached before setText, so the prefilled text is counted at once: a
        // 120-character introduction opens with Save already disabled.
        binding.contentEdit.doAfterTextChanged { updateLength() }
        binding.contentEdit.setText(
            intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL)?.getString(UserCenterActivity.USER_INTRODUCTION).orEmpty()
        )
        binding.backImage.setOnClickListener { finish() }
        binding.saveButton.setOnClickListener { viewModel.updateProfile(null, binding.contentEdit.text.toString()) }
    }

    override fun initObservers() {
        viewModel.stateData().observe(this) {
            // Save stays off while a request is loading, so it cannot be sent twice, and while the
            // text is over the limit.
            binding.saveButton.isEnabled = it.state != ViewStateConstant.Loading && binding.contentEdit.length() <= MAX_LENGTH
            when (it.state) {
                ViewStateConstant.Normal -> {
                    // Returns the text under the same key the page was launched with, so the
                    // caller can read it back.
                    setResult(RESULT_OK, Intent().putExtra(UserCenterActivity.USER_INTRODUCTION, binding.contentEdit.text.toString()))
                    finish()
                }
                // Loading and any other state change only the button, with no message.
                ViewStateConstant.DataInvalid -> showToast(R.string.exp_center_intro_upload_unvalid)
                ViewStateConstant.NetError -> showToast(R.string.exp_center_common_network_fail)
            }
        }
    }

    private fun updateLength() {
        val length = binding.contentEdit.length()
        // 100 characters are allowed; 101 counts as over.
        val over = length > MAX_LENGTH
        binding.countText.text = length.toString()
        // Checking these views marks them as over the limit, and the tip line appears only then.
        binding.countText.isChecked = over
        binding.maxText.isChecked = over
        binding.lengthTipText.isChecked = over
        binding.lengthTipText.isVisible = over
        binding.saveButton.isEnabled = !over
    }

    private companion object {
        const val MAX_LENGTH = 100
    }
}
