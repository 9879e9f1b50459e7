/*
 * Opens the focus-mode guide, checks its title and the texts for what the mode holds back, then
 * ticks "don't show again" and presses Start. After that the guide must be finishing, and
 * GameUtils.shouldShowFocusGuide must have turned from true to false.
 */
package com.oplus.games.mygames.ui.main

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.nearme.common.util.AppUtil
import com.oplus.games.mygames.R
import com.oplus.games.mygames.utils.GameUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The focus-mode guide tells what the mode holds back; ticked, it doesn't show again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FocusGuideActivityTest {

    @Test
    fun theGuideReadsItsWordsAndTickedShowsNoMore() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        val guide = Robolectric.buildActivity(FocusGuideActivity::class.java).setup().get()
        assertEquals("Focus mode", guide.findViewById<TextView>(R.id.focus_guide_title).text)
        assertEquals("Incoming calls are silenced", guide.findViewById<TextView>(R.id.tv_block_calls).text)
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.tv_block_alarms).visibility)
        // Before the tick the guide is still due to show.
        assertTrue(GameUtils.shouldShowFocusGuide(app))

        // The box is ticked before Start, and the flag is only read after Start, so the test does
        // not show which of the two stores the choice.
        guide.findViewById<CheckBox>(R.id.cb_dont_show_again).apply { assertEquals("Don't show again", text) }.isChecked = true
        guide.findViewById<TextView>(R.id.start_button).apply { assertEquals("Start", text) }.performClick()
        // Start closes the guide.
        assertTrue(guide.isFinishing)
        assertFalse(GameUtils.shouldShowFocusGuide(app))
    }
}
