/*
 * Room database for search history and search words, built from the app context and shared as one
 * lazily created instance. Databases at version 1 gain the search word table through the
 * migration, and a downgrade wipes and recreates the data.
 */
package com.oplus.games.search.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.nearme.common.util.AppUtil

@Database(entities = [SearchHistoryEntity::class, SearchWordEntity::class], version = 2, exportSchema = false)
abstract class SearchDataBase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun searchWordDao(): SearchWordDao

    companion object {
        private const val DB_NAME = "exp_search.db"

        /**
         * Volatile so a thread reading INSTANCE outside the lock sees a fully built database.
         */
        @Volatile
        private var INSTANCE: SearchDataBase? = null

        private fun buildDatabase(): SearchDataBase =
            Room.databaseBuilder(
                AppUtil.getAppContext(),
                SearchDataBase::class.java,
                DB_NAME
            )
                .addMigrations(Migration1_2())
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()

        class Migration1_2 : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SearchWordEntity` (`keyword` TEXT NOT NULL, " + "`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, PRIMARY KEY(`keyword`))"
                )
            }
        }

        fun getInstance(): SearchDataBase {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase().also { INSTANCE = it }
            }
        }
    }
}
