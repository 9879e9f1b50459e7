/*
 * Reads and writes unpublished reviews keyed by game package and user. Insert replaces any row
 * with the same pair, and the lookup returns null when there is none.
 */
package com.oplus.games.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PublishDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(publish: PublishEntity)

    @Query("SELECT * FROM PublishEntity WHERE pkgName = :pkg AND userId=:userId")
    fun getByPkgAndUser(pkg: String, userId: String): PublishEntity?

    @Query("SELECT * FROM PublishEntity")
    fun getAll(): List<PublishEntity>

    @Delete
    fun delete(publish: PublishEntity)
}
