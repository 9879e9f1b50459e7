package com.oplus.games.emoji

import android.text.SpannableString
import android.widget.EditText
import android.widget.FrameLayout
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiView2
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.databinding.EmojiView2Binding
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
    }

    @Test
    fun thePickerTypesTheTappedEmojiAtTheCursorAndItsBackspaceDeletesIt() {
        val app = RuntimeEnvironment.getApplication()
        EmojiManager.install(AppEmojiProvider(app))
        val edit = EditText(app).apply { setText("gg"); setSelection(2) }
        val picker = EmojiView2(app, edit)
        picker.measure(exactly(720), exactly(600))
        picker.layout(0, 0, 720, 600)
        val binding = EmojiView2Binding.bind(picker.getChildAt(0))
        val cell = binding.emojiRecycler.getChildAt(14) as FrameLayout
        cell.getChildAt(0).performClick()
        assertEquals("gg🎮", edit.text.toString())
        binding.backspace.performClick()
        assertEquals("gg", edit.text.toString())
    }

    private fun exactly(px: Int) = android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY)
}
