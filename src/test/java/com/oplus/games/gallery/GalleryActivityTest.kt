/*
 * Opens GalleryActivity with a GalleryBean in its intent. It checks that the page indicator
 * follows paging, that the screen closes when no usable picture is left, and that an image given
 * as a data URL ends up drawn.
 */
package com.oplus.games.gallery

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.oplus.games.explore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    /**
     * Passes the bean under KEY_GALLERY_BEAN and runs the activity through setup, so its views are
     * ready when it is returned.
     */
    private fun open(bean: GalleryBean) = Robolectric.buildActivity(
        GalleryActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java).putExtra("KEY_GALLERY_BEAN", bean)
    ).setup().get()

    @Test
    fun theIndicatorFollowsThePageShown() {
        // Of the four URLs the blank one is dropped, leaving three pages, so the indicator reads
        // 1/3 on the first.
        val activity = open(GalleryBean.CREATOR.fromUrls(listOf("https://a/1.png", " ", "https://a/2.png", "https://a/3.png")))
        val indicator = activity.findViewById<TextView>(R.id.tv_indicator)
        assertEquals("1/3", indicator.text.toString())
        // Item 2 is the third page: the indicator shows the position plus one over the count, so
        // it reads 3/3.
        activity.findViewById<ViewPager2>(R.id.vp_gallery).setCurrentItem(2, false)
        assertEquals("3/3", indicator.text.toString())
    }

    @Test
    fun aGalleryWithoutPicturesCloses() {
        // An empty URL leaves no pictures, and the screen is already finishing after setup.
        assertTrue(open(GalleryBean.CREATOR.fromUrls(listOf(""))).isFinishing)
    }

    @Test
    fun aThreadsPictureIsDrawn() {
        val activity = open(GalleryBean.CREATOR.fromUrl(PICTURE))
        // The drawable may be set some time after setup. The loop sleeps 20 ms and idles the main
        // looper until the ImageView has a drawable or 20 s have passed.
        val until = System.currentTimeMillis() + 20_000
        fun shown() = activity.findViewById<ImageView>(R.id.iv_image)?.drawable
        while (shown() == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(shown())
    }

    private companion object {
        /** A small blue picture, as the stand-in threads carry them. */
        const val PICTURE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAASCAIAAAC1qksFAAAAH0lEQVR42mOQ63hKU8QwasGoBaMWjFowasGoBfSwAAC/TXju5ctB6AAAAABJRU5ErkJggg=="
    }
}
