/*
 * Uploads one app id's stored events. flush picks the tables of an upload type, and flushTable
 * sends one data type's waiting events from a table in batches of up to BATCH_SIZE. Each batch is
 * marked as sending first, deleted after a successful post and set back to waiting after a failed
 * one. post sends one batch with a head of app, client and device fields, and it counts only a 2xx
 * reply as success. flushWithTrackBean posts a single event and stores it in the realtime table if
 * that fails.
 */
package com.oplus.nearx.track.internal.upload

import app.storage.EventDao
import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.common.content.ContentConfig
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.upload.worker.TrackUploadWorker
import com.oplus.nearx.track.internal.utils.DeviceInfo
import com.oplus.nearx.track.internal.utils.TrackContext2
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import statistics.cloudctrl.CloudCtrlUpdateInterceptor

/**
 * Sends the stored events of one app id to the track server in batches (POST <host>/track/upload,
 * JSON {head, body: [events]}); what was sent is deleted, what failed waits for the next batch.
 * The host is the upload domain of the track client's cloud control, else the app's server.
 */
class TrackUploadManager(private val appId: Long, private val dao: EventDao, private val sdk: TrackSdk) {

    private val uploadHandler = TrackUploadWorker(appId, this)

    fun getUploadHandler(): TrackUploadWorker = uploadHandler

    fun flush(uploadType: Int, dataType: Int) {
        // Wi-Fi-only tables are included only while the active network is Wi-Fi, so HASH on mobile
        // data flushes only the hash all-net table. Any type other than HASH, REALTIME included,
        // takes the realtime, all-net and Wi-Fi tables.
        val tables = if (uploadType == UploadType.HASH.value) {
            listOfNotNull(TrackEventHashAllNet::class.java, TrackEventHashWifi::class.java.takeIf { ContentConfig.isWifi() })
        } else {
            listOfNotNull(TrackEventRealTime::class.java, TrackEventAllNet::class.java,
                TrackEventWifi::class.java.takeIf { ContentConfig.isWifi() })
        }
        tables.forEach { flushTable(it, dataType) }
    }

    /**
     * Runs on the calling thread and tries every table group for BIZ, then for TECH.
     */
    fun flushAll() {
        listOf(DataType.BIZ.value, DataType.TECH.value).forEach {
            flush(UploadType.TIMING.value, it)
            flush(UploadType.HASH.value, it)
        }
    }

    /** Sends one event at once; kept for the next batch when that fails. */
    fun flushWithTrackBean(trackBean: TrackBean) {
        if (!post(JSONArray().put(trackBean.toJson()))) {
            dao.insert(listOf(TrackEventRealTime().apply {
                eventTime = trackBean.eventTime
                dataType = trackBean.dataType
                data = trackBean.toJson().toString()
            }))
        }
    }

    private fun flushTable(clazz: Class<out ITrackEvent>, dataType: Int) {
        while (true) {
            // Each round reads from offset 0, because the rows already sent have been deleted.
            val events = dao.queryEvents(0, BATCH_SIZE, dataType, STATUS_WAITING, clazz)
            if (events.isNullOrEmpty()) return
            // The rows stay marked as sending while the post is under way, so a query for waiting
            // rows skips them.
            dao.updateCacheStatus(events.map { it._id }, STATUS_SENDING, dataType, clazz)
            val body = JSONArray()
            events.forEach { body.put(JSONObject(it.data)) }
            if (post(body)) {
                dao.deleteEvents(events)
                TrackContext2.getLogger().info(TAG, "appId=[$appId] uploaded ${events.size} ${clazz.simpleName} events")
            } else {
                // After a failure the batch goes back to waiting and this table is left, so its
                // later batches wait for the next flush.
                dao.updateCacheStatus(events.map { it._id }, STATUS_WAITING, dataType, clazz)
                return
            }
            // A short batch means no waiting rows were left: 250 events go out as 100, 100 and 50,
            // and the batch of 50 ends the loop without another query.
            if (events.size < BATCH_SIZE) return
        }
    }

    private fun post(events: JSONArray): Boolean {
        // The cloud-control upload domain comes first; the fallback server URL is used only while
        // no domain is known.
        val host = sdk.getRemoteConfigManager().uploadHost() ?: com.heytap.env.TestEnv.serverUrl()
        // A missing host, the upload switch being off or no network all count as failure, so the
        // events stay stored.
        if (host.isEmpty() || !ContentConfig.netRequestEnable || !ContentConfig.isNetworkAvailable()) return false
        TrackContext2.getLogger().debug(TAG, "appId=[$appId] posting ${events.length()} events to $host")
        val head = JSONObject().apply {
            put("appId", appId)
            put("appKey", sdk.appKey)
            put("clientId", sdk.clientId)
            put("region", ContentConfig.getRegion())
            put("brand", DeviceInfo.getBrand())
            put("model", DeviceInfo.getModel())
            put("osVersion", DeviceInfo.getOsVersion())
            put("postTime", System.currentTimeMillis())
        }
        val body = JSONObject().put("head", head).put("body", events).toString()
        // Any non-2xx status or thrown exception gives false, and use closes the response.
        return try {
            CLIENT.newCall(
                Request.Builder().url("$host$UPLOAD_PATH")
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                    .build()
            ).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            TrackContext2.getLogger().warn(TAG, "appId=[$appId] upload failed: $e")
            false
        }
    }

    companion object {
        private const val TAG = "Upload"
        const val UPLOAD_PATH = "/track/upload"
        private const val BATCH_SIZE = 100
        private const val STATUS_WAITING = 0
        private const val STATUS_SENDING = 1
        /**
         * One client, with CloudCtrlUpdateInterceptor on every call, is shared by all managers and
         * built on first use.
         */
        private val CLIENT by lazy { OkHttpClient.Builder().addInterceptor(CloudCtrlUpdateInterceptor()).build() }
    }
}
