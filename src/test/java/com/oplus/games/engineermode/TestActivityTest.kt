package com.oplus.games.engineermode

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.RadioButton
import app.switchs.config.ISwitchTemplate
import com.heytap.games.forum.R
import com.nearme.common.util.AppUtil
import com.oplus.common.gameswitch.GameSwitchManager
import com.oplus.games.appstartup.SwitchTemplateProvider
import com.oplus.games.core.FileChangeNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Engineer mode: the secret code opens it and turns its switch on; a level saved there is kept for the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestActivityTest {

    @Test
    fun theSecretCodeOpensEngineerModeWhereALevelIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApplicationContext(app)
        GameSwitchManager.initialize(app, object : ISwitchTemplate {
            override fun getDefaultTemplate() = SwitchTemplateProvider.resolveTemplate()
        })

        SecretCodeReceiver().onReceive(app, Intent(TelephonyManager.ACTION_SECRET_CODE))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TestActivity::class.java.name, started.component?.className)
        assertTrue(FileChangeNotifier.isEnabled(app))

        val activity = Robolectric.buildActivity(TestActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<RadioButton>(R.id.rb_first_template).isChecked = true
        activity.findViewById<android.view.View>(R.id.btn_save).performClick()

        // The saved template is read at the next start, over the cloud's.
        assertTrue(GameSwitchManager.getConfigInfo().startsWith("{\"templateLevel\":1,"))
        assertTrue(GameSwitchManager.isSwitchOpen())
    }
}
