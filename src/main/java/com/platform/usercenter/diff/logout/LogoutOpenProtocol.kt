package com.platform.usercenter.diff.logout

import com.platform.usercenter.ac.env.AccountUrlProvider
import com.platform.usercenter.ac.support.net.CommonResponse
import com.platform.usercenter.ac.support.network.INetResult
import com.platform.usercenter.country.net.SdkHeaderInterceptor
import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.tools.log.UCLogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The account server's logout of this app's token: `POST api/logout` with the token as JSON. */
class LogoutOpenProtocol {

    class LogoutParam(val secondaryToken: String?)

    /** The server's answer holds nothing the app reads. */
    class LogoutResult

    private interface LogoutApi {
        @POST("api/logout")
        fun logout(@Body param: LogoutParam): Call<CommonResponse<LogoutResult>>
    }

    /** [tag] is the asking page's, for the log; the answer comes on the main thread. */
    fun sendRequestByJson(tag: Int, param: LogoutParam, result: INetResult<CommonResponse<LogoutResult>>) {
        UCLogUtil.i("LogoutOpenProtocol", "logout for $tag")
        val url = AccountUrlProvider.Builder().create().serverUrl
        NetworkModule.Builder(url).setLastInterceptors(SdkHeaderInterceptor()).build().provideNormalRetrofit()
            .create(LogoutApi::class.java).logout(param)
            .enqueue(object : Callback<CommonResponse<LogoutResult>> {
                override fun onResponse(call: Call<CommonResponse<LogoutResult>>, response: Response<CommonResponse<LogoutResult>>) {
                    response.body()?.let { result.onSuccess(it) } ?: result.onFail(response.code())
                }

                override fun onFailure(call: Call<CommonResponse<LogoutResult>>, t: Throwable) = result.onFail(-1)
            })
    }
}
