package com.oplus.games.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.oplus.common.ktx.loadImage
import com.oplus.games.core.utils.intDpToPx

/** A card's cover made of its pictures side by side, each an equal share of the width. */
class MultiImagesCardViewCover @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun setImages(urls: List<String>) {
        removeAllViews()
        urls.forEach { url ->
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(url)
            }, LayoutParams(0, 180.intDpToPx(context), 1f))
        }
    }
}
