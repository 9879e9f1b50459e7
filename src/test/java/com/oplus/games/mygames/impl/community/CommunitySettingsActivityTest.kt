/*
 * Opens the community settings screen with the switch manager set up from the default template,
 * then picks the third auto-play option and checks that it is both stored in shared preferences
 * and shown as the preference's summary. Last, it checks that the About row starts the about
 * activity, read from the shadow application's queue of started intents.
 */
package com.oplus.games.mygames.impl.community

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import app.switchs.config.ISwitchTemplate
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.mygames.ui.settings.about.OPAboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Settings: the video auto-play choice is kept and shown; About opens from here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunitySettingsActivityTest {

    @Test
    fun theAutoPlayChoiceIsKeptAndAboutOpens() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        // The switch manager is initialized with the default template before the activity is
        // built.
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })
        val activity = Robolectric.buildActivity(CommunitySettingsActivity::class.java).setup().get()
        // Runs work the screen posted during setup before its preferences are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val autoPlay = activity.findPreference<Preference>("video_auto_play")!!
        autoPlay.performClick()
        // The click opens a choice dialog, which is read as the newest dialog shown.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 2 picks the third entry; its id is also 2.
        dialog.listView.performItemClick(null, 2, 2)
        // The default of 1 passed here tells an unwritten key apart from the stored 2.
        assertEquals(2, SharedPrefUtil.getIntPref(app, "video_auto_play", 1))
        // The summary must equal the adapter's text at the same position, so the shown label
        // follows the stored choice.
        assertEquals(dialog.listView.adapter.getItem(2), autoPlay.summary)

        activity.findPreference<Preference>("about_community")!!.performClick()
        // nextStartedActivity takes the most recently started intent from the shadow application.
        assertEquals(OPAboutActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
