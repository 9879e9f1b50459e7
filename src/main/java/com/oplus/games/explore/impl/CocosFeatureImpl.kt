package com.oplus.games.explore.impl

import android.content.Context
import com.oplus.games.explore.interfaces.CocosGameLauncher
import router.Analytics

object CocosFeatureImpl : CocosGameLauncher {

    const val COCOS_AVAILABLE = "cocos_available"

    override fun isAvailable(): Boolean {
        // The cast throws if callMethod returns null or a non-Boolean.
        return Analytics.callMethod(COCOS_AVAILABLE) as Boolean
    }

    override fun startCocosGames(context: Context, url: String) {
        Analytics.callMethod("cocos_startGame", context, url)
    }
}
