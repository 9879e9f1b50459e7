package com.oplus.games.mygames.api.impl

import com.oplus.games.export.router.Resp
import com.oplus.games.mygames.db.MyGamesDataBase
import com.oplus.games.mygames.db.score.GameScoreEntity
import com.oplus.games.mygames.db.score.GameScoreThreadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import remote.RemoteInvoker

/**
 * The games' scores: the stored ones, and the server's (get_game_score_data), which are stored
 * in the score tables as they come.
 */
object GameScoreApi {

    private const val TAG = "GameScoreApi"

    /** The stored rows of these games; call it off the main thread. */
    fun getScoresFromDb(pkgNames: List<String>): List<GameScoreEntity> {
        val dao = MyGamesDataBase.getInstance().gameScoreDao()
        return pkgNames.mapNotNull { dao.getGameScoreByPkg(it) }
    }

    /** Asks the server off the main thread, keeps its answer and answers on the main thread. */
    fun requestScores(pkgNames: List<String>, callback: ScoreCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            val answer = try {
                val resp = RemoteInvoker.call("get_game_score_data", pkgNames) as Resp?
                if (resp == null || resp.status != 0) null else store(resp)
            } catch (e: Exception) {
                Logger.error(TAG, "get_game_score_data", e)
                null
            }
            withContext(Dispatchers.Main) {
                if (answer == null) callback.onFail("no scores") else callback.onSuccess(answer.first, answer.second)
            }
        }
    }

    /** The answer as score and thread rows, stored: the threads replace the stored ones. */
    private fun store(resp: Resp): Pair<List<GameScoreEntity>, Map<String, List<GameScoreThreadEntity>>> {
        val scores = mutableListOf<GameScoreEntity>()
        val threadMap = mutableMapOf<String, List<GameScoreThreadEntity>>()
        resp.data.orEmpty().forEach { dto ->
            scores.add(
                GameScoreEntity(
                    dto.pkgName, dto.score ?: "0", dto.reviewNum, dto.scoreTrend,
                    dto.gradeStatus, dto.collectStatus, dto.iconUrl.orEmpty()
                ).apply { activityState = dto.activityState }
            )
            threadMap[dto.pkgName] = dto.threads.orEmpty().map {
                GameScoreThreadEntity(it.tid, it.threadType, dto.pkgName, it.subject.orEmpty())
            }
        }
        val db = MyGamesDataBase.getInstance()
        db.gameScoreDao().insertGameScores(scores)
        db.gameScoreThreadDao().deleteAllGameScoreThreads()
        db.gameScoreThreadDao().insertGameScoreThreads(threadMap.values.flatten())
        return scores to threadMap
    }

    interface ScoreCallback {
        fun onFail(msg: String)

        fun onSuccess(scores: List<GameScoreEntity>, threadMap: Map<String, List<GameScoreThreadEntity>>)
    }
}
