package com.oplus.games.emoji

import android.text.SpannableString
import android.widget.FrameLayout
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.listeners.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's emoji set installed into the emoji library as at start, and a picker item built from it. */
@RunWith(RobolectricTestRunner::class)
class AppEmojiProviderTest {

    @Test
    fun theAssetsEmojisAreInstalledAndAPickerItemHandsItsEmojiOnWhenTapped() {
        val app = RuntimeEnvironment.getApplication()
        val provider = AppEmojiProvider(app)
        val emojis = provider.categories.single().emojis
        assertEquals("😀", emojis.first().unicode)
        EmojiManager.install(provider)

        // The library finds the app's emojis in text (their drawable is transparent: the text shows).
        val text = SpannableString("gg 🎮!")
        EmojiManager.getInstance().replaceWithImages(app, text, 20f)
        assertEquals(1, text.getSpans(0, text.length, android.text.style.DynamicDrawableSpan::class.java).size)

        var picked: Emoji? = null
        val item = emojis.first() as EmojiItem
        val view = item.a(null, FrameLayout(app), b_2 { _, emoji -> picked = emoji }, null)
        assertTrue(view is Android5EmojiTextView)
        assertEquals("😀", (view as Android5EmojiTextView).text.toString())
        view.performClick()
        assertSame(item, picked)

        // The picker reuses that view for another emoji: a tap hands on the emoji now shown.
        val other = emojis[1] as EmojiItem
        assertSame(view, other.a(view, FrameLayout(app), b_2 { _, emoji -> picked = emoji }, null))
        view.performClick()
        assertSame(other, picked)
    }
}
