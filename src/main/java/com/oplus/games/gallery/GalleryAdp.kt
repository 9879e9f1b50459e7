/*
 * Shows a gallery item's picture in its image view. Local items load imageUrl in one tracked
 * request, with normalUrl as the thumbnail. Remote items start separate requests for normalUrl and
 * imageUrl. URL tags stored on the view let each async callback check that the view still expects
 * the same item before drawing, and an HD-loaded tag stops a late normal image from covering the
 * HD one.
 */
package com.oplus.games.gallery

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.oplus.common.ktx.load
import com.oplus.common.ktx.loadImage
import com.oplus.games.base.BaseAdp
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.GalleryItemBinding
import com.oplus.games.ext.loadWithTracking
import logging.Logger2

internal class GalleryAdp : BaseAdp<PicBean, GalleryItemBinding>() {

    override fun createBinding(parent: ViewGroup): GalleryItemBinding {
        return GalleryItemBinding.inflate(parent.layoutInflater, parent, false)
    }

    override fun GalleryItemBinding.bindItem(pos: Int, size: Int, data: PicBean) {
        if (data.isLocal) {
            ivImage.load(data.imageUrl) {
                thumbnail(Glide.with(ivImage.context).load(data.normalUrl))
                loadWithTracking(data.imageUrl)
            }
        } else {
            // These tags record which URLs this bind expects. Rebinding a recycled view overwrites
            // them, so callbacks from an earlier bind fail the tag comparisons and draw nothing.
            ivImage.setTag(R.id.explore_detail_image_url_tag, data.normalUrl)
            ivImage.setTag(R.id.explore_detail_hd_url_tag, data.imageUrl)
            ivImage.loadImage(datas[pos].imageUrl)
            // A blank normalUrl skips the normal-resolution request entirely.
            datas[pos].normalUrl.takeUnless { it.isBlank() }?.let {
                Glide.with(ivImage.context)
                    .load(it)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            val checkTips = ivImage.getTag(R.id.explore_detail_image_url_tag)
                            // The callback reads datas[pos] when it fires, not at bind time, so
                            // the check uses the list as it is then.
                            if (checkTips != null && checkTips == datas[pos].normalUrl) {
                                // The HD image is already shown, so the normal one must not replace it
                                val hasHdLoad = ivImage.getTag(R.id.explore_detail_hd_load_tag)
                                if (hasHdLoad == true) {
                                    return
                                }
                                Log.i(logTag, "setResource: set normal resource.")
                                ivImage.setImageDrawable(resource)
                            }
                        }
                    })
            }
            // The HD request runs only for a non-blank imageUrl that differs from normalUrl. For
            // example, if both URLs are equal, the normal request alone covers the picture.
            datas[pos].imageUrl.takeUnless { it.isBlank() || it == datas[pos].normalUrl }?.let {
                Glide.with(ivImage)
                    .load(it)
                    .into(object : DrawableImageViewTarget(ivImage) {
                        override fun setResource(resource: Drawable?) {
                            val checkTips = ivImage.getTag(R.id.explore_detail_hd_url_tag)
                            if (checkTips == null) {
                                return
                            }
                            // A resource is drawn only when the view's HD tag still equals this
                            // position's imageUrl.
                            if (checkTips == datas[pos].imageUrl) {
                                if (resource != null) {
                                    Logger2.d(logTag, "setResource: load hd resource")
                                    // Setting this flag before drawing makes any later
                                    // normal-image callback return at the hasHdLoad check.
                                    ivImage.setTag(R.id.explore_detail_hd_load_tag, true)
                                    super.setResource(resource)
                                }
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            Logger2.w(logTag,"bind:load ${datas[pos].imageUrl} fail")
                        }
                    })
            } ?: Logger2.w(logTag,"bind: hd image url is ${datas[pos].imageUrl}")
        }
    }
}
