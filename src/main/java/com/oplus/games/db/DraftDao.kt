/*
 * Defines Room access to DraftEntity rows keyed by a string id, with per-user listing ordered
 * newest-modified first.
 */
package com.oplus.games.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DraftDao {
    /**
     * REPLACE deletes any row with a conflicting key and then inserts this draft, returning its
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDraft(draft: DraftEntity): Long

    @Update
    fun updateDraft(draft: DraftEntity)

    @Delete
    fun deleteDraft(draft: DraftEntity)

    @Query(value = "SELECT * FROM DraftEntity WHERE id=:id")
    fun findDraftById(id: String): DraftEntity?

    @Query("SELECT * FROM DraftEntity WHERE userId=:userId ORDER BY modifyTime DESC ")
    fun getDraftsByUser(userId: String): List<DraftEntity>

    /**
     * Rewrites only the listed content columns and modifyTime for one id, and returns the number
     * of rows changed, which is zero when no row has that id.
     */
    @Query(value = "Update DraftEntity SET title =:title, content=:content, pics=:pics, videos=:videos, modifyTime=:modifyTime WHERE id=:draftID")
    fun updateDraftContent(
        draftID: String,
        title: String,
        content: String,
        pics: String,
        videos: String,
        modifyTime: Long
    ): Int

    @Query(value = "DELETE FROM DraftEntity WHERE id=:draftID")
    fun deleteDraftById(draftID: String)

}
