package com.platform.usercenter.components.provider

import android.content.Context
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.data.AccountExtra
import com.platform.usercenter.repository.LocalUserDataSource

/**
 * What the pages of one login share about how it was opened, and the account signed in.
 */
interface IAccountProvider : IProvider {
    /** The signed-in account and this app's token, null while signed out. */
    fun account(): AccountAndSecondaryToken?

    fun extra(): AccountExtra

    fun putExtra(extra: AccountExtra)

    /** The signed-in account's token for this app, empty without one. */
    fun getSecondaryToken(): LiveData<String>
}

/** The login's [IAccountProvider]: the extra of the login in progress, empty at first. */
@Route(path = "/account/account_provider")
class AccountProvider : IAccountProvider {
    override fun init(context: Context) {}

    override fun account() =
        ARouter.getInstance().navigation(IAccountCoreProvider::class.java)?.account() as? AccountAndSecondaryToken

    @Volatile
    private var mExtra = AccountExtra()

    override fun extra() = mExtra

    override fun putExtra(extra: AccountExtra) {
        mExtra = extra
    }

    /**
     * The store's own query, handed on once it has run: the core provider's copy is there only a
     * moment after its first lookup, and follows a sign-in only a moment later.
     */
    override fun getSecondaryToken(): LiveData<String> =
        LocalUserDataSource(CoreInject.get().getStorageComponent().storageRepository()).querySecondaryToken().liveData
}
