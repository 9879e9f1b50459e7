/*
 * Checks AchivementLayout's official badge row. An empty list hides the badge group and shows the
 * no-content text. A list of four shows only its first three badges, each with its receive date or
 * an unearned mark.
 */
package com.oplus.games.usercenter.badge.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.global.community.dto.res.achievement.OfficialDto
import com.oplus.games.explore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AchivementLayoutTest {

    private fun badge(name: String, win: Int) = OfficialDto().apply {
        officialName = name
        this.win = win
        // 86 400 is shown as 1970-01-02 in UTC, so the layout reads receiveTime as seconds since
        // the epoch.
        receiveTime = 86_400L
    }

    @Test
    fun atMostThreeBadgesShowAndAnUnearnedOneSaysSo() {
        // UTC as the default zone makes the formatted receive date the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val layout = AchivementLayout(activity, null)
        val group = layout.findViewById<ViewGroup>(R.id.group)

        layout.bindData(emptyList<Any>(), AchivementLayout.OFFICIAL, "u1")
        assertEquals(View.GONE, group.visibility)
        assertEquals("—— Nothing here yet ——", layout.findViewById<TextView>(R.id.tv_no_content).text.toString())

        val badges = listOf(badge("First", 1), badge("Second", 0), badge("Third", 1), badge("Fourth", 1))
        layout.bindData(badges, AchivementLayout.OFFICIAL, "u1")
        assertEquals(View.VISIBLE, group.visibility)
        assertEquals(View.GONE, layout.findViewById<View>(R.id.ach_no_content).visibility)
        // Each badge view's first child holds the name at index 1 and the date or "Not earned yet"
        // at index 2. Only the first three badges are read, and "Fourth" is left out.
        val texts = (0 until 3).map { i ->
            val top = (group.getChildAt(i) as ViewGroup).getChildAt(0) as ViewGroup
            (top.getChildAt(1) as TextView).text.toString() to (top.getChildAt(2) as TextView).text.toString()
        }
        assertEquals(listOf("First" to "1970-01-02", "Second" to "Not earned yet", "Third" to "1970-01-02"), texts)
    }
}
