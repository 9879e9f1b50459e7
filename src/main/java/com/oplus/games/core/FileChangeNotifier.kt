package com.oplus.games.core

import android.content.Context

/** The engineer mode switch: on once the secret code has been dialled (SecretCodeReceiver). */
object FileChangeNotifier {

    private fun prefs(context: Context) =
        context.getSharedPreferences(SharedPrefUtil.gameSpacePrefName, Context.MODE_PRIVATE)

    @JvmStatic
    fun isEnabled(context: Context): Boolean = prefs(context).getBoolean(SharedPrefUtil.engineerMode, false)

    @JvmStatic
    fun setSecretCodeUsed(context: Context, used: Boolean) {
        prefs(context).edit().putBoolean(SharedPrefUtil.engineerMode, used).apply()
    }
}
