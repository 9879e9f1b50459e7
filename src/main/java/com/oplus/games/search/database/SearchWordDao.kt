/*
 * Room access for search words, each active only within its time window.
 */
package com.oplus.games.search.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchWordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchWords(searchWordEntity: List<SearchWordEntity>)

    /**
     * Both bounds are inclusive: a word with startTime 100 and endTime 200 matches at 100 and at
     * 200, not at 201.
     */
    @Query("SELECT * FROM SearchWordEntity WHERE startTime<=:currentTime AND endTime>=:currentTime ORDER BY endTime DESC LIMIT :max")
    fun querySearchWordList(max: Int = 20, currentTime: Long = System.currentTimeMillis()): List<SearchWordEntity>

    @Query("DELETE FROM SearchWordEntity")
    fun deleteAllSearchWords()
}
