/*
 * Shows a community settings screen (page id "205") built from R.xml.community_pref_settings, with
 * two clickable preferences. initPreferences looks up both preferences, attaches this class as
 * their click listener and sets mIsInitPreference, which onResume checks before touching them.
 * Clicking "about_community" opens OPAboutActivity with the page id attached to the intent.
 * Clicking "video_auto_play" opens a bottom single-choice dialog that commits the chosen index to
 * the int pref of the same name and updates the summary. onResume rebuilds that summary from the
 * stored pref, so the screen matches the saved value after returning.
 */
package com.oplus.games.mygames.impl.community

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import app.stat2.StatApiImpl
import com.oplus.games.core.SharedPrefUtil.getIntPref
import com.oplus.games.core.SharedPrefUtil.putIntCommit
import com.oplus.games.mygames.R
import com.oplus.games.mygames.ui.base.BasePreferenceActivity
import com.oplus.games.mygames.ui.settings.about.OPAboutActivity

class CommunitySettingsActivity: BasePreferenceActivity(), Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {
    private companion object {
        val TAG = CommunitySettingsActivity::class.simpleName
    }
    private val keyAbout = "about_community"
    private val keyVideoAutoPlay = "video_auto_play"

    /**
     * Set only at the end of initPreferences; until then onResume skips the summary refresh.
     */
    private var mIsInitPreference = false
    private var mVideoAutoPlayPreference: Preference? = null

    private var mAboutPreference: Preference? = null

    override fun initPreferences() {
        mVideoAutoPlayPreference = findPreference<Preference>(keyVideoAutoPlay)?.also {
            it.setOnPreferenceClickListener(this)
        }
        mAboutPreference = findPreference<Preference>(keyAbout)?.also {
            it.setOnPreferenceClickListener(this)
        }
        mIsInitPreference = true
    }

    override fun getPageParams(): Map<String, String> {
        return hashMapOf("page_num" to "205")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        setTitle(getString(R.string.settings_actionbar))
        addPreferencesFromResource(R.xml.community_pref_settings)
    }

    /**
     * Only logs the key; returning false tells the preference framework not to store the new
     * value.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        val key = preference?.getKey()
        Log.i(TAG, "onPreferenceChange:$key")
        return false
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val intent = Intent()
        when (val key = preference.getKey()) {
            keyAbout -> {
                intent.setClass(this, OPAboutActivity::class.java)
                openPage(intent)
                return true
            }
            keyVideoAutoPlay -> {
                val current = getIntPref(this, "video_auto_play", 1)
                // A stored value outside 0..2, such as 5 or -1, preselects index 1, which is also
                // the pref's default.
                val checkedItem = if (current in 0..2) current else 1
                val builder = AlertDialog.Builder(this, R.style.GlobalBottomAlertDialogTheme)
                builder.setTitle(R.string.video_auto_play)
                builder.setSingleChoiceItems(
                    getVideoAutoPlayOptions(),
                    checkedItem,
                    DialogInterface.OnClickListener { dialog, which ->
                        putIntCommit(this, "video_auto_play", which)
                        // which is the index of the tapped option (0..2), so the committed value
                        // maps straight back to the same summary text in onResume.
                        val summary = getVideoAutoPlayOptions()[which]
                        this.mVideoAutoPlayPreference?.summary = summary
                        dialog.dismiss()
                    }
                )
                val dialog = builder.show()
                // runCatching swallows any exception from moving the window, leaving the
                // already-shown dialog at its default position.
                kotlin.runCatching {
                    dialog.window?.setGravity(Gravity.BOTTOM)
                }
                return true
            }
            else -> {
                // Returning false for other keys leaves the click unhandled here.
                return false
            }
        }
    }

    /**
     * The order of these strings fixes what the stored indices 0, 1 and 2 mean; reordering them
     * changes what saved values display.
     */
    private fun getVideoAutoPlayOptions(): Array<String> {
        return arrayOf(
            getString(R.string.video_auto_play_options1),
            getString(R.string.video_auto_play_options2),
            getString(R.string.video_auto_play_options3)
        )
    }

    private fun openPage(intent: Intent) {
        // Tags the intent with this page's id "205", the same value getPageParams reports, before
        // starting the activity.
        StatApiImpl.getInstance().attachPageId(this, intent, "205")
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!mIsInitPreference) {
            return
        }
        mVideoAutoPlayPreference?.also {
            val current = getIntPref(this, "video_auto_play", 1)
            // Uses the same fallback as the dialog; for example, a stored 3 shows the option at
            // index 1.
            val checkedItem = if (current in 0..2) current else 1
            it.summary = getVideoAutoPlayOptions()[checkedItem]
        }
    }
}
