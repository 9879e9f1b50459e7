/*
 * Implements the UWS account service. It exposes the signed-in account as a JSON payload in
 * LiveData and opens the account activity for sign-in or re-sign-in. The core account provider is
 * looked up lazily through ARouter on first use and shared by all three public methods.
 * getUserEntity builds the JSON from the stored account and posts it once. Both jump methods
 * choose a request type from whether an account exists and pass it to reSign, which starts an
 * activity by a fixed action within the caller's own package.
 */
package com.platform.usercenter.diff.uws

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.algorithm.XORUtils
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.core.UwsCommonResponse
import com.platform.usercenter.uws.service.interfaces.IUwsAccountService

import org.json.JSONException
import org.json.JSONObject

private const val TAG = "AccountUwsService"
/**
 * These are the request types passed to reSign: REQTOKEN when an account already exists,
 * REQRESIGNIN when none does.
 */
private const val REQTOKEN = 43690
private const val REQRESIGNIN = 48059
private const val A_C = ""
private const val A_S = ""
private const val E_A_K = ""
private const val E_T_K = ""

private const val PACKAGE_NAME = "packageName"
private const val APP_VERSION = "appVersion"
/**
 * This is the action of the activity that reSign starts; the intent is also pinned to the caller's
 * package.
 */
private const val ACCOUNT_ACTION = "com.usercenter.action.activity.open.interface"

class AccountUwsService : IUwsAccountService {

    /**
     * Resolved on first access, so ARouter must already be initialised when any service method
     * first runs.
     */
    private val accountCoreProvider: IAccountCoreProvider by lazy {
        ARouter.getInstance().build("/account_core/account_base_main")
            .navigation() as IAccountCoreProvider
    }

    /**
     * Builds the JSON string put on the reSign intent: the package name and version code under
     * fixed keys, plus two entries under keys returned by XORUtils.encrypt.
     */
    private fun pkgJson(context: Context): String {
        val pkg = context.packageName
        val versionCode = ApkInfoHelper.getVersionCode(context, pkg)
        var json = JSONObject()
        json = json.put(XORUtils.encrypt("", 8), pkg)
        json = json.put(XORUtils.encrypt("", 8), "")
        json = json.put(PACKAGE_NAME, pkg)
        json = json.put(APP_VERSION, versionCode)
        return json.toString()
    }

    /**
     * Starts the account activity with the package JSON and the given request type as extras.
     */
    private fun reSign(context: Context, type: Int) {
        val newint = Intent(ACCOUNT_ACTION)
        newint.putExtra("", pkgJson(context))
        newint.putExtra("", type)
        newint.setPackage(context.packageName)
        context.startActivity(newint)
    }

    /**
     * The LiveData receives a single value through postValue, so observers get it later on the
     * main thread, not at return.
     */
    override fun getUserEntity(context: Context?): LiveData<UwsCommonResponse<JSONObject>> {
        val result = MutableLiveData<UwsCommonResponse<JSONObject>>()
        val accountAndSecondaryToken: AccountAndSecondaryToken? =
            accountCoreProvider.account() as? AccountAndSecondaryToken
        var entity: UwsCommonResponse<JSONObject>? = null
        if (accountAndSecondaryToken != null) {
            try {
                val entityJson = JSONObject()
                // The fields copied are ssoid, the primary token as authToken, the secondary
                // token, account name, country and device id.
                entityJson.put("isLogin", true)
                entityJson.put("ssoid", accountAndSecondaryToken.accountInfo.ssoid)
                entityJson.put("authToken", accountAndSecondaryToken.accountInfo.primaryToken)
                entityJson.put(
                    "secondaryToken",
                    accountAndSecondaryToken.secondaryTokenInfo.secondaryToken
                )
                entityJson.put("accountName", accountAndSecondaryToken.accountInfo.accountName)
                entityJson.put("country", accountAndSecondaryToken.accountInfo.country)
                entityJson.put("deviceId", accountAndSecondaryToken.accountInfo.deviceId)
                entity = UwsCommonResponse.successCreate(entityJson)
            } catch (e: JSONException) {
                UCLogUtil.e(TAG, e)
                entity = UwsCommonResponse.successCreate(JSONObject(e.message ?: "json transform"))
            }
        }
        // With no account, entity stays null and a fail response reading entity is null is posted.
        result.postValue(entity ?: UwsCommonResponse.fail("entity is null"))
        return result
    }

    /**
     * With an account the REQTOKEN type is used, otherwise REQRESIGNIN.
     */
    override fun jump2LoginPage(context: Context) {
        if (accountCoreProvider.checkHasAccount()) reSign(context, REQTOKEN) else reSign(
            context,
            REQRESIGNIN
        )
    }

    /**
     * Makes the same choice as jump2LoginPage, so both entry points open the same activity with
     * the same type.
     */
    override fun jump2ReSignPage(context: Context) {
        if (accountCoreProvider.checkHasAccount()) reSign(context, REQTOKEN) else reSign(
            context,
            REQRESIGNIN
        )
    }
}
