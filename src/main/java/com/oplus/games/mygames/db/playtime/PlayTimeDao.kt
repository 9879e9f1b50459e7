/*
 * Room data access for PlayTimeEntity rows, read per user and package and split by whether
 * initUploadTimeStamp is zero.
 */
package com.oplus.games.mygames.db.playtime

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlayTimeDao {

    @Query("SELECT * FROM PlayTimeEntity")
    fun getAllPlayTimes(): List<PlayTimeEntity>

    @Query("SELECT * FROM PlayTimeEntity WHERE userId=:userId")
    fun getPlayTimeByUser(userId: String): List<PlayTimeEntity>

    /**
     * Null when the user has no row for that package.
     */
    @Query("SELECT * FROM PlayTimeEntity WHERE userId=:userId AND pkgName=:pkg")
    fun getPlayTime(userId: String, pkg: String): PlayTimeEntity?

    @Query("SELECT * FROM PlayTimeEntity WHERE userId=:userId AND initUploadTimeStamp!=0")
    fun getUploadedPlayTimes(userId: String): List<PlayTimeEntity>

    /**
     * Counterpart of the query above: rows whose initUploadTimeStamp is still zero.
     */
    @Query("SELECT * FROM PlayTimeEntity WHERE userId=:userId AND initUploadTimeStamp=0")
    fun getPendingPlayTimes(userId: String): List<PlayTimeEntity>

    /**
     * IGNORE keeps any existing row on a key conflict, so changes to stored rows must go through
     * the update methods.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPlayTime(playTime: PlayTimeEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPlayTimes(playTimeList: List<PlayTimeEntity>)

    @Update
    fun updatePlayTime(playTime: PlayTimeEntity)

    @Update
    fun updatePlayTimes(playTimeList: List<PlayTimeEntity>)

    /**
     * Writes only the columns PlayTimeIncrEntity carries, matching rows by primary key.
     */
    @Update(entity = PlayTimeEntity::class)
    fun updatePlayTimePartials(playTimeList: List<PlayTimeIncrEntity>)

    @Delete
    fun deletePlayTime(playTime: PlayTimeEntity)
}
