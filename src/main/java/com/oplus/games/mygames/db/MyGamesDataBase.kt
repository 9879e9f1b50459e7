/*
 * Room database with three tables and one DAO per table, reached through a single process-wide
 * instance built on the first getInstance call.
 */
package com.oplus.games.mygames.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.nearme.common.util.AppUtil
import com.oplus.games.mygames.db.playtime.PlayTimeDao
import com.oplus.games.mygames.db.playtime.PlayTimeEntity
import com.oplus.games.mygames.db.score.GameScoreDao
import com.oplus.games.mygames.db.score.GameScoreEntity
import com.oplus.games.mygames.db.score.GameScoreThreadDao
import com.oplus.games.mygames.db.score.GameScoreThreadEntity

/** The my-games database: play time per user and game, game scores and their threads. */
@Database(
    entities = [PlayTimeEntity::class, GameScoreEntity::class, GameScoreThreadEntity::class],
    version = 5,
    exportSchema = false
)
abstract class MyGamesDataBase : RoomDatabase() {

    abstract fun playTimeDao(): PlayTimeDao

    abstract fun gameScoreDao(): GameScoreDao

    abstract fun gameScoreThreadDao(): GameScoreThreadDao

    companion object {
        /**
         * The file name Room opens in the app's database folder.
         */
        private const val DB_NAME = "my_games.db"

        @Volatile
        private var instance: MyGamesDataBase? = null

        @JvmStatic
        fun getInstance(): MyGamesDataBase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(AppUtil.getAppContext(), MyGamesDataBase::class.java, DB_NAME)
                .build().also { instance = it }
        }
    }
}
