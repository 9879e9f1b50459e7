package com.oplus.nearx.track.internal.record

import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.UploadType
import org.json.JSONObject

/**
 * One recorded event: group and id, its properties, when it happened, its kind and how it is sent.
 */
data class TrackBean(
    val appId: Long,
    val eventGroup: String,
    val eventId: String,
    val properties: Map<String, String>,
    val eventTime: Long = System.currentTimeMillis(),
    val dataType: Int = DataType.BIZ.value,
    val uploadType: Int = UploadType.TIMING.value
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("\$event_group", eventGroup)
        put("\$event_id", eventId)
        put("\$event_time", eventTime)
        put("\$data_type", dataType)
        properties.forEach { (k, v) -> put(k, v) }
    }
}
