/*
 * Wraps the real-name verification endpoints of VerifyApi as LiveData streams of CoreResponse.
 * Each public method builds an anonymous BaseApiResponse or BaseApiResponseAndErrorData subclass.
 * Its createCall packs the arguments into a request bean and calls the injected api, and
 * asLiveData then exposes the outcome. The error-data variants also override parseCoreResponse to
 * fold a CoreResponseAndError into a plain CoreResponse, moving any server errorData into a
 * freshly built result object. The only shared state is mApi, which every createCall dereferences
 * with !!, so a null api throws a NullPointerException whenever createCall is invoked.
 */
package com.platform.usercenter.verify.repository.remote

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.verify.api.VerifyApi
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.CheckUserVerifyStatusBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.data.request.VerifyRealNameBean
import javax.inject.Inject

/**
 * The api parameter is nullable, so building this class with a null api succeeds and failure is
 * deferred until a request is actually made.
 */
class RemoteVerifyDataSource @Inject constructor(api: VerifyApi?) {

    /**
     * Held for the lifetime of the data source; no method here reassigns it, so all calls go
     * through the instance injected at construction.
     */
    private var mApi: VerifyApi? = api

    /**
     * Fetches the verification config list; with no parseCoreResponse override, the CoreResponse
     * from the api is handed on as the base class produces it.
     */
    fun authenticationConfigList(): LiveData<CoreResponse<AuthenticationConfigListBean.Result?>> {
        return object : BaseApiResponse<AuthenticationConfigListBean.Result>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<AuthenticationConfigListBean.Result?>>> {
                val request = AuthenticationConfigListBean.Request()
                // The !! turns a null injected api into a NullPointerException at call time rather
                // than an empty or error response.
                return mApi!!.authenticationConfigList(request)
            }
        }.asLiveData()
    }

    /**
     * 实名制撤销
     */
    fun clearRealNameInfo(
        ticketNo: String?, userToken: String?
    ): LiveData<CoreResponse<ClearRealNameInfoBean.AuthRealNameDeleteResult?>> {
        // The second type argument is the server's error payload type, which parseCoreResponse
        // below moves into the result object on failure.
        return object : BaseApiResponseAndErrorData<ClearRealNameInfoBean.AuthRealNameDeleteResult?, ClearRealNameInfoBean.CaptchaErrorData>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<ClearRealNameInfoBean.AuthRealNameDeleteResult?, ClearRealNameInfoBean.CaptchaErrorData>>> {

                val request = ClearRealNameInfoBean.Request(ticketNo, userToken)

                return mApi!!.clearRealNameInfo(request)
            }

            /**
             * Maps the server envelope to CoreResponse: data or success yields a success wrapper,
             * otherwise the error block yields an error wrapper, and a response with neither
             * yields null.
             */
            override fun parseCoreResponse(response: CoreResponseAndError<ClearRealNameInfoBean.AuthRealNameDeleteResult?, ClearRealNameInfoBean.CaptchaErrorData>):
                    CoreResponse<ClearRealNameInfoBean.AuthRealNameDeleteResult?>? {
                // A response with isSuccess false but non-null data still takes this branch. For
                // example, isSuccess=false with data present gives a success wrapper whose
                // isSuccess is then set back to false.
                if (response.isSuccess || response.data != null) {
                    val res = CoreResponse.success(response.data)
                    // Copies the server flag so callers must read isSuccess rather than infer
                    // success from the wrapper type or the presence of data.
                    res.isSuccess = response.isSuccess
                    return res
                }

                // If the error block is also null, the safe call makes the whole method return
                // null.
                return response.error?.let {
                    val errcode = it.code
                    val errMsg = it.message
                    // A result object is created only when errorData is present, so a caller
                    // distinguishes a plain error from one carrying captcha error data by whether
                    // the data is null.
                    var res: ClearRealNameInfoBean.AuthRealNameDeleteResult? = null
                    if (it.errorData != null) {
                        res = ClearRealNameInfoBean.AuthRealNameDeleteResult()
                        res.errorData = it.errorData
                    }

                    // The error code and message come straight from the server error block, and
                    // res may be null.
                    return@let CoreResponse.error(errcode, errMsg, res)
                }
            }
        }.asLiveData()
    }

    /**
     * 实名制删除
     */
    fun deleteRealNameInfo(
        userToken: String?,
        realName: String?,
        idNumber: String?,
        captchaTicket: String?,
        width: String?,
        height: String?
    ): LiveData<CoreResponse<com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.AuthRealNameDeleteResult?>> {
        // Same envelope mapping as clearRealNameInfo, for deletion that resends identity fields
        // with a captcha ticket and its width and height.
        return object : BaseApiResponseAndErrorData<com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.AuthRealNameDeleteResult?, com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.CaptchaErrorData>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.AuthRealNameDeleteResult?, com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.CaptchaErrorData>>> {

                // Arguments are positional Strings, so their order must match the Request
                // constructor exactly. Here realName precedes idNumber, the reverse of
                // verifyWithNameCard, and a swap would not be caught by the compiler.
                val request = com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.Request(userToken,realName,idNumber,captchaTicket,width,height)

                return mApi!!.deleteRealNameInfo(request)
            }

            override fun parseCoreResponse(response: CoreResponseAndError<com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.AuthRealNameDeleteResult?, com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.CaptchaErrorData>):
                    CoreResponse<com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.AuthRealNameDeleteResult?>? {
                // Data-present or success responses are treated as success, and isSuccess is
                // copied from the server as in clearRealNameInfo.
                if (response.isSuccess || response.data != null) {
                    val res = CoreResponse.success(response.data)
                    res.isSuccess = response.isSuccess
                    return res
                }

                // No error block and no data means a null return, the same as in
                // clearRealNameInfo.
                return response.error?.let {
                    val errcode = it.code
                    val errMsg = it.message
                    var res: com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.AuthRealNameDeleteResult? = null
                    // The errorData is only wrapped when the server sent it. Otherwise the error
                    // carries a null result.
                    if (it.errorData != null) {
                        res =
                            com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean.AuthRealNameDeleteResult()
                        res.errorData = it.errorData
                    }

                    return@let CoreResponse.error(errcode, errMsg, res)
                }
            }
        }.asLiveData()
    }

    /**
     *  检查实名制状态
     */
    fun checkRealNameVerifyStatus(secondaryToken: String?): LiveData<CoreResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>> {
        // Only the secondary token is sent, and the base class parses the response without an
        // override.
        return object : BaseApiResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponse<CheckUserVerifyStatusBean.UserVerifyStatusResponse?>>> {
                val request = CheckUserVerifyStatusBean.Request(secondaryToken)
                return mApi!!.checkRealNameVerifyStatus(request)
            }
        }.asLiveData()
    }

    //校验实名制信息
    fun verifyWithNameCard(
        captchaTicket: String?,
        userToken: String?,
        idNumber: String?,
        realName: String?,
        width: String?,
        height: String?
    ): LiveData<CoreResponse<com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes?>> {

        // Unlike the two mappings above, the error payload type and the response passed to
        // parseCoreResponse are both nullable here.
        return object : BaseApiResponseAndErrorData<com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes?, com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthErrorData?>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes?, com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthErrorData?>>> {

                // The order here is captchaTicket, userToken, idNumber, realName, width, height,
                // which differs from the delete request, so check the Request constructor before
                // reordering.
                val request = com.platform.usercenter.verify.data.request.VerifyRealNameBean.Request(
                    captchaTicket,
                    userToken,
                    idNumber,
                    realName,
                    width,
                    height
                )


                return mApi!!.verifyWithNameCard(request)
            }

            /**
             * A null response fails the first check and makes the safe-call chain below return
             * null.
             */
            override fun parseCoreResponse(response: CoreResponseAndError<com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes?, com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthErrorData?>?): CoreResponse<com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes?>? {
                if (response != null && (response.isSuccess || response.data != null)) {
                    // response is already known to be non-null here, so this always passes
                    // response.data.
                    val res = CoreResponse.success(if (response != null) response.data else null)
                    res.isSuccess = response.isSuccess
                    return res
                }

                // The explicit type arguments on CoreResponse.error fix the result type for both
                // branches.
                return response?.error?.let {
                    val errcode = it.code
                    val errMsg = it.message
                    if (it.errorData != null) {
                        val res =
                            com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes()
                        // The error data is set through setErrorData rather than by assigning a
                        // field, as the clear and delete mappings do.
                        res.setErrorData(it.errorData)
                        return@let CoreResponse.error<com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes?>(errcode, errMsg, res)
                    }

                    // With no errorData, the error response has a null result but still carries
                    // the server code and message.
                    return@let CoreResponse.error<com.platform.usercenter.verify.data.request.VerifyRealNameBean.AuthWithNameCardRes?>(
                        errcode,
                        errMsg,
                        null
                    )
                }

            }

        }.asLiveData()

    }

    //添加实名制信息
    fun addRealNameInfo(
        ticketNo: String?,
        userToken: String?,
        idNumber: String?,
        realName: String?
    ): LiveData<CoreResponse<AddRealNameInfoBean.AuthWithNameCardRes?>> {

        // Adds real-name info using a ticket number. There is no captcha width or height, and
        // error mapping works as in verifyWithNameCard.
        return object : BaseApiResponseAndErrorData<AddRealNameInfoBean.AuthWithNameCardRes?, AddRealNameInfoBean.AuthErrorData?>() {
            override fun createCall(): LiveData<ApiResponse<CoreResponseAndError<AddRealNameInfoBean.AuthWithNameCardRes?, AddRealNameInfoBean.AuthErrorData?>>> {

                // The four Strings are positional: ticketNo, userToken, idNumber, realName.
                val request =
                    AddRealNameInfoBean.Request(ticketNo, userToken, idNumber, realName)

                return mApi!!.addRealNameInfo(request)
            }

            /**
             * A null response, or one with no data, no success flag and no error block, makes this
             * return null.
             */
            override fun parseCoreResponse(response: CoreResponseAndError<AddRealNameInfoBean.AuthWithNameCardRes?, AddRealNameInfoBean.AuthErrorData?>?): CoreResponse<AddRealNameInfoBean.AuthWithNameCardRes?>? {
                if (response != null && (response.isSuccess || response.data != null)) {
                    val res = CoreResponse.success(if (response != null) response.data else null)
                    res.isSuccess = response.isSuccess
                    return res
                }

                return response?.error?.let {
                    val errcode = it.code
                    val errMsg = it.message
                    // Only a present errorData produces a result object, so the result's error
                    // data is the way to see why adding failed.
                    if (it.errorData != null) {
                        val res = AddRealNameInfoBean.AuthWithNameCardRes()
                        res.setErrorData(it.errorData)
                        return@let CoreResponse.error<AddRealNameInfoBean.AuthWithNameCardRes?>(errcode, errMsg, res)
                    }

                    return@let CoreResponse.error<AddRealNameInfoBean.AuthWithNameCardRes?>(
                        errcode,
                        errMsg,
                        null
                    )
                }

            }

        }.asLiveData()

    }


}
