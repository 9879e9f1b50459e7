/*
 * Hands Cocos availability checks and game launches to router methods named by string. isAvailable
 * casts the router's result to Boolean, so a null or non-Boolean result throws.
 */
package com.oplus.games.explore.impl

import android.content.Context
import com.oplus.games.explore.interfaces.CocosGameLauncher
import router.RouterServiceCaller

object CocosFeatureImpl : CocosGameLauncher {

    const val COCOS_AVAILABLE = "cocos_available"

    override fun isAvailable(): Boolean {
        return RouterServiceCaller.callMethod(COCOS_AVAILABLE) as Boolean
    }

    override fun startCocosGames(context: Context, url: String) {
        RouterServiceCaller.callMethod("cocos_startGame", context, url)
    }
}
