/*
 * Glide target that takes a loaded drawable and sets it as the background of the layout it wraps,
 * rather than as image content.
 */
package com.oplus.games.explore.card

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition

class BackgroundTarget(layout: ConstraintLayout) : ViewTarget<View, Drawable>(layout) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view?.background = resource
    }
}
