package com.platform.usercenter.repository

import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.tools.ApkInfoHelper

/** The signed-in account on this device. */
interface IUserDataSource {
    fun insertOrUpdate(info: UserInfo)
}

/** The account store as the [IUserDataSource]: the account as the current one, and its token for this app. */
class LocalUserDataSource(private val storage: IStorageRepository) : IUserDataSource {
    override fun insertOrUpdate(info: UserInfo) {
        val time = System.currentTimeMillis().toString()
        val pkg = BaseApp.mContext.packageName
        storage.insert(
            AccountInfo(
                info.ssoid, info.primaryToken.orEmpty(), info.refreshTicket, info.userName.orEmpty(),
                info.country, false, false, 0L, info.avatar, null, info.accountName ?: info.loginUsername.orEmpty(),
                "1", "1", time, null
            )
        )
        storage.insertAllSecondary(
            listOf(SecondaryTokenInfo(info.ssoid, pkg, ApkInfoHelper.getSignatureDigest(pkg, BaseApp.mContext),
                info.secondaryToken.orEmpty(), time, null))
        )
    }
}
