/*
 * Handles a failed page load by logging the error, clearing the engine's loading flag and showing
 * the network error state.
 */
package com.games.gameslobby.tangram.engine

import android.util.Log
import com.games.gameslobby.tangram.view.customview.loadingstate.LoadingState

/**
 * 数据流异常时记录日志，并将页面切换到网络错误态。
 */
class NetworkErrorHandler(private val engine: NativeTangramEngine) {

    /** 处理数据流中的异常，记录日志并触发错误态 */
    suspend fun handle(error: Throwable) {
        Log.d(engine.logTag, "network error ${error.message}")
        // 重置加载状态
        engine.loading = false
        engine.loadingLayout?.setState(LoadingState.NET_ERROR)
    }
}
