package com.oplus.games.gamecenter.comment.card

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.oplus.games.explore.R

/** Avatar request options: exp_user_default as both placeholder and error image. */
internal val DefaultAvatarLoader: RequestBuilder<Drawable>.() -> Unit = {
    placeholder(R.drawable.exp_user_default)
    error(R.drawable.exp_user_default)
}
