/*
 * Keeps one statistics client per key for each of four client kinds, each kind in its own
 * concurrent map. An init method creates and stores a client only when its key has none yet. The
 * matching getter returns the stored client, so calling a getter before its init logs a warning
 * and returns null. These maps are the only state that init and getter calls share.
 */
package com.platform.usercenter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.torlevex.usercenter.api.entity.AppConfig
import com.torlevex.usercenter.api.entity.ClientConfig
import com.torlevex.usercenter.api.entity.ContextConfig
import com.torlevex.usercenter.api.entity.StorageConfig
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import com.platform.usercenter.tools.log.UCLogUtil
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "PublicStatisticProviderIm"
/**
 * The Route annotation registers this class with ARouter under this path, so callers can get it
 * from the router by path.
 */
@Route(path = "/PublicStatistic/provider")
class PublicStatisticProviderIm: IPublicStatisticProvider {

    /**
     * initUcTrack fills this map using the config's maxSize as the key, and ucTraceApi reads it
     * using the id it is given. Lazy delegation means each map is only created when it is first
     * accessed.
     */
    private val trackMap by lazy { ConcurrentHashMap<Long,IPublicStatisticProvider.TrackApi?>() }
    private val nearTrackMap by lazy{ ConcurrentHashMap<Int,IPublicStatisticProvider.NearTrackApi?>() }
    private val nearMeMap by lazy{ ConcurrentHashMap<Int,IPublicStatisticProvider.NearMeApi?>() }
    private val dcsMap by lazy{ ConcurrentHashMap<Int,IPublicStatisticProvider.DcsTrackApi?>() }

    override fun init(context: Context) {

    }

    override fun initNearMeStatistics(config: ContextConfig): Boolean {
        // Returns false when a client was just created and true when the key already held one. In
        // that case the existing client is kept and the new config is ignored: two calls with type
        // 5 return false, then true.
        return if(nearMeMap[config.type] == null){
            nearMeMap[config.type] = UcNearMeApi(config)
            false
        }else {
            true
        }
    }

    override fun initNearTrackStatistics(config: AppConfig): Boolean {
        return if(nearTrackMap[config.type] == null){
            nearTrackMap[config.type] = UcNearTrackApi(config)
            false
        }else{
            true
        }
    }

    override fun initUcDcsStatistics(config: ClientConfig): Boolean {
        return if(dcsMap[config.type] == null){
            dcsMap[config.type] = UcDcsApi(config)
            false
        }else{
            true
        }
    }

    override fun initUcTrack(config: StorageConfig): Boolean {
        return if(trackMap[config.maxSize] == null){
            trackMap[config.maxSize] = UcTrackApi(config)
            false
        } else {
            true
        }
    }

    override fun ucDcsTrackApi(userAppId: Int): IPublicStatisticProvider.DcsTrackApi? {
        // Inside run, this is the looked-up value. The non-null branch reads the map again and
        // returns that same entry.
        return dcsMap[userAppId].run {
            if(this != null){
                dcsMap[userAppId]!!
            }else {
                UCLogUtil.w(TAG, "please initUcDcsStatistics")
                null
            }
        }
    }

    override fun ucNearMeApi(ucAppId: Int): IPublicStatisticProvider.NearMeApi? {
        return nearMeMap[ucAppId].run {
            if(this != null){
                nearMeMap[ucAppId]!!
            }else {
                UCLogUtil.w(TAG, "please initNearMeStatistics")
                null
            }
        }
    }

    override fun ucNearTrackApi(ucAppId: Int): IPublicStatisticProvider.NearTrackApi? {
        return nearTrackMap[ucAppId].run {
            if(this != null){
                nearTrackMap[ucAppId]!!
            }else {
                UCLogUtil.w(TAG, "please initNearTrackStatistics")
                null
            }
        }
    }

    override fun ucTraceApi(ucAppId: Long): IPublicStatisticProvider.TrackApi? {
        return trackMap[ucAppId].run {
            if(this != null){
                trackMap[ucAppId]!!
            }else {
                UCLogUtil.w(TAG, "please initUcTrack")
                null
            }
        }
    }
}
