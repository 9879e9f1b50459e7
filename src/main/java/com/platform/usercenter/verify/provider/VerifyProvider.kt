/*
 * Exposes real-name verification as a router service registered under a fixed path. init must run
 * first, because it injects the repository and the width and height values from a component built
 * off the application graph. The three query methods wrap the repository's LiveData and reshape
 * each Resource the same way. Success with data becomes a JSON string, an error keeps its code and
 * message, anything else becomes loading, and a thrown exception becomes error -1. reqAuth does
 * not touch the repository and only launches VerifyMainActivity with its arguments as intent
 * extras.
 */
package com.platform.usercenter.verify.provider

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.alibaba.android.arouter.facade.annotation.Route
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.verify.api.IVerifyProvider
import com.platform.usercenter.verify.di.VerifyInject
import com.platform.usercenter.verify.repository.IVerifyRepository
import com.platform.usercenter.verify.ui.VerifyMainActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils

import javax.inject.Inject
import javax.inject.Named

@Route(path = "/verify/verify_provider", name = "实名认证对外的组件服务")
class VerifyProvider : IVerifyProvider {

    /**
     * Set only by init; every query method dereferences it with !!, so calling one before init
     * throws a NullPointerException.
     */
    @Inject
    @JvmField
    var mVerifyRepository: IVerifyRepository? = null

    /**
     * Named integer bindings that stay 0 until init injects them; deleteRealNameInfo and
     * verifyWithNameCard pass them to the repository as strings.
     */
    @Inject
    @JvmField
    @Named("width")
    var width: Int = 0

    @Inject
    @JvmField
    @Named("height")
    var height: Int = 0

    /**
     * Creates a fresh component from the application component held by VerifyInject and injects
     * this object's three fields.
     */
    override fun init(context: Context) {
        val verifyBasicOpenComponent = VerifyInject.get().applicationComponent.provideVerifyBasicOpenComponentFactory().create()
        verifyBasicOpenComponent.inject(this)
        UCLogUtil.i(TAG, "init")
    }

    override fun queryVerifyStatus(userToken: String?): LiveData<Resource<out Any?>> {
        // Transformations.map applies the lambda to each emitted Resource while the returned
        // LiveData is observed.
        return Transformations.map(mVerifyRepository!!.checkRealNameVerifyStatus(userToken)) { result ->
            try {
                // A success whose data is null skips this branch and, not being an error, comes
                // out as loading.
                if (Resource.isSuccessed(result.status) && result.data != null) {
                    return@map Resource.success(JsonUtils.toJson(result.data!!))
                }
                // An error keeps its code and message; its data is serialised to JSON if present,
                // otherwise passed as null.
                return@map if (Resource.isError(result.status)) {
                    Resource.error(
                        result.code,
                        result.message,
                        if (result.data != null) JsonUtils.toJson(
                            result.data!!
                        ) else null
                    )
                } else {
                    Resource.loading("")
                }
            } catch (e: Exception) {
                // Any exception in the mapping, for example from JSON serialisation, gives code
                // -1, the mTips message and an empty data string.
                return@map Resource.error(-1, mTips, "")
            }

        }

    }

    override fun deleteRealNameInfo(
        userToken: String?,
        realName: String?,
        idNumber: String?,
        captchaTicket: String?
    ): LiveData<Resource<out Any?>> {
        // Uses the same result mapping as queryVerifyStatus, with width and height appended as
        // strings.
        return Transformations.map(
            mVerifyRepository!!.deleteRealNameInfo(
                userToken,
                realName,
                idNumber,
                captchaTicket,
                width.toString(),
                height.toString()
            )
        ) { result ->
            try {
                if (Resource.isSuccessed(result.status) && result.data != null) {
                    return@map Resource.success(JsonUtils.toJson(result.data!!))
                }
                return@map if (Resource.isError(result.status)) {
                    Resource.error(
                        result.code,
                        result.message,
                        if (result.data != null) JsonUtils.toJson(
                            result.data!!
                        ) else null
                    )
                } else {
                    Resource.loading("")
                }
            } catch (e: Exception) {
                return@map Resource.error(-1, mTips, "")
            }


        }

    }

    override fun verifyWithNameCard(
        captchaTicket: String?,
        userToken: String?,
        idNumber: String?,
        realName: String?
    ): LiveData<Resource<out Any?>> {
        // Same mapping again; note the repository receives userToken before captchaTicket, the
        // reverse of this method's parameter order.
        return Transformations.map(
            mVerifyRepository!!.verifyWithNameCard(
                userToken,
                captchaTicket,
                idNumber,
                realName,
                width.toString(),
                height.toString()
            )
        ) { result ->
            try {
                if (Resource.isSuccessed(result.status) && result.data != null) {
                    return@map Resource.success(JsonUtils.toJson(result.data!!))
                }
                return@map if (Resource.isError(result.status)) {
                    Resource.error(
                        result.code,
                        result.message,
                        if (result.data != null) JsonUtils.toJson(
                            result.data!!
                        ) else null
                    )
                } else {
                    Resource.loading("")
                }
            } catch (e: Exception) {
                return@map Resource.error(-1, mTips, "")
            }

        }

    }

    override fun reqAuth(
        context: Context, token: String?, authDesc: String?,
        authSubmit: String?, authOperate: String?, status: String?,
        name: String?, idCard: String?
    ) {
        // Each argument goes under a fixed extra key; null arguments are stored as null String
        // extras.
        val intent = Intent(context, VerifyMainActivity::class.java)
        intent.putExtra("AUTH_TOKEN", token)
        intent.putExtra("AUTH_DESC", authDesc)
        intent.putExtra("AUTH_SUBMIT", authSubmit)
        intent.putExtra("AUTH_OPERATE", authOperate)
        intent.putExtra("AUTH_STATUS", status)
        intent.putExtra("AUTH_NAME", name)
        intent.putExtra("AUTH_IDCARD", idCard)
        // Starting an activity from a non-activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, or Android rejects the call.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {

        const val TAG = "VerifyProvider"

        /**
         * Fixed message returned by every exception fallback in the three mapping lambdas.
         */
        const val mTips = "parse data is error"
    }


}
