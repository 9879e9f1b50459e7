package com.heytap.nearx.cloudconfig.datasource

import android.content.Context
import com.heytap.nearx.cloudconfig.bean.UpdateConfigItem
import com.heytap.nearx.cloudconfig.stat.TaskStat

/**
 * What the update logic asks of its data source: a statistics record per download, events, errors.
 */
interface ILogic {
    fun newStat(configItem: UpdateConfigItem): TaskStat

    fun recordEvent(context: Context, categoryId: String, eventId: String, map: Map<String, String>)

    fun onError(msg: String, throwable: Throwable)
}
