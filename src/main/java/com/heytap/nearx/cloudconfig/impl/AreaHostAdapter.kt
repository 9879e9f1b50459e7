/*
 * Turns cloud-config query results into area host entities, and builds a country-specific host
 * when no usable host was found. The factory picks this adapter for AreaHostEntity, a List of it,
 * or an Observable over either, and returns null for any other return type. resolve reads
 * config_code, countryCode and areaHost from the query extras and marks matched entities with
 * state 1. When the result is empty, or an entry has no host, it calls fallbackAreaHost, which
 * derives a host name and checks it by DNS. The processed list then goes to the superclass
 * resolve.
 */
package com.heytap.nearx.cloudconfig.impl

import android.net.Uri
import com.heytap.nearx.cloudconfig.AreaHostEntity
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.EntityAdapter
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import com.heytap.nearx.cloudconfig.observable.Observable
import com.heytap.nearx.cloudconfig.util.getParameterUpperBound
import com.heytap.nearx.cloudconfig.util.getRawType
import com.heytap.nearx.cloudconfig.util.Logger
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.InetAddress

class AreaHostAdapter<T, R>(
        val cloudConfig: CloudConfigCtrl,
        returnType: Type,
        entityType: Type,
        isAsync: Boolean
) : EntitiesAdapterImpl<T, R>(cloudConfig, returnType, entityType, isAsync) {

    companion object {
        val FACTORY: EntityAdapter.Factory = object : EntityAdapter.Factory {
            override fun createAdapter(
                    returnType: Type,
                    annotations: Array<Annotation>,
                    cloudConfig: CloudConfigCtrl
            ): EntityAdapter<*, *>? {
                val rawType = getRawType(returnType)
                // List<X> is unwrapped to X, so both AreaHostEntity and List<AreaHostEntity>
                // satisfy the check below.
                val entityType = resolveEntityType(returnType, rawType)
                if (entityType == AreaHostEntity::class.java) {
                    return AreaHostAdapter<Any, Any>(cloudConfig, returnType, rawType, false)
                } else if (returnType is ParameterizedType) {
                    val observableType = getParameterUpperBound(0, returnType)
                    val observableRawType = getRawType(observableType)
                    val entityType1 = resolveEntityType(observableType, observableRawType)
                    // Both must hold: the outer raw type is Observable, and its argument, or that
                    // argument's List element, is AreaHostEntity, e.g.
                    // Observable<List<AreaHostEntity>>.
                    if (rawType === Observable::class.java && entityType1 === AreaHostEntity::class.java) {
                        return AreaHostAdapter<Any, Any>(cloudConfig, returnType, observableRawType, true)
                    }
                }
                return null
            }

            /**
             * 解析数据实体类型
             */
            private fun resolveEntityType(
                    returnType: Type, entityType: Type
            ): Type {
                // When the raw type is List, returnType must be a ParameterizedType, or the cast
                // below throws.
                if (entityType === List::class.java) {
                    //如果为List
                    val listType = getParameterUpperBound(
                            0,
                            returnType as ParameterizedType
                    )
                    return getRawType(listType)
                }
                return entityType
            }
        }
    }

    private val logger: Logger = cloudConfig.logger

    private fun printLog(msg: String, code: String) {
        logger.log("DynamicAreaHost[$code]", msg)
    }


    /**
     * matches() needs the whole areaHost to fit: an optional scheme, then at least one dotted
     * label, then an optional path.
     */
    private val URL_REGEX = Regex("((http|ftp|https):\\/\\/)?[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?")
    private val HOST_REGEX = Regex("(?!\\w+://)[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:[0-9]*)*")

    @Suppress("UNCHECKED_CAST")
    private fun fallbackAreaHost(config_code: String, countryCode: String, areaHost: String?, tag: String?): List<T>? {
        // Without a network it returns an empty list and makes no DNS attempt.
        if (!cloudConfig.isNetworkAvailable()) {
            printLog("②>> 降级拼接域名失败，无可用网络", config_code)
            return listOf()
        }
        val fallbackHost: List<Any?>? = if (areaHost?.isNotEmpty() == true && URL_REGEX.matches(areaHost)) {
            var matchValue = HOST_REGEX.find(areaHost)?.groupValues?.get(0)
            if (matchValue == null) matchValue = Uri.parse(areaHost).host
            if (matchValue != null) {
                // The first label becomes the prefix, e.g. "api" from "api.example.com".
                val hostPrefix = matchValue.split('.')[0]
                val lowerCountryCode = countryCode.lowercase()
                // With countryCode "IN" this gives "api-in.example.com". replace changes every
                // occurrence of the prefix, not just the first.
                val probeHost = matchValue.replace(hostPrefix, "$hostPrefix-$lowerCountryCode")
                val addresses = try {
                    // A lookup failure is caught and becomes an empty array, which is logged as an
                    // unknown domain.
                    InetAddress.getAllByName(probeHost)
                } catch (e: Exception) {
                    listOf<InetAddress>().toTypedArray()
                }
                if (addresses.isEmpty()) {
                    printLog("②>> 降级拼接域名失败，未知的域名: $probeHost", config_code)
                    listOf()
                } else {
                    printLog("②>> 使用域名降级策略, 尝试拼接域名: $probeHost", config_code)
                    val newHost = areaHost.replace(hostPrefix, "$hostPrefix-$lowerCountryCode")
                    // State 2 marks an entry built by this fallback, while entries matched by the
                    // query get state 1.
                    listOf(AreaHostEntity(countryCode, newHost, countryCode, tag, 2))

                }
            } else null
        } else {
            printLog("②>> 降级拼接域名失败，未知的域名: $areaHost", config_code)
            listOf()
        }
        return fallbackHost as List<T>?
    }

    override fun <ResultT, ReturnT> resolve(queryParams: EntityQueryParams, result: List<ResultT>?): ReturnT? {
        val entity = queryParams.defaultValue
        val p = queryParams.extras
        // A missing config_code is logged under an empty code.
        val config_code = p["config_code"]?.toString() ?: ""
        val paramCountryCode = p["countryCode"]?.toString()
        val paramAreaHost = p["areaHost"]?.toString()
        val entityCountryCode = if (entity is AreaHostEntity) entity.countryCode ?: "" else ""
        val entityHost = if (entity is AreaHostEntity) entity.host else ""
        //request result post processing
        val list = if (result.isNullOrEmpty()) {
            printLog("①>> 未查询到匹配的国家码和对应域名", config_code)
            // A countryCode from the extras takes precedence over the default entity's country
            // code, and the fallback entry gets an empty tag.
            fallbackAreaHost(config_code, paramCountryCode ?: entityCountryCode, paramAreaHost, "")
        } else {
            result.map {
                if (it is AreaHostEntity) {
                    it.state = 1
                    // An entry that has an area but no host is replaced by the first fallback
                    // entity. When the fallback yields nothing, the entry becomes null.
                    if (it.host.isNullOrEmpty() && it.area.isNotEmpty())
                        fallbackAreaHost(config_code, it.area, paramAreaHost, it.tag)?.firstOrNull() else it
                } else it
            }.also {
                printLog("①>> 查询匹配的国家码和对应域名为： $result", config_code)
            }
        }
        // Any mapped entry that is not an AreaHostEntity passes to the superclass unchanged.
        return super.resolve(queryParams, list)
    }
}
