/*
 * Keeps a saved list of red-dot entities and pushes each one to a per-identity LiveData while its
 * stored click time is zero. On init the list is restored from a JSON string in shared
 * preferences. fetchRedPoints posts the local list first, then, if AutoPlayUtils.canRequest()
 * allows, runs a transaction that sends the current list to the server. On result code 1000 the
 * listener merges the returned configs, drops entries whose taskId is in the expired list, then
 * posts and saves. Click times live in the same preferences file, keyed by each identity.
 */
package com.oplus.games.explore

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.cdo.reddot.domain.common.RedPointConfigDto
import com.heytap.cdo.reddot.domain.common.RedPointConfigWrapDto
import com.nearme.common.util.AppUtil
import com.nearme.network.exception.BaseDALException
import com.nearme.transaction.TransactionEndListener
import com.oplus.games.core.utils.AutoPlayUtils
import com.oplus.games.explore.entity.RedPointEntity
import com.oplus.games.explore.remote.DomainApiProxy
import com.oplus.games.explore.remote.request.RedPointConfigRequest
import com.oplus.games.explore.remote.transaction.RequestTransaction

object RedPointManager {

    private const val SP_NAME = "red_point_sp"
    private const val ALL_POINT_KEY = "all_point"

    /**
     * 所有的红点实体
     */
    private var allRedPoints: MutableList<RedPointEntity> = ArrayList()

    /**
     * If no JSON is stored, the list stays the initial empty ArrayList. A parse failure is printed
     * and leaves the list as it was.
     */
    init {
        val config = readRedPointJson()
        if (config.isNotEmpty()) {
            try {
                allRedPoints = Gson().fromJson(
                    config,
                    object : TypeToken<List<RedPointEntity>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (allRedPoints.isEmpty()) {
                allRedPoints = ArrayList()
            }
        }
    }

    /**
     * 所有有改变的红点都在这里发消息，具体发给哪些人由订阅的人自己管
     */
    private fun postLiveValues() {
        for (point in allRedPoints) {
            val time = getRedPointTime(point.redPointIdentity)
            // Zero is both the default for an identity never clicked and the value written when
            // the server sends the point again, so only points not clicked since their last
            // refresh are posted.
            if (time == 0L) {
                // 只发送点击时间为空的红点
                getRedPointLiveData(point.redPointIdentity).postValue(point)
            }
        }
    }

    private fun saveRedPointList(list: List<RedPointEntity>) {
        val config = Gson().toJson(list)
        AppUtil.getAppContext().getSharedPreferences(SP_NAME, 0)
            .edit()
            .putString(ALL_POINT_KEY, config)
            .apply()
    }

    private fun readRedPointJson(): String {
        return AppUtil.getAppContext().getSharedPreferences(SP_NAME, 0)
            .getString(ALL_POINT_KEY, "") ?: ""
    }

    fun getRedPointTime(redPointIdentity: String): Long {
        return AppUtil.getAppContext().getSharedPreferences(SP_NAME, 0)
            .getLong(redPointIdentity, 0L)
    }

    /**
     * 根据红点的唯一key，获取回来红点liveData
     */
    private val redPointLiveMap = LinkedHashMap<String, MutableLiveData<RedPointEntity>>()
    /**
     * Lazily creates one LiveData per identity and keeps it in the map, so every caller with the
     * same identity gets the same instance, whether it subscribes before or after a post.
     */
    fun getRedPointLiveData(redPointIdentity: String): MutableLiveData<RedPointEntity> {
        val liveData = redPointLiveMap[redPointIdentity]
        if (liveData == null) {
            val newLiveData = MutableLiveData<RedPointEntity>()
            redPointLiveMap[redPointIdentity] = newLiveData
            return newLiveData
        }
        return liveData
    }

    fun fetchRedPoints() {
        // 先用本地已有的红点数据通知一遍
        postLiveValues()
        val transaction = RedPointFetchTransaction()
        transaction.setEndListener(redPointListener)
        // When requests are not allowed, only the local posting happens and the listener never
        // runs.
        if (AutoPlayUtils.canRequest()) {
            DomainApiProxy.startTransaction(transaction)
        }
    }

    private val redPointListener = object : TransactionEndListener<RedPointConfigWrapDto> {
        override fun onTransactionSuccess(
            requestId: Int,
            type: Int,
            extra: Int,
            dto: RedPointConfigWrapDto?
        ) {
            if (dto != null) {
                val resultCode: Int = dto.resultCode
                // 1000 is the only code handled; any other code, a null dto or a failure leaves
                // the list and preferences unchanged.
                if (resultCode == 1000) {
                    var hasChange = false
                    val redPointConfigs: List<RedPointConfigDto>? =
                        dto.redPointConfigs
                    if (redPointConfigs != null) {
                        for (i in redPointConfigs) {
                            val redPointIdentity = i.redPointIdentity
                            val taskVersion = i.taskVersion
                            val redPointType = i.redPointType
                            val taskId = i.taskId
                            val pointDto =
                                RedPointEntity(redPointIdentity, taskVersion, redPointType, taskId)
                            val existPointDto: RedPointEntity? =
                                allRedPoints.filter { it == pointDto }.getOrNull(0)
                            if (existPointDto != null) {
                                existPointDto.taskVersion = pointDto.taskVersion
                            } else {
                                allRedPoints.add(pointDto)
                            }
                            // 清除点击时间
                            RedPointManager.setRedPointTime(pointDto.redPointIdentity, 0L)
                            // Set for every returned config, even one identical to the stored
                            // entry, so any non-empty config list leads to a post and a save.
                            hasChange = true
                        }
                    }
                    val expiredConfigList: List<Long?>? = dto.expiredConfigList
                    if (expiredConfigList != null) {
                        for (i in expiredConfigList) {
                            // For example, an expired list of [7, 9] removes every entry with
                            // taskId 7 or 9. hasChange is set even if no entry matched.
                            allRedPoints.removeIf { it.taskId == i }
                            hasChange = true
                        }
                    }
                    // Both steps use the merged list, and observers are notified before it is
                    // written back.
                    if (hasChange) {
                        postLiveValues()
                        saveRedPointList(allRedPoints)
                    }
                }
            }
        }

        override fun onTransactionFailed(requestId: Int, type: Int, extra: Int, error: Any?) {

        }
    }

    class RedPointFetchTransaction : RequestTransaction<RedPointConfigWrapDto>() {
        override fun onTask(): RedPointConfigWrapDto? {
            var point: RedPointConfigWrapDto? = null
            try {
                // The request carries the whole current list, including entries the user has
                // already clicked.
                val request = RedPointConfigRequest(allRedPoints)
                point = requestData(request) as RedPointConfigWrapDto?
                notifySuccess(point, 200)
            } catch (e: BaseDALException) {
                e.printStackTrace()
                notifyFailed(500, e)
            }
            return point
        }
    }

    /**
     * The default time marks the point as clicked, so postLiveValues skips it. Passing 0 makes it
     * eligible again. The write uses apply, so it is stored asynchronously.
     */
    fun setRedPointTime(
        redPointIdentity: String,
        time: Long = System.currentTimeMillis()
    ) {
        AppUtil.getAppContext().getSharedPreferences(SP_NAME, 0)
            .edit()
            .putLong(redPointIdentity, time)
            .apply()
    }
}
