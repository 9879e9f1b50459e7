/*
 * Creates the token schema (user_tb, then secondary_token_tb with its indexes), drops four older
 * tables, then logs, uploads a trace record and posts ON_MIGRATION on the ac_data_migrating bus
 * channel. Subclasses pass the version range through the constructor, and Room calls migrate with
 * the open database during an upgrade. Once mIsMigrated is true, later calls return before
 * touching the database.
 */
package com.platform.usercenter.ac.storage.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace

/**
 * @Description 首次迁移时创建 token 相关表并清理旧表，只执行一次
 */
abstract class AbstractTokenMigrateRoom(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The flag is set before any statement executes.
        if (mIsMigrated) return
        mIsMigrated = true
        val startVersion = this.startVersion
        val endVersion = this.endVersion
        //region 创建 token 表及索引，删除旧表
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_tb` (`ssoid` TEXT NOT NULL, `primaryToken` TEXT NOT NULL, `refreshTicket` TEXT, `userName` TEXT NOT NULL, `country` TEXT, `isNeed2Bind` INTEGER NOT NULL, `isNameModified` INTEGER NOT NULL, `autoTokenExpirationTime` INTEGER NOT NULL, `avatar` TEXT, `deviceId` TEXT, `accountName` TEXT NOT NULL, `alive` TEXT NOT NULL, `loginStatus` TEXT NOT NULL, `userTime` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`ssoid`))"
        )
        // Must follow user_tb because userId references user_tb.ssoid; updating or deleting a user
        // cascades to that user's secondary tokens.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `secondary_token_tb` (`userId` TEXT NOT NULL, `pkg` TEXT NOT NULL, `pkgSign` TEXT NOT NULL, `secondaryToken` TEXT NOT NULL, `userTime` TEXT NOT NULL, `json` TEXT, PRIMARY KEY(`pkg`, `pkgSign`), FOREIGN KEY(`userId`) REFERENCES `user_tb`(`ssoid`) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // Covers the primary-key columns, so each pkg and pkgSign pair holds at most one row.
        database.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_secondary_token_tb_pkg_pkgSign` ON `secondary_token_tb` (`pkg`, `pkgSign`)"
        )
        // Indexes the foreign-key column, which the cascades and lookups by userId search on.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_secondary_token_tb_userId` ON `secondary_token_tb` (`userId`)"
        )
        // IF EXISTS lets these drops succeed on files that never had the old tables.
        database.execSQL("DROP TABLE IF EXISTS `DBAccountStatusEntity`")
        database.execSQL("DROP TABLE IF EXISTS `DBLoginEntity`")
        database.execSQL("DROP TABLE IF EXISTS `DBProvinceCityEntity`")
        database.execSQL("DROP TABLE IF EXISTS `DBRemindEntity`")
        //endregion
        UCLogUtil.i("dispatch_db",  "trigger sqlite to room migrate $startVersion, $endVersion")
        AutoTrace.get()
            .upload(
                StorageTechnologyTrace.migrate(
                    "startVersion is $startVersion, endVersion is $endVersion",
                    "AbstractTokenMigrateRoom"
                )
            )
        val liveData =
            LiveEventBus.get().with("ac_data_migrating", DataMigratedType::class.java)
        // postValue may be called from any thread and delivers the value to observers on the main
        // thread.
        liveData!!.postValue(DataMigratedType.ON_MIGRATION)
    }
}
