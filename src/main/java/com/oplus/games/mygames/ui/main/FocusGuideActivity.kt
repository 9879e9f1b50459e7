/*
 * Shows a guide screen for either competition mode or focus mode, chosen once in onCreate from
 * GameModeUtils and stored in isSupportCompetitionMode. onCreate picks the layout and wires the
 * start button to save the "don't show again" choice before finishing. It also hides the
 * alarm-blocking row when shouldShowBlockAlarms is false. In focus mode, refreshFocusItem
 * re-inflates the item view on create, on each configuration change and on each top-resumed
 * change, so the tablet or phone variant matches the current display.
 */
package com.oplus.games.mygames.ui.main

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.garberex.appcompat.button.COUIButton
import com.garberex.appcompat.checkbox.COUICheckBox
import com.oplus.games.core.AppConstants
import com.oplus.games.core.SharedPrefUtil
import com.oplus.games.core.utils.DisplayUtils2
import com.oplus.games.core.utils.DeviceUtils
import com.oplus.games.core.utils.PackageUtils
import com.oplus.games.mygames.R
import com.oplus.games.mygames.utils.GameModeUtils

class FocusGuideActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any layout work; refreshFocusItem reads it, so it must be set
     * before that method first runs, and its default of false means focus mode.
     */
    var isSupportCompetitionMode = false

    // The block-alarms item is hidden only when all three device checks pass.
    private val shouldShowBlockAlarms: Boolean
        get() = !(DeviceUtils.isNewOsVersion() && !DeviceUtils.isSpecialVersion() && PackageUtils.hasPackage(
            this,
            AppConstants.ALARM_PACKAGE
        ))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the night theme for this activity whatever the system setting is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        isSupportCompetitionMode = GameModeUtils.isSupportCompetitionMode(applicationContext)
        if (isSupportCompetitionMode) {
            setContentView(R.layout.layout_competition_mode)
        } else {
            setContentView(R.layout.layout_focus_mode)
        }
        val checkBox = findViewById<View>(R.id.cb_dont_show_again) as COUICheckBox
        val startButton = findViewById<View>(R.id.start_button) as COUIButton
        startButton.isAllCaps = false
        // A preference is written only when the box is checked: in competition mode the
        // "show_summary_competition" key is set to false, otherwise the focus-summary setter is
        // used. In every case the activity then finishes.
        startButton.setOnClickListener { v: View? ->
            if (checkBox.isChecked) {
                if (GameModeUtils.isSupportCompetitionMode(applicationContext)) {
                    SharedPrefUtil.putBoolean(this@FocusGuideActivity, "show_summary_competition", false)
                } else {
                    SharedPrefUtil.setShowFocusSummary(this@FocusGuideActivity, false)
                }
            }
            finish()
        }
        refreshFocusItem()
        val blockAlarmLayout = findViewById<View>(R.id.layout_block_alarms)
        // findViewById returns null when the inflated layout has no block-alarms view, so the null
        // check keeps this step from failing on such a layout.
        if (!shouldShowBlockAlarms && blockAlarmLayout != null) {
            blockAlarmLayout.visibility = View.GONE
        }
    }

    /**
     * Returns at once in competition mode. Otherwise it clears the container first so repeated
     * calls never stack items, then inflates the tablet or phone item without a parent. That drops
     * the item root's layout attributes, and addView gives it the container's default params.
     */
    private fun refreshFocusItem() {
        if (isSupportCompetitionMode) {
            return
        }
        val focusItemContainer = findViewById<LinearLayout>(R.id.layout_focus_item)
        focusItemContainer.removeAllViews()
        val focusItem = if (DisplayUtils2.isTablet(this)) {
            LayoutInflater.from(this@FocusGuideActivity)
                .inflate(R.layout.layout_focus_mode_item_tablet, null as ViewGroup?)
        } else {
            LayoutInflater.from(this@FocusGuideActivity)
                .inflate(R.layout.layout_focus_mode_item, null as ViewGroup?)
        }
        focusItemContainer.addView(focusItem)
    }

    /**
     * Rebuilding here lets a change that flips isTablet swap to the other item variant.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshFocusItem()
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        refreshFocusItem()
    }
}
