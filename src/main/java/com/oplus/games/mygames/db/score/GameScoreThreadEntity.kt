package com.oplus.games.mygames.db.score

import androidx.room.Entity

/** A thread shown under a game's score. */
@Entity(primaryKeys = ["pkgName", "tid"])
data class GameScoreThreadEntity(
    val tid: Long,
    val threadType: Int,
    val pkgName: String,
    val subject: String
)
