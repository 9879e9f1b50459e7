package com.platform.usercenter.components.provider

import com.platform.usercenter.data.AccountExtra

/**
 * What the pages of one login share about how it was opened.
 */
interface IAccountProvider {
    fun extra(): AccountExtra

    fun putExtra(extra: AccountExtra)
}

/** The login's [IAccountProvider]: the extra of the login in progress, empty at first. */
class AccountProvider : IAccountProvider {
    @Volatile
    private var mExtra = AccountExtra()

    override fun extra() = mExtra

    override fun putExtra(extra: AccountExtra) {
        mExtra = extra
    }
}
