package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.tools.ApkInfoHelper

/** The signed-in account on this device. */
interface IUserDataSource {
    fun insertOrUpdate(info: UserInfo)

    /** This app's token, as it changes: empty while no account is signed in. */
    fun querySecondaryToken(): StoreQuery<String>
}

/** A value of the store as it changes. */
class StoreQuery<T>(val liveData: LiveData<T>)

/** The account store as the [IUserDataSource]: the account as the current one, and its token for this app. */
class LocalUserDataSource(private val storage: IStorageRepository) : IUserDataSource {
    override fun querySecondaryToken(): StoreQuery<String> {
        val pkg = BaseApp.mContext.packageName
        return StoreQuery(storage.queryInfoByPkg(pkg, ApkInfoHelper.getSignatureDigest(pkg, BaseApp.mContext))
            .map { it?.secondaryTokenInfo?.secondaryToken.orEmpty() })
    }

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
