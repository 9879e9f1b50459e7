/*
 * Builds and caches one Room database holding account and secondary-token tables at schema version
 * 114000. Each listed older version migrates to 114000 in a single step, while versions 1 to 13
 * and any downgrade are dropped and rebuilt. When the store is created or rebuilt, the callbacks
 * set the shared migrated flag and post a DataMigratedType under the DATA_MIGRATE key.
 */
package com.platform.usercenter.ac.storage.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.platform.usercenter.ac.storage.dao.AccountDao
import com.platform.usercenter.ac.storage.dao.SecondaryTokenDao
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.tools.log.UCLogUtil

const val DATA_MIGRATE = "ac_data_migrating"

private const val TAG = "dispatch_db"

/**
 * Volatile because the callbacks may write it on whichever thread opens the database; nothing in
 * this file resets it to false.
 */
@Volatile
var mIsMigrated = false

private const val DB_NAME = "usercenter.db"

/**
 * Each object goes from its first argument straight to 114000, so Room needs only one step for
 * each listed version.
 */
val MIGRATION80302_114000: Migration = object : AbstractTokenMigrateRoom(80302, 114000) {}
val MIGRATION80200_114000: Migration = object : AbstractTokenMigrateRoom(80200, 114000) {}
val MIGRATION80114_114000: Migration = object : AbstractTokenMigrateRoom(80114, 114000) {}
val MIGRATION80108_114000: Migration = object : AbstractTokenMigrateRoom(80108, 114000) {}
val MIGRATION80105_114000: Migration = object : AbstractTokenMigrateRoom(80105, 114000) {}
val MIGRATION80104_114000: Migration = object : AbstractTokenMigrateRoom(80104, 114000) {}
val MIGRATION80101_114000: Migration = object : AbstractTokenMigrateRoom(80101, 114000) {}

/**
 * Versions 14 to 26 follow the same pattern; versions 1 to 13 take the destructive path instead.
 */
val MIGRATION26_114000: Migration = object : AbstractTokenMigrateRoom(26, 114000) {}
val MIGRATION25_114000: Migration = object : AbstractTokenMigrateRoom(25, 114000) {}
val MIGRATION24_114000: Migration = object : AbstractTokenMigrateRoom(24, 114000) {}
val MIGRATION23_114000: Migration = object : AbstractTokenMigrateRoom(23, 114000) {}
val MIGRATION22_114000: Migration = object : AbstractTokenMigrateRoom(22, 114000) {}
val MIGRATION21_114000: Migration = object : AbstractTokenMigrateRoom(21, 114000) {}
val MIGRATION20_114000: Migration = object : AbstractTokenMigrateRoom(20, 114000) {}
val MIGRATION19_114000: Migration = object : AbstractTokenMigrateRoom(19, 114000) {}
val MIGRATION18_114000: Migration = object : AbstractTokenMigrateRoom(18, 114000) {}
val MIGRATION17_114000: Migration = object : AbstractTokenMigrateRoom(17, 114000) {}
val MIGRATION16_114000: Migration = object : AbstractTokenMigrateRoom(16, 114000) {}
val MIGRATION15_114000: Migration = object : AbstractTokenMigrateRoom(15, 114000) {}
val MIGRATION14_114000: Migration = object : AbstractTokenMigrateRoom(14, 114000) {}

/**
 * A stored version that has neither a migration to this version nor a destructive fallback makes
 * Room fail to open the database.
 */
@Database(
    entities = [AccountInfo::class, SecondaryTokenInfo::class], version = 114000
)
abstract class UserCenterDataBase : RoomDatabase() {

    abstract fun secondaryTokenDao(): SecondaryTokenDao

    abstract fun accountDao(): AccountDao


    companion object {
        @Volatile
        private var INSTANCE: UserCenterDataBase? = null

        /**
         * Double-checked locking: the unlocked read returns the cached instance, and the locked
         * re-check stops two racing first callers from building two databases.
         */
        fun getDataBase(context: Context): UserCenterDataBase {
            return INSTANCE ?: synchronized(this) {
                // Because synchronized is inline, this return exits getDataBase with the instance
                // another thread built while this one waited.
                INSTANCE?.let { return it }
                // Queries may run on the main thread, and asynchronous ones use the disk IO
                // executor. Downgrades and upgrades from versions 1 to 13 drop all tables. The
                // built database is cached in INSTANCE before it is returned.
                return Room.databaseBuilder(
                    context.applicationContext, UserCenterDataBase::class.java, DB_NAME
                ).allowMainThreadQueries()
                    .setQueryExecutor(AppExecutors.getInstance().diskIO())
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .fallbackToDestructiveMigrationFrom(
                        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13
                    )
                    .addCallback(object : RoomDatabase.Callback() {
                        // Called after Room drops the tables in a fallback. The flag is set before
                        // posting, so a listener that reads it on receipt sees true. The !! throws
                        // if the bus returns null.
                        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                            mIsMigrated = true
                            UCLogUtil.i(TAG, "onDestructiveMigration")
                            LiveEventBus.get()
                                .with(DATA_MIGRATE, DataMigratedType::class.java)!!
                                .postValue(DataMigratedType.ON_DESTRUCTIVE_MIGRATION)
                        }

                        // Called when the database file is first created, and posts ON_CREATE
                        // instead.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            UCLogUtil.i(TAG, "onCreate")
                            mIsMigrated = true
                            LiveEventBus.get()
                                .with(DATA_MIGRATE, DataMigratedType::class.java)!!
                                .postValue(DataMigratedType.ON_CREATE)
                        }

                    })
                    .addMigrations(
                        MIGRATION80302_114000, MIGRATION80114_114000,
                        MIGRATION80108_114000, MIGRATION80105_114000, MIGRATION80104_114000,
                        MIGRATION80101_114000, MIGRATION80200_114000,
                        MIGRATION26_114000, MIGRATION25_114000, MIGRATION24_114000,
                        MIGRATION23_114000, MIGRATION22_114000, MIGRATION21_114000,
                        MIGRATION20_114000, MIGRATION19_114000, MIGRATION18_114000,
                        MIGRATION17_114000, MIGRATION16_114000, MIGRATION15_114000,
                        MIGRATION14_114000,
                    )
                    .build().also { INSTANCE = it }
            }
        }
    }
}
