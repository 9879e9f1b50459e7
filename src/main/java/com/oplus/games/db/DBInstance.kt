package com.oplus.games.db

import androidx.room.Room
import com.nearme.common.util.AppUtil

/** Holds the app's one explore database. */
object DBInstance {
    private const val DB_NAME = "explore.db"

    @Volatile
    private var database: ExploreDataBase? = null

    fun open() {
        if (database == null) {
            synchronized(this) {
                if (database == null) {
                    database = Room.databaseBuilder(
                        AppUtil.getAppContext(), ExploreDataBase::class.java, DB_NAME
                    ).fallbackToDestructiveMigration().build()
                }
            }
        }
    }

    /** Opens the file and creates the tables now, off the first query's path. */
    fun prepare() {
        getDatabase().openHelper.writableDatabase
    }

    fun getDatabase(): ExploreDataBase {
        open()
        return database!!
    }
}
