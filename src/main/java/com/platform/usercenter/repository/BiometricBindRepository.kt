/*
 * Repository for biometric binding data. Local queries, inserts, deletes and bind-time updates
 * pass straight to the local data source. Network operations are wrapped in BaseNetworkBound and
 * returned as LiveData of Resource. The bind-status check, bind and unbind use token handles,
 * whose getSecondaryToken is backed by the account provider; the batch query and biometric login
 * use no-token handles. The batch query adjusts the server response against a caller-supplied list
 * of local bindings, and login stores the returned user locally along with the entered user name
 * and country code.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.data.request.BiometricBind
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.data.request.BiometricUnBind
import javax.inject.Inject

class BiometricBindRepository @Inject constructor(
    private val local: LocalBiometricBindDataSource,
    internal val remote: RemoteBiometricBindDataSource,
    private val provider: IAccountProvider,
    @Local internal val localUserDataSource: IUserDataSource
) : IBiometricBindRepository {
    /**
     * Asks the server whether the current account has a biometric bound, using a call that takes a
     * token; the handle's getSecondaryToken is supplied by the account provider.
     */
    override fun checkBindStatus(): LiveData<Resource<BiometricCheckBind.Response>> {
        val baseProtocolTokenHandle =
            BaseNetworkBound(object : BaseProtocolTokenHandle<BiometricCheckBind.Response>() {

                override fun createCall(token: String): LiveData<CoreResponse<BiometricCheckBind.Response>> {
                    return remote.checkBindStatus(token)
                }

                override fun getSecondaryToken(): LiveData<String> {
                    return provider.getSecondaryToken()
                }
            }).asLiveData()
        return baseProtocolTokenHandle
    }

    /**
     * Read-only local lookup; nothing here touches the server, so results reflect only what has
     * been stored through insertOrUpdateBiometricBind.
     */
    override fun queryBiometricBindByType(bindType: String): LiveData<List<BindBiometric>> {
        return local.queryBiometricBindByType(bindType)
    }


    override fun queryBiometricBind(
        ssoid: String,
        bindType: String
    ): LiveData<BindBiometric> {
        return local.queryBiometricBind(ssoid, bindType)
    }

    override fun deleteAllBiometric() {
        return local.deleteAllBiometric()
    }

    override fun deleteBiometricById(ssoid: String, bindType: String) {
        return local.deleteBiometricById(ssoid, bindType)
    }

    override fun queryAllBiometricBind(): LiveData<List<BindBiometric>> {
        return local.queryAllBiometricBind()
    }

    override fun insertOrUpdateBiometricBind(
        bean: BindBiometric
    ) {
        return local.insertOrUpdateBiometricBind(bean)
    }

    /**
     * Delegates to the local source with the given user id; no network request is made.
     */
    override fun updateBindTime(userId: String) {
        return local.updateBindTime(userId)
    }


    /**
     * content goes to the server unchanged; bindBiometricList is used only while parsing the
     * response, to check each returned bind status against local records.
     */
    override fun batchQueryBindStatus(
        content: Array<String>,
        bindBiometricList: List<BindBiometric>
    ): LiveData<Resource<BiometricBatchQueryBind.ResponseList>> {
        val baseNetworkBound =
            BaseNetworkBound(object : BaseProtocolNoTokenHandle<BiometricBatchQueryBind.ResponseList>() {
                override fun parseResponse(response: CoreResponse<BiometricBatchQueryBind.ResponseList>): CoreResponse<BiometricBatchQueryBind.ResponseList> {
                    // When the response has no data it is returned unchanged, so no entries are
                    // cleared or reconciled.
                    val responseList = response.data ?:  return response
                    for (item in responseList.bindInfo) {
                        //不输出 account和countryCode
                        item.account = ""
                        item.countryCode = ""
                        //如果后台查询为true。但是本地仍未绑定生物识别，设置为未绑定。
                        if(item.bindStatus) {
                            // Only true entries can change, and only to false: if the server
                            // reports userId "A" as bound but the local list holds only ssoid "B",
                            // the result is false. An empty local list turns every true into
                            // false.
                            item.bindStatus =
                                bindBiometricList.any { it.ssoid == item.userId }
                        }
                    }
                    return response
                }

                override fun createCall(): LiveData<CoreResponse<BiometricBatchQueryBind.ResponseList>> {
                    return remote.batchQueryBindStatus(content)
                }
            }).asLiveData()
        return baseNetworkBound
    }


    /**
     * userName and countryCode are not sent to the server; they are used only when saving the
     * returned user.
     */
    override fun biometricLogin(
        userName: String,
        countryCode: String,
        processToken: String,
        ticketNo: String,
        captchaCode: String,
        iv: String,
        encryptLicense: String,
        encryptKey: String,
        userId: String
    ): LiveData<Resource<UserInfo>> {
        val baseProtocolNoTokenHandle = object : BaseProtocolNoTokenHandle<UserInfo>() {
            // Returning true marks the login result for saving through saveCallResult below.
            override fun shouldSaveResult() = true

            override fun createCall(): LiveData<CoreResponse<UserInfo>> {
                return remote.biometricLogin(
                    processToken,
                    ticketNo,
                    captchaCode,
                    iv,
                    encryptLicense,
                    encryptKey,
                    userId
                )
            }

            override fun saveCallResult(item: UserInfo) {
                // The entered user name and country code overwrite these fields before the user is
                // written locally, so the stored record carries the values used to sign in.
                item.loginUsername = userName
                item.countryCode = countryCode
                localUserDataSource.insertOrUpdate(item)
            }
        }
        return BaseNetworkBound(baseProtocolNoTokenHandle).asLiveData()
    }

    /**
     * The encrypted license, key and iv are forwarded unchanged, along with the token, to the
     * remote bind call.
     */
    override fun biometricBind(
        encryptLicense: String,
        encryptKey: String,
        iv: String
    ): LiveData<Resource<BiometricBind.Response>> {
        val baseProtocolTokenHandle =
            BaseNetworkBound(object : BaseProtocolTokenHandle<BiometricBind.Response>() {

                override fun createCall(token: String): LiveData<CoreResponse<BiometricBind.Response>> {
                    return remote.biometricBind(encryptLicense, encryptKey, iv, token)
                }
                override fun getSecondaryToken(): LiveData<String> {
                    return provider.getSecondaryToken()
                }
            }).asLiveData()
        return baseProtocolTokenHandle
    }

    /**
     * Only the server-side binding is removed here; local records are cleared separately through
     * deleteBiometricById or deleteAllBiometric.
     */
    override fun biometricUnBind(): LiveData<Resource<BiometricUnBind.Response>> {
        val baseProtocolTokenHandle =
            BaseNetworkBound(object : BaseProtocolTokenHandle<BiometricUnBind.Response>() {

                override fun createCall(token: String): LiveData<CoreResponse<BiometricUnBind.Response>> {
                    return remote.biometricUnBind(token)
                }

                override fun getSecondaryToken(): LiveData<String> {
                    return provider.getSecondaryToken()
                }
            }).asLiveData()
        return baseProtocolTokenHandle
    }

}
