/*
 * Gives the statistics upload adapter an offline flag and a database handle, both read from
 * app-wide helpers on each call.
 */
package com.oplus.games.appstartup.task

import android.database.sqlite.SQLiteDatabase
import com.heytap.games.client.module.statis.upload.RemovableListAdapter
import com.nearme.common.util.AppUtil
import com.oplus.games.core.SharedPrefUtil
import statistics.StatisticsDbManager

class StatisticsDbProvider: RemovableListAdapter.OnItemRemovedListener {
    override fun isOffline(): Boolean {
        // Reports offline exactly while shouldShowFirstStatement returns true.
        return SharedPrefUtil.shouldShowFirstStatement(AppUtil.getAppContext()).not()
    }

    /**
     * Null when StatisticsDbManager has no helper; otherwise the helper's writable database.
     */
    override fun getDatabase(): SQLiteDatabase? {
        return StatisticsDbManager.getDbHelper()?.writableDatabase
    }
}
