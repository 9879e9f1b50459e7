/*
 * Turns each emitted page string into engine state: the engine parses it, listeners are told, and
 * paging then advances or finishes.
 */
package com.games.gameslobby.tangram.engine

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * 消费加载到的页面数据，更新引擎分页状态并驱动 UI。
 */
class DataCollector(private val engine: NativeTangramEngine) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // 正常解析数据信息
        Log.d(engine.logTag, "数据 ${engine.pages} ${value}")
        engine.end = engine.dealwithNetwork(value)
        engine.listener?.onDataUpdated(engine.pages, engine.end)

        engine.refreshLayout?.G(!engine.end)
        if (engine.end) {
            engine.finishLoading()
        } else {
            // Incremented only after listeners are notified, so they receive the index of the page
            // just parsed.
            engine.pages++
        }
        engine.loading = false
    }
}
