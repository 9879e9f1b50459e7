package com.platform.usercenter.ac.storage.table

import androidx.room.Embedded
import androidx.room.Relation
import com.platform.usercenter.basic.annotation.Keep

/** An app's secondary token with the account it belongs to. */
@Keep
data class AccountAndSecondaryToken(
    @Embedded val secondaryTokenInfo: SecondaryTokenInfo,
    @Relation(parentColumn = "userId", entityColumn = "ssoid")
    val accountInfo: AccountInfo
)
