package com.oplus.games.mygames.db.playtime

/** The increment columns of a [PlayTimeEntity] row, for partial updates. */
data class PlayTimeIncrEntity(
    val userId: String,
    val pkgName: String,
    val incrTime: Long,
    val incrUploadTimeStamp: Long
)
