/*
 * Copies game scores onto the given AppModel objects, either from the local database in one direct
 * call or from a network request that answers through a callback. Both paths collect the models'
 * package names, pass them to GameScoreApi, then match every returned entity against every model
 * with the same package name and write the score fields through setters on those models. The
 * network path also sets activity state and thread lists, hands the same list to
 * GameScoreCallback, and may then ask the caller to open a publish page for one package.
 */
package com.oplus.games.mygames.manager

import android.text.TextUtils
import com.oplus.games.mygames.api.impl.GameScoreApi
import com.oplus.games.mygames.db.score.GameScoreEntity
import com.oplus.games.mygames.db.score.GameScoreThreadEntity
import com.oplus.games.mygames.entity.AppModel
import com.oplus.games.mygames.entity.AppThreadModel
import logging.Logger

/**
 * 游戏评分获取
 */
object GameScoreManager {

    private const val TAG = "GameScoreManager"

    /**
     * A null list returns before any query. Each entity is compared with each model, so a package
     * shared by several models updates all of them, and models with no returned entity get no
     * setScoreData call.
     */
    fun loadScoresFromDb(appModelList: List<AppModel>?) {
        if (appModelList == null) {
            return
        }
        val pkgNameList = mutableListOf<String>()
        appModelList.forEach {
            pkgNameList.add(it.pkgName)
        }
        // The result is used as soon as the call returns, so this lookup runs on the caller's
        // thread.
        val gameScoreDataFromDb = GameScoreApi.getScoresFromDb(pkgNameList)
        Logger.info(TAG, "getGameScoreDataFromDb=$gameScoreDataFromDb")
        gameScoreDataFromDb.forEach { gameScoreEntity ->
            appModelList.forEach {
                if (gameScoreEntity.pkgName == it.pkgName) {
                    it.setScoreData(
                        gameScoreEntity.scoreNum,
                        gameScoreEntity.reviewNum,
                        gameScoreEntity.scoreTrend,
                        gameScoreEntity.gradeStatus,
                        gameScoreEntity.collectStatus,
                        gameScoreEntity.gameIconUrl
                    )
                }
            }
        }
    }

    /**
     * A null list returns without calling gameScore at all. The default empty checkPackageName
     * turns off the publish-page check, because TextUtils.isEmpty is true for it.
     */
    fun fetchScores(appModelList: List<AppModel>?, checkPackageName: String = "", gameScore: GameScoreCallback) {
        if (appModelList == null) {
            return
        }
        val pkgNameList = mutableListOf<String>()
        appModelList.forEach {
            pkgNameList.add(it.pkgName)
        }
        GameScoreApi.requestScores(pkgNameList, object : GameScoreApi.ScoreCallback {
            // Set inside the matching loop and read only after onScoresLoaded, so the publish page
            // is requested after the scores are delivered.
            var startPublishCommentPage = false
            // Failure is only logged, and gameScore receives neither callback.
            override fun onFail(msg: String) {
                Logger.info(TAG, "onFail=$msg")
            }

            override fun onSuccess(scoreEntityList: List<GameScoreEntity>, threadMap: Map<String, List<GameScoreThreadEntity>>) {
                Logger.info(TAG, "onSuccess=$scoreEntityList")
                scoreEntityList.forEach { gameScoreEntity ->
                    appModelList.forEach {
                        if (gameScoreEntity.pkgName == it.pkgName) {
                            it.setScoreData(
                                gameScoreEntity.scoreNum,
                                gameScoreEntity.reviewNum,
                                gameScoreEntity.scoreTrend,
                                gameScoreEntity.gradeStatus,
                                gameScoreEntity.collectStatus,
                                gameScoreEntity.gameIconUrl
                            )
                            it.activityState = gameScoreEntity.activityState
                            // Packages missing from threadMap leave the thread models untouched.
                            // An empty list still produces and sets an empty AppThreadModel list.
                            val threadEntityList = threadMap[gameScoreEntity.pkgName]
                            threadEntityList?.let { threadModel ->
                                val appThreadModelList = mutableListOf<AppThreadModel>()
                                threadModel.forEach { threadEntity ->
                                    appThreadModelList.add(
                                        AppThreadModel(
                                            threadEntity.tid,
                                            threadEntity.threadType,
                                            threadEntity.subject
                                        )
                                    )
                                }
                                it.setAppThreadModels(appThreadModelList)
                            }
                            // Needs a non-empty checkPackageName, a matching package and
                            // gradeStatus equal to 2 read from the model after setScoreData. For
                            // example, with checkPackageName "" the flag never turns true.
                            if (!TextUtils.isEmpty(checkPackageName) && gameScoreEntity.pkgName == checkPackageName && it.gradeStatus == 2) {
                                startPublishCommentPage = true
                            }
                        }
                    }
                }
                // Receives the list that was passed in, even when no entity matched.
                gameScore.onScoresLoaded(appModelList)
                if (startPublishCommentPage) {
                    // Called at most once per response, however many models matched.
                    gameScore.onPublishPage(checkPackageName)
                }
            }
        })
    }

    interface GameScoreCallback {
        fun onScoresLoaded(appModelList: List<AppModel>)
        fun onPublishPage(pkgName: String)
    }
}
