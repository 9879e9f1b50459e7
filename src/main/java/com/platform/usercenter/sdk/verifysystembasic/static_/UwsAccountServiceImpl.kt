/*
 * Adapts the account SDK's callback-based sign-in lookup to a LiveData result for the web-service
 * layer. getUserEntity returns an empty MutableLiveData at once. When the SDK's finish callback
 * runs, it posts either a success holding a JSON object of login state, ssoid, token, account
 * name, country and device id, or a failure. Observers must wait for that posted value, since none
 * is set before onReqFinish.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.platform.usercenter.uws.core.UwsCommonResponse
import com.platform.usercenter.uws.service.interfaces.IUwsAccountService

import org.json.JSONException
import org.json.JSONObject

class UwsAccountServiceImpl:IUwsAccountService {
    override fun getUserEntity(context: Context?): LiveData<UwsCommonResponse<JSONObject>> {
        val liveData = MutableLiveData<UwsCommonResponse<JSONObject>>()
        AccountAgent.getSignInAccount(context, "", object : AccountNameTask.onReqAccountCallback<SignInAccount?> {
            override fun onReqStart() {}
            override fun onReqLoading() {}
            override fun onReqFinish(entity: SignInAccount?) {
                // A null entity or a null userInfo gives a failure response, not a partly filled
                // JSON object.
                val response = if (entity != null && null != entity.userInfo) {
                    val obj = JSONObject()
                    try {
                        obj.put("isLogin", entity.isLogin)
                        obj.put("ssoid", entity.userInfo?.ssoid)
                        obj.put("authToken", entity.token)
                        obj.put("secondaryToken", entity.token)
                        obj.put("accountName", entity.userInfo.accountName)
                        obj.put("country", entity.userInfo.country)
                        obj.put("deviceId", entity.deviceId)
                        UwsCommonResponse.successCreate(obj)
                    } catch (e: JSONException) {
                        // A JSONException thrown by any put becomes a failure carrying its
                        // message, so nothing partial is posted.
                        UwsCommonResponse.fail(e.message)
                    }
                } else { UwsCommonResponse.fail("entity is null") }
                // postValue can be called from any thread and delivers the value to observers on
                // the main thread.
                liveData.postValue(response)
            }
        })
        return liveData
    }

    override fun jump2LoginPage(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun jump2ReSignPage(context: Context?) {
        TODO("Not yet implemented")
    }
}
