/*
 * Room data access for GameScoreThreadEntity rows, keyed by package and tid, with REPLACE inserts
 * and a bulk clear.
 */
package com.oplus.games.mygames.db.score

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface GameScoreThreadDao {
    @Query("SELECT * FROM GameScoreThreadEntity")
    fun getAllGameScoreThreads(): List<GameScoreThreadEntity>

    /**
     * Room expands the array into one bound parameter per element for the IN list.
     */
    @Query("SELECT * FROM GameScoreThreadEntity WHERE pkgName in (:pkgs)")
    fun getGameScoreThreadsByPkgs(pkgs: Array<String>): List<GameScoreThreadEntity>?

    @Query("SELECT * FROM GameScoreThreadEntity WHERE pkgName=:pkg and tid=:tid")
    fun getGameScoreThread(pkg: String, tid: Long): GameScoreThreadEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameScoreThread(gameScore: GameScoreThreadEntity)

    /**
     * REPLACE deletes a conflicting row and writes the new one, so a re-insert overwrites stored
     * fields.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameScoreThreads(gameScoreList: List<GameScoreThreadEntity>)

    /**
     * Clears the whole table, not just one package.
     */
    @Query("DELETE FROM GameScoreThreadEntity")
    fun deleteAllGameScoreThreads()

    @Delete
    fun deleteGameScoreThread(gameScore: GameScoreThreadEntity)

    @Update
    fun updateGameScoreThread(gameScore: GameScoreThreadEntity)

    @Update
    fun updateGameScoreThreads(gameScoreList: List<GameScoreThreadEntity>)

}
