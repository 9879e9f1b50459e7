/*
 * Implements ReviewHandler by marking a review's grade status in the game score table on an IO
 * coroutine in the given scope. It then logs the row count: one row is normal, zero is a warning
 * and more than one is an error.
 */
package com.oplus.games.mygames.ui.main.viewmodel

import result.RemovableListAdapter
import com.oplus.games.mygames.db.MyGamesDataBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

class DatabaseHandler(private val scope: CoroutineScope) : ReviewHandler {
    companion object {
        private const val TAG = "EventBusHandler"
    }

    private val database: MyGamesDataBase = MyGamesDataBase.getInstance()
    override fun updateReviewState(review: RemovableListAdapter) {
        scope.launch(Dispatchers.IO) {
            // A review with no time is written with time 0.
            val count = database.gameScoreDao().updateGradeStatus(review.pkgName, review.time ?: 0)
            val message = "updateReviewState: update $review,and affect $count line."
            when (count) {
                0 -> Logger2.w(TAG, message, UnknownError(message))
                1 -> Logger2.i(TAG, message)
                else -> Logger2.e(TAG, message, UnknownError(message))
            }
        }
    }
}
