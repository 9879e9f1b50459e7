package com.oplus.games.core.utils

import android.content.Context
import android.os.PowerManager
import com.nearme.common.util.AppUtil
import com.nearme.common.util.NetworkUtil
import com.oplus.games.core.SharedPrefUtil

/** Whether the app may go to the network, and may play videos by itself, now. */
object AutoPlayUtils {

    fun isNetworkAvailable(): Boolean = NetworkUtil.isNetworkAvailable(AppUtil.getAppContext())

    /** Background requests wait for the user's consent to the statement and for a network. */
    fun canRequest(): Boolean {
        val context = AppUtil.getAppContext()
        return !SharedPrefUtil.shouldShowFirstStatement(context) && isNetworkAvailable()
    }

    /** Videos don't start by themselves while the device saves power. */
    fun isAutoPlayAllowed(context: Context): Boolean {
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return power?.isPowerSaveMode != true
    }
}
