/*
 * Uploads per-game play time for the signed-in account in two passes and records accepted uploads
 * in the local play-time table. doWork runs the initial pass first: it seeds a row per listed
 * game, reads back the pending rows and uploads total usage above a floor. The incremental pass
 * follows and uploads usage since each uploaded row's stored stamp. Both passes set the shared
 * collectTime before uploading, and each callback copies it when created, so its write-back uses
 * its own pass's stamp.
 */
package com.oplus.games.mygames.work

import com.nearme.common.util.AppUtil
import com.oplus.games.core.cdorouter.ResultCallback
import com.oplus.games.mygames.api.impl.GameListProvider
import com.oplus.games.mygames.api.impl.UsageStatsTracker
import com.oplus.games.mygames.db.MyGamesDataBase
import com.oplus.games.mygames.db.playtime.PlayTimeEntity
import com.oplus.games.mygames.db.playtime.PlayTimeIncrEntity
import com.oplus.games.mygames.utils.GameUtils
import commonCore.StatusSource
import logging.Logger2
import account.AccountProvider
import analytics.ComponentServices

object PlayTimeUploadWork {

    /**
     * May be null; doWork then treats the user as not logged in.
     */
    private val session: StatusSource? = AccountProvider.getStatusSource()
    private const val TYPE_INIT = 0
    private const val TYPE_INCR = 1
    private const val INIT_TIME_LIMIT = 5L
    private const val INCR_TIME_LIMIT = 0L
    private const val TAG = "UploadGamePlayTimeWork"
    /**
     * True only while doWork runs; reset in finally even when a step throws.
     */
    var isWorking = false
    private val mDb: MyGamesDataBase = MyGamesDataBase.getInstance()

    const val GAME_PLAY_TIME_UPLOAD_STAMP_KEY = "game_play_time_upload_stamp"

    /**
     * Collection time of the pass being uploaded; each collect step overwrites it.
     */
    private var collectTime = 0L

    private class PlayTimeUploadCallback(
        private val type: Int,
        private val dataMap: HashMap<String, Long>,
        private val userId: String
    ) :
        ResultCallback<String> {
        /**
         * Copied at construction, so a later pass resetting collectTime cannot change the stamp
         * this callback writes.
         */
        private val collectStamp = collectTime

        override fun onFailure(result: String?) {
            Logger2.i(TAG, "uploadData fail.type=$type")
        }

        /**
         * Only a successful upload writes the sent values back; the increment stamps take the
         * collection time.
         */
        override fun onSuccess(result: String?) {
            Logger2.i(TAG, "uploadData success.type=$type")
            if (type == TYPE_INIT) {
                val updateList = ArrayList<PlayTimeEntity>()
                val now = System.currentTimeMillis()
                for ((k, v) in dataMap) {
                    updateList.add(
                        PlayTimeEntity(
                            userId,
                            k,
                            v,
                            now,
                            0,
                            collectStamp
                        )
                    )
                }
                // Each row gets the uploaded total, the current time, zero and the collection
                // stamp; onFailure writes nothing, so a failed pass records nothing.
                mDb.playTimeDao().updatePlayTimes(updateList)

            } else if (type == TYPE_INCR) {
                val updateIncrList = ArrayList<PlayTimeIncrEntity>()
                // This is the end of the window just measured, so the next incremental pass
                // measures from here.
                val now = collectStamp
                for ((k, v) in dataMap) {
                    updateIncrList.add(
                        PlayTimeIncrEntity(
                            userId,
                            k,
                            v,
                            now
                        )
                    )
                }
                mDb.playTimeDao().updatePlayTimePartials(updateIncrList)
            }
        }
    }


