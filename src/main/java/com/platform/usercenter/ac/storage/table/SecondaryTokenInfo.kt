package com.platform.usercenter.ac.storage.table

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.platform.usercenter.basic.annotation.Keep

/**
 * The token one app (package and signature digest) holds for an account (secondary_token_tb). It
 * goes with its account: deleting the account deletes it.
 */
@Keep
@Entity(
    tableName = "secondary_token_tb",
    primaryKeys = ["pkg", "pkgSign"],
    indices = [Index(value = ["pkg", "pkgSign"], unique = true), Index(value = ["userId"])],
    foreignKeys = [ForeignKey(
        entity = AccountInfo::class,
        parentColumns = ["ssoid"],
        childColumns = ["userId"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
data class SecondaryTokenInfo(
    val userId: String,
    val pkg: String,
    val pkgSign: String,
    val secondaryToken: String,
    val userTime: String,
    val json: String?
)
