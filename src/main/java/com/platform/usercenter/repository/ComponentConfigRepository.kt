/*
 * Serves the component configuration for the current package through a cache-then-network flow
 * built on BaseNetworkBound. Cached rows are read from the local source by package name and
 * rebuilt into a response that carries its stored update time. shouldFetch compares that time with
 * a configurable cache lifetime. When a fetch happens, the remote result is saved back as a row
 * whose config list is JSON and whose timestamp is the save time. The request needs no token, so a
 * fixed placeholder is supplied instead of a real one.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.usercenter.ac.storage.table.ComponentConfig
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandleBound
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.data.ComponentConfigData
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.utils.AccountConfigManagerUtil
import javax.inject.Inject

private const val TAG = "ComponentConfigRepository"

class ComponentConfigRepository @Inject constructor(private val local:
                                                    LocalComponentConfigDataSource,
                                                    private val remote:
                                                    RemoteComponentConfigDataSource
) : IComponentConfigRepository {
    override fun queryComponentConfig(): LiveData<Resource<ComponentConfigData.Response>> {
        return BaseNetworkBound(object :
            BaseProtocolTokenHandleBound<ComponentConfigData.Response, ComponentConfigData.Response>() {

            // This request needs no token, so a placeholder value is returned
            override fun getSecondaryToken(): LiveData<String> {
                return MutableLiveData("null token")
            }

            // The timestamp written here is the updateTime that loadFromDb later copies into the
            // response, so it restarts the cache lifetime checked in shouldFetch.
            override fun saveCallResult(data: ComponentConfigData.Response) {
                local.insertOrUpdateComponentConfig(ComponentConfig(
                    data.biz,
                    JsonUtil.toJson(data.configMap), System.currentTimeMillis()
                ))
            }

            override fun shouldFetch(data: ComponentConfigData.Response?): Boolean {
                // Local cache is valid for two days by default
                val defaultExpired = 2 * 24 * 60 * 60 * 1000
                // The stored config value replaces the default when present. It is parsed with
                // toLong, so a non-numeric value throws NumberFormatException.
                val cm = AccountConfigManagerUtil.getValue(
                    "componentConfigCache",
                    "$defaultExpired"
                ).toLong()

                // A null cache counts as updateTime 0, so its age is the whole epoch time and a
                // fetch follows. A row saved one day ago gives 86,400,000 < 172,800,000 under the
                // default, so no fetch.
                if (System.currentTimeMillis() - (data?.updateTime ?: 0) < cm) {
                    UCLogUtil.i(TAG, "shouldFetch false")
                    return false
                }

                return true
            }

            override fun loadFromDb(): LiveData<ComponentConfigData.Response> {
                // Rows are keyed by biz, and only the row for the current request package name is
                // observed.
                return Transformations.map(local.getComponentConfigByBiz(GlobalReqPackageManager.getInstance().getPackageName())) {
                    UCLogUtil.i(TAG, "loadFromDb transformations")
                    if (it == null) {
                        null
                    } else {
                        UCLogUtil.i(TAG, "loadFromDb transformations not null")
                        var configMap: List<ComponentConfigData.ConfigMap>? = null
                        // A parse failure is swallowed and leaves configMap null. The response
                        // then becomes null and is treated the same as an empty cache.
                        try {
                            configMap =
                                Gson().fromJson(it.configMap,
                                    object : TypeToken<List<ComponentConfigData.ConfigMap>>() {
                                    }.type)
                        } catch (e: Exception) {

                        }

                        val response = if (configMap != null) ComponentConfigData.Response(
                            it.biz,
                            UCDeviceInfoUtil.getRegionMark(), configMap
                        ) else null
                        if (response != null) {
                            // Copying the stored time is what lets shouldFetch measure the cache
                            // age.
                            response.updateTime = it.updateTime
                        }
                        response
                    }
                }
            }

            // The token is ignored because the remote call takes no token.
            override fun createCall(token: String?): LiveData<CoreResponse<ComponentConfigData.Response>> {
                return remote.queryComponentConfig()
            }
        }).asLiveData()
    }
}
