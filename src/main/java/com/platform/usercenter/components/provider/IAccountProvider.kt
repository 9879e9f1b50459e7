package com.platform.usercenter.components.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.BaseApp
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.data.AccountExtra

/**
 * What the pages of one login share about how it was opened.
 */
interface IAccountProvider {
    fun extra(): AccountExtra

    fun putExtra(extra: AccountExtra)

    /** The signed-in account's token for this app, null without one. */
    fun getSecondaryToken(): LiveData<String>
}

/** The login's [IAccountProvider]: the extra of the login in progress, empty at first. */
class AccountProvider : IAccountProvider {
    @Volatile
    private var mExtra = AccountExtra()

    override fun extra() = mExtra

    override fun putExtra(extra: AccountExtra) {
        mExtra = extra
    }

    override fun getSecondaryToken(): LiveData<String> = MutableLiveData(
        ARouter.getInstance().navigation(IAccountCoreProvider::class.java)?.getSecondaryToken(BaseApp.mContext))
}
