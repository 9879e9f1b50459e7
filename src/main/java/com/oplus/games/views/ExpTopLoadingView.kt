package com.oplus.games.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.oplus.games.explore.databinding.ExpTopLoadingViewBinding

/** The pull header's loading animation: follows the pull, loops while loading, rests when reset. */
class ExpTopLoadingView(context: Context) : FrameLayout(context) {

    private val binding = ExpTopLoadingViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun startLoading() {
        binding.topAnim.playAnimation()
    }

    fun setProgress(progress: Float) {
        binding.topAnim.progress = progress
    }

    fun reset() {
        binding.topAnim.cancelAnimation()
        binding.topAnim.progress = 0f
    }
}
