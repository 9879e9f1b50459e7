/*
 * Checks that TagView does not hand label views made for a destroyed activity to a later one. One
 * TagView grows to five tags and then shrinks to one, and its activity is destroyed. A new TagView
 * on a second activity must then have five children, each built with the second activity as its
 * context.
 */
package com.oplus.games.views

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.nearme.common.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagViewTest {

    @Before
    fun setUp() {
        // The application context is put into AppUtil before each test, ahead of any TagView being
        // built.
        AppUtil.setApplicationContext(RuntimeEnvironment.getApplication())
    }

    private fun screen() = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    @Test
    fun aLaterScreenDoesNotGetTheLabelsOfAClosedOne() {
        val first = screen()
        TagView(first.get()).apply {
            setTags(listOf("a", "b", "c", "d", "e"))
            setTags(listOf("a"))
        }
        first.pause().stop().destroy()

        val second = screen().get()
        val tags = TagView(second).apply { setTags(listOf("a", "b", "c", "d", "e")) }
        assertEquals(5, tags.childCount)
        assertTrue(tags.children.all { it.context === second })
    }
}
