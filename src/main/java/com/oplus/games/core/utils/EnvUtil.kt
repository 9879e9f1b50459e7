package com.oplus.games.core.utils

import android.content.Context
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil

/**
 * The server environment the app talks to: 0 release, 1 test, 2 config test. It is the engineer
 * setting `pref_key_engineer_env` in the game_space preferences.
 */
object EnvUtil {

    const val ENV_RELEASE = 0
    const val ENV_TEST = 1
    const val ENV_CONFIG_TEST = 2

    @JvmStatic
    fun getEnvType(): Int = AppUtil.getAppContext()
        ?.getSharedPreferences(SharedPrefUtil.gameSpacePrefName, Context.MODE_PRIVATE)
        ?.getInt(SharedPrefUtil.engineerEnv, ENV_RELEASE) ?: ENV_RELEASE

    @JvmStatic
    fun getEnv(): Int = getEnvType()

    @JvmStatic
    fun env(): Int = getEnvType()

    @JvmStatic
    fun isTestEnv(): Boolean = getEnvType() == ENV_TEST
}
