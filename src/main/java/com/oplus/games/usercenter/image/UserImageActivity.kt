/*
 * The picker's result starts upload, which crops the picture on the IO dispatcher and hands the
 * file to DomainApiProxy.uploadFile. The upload callback returns to the UI thread, stores the
 * returned address in imageUrl and asks the view model to update the profile. The stateData
 * observer then reacts to that update: on Normal it reloads the preview from imageUrl and sets the
 * result, so imageUrl must be written before updateProfile. The change button stays disabled from
 * the pick until failed() or a state other than Loading turns it back on.
 */
package com.oplus.games.usercenter.image

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.inject.Route3
import com.heytap.global.community.dto.enums.ResponseCodeEnum
import com.heytap.global.community.dto.res.ResponseDto
import com.heytap.global.community.dto.res.userspace.UploadResultDto
import com.nearme.transaction.TransactionEndListener
import com.oplus.common.app.CommonBaseActivity
import com.oplus.common.entity.ViewStateConstant
import com.oplus.common.ktx.loadImage
import com.oplus.common.ktx.showToast
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpCenterImageActivityBinding
import com.oplus.games.explore.impl.ExploreJumpImpl
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.usercenter.UserCenterActivity
import com.oplus.games.usercenter.edit.EditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The page of "/exp/user_image?UserBgImage=": the profile's background. Change picks a picture,
 * which is cut to 3:2 (cropToFileUri), uploaded, and then set as the background
 * (EditViewModel.updateProfile); the preview shows it and the page's result carries its address.
 * A failed upload or update is told.
 */
@Route3(path = ["/exp/user_image"])
class UserImageActivity : CommonBaseActivity() {

    private val binding by lazy { ExpCenterImageActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<EditViewModel>()
    /**
     * Holds the address passed in at start (empty when none) until an upload succeeds; the Normal
     * branch of the observer shows and returns whatever it holds then.
     */
    private var imageUrl = ""
    /**
     * A cancelled pick yields a null Uri and starts nothing.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { upload(it) } }

    override fun initView() {
        setContentView(binding.root)
        // The address arrives inside the bundle under PARAM_ALL; a missing bundle or key gives an
        // empty string.
        imageUrl = intent.getBundleExtra(ExploreJumpImpl.PARAM_ALL)?.getString(UserCenterActivity.USER_BG_IMAGE).orEmpty()
        binding.imagePreview.loadImage(imageUrl)
        binding.backImage.setOnClickListener { finish() }
        binding.changeButton.setOnClickListener { picker.launch("image/*") }
    }

    override fun initObservers() {
        viewModel.stateData().observe(this) {
            // Every state but Loading re-enables the button, which is how a finished update
            // unlocks it.
            binding.changeButton.isEnabled = it.state != ViewStateConstant.Loading
            when (it.state) {
                ViewStateConstant.Normal -> {
                    binding.imagePreview.loadImage(imageUrl)
                    // The caller reads the new address back under the same key it passed in.
                    setResult(RESULT_OK, Intent().putExtra(UserCenterActivity.USER_BG_IMAGE, imageUrl))
                    showToast(R.string.exp_center_image_changed)
                }
                // Other states only toggle the button.
                ViewStateConstant.NetError -> showToast(R.string.exp_center_common_network_fail)
            }
        }
    }

    private fun upload(picked: Uri) = launch {
        // Disabled before any work so a second pick cannot start while a crop or upload is
        // running.
        binding.changeButton.isEnabled = false
        // Any exception from cropping becomes null, which is handled as a failure.
        val cropped = withContext(Dispatchers.IO) { runCatching { cropToFileUri(this@UserImageActivity, picked) }.getOrNull() }
        if (cropped == null) {
            failed()
            return@launch
        }
        DomainApiProxy.uploadFile(cropped, object : TransactionEndListener<ResponseDto<UploadResultDto>> {
            // The result is posted to the UI thread because the handler touches views and the view
            // model.
            override fun onTransactionSuccess(type: Int, id: Int, code: Int, result: ResponseDto<UploadResultDto>?) = runOnUiThread {
                val url = result?.data?.domainUrl
                // Fails when the result is null, its status is not SUCCESS, or it carries no
                // address; imageUrl is left unchanged then.
                if (result?.status != ResponseCodeEnum.SUCCESS.status || url.isNullOrEmpty()) return@runOnUiThread failed()
                imageUrl = url
                viewModel.updateProfile(url, null)
            }

            override fun onTransactionFailed(type: Int, id: Int, code: Int, failedReason: Any?) = runOnUiThread { failed() }
        })
    }

    /**
     * Shared by the crop, the rejected response and the failed transaction; it re-enables the
     * button so the user can pick again.
     */
    private fun failed() {
        binding.changeButton.isEnabled = true
        showToast(R.string.exp_center_common_network_fail)
    }
}
