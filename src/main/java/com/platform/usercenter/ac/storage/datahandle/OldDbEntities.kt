package com.platform.usercenter.ac.storage.datahandle

/**
 * The backup file's JSON: the accounts as the account database before Room stored them.
 */
data class SdDbAccountEntity(
    val accountEntities: MutableList<OldDbAccountEntity>,
    val loginEntities: MutableList<LoginEntity>
)

class OldDbAccountEntity(
    var authToken: String,
    var accountName: String?,
    var ssoid: String?
) {
    var primaryToken: String? = null
    var refreshTicket: String? = null
    var showUserName: String? = null
    var boundMobile: String? = null
    var boundEmail: String? = null
    var country: String? = null
    var avatar: String? = null
    var isNeed2Bind: Boolean = false
    var isNameModified: Boolean = false
    var autoTokenExpirationTime: Long = 0
    var alive: String? = null
    var loginStatus: String? = null
    var json: String? = null
}

data class LoginEntity(val accountName: String, val ssoid: String, val loginPackageName: String)

/** A secondary token of the old database, keyed by package. */
data class OldSecondary(
    val userId: String,
    val pkg: String,
    val secondaryToken: String,
    val json: String?
)
