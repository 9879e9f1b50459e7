/*
 * Defines Room queries over the CardEntity table, filtering by the createDate string, pkgName and
 * createTime.
 */
package com.oplus.games.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CardDao {
    /**
     * IGNORE turns a conflicting insert into a no-op, and Room then returns -1 instead of a new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCard(card: CardEntity): Long

    @Delete
    fun deleteCard(card: CardEntity)

    @Query(value = "SELECT * FROM CardEntity WHERE createDate = :createDate")
    fun findCardsByDate(createDate: String): List<CardEntity>

    @Query(value = "SELECT * FROM CardEntity")
    fun getAllCards(): List<CardEntity>

    /**
     * Returns a single CardEntity, so if both dates match rows for pkgName, Room keeps only the
     * first row.
     */
    @Query(value = "SELECT * FROM CardEntity WHERE createDate in (:yesterday, :dayBeforeYesterday) AND pkgName = :pkgName")
    fun findCardByDateAndPkg(
        yesterday: String,
        dayBeforeYesterday: String,
        pkgName: String
    ): CardEntity?

    @Query(value = "DELETE FROM CardEntity WHERE :time > createTime")
    fun deleteCardsBefore(time: Long)
}
