package com.platform.usercenter.verify.ui.widget

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * View helpers of the real-name pages.
 */
object VerifyViewExt {
    /** Loads the avatar at url into the view, cut to a circle. */
    fun setCircularImage(view: ImageView?, url: String?) {
        if (view == null) return
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }
}
