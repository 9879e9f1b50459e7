package com.oplus.games.mygames.db.playtime

import androidx.room.Entity

/**
 * One game's play time for one user: the initial total and the increments, each with the time it
 * was last uploaded (0 = not yet).
 */
@Entity(primaryKeys = ["userId", "pkgName"])
data class PlayTimeEntity(
    val userId: String,
    val pkgName: String,
    val initTime: Long = 0,
    val initUploadTimeStamp: Long = 0,
    val incrTime: Long = 0,
    val incrUploadTimeStamp: Long = 0
)
