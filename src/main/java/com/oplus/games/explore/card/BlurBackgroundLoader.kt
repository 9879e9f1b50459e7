/*
 * Receives the drawable from a finished card image load and loads it again through Glide,
 * center-cropped and then blurred, into the game area's background through BackgroundTarget.
 */
package com.oplus.games.explore.card

import android.app.Activity
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.oplus.games.explore.databinding.CardGameRecommendBinding
import com.oplus.games.ext.blur
import com.oplus.games.ext.blur.BlurTransformation

class BlurBackgroundLoader(
    private val vh: GameRecommendVH,
    private val binding: CardGameRecommendBinding,
) : (Drawable) -> Unit {

    override fun invoke(resource: Drawable) {
        val context = vh.itemView.context
        // Stops here when the holder's view belongs to a destroyed activity, because Glide will
        // not start a request for one.
        if (context is Activity && context.isDestroyed) return
        
        Glide.with(binding.gameArea)
            .load(resource)
            .blur()
            .transform(MultiTransformation(CenterCrop(), BlurTransformation(25, 8)))
            .into(BackgroundTarget(binding.gameArea))
    }
}
