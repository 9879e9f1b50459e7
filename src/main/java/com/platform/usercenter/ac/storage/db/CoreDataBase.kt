/*
 * Keeps one process-wide Room database over Users.db, with four entity tables, and hands out their
 * DAOs. getDataBase builds it lazily under double-checked locking and registers the six migrations
 * from version 1 to version 7. Only a downgrade drops data, and every caller gets the same
 * instance.
 */
package com.platform.usercenter.ac.storage.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.platform.usercenter.ac.storage.dao.AccountConfigDao
import com.platform.usercenter.ac.storage.dao.ComponentConfigDao
import com.platform.usercenter.ac.storage.dao.OpAuthInfoDao
import com.platform.usercenter.ac.storage.dao.UserProfileDao
import com.platform.usercenter.ac.storage.table.AccountConfig
import com.platform.usercenter.ac.storage.table.ComponentConfig
import com.platform.usercenter.ac.storage.table.OpAuthInfo
import com.platform.usercenter.ac.storage.table.UserProfileInfo

/**
 * Version 7 must equal the end of the last registered migration, or Room throws when it opens an
 * older file.
 */
@Database(
    entities = [UserProfileInfo::class, AccountConfig::class, ComponentConfig::class, OpAuthInfo::class],
    version = 7
)
abstract class CoreDataBase : RoomDatabase() {

    abstract fun userProfileDao(): UserProfileDao

    abstract fun accountConfigDao(): AccountConfigDao

    abstract fun componentConfigDao(): ComponentConfigDao

    abstract fun opAuthInfoDao(): OpAuthInfoDao

    companion object {
        /**
         * Volatile lets threads that read INSTANCE outside the lock see a stored instance.
         */
        @Volatile
        private var INSTANCE: CoreDataBase? = null

        fun getDataBase(context: Context): CoreDataBase {
            return INSTANCE ?: synchronized(this) {
                // A thread that waited on the lock while another built the database returns that
                // instance here.
                INSTANCE?.let { return it }
                // The singleton holds the application context. A version 4 file runs MIGRATION4_5,
                // MIGRATION5_6 and then MIGRATION6_7.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    CoreDataBase::class.java,
                    "Users.db"
                )
                    .addMigrations(
                        MIGRATION1_2,
                        MIGRATION2_3,
                        MIGRATION3_4,
                        MIGRATION4_5,
                        MIGRATION5_6,
                        MIGRATION6_7
                    )
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
