package com.oplus.games.db

import androidx.room.Entity

/** A review that was not published yet, one per game and user. */
@Entity(primaryKeys = ["pkgName", "userId"])
data class PublishEntity(
    val userId: String,
    val pkgName: String,
    val rating: Int,
    val content: String?,
    val updateTime: Long
)
