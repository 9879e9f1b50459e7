package com.oplus.common.ktx

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads [url] into the image; [block] adjusts the request (placeholder, listener, ...) and runs
 * for an empty url too, which clears the image (or shows the request's placeholder).
 */
fun ImageView.loadImage(url: String?, block: RequestBuilder<Drawable>.() -> Unit = {}) {
    Glide.with(this).load(url?.ifEmpty { null }).apply(block).into(this)
}

fun ImageView.load(url: String?, block: RequestBuilder<Drawable>.() -> Unit = {}) = loadImage(url, block)

fun ImageView.load(uri: Uri, block: RequestBuilder<Drawable>.() -> Unit = {}) {
    Glide.with(this).load(uri).apply(block).into(this)
}

fun ImageView.loadImageUrl(url: String?) = loadImage(url)

fun ImageView.loadImg(url: String?) = loadImage(url)

fun ImageView.loadImageWith(url: String?, block: RequestBuilder<Drawable>.() -> Unit) = loadImage(url, block)

fun ImageView.loadImageWithPlaceholder(url: String?, placeholderRes: Int, errorRes: Int = 0) = loadImage(url) {
    if (placeholderRes != 0) placeholder(placeholderRes)
    if (errorRes != 0) error(errorRes) else if (placeholderRes != 0) error(placeholderRes)
}

/** A request listener that hands the loaded drawable to [onReady]; failures go on to the error image. */
class ResourceReadyListener(private val onReady: (Drawable) -> Unit) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

    override fun onResourceReady(
        resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {
        onReady(resource)
        return false
    }
}

@Suppress("FunctionName")
fun DrawableListener(onReady: (Drawable) -> Unit): RequestListener<Drawable> = ResourceReadyListener(onReady)
