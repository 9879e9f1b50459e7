/*
 * Shows a pager of pictures from a parcelable extra, opening at its index, and returns the last
 * shown position as the activity result. onCreate validates the extra before any layout work, then
 * wires the adapter, page callback and indicator.
 */
package com.oplus.games.gallery

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.inject.Route3
import com.oplus.games.explore.databinding.GalleryActivityBinding
import format.GsonUtil
import logging.Logger2

/**
 * 大图页面
 */
@Route3(path = ["/exp/gallery"])
class GalleryActivity : AppCompatActivity() {
    companion object {
        const val TAG = "GalleryActivity"
    }

    lateinit var galleryBean: GalleryBean
    lateinit var binding: GalleryActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is rejected when pics is empty or index is outside its range; the run block
        // then finishes and returns before binding is inflated.
        @Suppress("DEPRECATION")
        galleryBean = intent.getParcelableExtra<GalleryBean?>("KEY_GALLERY_BEAN")
            ?.takeIf {
                it.pics.isNotEmpty() && it.index in it.pics.indices
            }
            ?.apply {
                galleryBean = this
            } ?: run {
            finish()
            return
        }

        Logger2.log(
            TAG,
            "callingActivity=${callingActivity?.className}" +
                    "galleryBean=${GsonUtil.instance.toJson(galleryBean)}"
        )
        binding = GalleryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        val adp = GalleryAdp().apply {
            addData(galleryBean.pics)
        }

        binding.vpGallery.apply {
            adapter = adp
        }
        binding.vpGallery.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page positions are 0-based, so position 2 of five pictures shows "3/5".
                binding.tvIndicator.text = "${position + 1}/${galleryBean.pics.size}"
            }
        })
        // Set directly from index so the label is right before the pager jumps.
        binding.tvIndicator.text = "${galleryBean.index + 1}/${galleryBean.pics.size}"
        // Passing false jumps straight to the page with no scroll animation.
        binding.vpGallery.setCurrentItem(galleryBean.index, false)
    }

    override fun onBackPressed() {
        // Returns the page on screen at leaving, not the starting index.
        setResult(RESULT_OK, Intent().apply {
            putExtra("KEY_RESULT_INDEX", binding.vpGallery.currentItem)
        })
        finish()
    }
}