    /**
     * Example: a row with incrUploadTimeStamp 1000 and now 5000 uploads the usage in that range,
     * and an increment of 0 is dropped by the INCR_TIME_LIMIT check.
     */
    private fun collectIncrementData(userId: String, gameList: ArrayList<String>) {
        val now = System.currentTimeMillis()
        collectTime = now

        // key:pkgName,value:usage
        val increMap = HashMap<String, Long>()
        Logger2.i(TAG, "Data needs to be incremented")
        val playTimeEntities = mDb.playTimeDao().getUploadedPlayTimes(userId)
        for (item in playTimeEntities) {
            Logger2.i(
                TAG, item.toString()
            )
            // Calculate the total usage between incrUploadTimeStamp and now
            val increment =
                UsageStatsTracker.getUseTimeInRange(
                    item.pkgName,
                    item.incrUploadTimeStamp,
                    now
                )
            if (increment > INCR_TIME_LIMIT) {
                Logger2.i(TAG, "(${item.pkgName}=${increment}) is added to incrMap")
                increMap[item.pkgName] = increment
            }
        }

        uploadData(userId, increMap, TYPE_INCR)

    }

    /**
     * Seeds a row per listed game, then uploads total usage only for the rows the DAO reports as
     * pending.
     */
    private fun collectInitData(userId: String, gameList: ArrayList<String>) {

        val insertList = ArrayList<PlayTimeEntity>()
        for (pkg in gameList) {
            insertList.add(PlayTimeEntity(userId, pkg))
        }
        mDb.playTimeDao().insertPlayTimes(insertList)

        val pkgNameList = ArrayList<String>()

        Logger2.i(TAG, "Data needs to be initialized")
        val playTimeEntities = mDb.playTimeDao().getPendingPlayTimes(userId)
        for (item in playTimeEntities) {
            Logger2.i(TAG, item.toString())
            pkgNameList.add(item.pkgName)
        }

        // Taken just before usage is read; the init callback stores this value.
        collectTime = System.currentTimeMillis()
        val usageMap = UsageStatsTracker.getUseTimeMap(pkgNameList)
        Logger2.i(TAG, "initMap=$usageMap")
        // If usage <= limit, then remove the data
        //  others are upload.
        val iterator = usageMap.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Keeps only usage above 5: a value of 5 is removed, 6 is uploaded.
            if (next.value <= INIT_TIME_LIMIT) {
                Logger2.i(TAG, "(${next.key}=${next.value}) is removed from initMap")

                iterator.remove()
            }
        }

        uploadData(userId, usageMap, TYPE_INIT)

    }

    private fun uploadData(userId: String, dataMap: HashMap<String, Long>, type: Int) {
        Logger2.i(TAG, "uploadData dataMap=${dataMap},size=${dataMap.size},type=$type")
        // An empty map, for example when every game was filtered out, makes no call, so no
        // callback runs and nothing is written back.
        if (dataMap.size == 0) {
            Logger2.i(TAG, "uploadData invalid.type=$type")
            return
        }
        ComponentServices.call(
            "upload_game_play_time",
            dataMap,
            type,
            PlayTimeUploadCallback(type, dataMap, userId)
        )
    }

    /**
     * Runs the init pass before the incremental pass; any exception is printed and ends the run.
     */
    fun doWork() {
        Logger2.i(TAG, "doWork")
        isWorking = true
        try {
            // A null session and an inactive one both fall to the not-logged-in branch.
            if (session?.isActive() == true) {
                val userId = session.getTitle()
                val gameList = GameListProvider.getGameList()
                Logger2.i(TAG, "Logged in.userId=$userId")
                Logger2.i(TAG, "gameList=$gameList")
                collectInitData(userId, gameList)
                collectIncrementData(userId, gameList)
                // Stored per user after both passes, even if an upload was skipped or failed; not
                // stored when a step throws.
                GameUtils.saveLong(AppUtil.getAppContext(), GAME_PLAY_TIME_UPLOAD_STAMP_KEY+userId, System.currentTimeMillis())
            } else {
                Logger2.i(TAG, "Not Logged in.")
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            isWorking = false
        }
    }

}
