/*
 * Room queries over search history rows, looked up by keyword or ranked newest first by
 * updateTime.
 */
package com.oplus.games.search.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM SearchHistoryEntity WHERE keyword=:keyWord")
    fun findHistoryByKeyword(keyWord: String): SearchHistoryEntity?

    @Query("SELECT * FROM SearchHistoryEntity ORDER BY updateTime DESC LIMIT :max")
    fun queryRecentHistory(max: Int): List<SearchHistoryEntity>

    /**
     * A conflict on a unique key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(historyEntity: SearchHistoryEntity)

    @Update
    fun updateHistory(historyEntity: SearchHistoryEntity)

    @Delete
    fun deleteHistory(historyEntity: SearchHistoryEntity)

    @Query("DELETE FROM SearchHistoryEntity")
    fun deleteAllHistory()

    /**
     * Keeps the max rows with the newest updateTime and deletes the rest; with the default 100 and
     * 130 stored rows, the 30 oldest are removed.
     */
    @Query("DELETE FROM SearchHistoryEntity WHERE historyId not in (SELECT historyId FROM SearchHistoryEntity ORDER BY updateTime DESC LIMIT :max) ")
    fun deleteExtraHistory(max: Int = 100)
}
