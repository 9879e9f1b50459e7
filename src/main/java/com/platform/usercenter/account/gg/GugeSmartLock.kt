package com.platform.usercenter.account.gg

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.platform.usercenter.account.third.ThirdClient
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.api.IThirdProvider

/** The Google module's provider (/third/smart_lock): adds the Google sign-in to ThirdClient. */
@Route(path = "/third/smart_lock")
class GugeSmartLock : IThirdProvider {
    override fun init(context: Context) {
        ThirdClient.get().register(ThirdType.GG, GGThirdParty(context))
    }
}
