package com.oplus.games.explore.interfaces

import android.content.Context

/**
 * CocosGameLauncher 对象外暴露接口
 */
interface CocosGameLauncher {

    /**
     * 启动CocosGame
     */
    fun startCocosGames(context: Context, url: String = "")

    /**
     * 是否可用
     */
    fun isAvailable(): Boolean
}
