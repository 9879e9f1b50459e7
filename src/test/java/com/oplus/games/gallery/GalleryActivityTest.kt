package com.oplus.games.gallery

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.oplus.games.explore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    private fun open(bean: GalleryBean) = Robolectric.buildActivity(
        GalleryActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java).putExtra("KEY_GALLERY_BEAN", bean)
    ).setup().get()

    @Test
    fun theIndicatorFollowsThePageShown() {
        val activity = open(GalleryBean.CREATOR.fromUrls(listOf("https://a/1.png", " ", "https://a/2.png", "https://a/3.png")))
        val indicator = activity.findViewById<TextView>(R.id.tv_indicator)
        assertEquals("1/3", indicator.text.toString())
        activity.findViewById<ViewPager2>(R.id.vp_gallery).setCurrentItem(2, false)
        assertEquals("3/3", indicator.text.toString())
    }

    @Test
    fun aGalleryWithoutPicturesCloses() {
        assertTrue(open(GalleryBean.CREATOR.fromUrls(listOf(""))).isFinishing)
    }
}
