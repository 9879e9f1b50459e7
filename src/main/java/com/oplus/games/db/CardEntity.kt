package com.oplus.games.db

import androidx.room.Entity

/** A game card shown on a given date, one per game and date. */
@Entity(primaryKeys = ["pkgName", "createDate"])
data class CardEntity(
    val pkgName: String,
    val createDate: String,
    val createTime: Long
)
