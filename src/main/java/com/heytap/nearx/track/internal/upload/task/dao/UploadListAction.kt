/*
 * Uploads one batch of stored track records for a BaseUploadTask. If the module's health checker
 * allows it, the records are packed as a JSON body under a common head and posted to the task's
 * upload URL. They are then either removed from the local database or marked as failed, and the
 * task is told through onDataHandled once that database call completes. A null or empty batch, or
 * a refused upload, ends the task through finish().
 */
package com.heytap.nearx.track.internal.upload.task.dao

import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.TrackResponse
import com.heytap.nearx.track.internal.common.JsonContainer
import com.heytap.nearx.track.internal.extension.logger
import com.heytap.nearx.track.internal.extension.toStackString
import com.heytap.nearx.track.internal.extension.w
import com.heytap.nearx.track.internal.storage.TrackDbManager
import com.heytap.nearx.track.internal.storage.data.ITrackMetaBean
import com.heytap.nearx.track.internal.upload.net.RequestHelper
import com.heytap.nearx.track.internal.utils.TrackParseUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the function type so an instance can be passed wherever a (List<T>?) -> Unit callback
 * is expected.
 */
class UploadListAction<T : ITrackMetaBean>(private val task: BaseUploadTask<T>) : (List<T>?) -> Unit {
    override fun invoke(list: List<T>?) {
        if (!list.isNullOrEmpty()) {
            // The batch size and upload host decide whether the checker allows this upload; the
            // rest runs in its callback.
            TrackContext.getInstance(task.moduleId).healthChecker.checkCanUpload(list.size, task.uploadHost) { isCanUpload ->
                if (isCanUpload) {
                    // The next query starts after the last record of this batch
                    task.startId = list.last()._id + 1
                    // startId moves forward before the post, so it advances even when the upload
                    // fails: a batch whose last _id is 57 sets startId to 58.
                    TrackParseUtil.packCommonHead(task.moduleId) { headJson ->
                        val body = JSONArray()
                        list.forEach {
                            body.put(TrackParseUtil.packDbColumns(it))
                        }
                        val data = JSONObject()
                        data.put("head", headJson)
                        data.put("body", body)
                        val url = task.uploadUrl
                        var result = false
                        val trackResponse: TrackResponse = RequestHelper.post(url, task.uploadHost, task.moduleId, data.toString())
                        val content = trackResponse.body()?.let { String(it) }
                        val msg = "code=[${trackResponse.code()}], msg=[${trackResponse.message()}], " +
                                "body=[$content], uploadUrl = [$url], uploadHost = [${task.uploadHost}]"
                        // Success needs all three: an HTTP success, a non-null body, and a JSON
                        // "code" of 200. A body like {"code":500}, or one that fails to parse,
                        // counts as failure.
                        result = try {
                            trackResponse.isSuccess() && content != null && JsonContainer.fromJson(content).getInt("code") == 200
                        } catch (e: Exception) {
                            logger.d("UploadTask", e.toStackString())
                            false
                        }
                        w(
                                "moduleId=[${task.moduleId}], " +
                                        "dataType=[${task.dataType.simpleName}], " +
                                        "size=[${list.size}], " +
                                        "result=[${result}], " + msg + ", data=[$data]]",
                                "TrackUpload"
                        )
                        // Both branches call onDataHandled, but only after the database operation
                        // finishes.
                        if (result) {
                            TrackDbManager.getInstanceDelegate().getTrackDataDbIO(task.moduleId).removeData(list) { task.onDataHandled(list) }
                        } else {
                            TrackDbManager.getInstanceDelegate().getTrackDataDbIO(task.moduleId).markUploadFailed(list) { task.onDataHandled(list) }
                        }
                        // The message is recorded only on failure; success passes an empty string.
                        task.recordUploadResult(
                                result,
                                headJson.getLong("\$postTime"),
                                list.size,
                                if (result) "" else msg
                        )
                    }
                } else {
                    // A refused upload ends the task without touching the database.
                    task.finish()
                }
            }
        } else {
            task.finish()
        }
    }
}
