/*
 * Gets its context, store and carrier client through getters, so each use looks them up again;
 * every carrier call builds a new CarrierAuthSdk. Pre-token schedules are read and written as
 * key/value rows in the store. The pre-token request returns LiveData at once and fills it when
 * the SDK calls back.
 */
package com.platform.usercenter.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import carrier.CarrierAuthSdk
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.table.AccountConfig
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.TrafficBean
import com.platform.usercenter.utils.PhoneNumberUtil

/**
 * The carrier one-tap login's data: the pre-token schedules are kept in the account store's
 * settings (account_config); the pre-token comes from the carrier SDK.
 */
class TrafficRepository : ITrafficRepository {
    private val context: Context get() = HtClient.get().context
    private val storage get() = AccountStorage.getStorage(context)
    /**
     * A getter, not a stored field: preGetToken and isAvailable each run on their own fresh
     * instance.
     */
    private val carrier get() = CarrierAuthSdk(context)

    override fun getLastPreTokenConfig(key: String): LiveData<AccountConfig> = storage.getConfigByKey(key)

    override fun insertConfig(key: String, value: String) = storage.insertOrUpdate(key, AccountConfig(key, value))

    override fun startTrafficPreToken(subId: Int, imsi: String): LiveData<Resource<TrafficBean>> {
        // Starts in the loading state, so an observer has a value before the SDK answers.
        val result = MutableLiveData<Resource<TrafficBean>>(Resource.loading(null))
        // postValue is used because it may be called from any thread. Code 0 means success and
        // keeps the pre-token; any other code becomes an error with the SDK's code and message.
        carrier.preGetToken(subId) { code, message, preToken ->
            result.postValue(
                if (code == 0) Resource.success(TrafficBean().also { it.preToken = preToken })
                else Resource.error(code, message, null)
            )
        }
        return result
    }

    /**
     * Availability is checked for the subscription id PhoneNumberUtil picks from the device.
     */
    override fun hasTrafficLogin(): Boolean = carrier.isAvailable(PhoneNumberUtil.getSubId(context))
}
