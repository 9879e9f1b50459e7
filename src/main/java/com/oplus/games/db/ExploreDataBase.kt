/*
 * Declares the Room database over the publish, draft and card tables, with one DAO accessor for
 * each table.
 */
package com.oplus.games.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [PublishEntity::class, DraftEntity::class, CardEntity::class],
    version = 3,
    exportSchema = false
)
abstract class ExploreDataBase : RoomDatabase() {
    abstract fun getDraftDao(): DraftDao

    abstract fun getCardDao(): CardDao

    abstract fun getPublishDao(): PublishDao
}
