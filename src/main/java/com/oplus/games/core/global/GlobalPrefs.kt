package com.oplus.games.core.global

import android.content.Context

/** Flags shared by all the app's modules, in one preferences file. */
object GlobalPrefs {

    private const val PREF_NAME = "global_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, def: Boolean): Boolean = prefs(context).getBoolean(key, def)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }
}
