/*
 * Defines the step migrations that CoreDataBase registers. Each step moves the schema one version
 * forward, either by adding columns to user_profileinfo or by creating a new table. Room chains
 * the steps in order, so each one assumes the schema that the previous step left. Room then checks
 * the result against the entity definitions.
 */
@file:JvmName("CoreDataBaseKt")

package com.platform.usercenter.ac.storage.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private const val TAG = "CoreDataBase"

//改变表结构时增加MIGRATION配置
val MIGRATION1_2 = object : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Both added columns are nullable, so existing rows read NULL.
        database.execSQL("ALTER TABLE `user_profileinfo` ADD COLUMN `mobileConflictResolvingUrl` TEXT")
        database.execSQL("ALTER TABLE `user_profileinfo` ADD COLUMN `emailConflictResolvingUrl` TEXT")
    }
}

val MIGRATION2_3 = object : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps this step from failing when account_config is already present.
        database.execSQL("CREATE TABLE IF NOT EXISTS `account_config` (`_uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_key` TEXT NOT NULL, `config_value` TEXT NOT NULL)")
    }
}

val MIGRATION3_4 = object : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user_profileinfo` ADD COLUMN `omojiVideoUrl` TEXT")
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows get 0.
        database.execSQL("ALTER TABLE `user_profileinfo` ADD COLUMN `omojiVideoSize` INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION4_5 = object : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // updateTime falls back to 0 when an insert omits it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `component_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `biz` TEXT NOT NULL, `configMap` TEXT NOT NULL, `updateTime` INTEGER NOT NULL DEFAULT 0)")
    }
}

val MIGRATION5_6 = object : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user_profileinfo` ADD COLUMN `childNum` TEXT")
        // Both columns are nullable TEXT, so existing rows read NULL.
        database.execSQL("ALTER TABLE `user_profileinfo` ADD COLUMN `classifyByAge` TEXT")
    }
}

val MIGRATION6_7 = object : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `op_auth_info_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appPackage` TEXT NOT NULL ,`ssoid` TEXT,`status` INTEGER NOT NULL DEFAULT NULL)")
    }
}
