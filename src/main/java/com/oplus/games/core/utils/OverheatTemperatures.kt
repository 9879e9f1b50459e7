/*
 * Reads the orange, purple and red overheat thresholds from Settings.Global. Each falls back to an
 * integer resource when its key is unset or not an integer.
 */
package com.oplus.games.core.utils

import android.content.Context
import android.provider.Settings
import com.oplus.games.core.R
import kotlin.jvm.JvmStatic

object OverheatTemperatures {
    @JvmStatic
    fun getOrangeTemperature(context: Context): Int {
        // defaultResId holds the resource's integer value, which getInt uses as its fallback.
        val defaultResId = context.resources.getInteger(R.integer.config_overheat_protector_orange)
        return Settings.Global.getInt(context.contentResolver, "op_temperature_orange", defaultResId)
    }

    @JvmStatic
    fun getPurpleTemperature(context: Context): Int {
        val defaultResId =
            context.resources.getInteger(R.integer.config_overheat_protector_purple)
        return Settings.Global.getInt(context.contentResolver, "op_temperature_purple", defaultResId)
    }

    @JvmStatic
    fun getRedTemperature(context: Context): Int {
        val defaultResId = context.resources.getInteger(R.integer.config_overheat_protector_red)
        return Settings.Global.getInt(context.contentResolver, "op_temperature_red", defaultResId)
    }

}
