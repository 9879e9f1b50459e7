/*
 * Room data access for GameScoreEntity rows, looked up by package name, with REPLACE inserts that
 * overwrite conflicting rows.
 */
package com.oplus.games.mygames.db.score

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface GameScoreDao {
    @Query("SELECT * FROM GameScoreEntity")
    fun getAllGameScores(): List<GameScoreEntity>

    /**
     * Null when no row has this package.
     */
    @Query("SELECT * FROM GameScoreEntity WHERE pkgName=:pkg")
    fun getGameScoreByPkg(pkg: String): GameScoreEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameScore(gameScore: GameScoreEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameScores(gameScoreList: List<GameScoreEntity>)

    @Delete
    fun deleteGameScore(gameScore: GameScoreEntity)

    @Update
    fun updateGameScore(gameScore: GameScoreEntity)

    @Update
    fun updateGameScores(gameScoreList: List<GameScoreEntity>)

    /**
     * Changes only gradeStatus and returns the number of rows updated, which is zero when the
     * package has no row.
     */
    @Query("UPDATE GameScoreEntity SET gradeStatus=:gradeStatus WHERE pkgName=:pkgName")
    fun updateGradeStatus(pkgName: String, gradeStatus: Long): Int

}
