package com.platform.usercenter.account.third

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.basic.core.mvvm.Resource

/** The third-party sign-ins of the app, by type; a module's provider adds its own when ARouter makes it. */
class ThirdClient private constructor() {

    /** One third party's sign-in: its login (the account it signed in) and its logout. */
    interface IThirdParty {
        fun login(activity: FragmentActivity?): LiveData<Resource<ThirdPartyBean?>>

        fun logout(activity: FragmentActivity): LiveData<Resource<ThirdPartyBean?>>

        fun release() {}
    }

    private val parties = mutableMapOf<ThirdType, IThirdParty>()

    fun register(type: ThirdType, party: IThirdParty) {
        parties.put(type, party)?.release()
    }

    fun getThirdParty(type: ThirdType): IThirdParty? = parties[type]

    companion object {
        private val INSTANCE = ThirdClient()

        @JvmStatic
        fun get(): ThirdClient = INSTANCE
    }
}
