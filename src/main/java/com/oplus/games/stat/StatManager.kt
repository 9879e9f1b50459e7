package com.oplus.games.stat

import com.heytap.games.client.module.statis.upload.StatisticsUploader

/** Records a stat event (category, event id, params) through the statistics uploader. */
object StatManager {

    @JvmStatic
    fun record(category: String, event: String, params: Map<String, String>) {
        StatisticsUploader.getInstance().uploadEvent(category, event, params)
    }

    @JvmStatic
    fun onEvent(category: String, event: String, params: Map<String, String>) = record(category, event, params)
}
