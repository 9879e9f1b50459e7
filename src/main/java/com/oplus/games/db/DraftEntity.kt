package com.oplus.games.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A post draft kept on the device; id 0 lets the database assign one on insert. */
@Entity
data class DraftEntity(
    val userId: String?,
    val title: String?,
    val content: String?,
    val iconPath: String?,
    val pkgName: String?,
    val gameName: String?,
    val tid: String?,
    val videos: String?,
    val pics: String?,
    val modifyTime: Long
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
