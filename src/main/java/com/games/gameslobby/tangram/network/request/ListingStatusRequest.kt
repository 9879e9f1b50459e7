/*
 * Sends a GET with app_id to the verification URL and delivers the result through a
 * ResultCallback. The "data" field of the JSON response is deserialized with Gson into the
 * caller's reified type T and passed to onSuccess. Network failures and parse failures both go to
 * onError.
 */
package com.games.gameslobby.tangram.network.request

import rxhttp.wrapper.param.RxHttp
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callback3.ResultCallback
import com.google.gson.Gson
import games.lobby.constants.ApiUrls
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.toFlow
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
* @describe 获取应用的上架状态
*/
class ListingStatusRequest {
    /**
     * Marked PublishedApi because the public inline function reads it from call sites outside this
     * class.
     */
    @PublishedApi internal val tag = ListingStatusRequest::class.java.toString()

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> getGamesListingStatus(
        activity: AppCompatActivity,
        appId: String,
        callback: ResultCallback<T>
    ) {
        // The request runs in the activity's lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            RxHttp.get(ApiUrls.verificationUrl)
                .add("app_id", appId)
                .toFlow<String>()
                .catch {
                    Log.d(tag, "getGamesListingStatus network error ${it.message}")
                    // Always reports 500 whatever the real failure was; an error with no message
                    // is reported by its description.
                    callback.onError(it.message ?: it.toString(), 500)
                }.collect {
                    Log.d(tag, "数据 $it")
                    val detailBean: T
                    try {
                        val tips = JSONObject(it)
                        // typeOf keeps generic arguments, so a T such as List<Foo> becomes a full
                        // parameterized Type for Gson.
                        val listType: Type = typeOf<T>().javaType
                        detailBean = Gson().fromJson(tips.getString("data"), listType)
                    } catch (e: Exception) {
                        Log.d(tag, "getGamesListingStatus parse error ${e.message}")
                        callback.onError(e.message ?: e.toString(), 500)
                        // A missing "data" key also ends up here, because getString throws, so
                        // onSuccess is skipped.
                        return@collect
                    }
                    callback.onSuccess(detailBean)
                }
        }
    }
}
