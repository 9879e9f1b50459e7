package com.oplus.games.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import logging.Logger2

/**
 * Logs how the picture at [url] loaded: from where, or why it failed.
 */
fun RequestBuilder<Drawable>.loadWithTracking(url: String): RequestBuilder<Drawable> =
    addListener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            Logger2.w("ImageLoad", "load $url failed: ${e?.message}")
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            Logger2.d("ImageLoad", "loaded $url from $dataSource")
            return false
        }
    })
