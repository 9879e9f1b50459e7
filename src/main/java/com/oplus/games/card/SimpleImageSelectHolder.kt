/*
 * Binds an ImageSelectItem to a photo-picker cell and sends taps to callbacks that the CardAdapter
 * keeps in its functionMap. bind2 clears the cell and picks one image source. It then uses the
 * item's state to show either the add-entry look or the picture look, with overlays while
 * uploading or after a failed upload. The click handlers read the currentData that bind2 stores
 * and pass currentPosition to the callback they look up.
 */
package com.oplus.games.card

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isVisible
import com.oplus.common.card.CardAdapter
import com.oplus.common.card.interfaces.AbstractCardViewHolder
import com.oplus.common.card.interfaces.CardData
import com.oplus.common.ktx.load
import com.oplus.common.ktx.singleClick
import com.oplus.games.explore.R
import com.oplus.games.explore.databinding.ExpItemAddPhotoBinding
import com.oplus.games.explore.impl.StatsReporter
import common.track.TrackParams
import track.collectTrackParams

class SimpleImageSelectHolder(itemView: View) : AbstractCardViewHolder(itemView) {

    companion object{
        const val ON_SHOW_FUNCTION = "OnShowFunction"
        const val ON_RE_UPLOAD_FUNCTION = "OnReUploadFunction"
        const val ON_DELETE_FUNCTION = "OnDeleteFunction"
        const val ON_ADD_FUNCTION = "OnAddFunction"
    }

    private val binding = ExpItemAddPhotoBinding.bind(itemView)
    private var currentData: ImageSelectItem? = null

    init {
        //删除图片
        binding.imgCancel.singleClick {
            (bindingAdapter as? CardAdapter)?.functionMap()?.get(ON_DELETE_FUNCTION)?.invoke(currentPosition)
        }

        //点击事件
        binding.root.singleClick {
            // currentData stays null until bind2 receives an ImageSelectItem, so a tap before that
            // does nothing.
            currentData?.apply {
                //state: -1 添加入口, 0 已有图片, 1 上传中, 2 上传失败
                val funKey = when(state){
                    -1 ->{
                        // Only the add entry reports a stats event, with parameters collected from
                        // the root view.
                        val param = TrackParams()
                        binding.root.collectTrackParams(param)
                        StatsReporter.report("10_1002","10_1002_030",param)
                        ON_ADD_FUNCTION
                    }
                    0 -> ON_SHOW_FUNCTION
                    2 -> ON_RE_UPLOAD_FUNCTION
                    else ->""
                }
                (bindingAdapter as? CardAdapter)?.functionMap()?.get(funKey)?.invoke(currentPosition)
            }
        }
    }

    private fun resetViews(){
        binding.apply {
            uploading.isVisible = false
            upFail.isVisible = false
            addImg.foreground = null
            addImg.setImageDrawable(null)
            imgCancel.isVisible = false
        }
    }

    override fun <T : CardData> bind2(data: T, position: Int) {
        super.bind2(data, position)
        // Holders are reused, so the previous item's image, overlay, indicators and cancel button
        // are cleared first.
        resetViews()
        (data as? ImageSelectItem)?.apply {
            currentData = this
            // Sources are tried in the order resource id, uri, file path, url, and the first one
            // present wins. With none present, the item's own state is rewritten to -1, so an item
            // in state 2 with no source shows as the add entry.
            when{
                imageRes > 0 -> binding.addImg.setImageResource(imageRes)

                uri != null -> binding.addImg.load(uri!!) {
                    placeholder(R.color.exp_img_load_bg)
                    error(R.color.exp_img_load_bg)
                }

                filePath.isNotEmpty() -> binding.addImg.load(filePath) {
                    placeholder(R.color.exp_img_load_bg)
                    error(R.color.exp_img_load_bg)
                }

                url.isNotEmpty() -> binding.addImg.load(url) {
                    placeholder(R.color.exp_img_load_bg)
                    error(R.color.exp_img_load_bg)
                }
                else ->{
                    state = -1
                }
            }

            // resetViews does not reset the background or the hints, so both branches must set
            // them.
            if(state >= 0){
                binding.imgCancel.isVisible = true
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.addImgHint.isVisible = false
                binding.addTextHint.isVisible = false
            }else{
                binding.root.setBackgroundResource(R.drawable.exp_photo_add_bg)
                binding.addImgHint.isVisible = true
                binding.addTextHint.isVisible = true
            }

            // States 1 and 2 share the same foreground overlay and differ only in which indicator
            // they show.
            when(state){
                1 -> {
                    binding.addImg.foreground = ColorDrawable(Color.parseColor("#8c000000"))
                    binding.uploading.isVisible = true
                }
                2->{
                    binding.addImg.foreground = ColorDrawable(Color.parseColor("#8c000000"))
                    binding.upFail.isVisible = true
                }
            }
        }
    }
}
