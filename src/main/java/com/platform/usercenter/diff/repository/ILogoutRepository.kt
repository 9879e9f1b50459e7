package com.platform.usercenter.diff.repository

import com.platform.usercenter.ac.storage.repository.IStorageRepository

/** What a logout leaves in the account store. */
interface ILogoutRepository {
    /** Drops the account and, with it, its tokens for the apps. */
    fun deleteDefaultAccount(ssoid: String)
}

class LogoutRepository(private val storage: IStorageRepository) : ILogoutRepository {
    override fun deleteDefaultAccount(ssoid: String) = storage.deleteAccountById(ssoid)
}
