/*
 * Forwards one module's track-database operations to a ContentProvider, so a process can read and
 * write the database through the provider instead of opening it itself. Writes are packed into
 * ContentValues and sent with ContentResolver.update to a URI made of the provider's base URI, the
 * module id and a method name. Reads go through ContentResolver.query, with their parameters
 * placed in the URI path, and the beans are rebuilt from fixed cursor column positions. Write
 * results come back later: the callback is registered for an id that travels with the request, and
 * the provider's change notification carries that id back to the observer, which looks the
 * callback up again. Every operation except insertOrUpdateAccount is enqueued on the instance's
 * QueueTask, and each task calls finish() when its work is done.
 */
package com.heytap.nearx.track.internal.storage.db

import android.content.ContentResolver
import android.content.ContentValues
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.common.ntp.NtpHelper
import com.heytap.nearx.track.internal.common.queuetask.QueueTask
import com.heytap.nearx.track.internal.extension.logMessage
import com.heytap.nearx.track.internal.storage.data.ITrackMetaBean
import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import com.heytap.nearx.track.internal.storage.data.TrackCoreAllNetBean
import com.heytap.nearx.track.internal.storage.data.TrackCoreWifiBean
import com.heytap.nearx.track.internal.storage.data.TrackNotCoreBean
import com.heytap.nearx.track.internal.storage.data.TrackRealTimeBean
import com.heytap.nearx.track.internal.storage.db.dao.ITrackDataDbIO
import com.heytap.nearx.track.internal.utils.Base64Util
import com.heytap.nearx.track.internal.utils.DataTransformUtil
import com.heytap.nearx.track.internal.utils.ProcessUtil
import com.heytap.nearx.track.internal.utils.TrackParseUtil

import org.json.JSONObject

/**
 * Accesses the track database across processes through a ContentProvider.
 * <p>
 * Requests are sent as URIs in the format of xxxx/method_name/xxx.
 * The value segment of a change notification is Base64 encoded.
 *
 */
internal class TrackDataDbProcessIOProxy(
    val moduleId: Long
) : ITrackDataDbIO {

    /**
     * Holds both the outgoing requests and the callback dispatches made by the observer, so both
     * kinds of work go through this one queue.
     */
    private val queueTask = QueueTask()

    /**
     * Keeps the callbacks under the integer ids sent to the provider as "callbackID", so a later
     * notification can find its callback again.
     */
    private val callbackInvokeManager by lazy { CallbackInvokeManager() }

    private val contentResolver =
        GlobalConfigHelper.context.contentResolver

    /**
     * Created on first access, which happens in init. The Handler on the main looper makes
     * onChange run on the main thread, and onChange hands the callback work on to queueTask.
     */
    private val contentObserver by lazy {
        object : ContentObserver(
            Handler(
                GlobalConfigHelper.context.mainLooper
            )
        ) {

            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                "TrackDataDbIO  onChange  isMainProcess :${ProcessUtil.instance.isMainProcess2()} and uri is $uri "
                    .logMessage("ProcessData")
                uri?.apply {
                    val pathSegments = pathSegments
                    // Reads the notification URI by position: the third path segment is the
                    // callback id, the fourth a type tag and the fifth the Base64 value. The id is
                    // parsed at once on the main thread, before the task is enqueued.
                    val callbackId = pathSegments[2].toInt()
                    queueTask.enqueue(object : QueueTask.TaskRunnable() {
                        override fun run() {
                            // The value is decoded inside the queued task, not on the main thread.
                            val value = pathSegments[4].let {
                                Base64Util.base64Decode(it)
                            }
                            // Only the tag "Int" leads to the Int callback. Any other tag calls
                            // the no-argument callback and ignores the decoded value.
                            when (pathSegments[3]) {
                                "Int" -> {
                                    // An empty or "unknown" decoded value gives the callback null.
                                    // A value such as "42" is passed on as 42.
                                    val result = if (!TextUtils.isEmpty(value) && value != "unknown") {
                                        value.toInt()
                                    } else null
                                    // If no Int callback is stored for this id, the safe call does
                                    // nothing.
                                    callbackInvokeManager.getIntCallback(callbackId)?.invoke(result)
                                }
                                else -> {
                                    callbackInvokeManager.getVoidCallback(callbackId)?.invoke()
                                }
                            }
                            finish()
                        }
                    })
                }
            }
        }
    }

    init {
        // notifyForDescendants is true, so notifications on any URI below contentUri reach this
        // observer, including those that carry callback data in their path.
        contentResolver.registerContentObserver(Uri.parse(TrackProviderKey.contentUri), true, contentObserver)
    }

    /**
     * Builds contentUri/path/method, for example contentUri/7/close for module 7. An exception
     * from update is only logged, so the caller is not told that the request failed.
     */
    private fun ContentResolver.invokeDataProvider(path: String, method: String, contentValues: ContentValues) {
        val uriStr = "${TrackProviderKey.contentUri}/${path}/${method}"
        try {
            update(Uri.parse(uriStr), contentValues, null, null)
        } catch (e: Exception) {
            "invokeDataProvider $uriStr  and  exception is ${Log.getStackTraceString(e)}"
                .logMessage("ProcessData")
        }
    }

    /**
     * The request is built inside the queued task, so the callback is registered only when the
     * task runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun insertTrackMetaBeanList(beanList: List<ITrackMetaBean>, callBack: ((Int) -> Unit)?) {
        queueTask.enqueue(object :QueueTask.TaskRunnable(){
            override fun run() {
                // Layout of the request: "size" holds n, the keys "0" to "n-1" hold the serialized
                // beans in list order, and "callbackID" holds the callback id. Two beans give
                // size=2, "0", "1" and callbackID.
                ContentValues().apply {
                    // The callback may be null. It is passed to register as it is, and the
                    // returned id is still sent to the provider.
                    val callbackId = callbackInvokeManager.register(callBack)
                    put("size", beanList.size)
                    for (i in beanList.indices) {
                        put(i.toString(), DataTransformUtil.serialize(beanList[i]))
                    }
                    put("callbackID", callbackId)
                    contentResolver.invokeDataProvider(moduleId.toString(), "insertTrackMetaBeanList", this)
                }
                finish()
            }
        })
    }

    /**
     * update upload [ITrackMetaBean]'s uploadTryCount field in db.
     *
     * @param beanList the specify [ITrackMetaBean] list to be update.
     * @param callBack the callback of the update result with the [Int] value reported by the data provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun updateUploadTryCount(beanList: List<ITrackMetaBean>, callBack: ((Int) -> Unit)?) {
        queueTask.enqueue(object :QueueTask.TaskRunnable(){
            override fun run() {
                // Uses the same size, index and callbackID layout as insertTrackMetaBeanList.
                ContentValues().apply {
                    val callbackId = callbackInvokeManager.register(callBack)
                    put("size", beanList.size)
                    for (i in beanList.indices) {
                        put(i.toString(), DataTransformUtil.serialize(beanList[i]))
                    }
                    put("callbackID", callbackId)
                    // The method segment is spelled "updateUploadtryCount" with a lowercase t. The
                    // provider matches on this exact string, so its spelling must not change on
                    // one side only.
                    contentResolver.invokeDataProvider(moduleId.toString(), "updateUploadtryCount", this)
                }
                finish()
            }
        })
    }

    /**
     * remove  [ITrackMetaBean]  list from  db.
     *
     * @param beanList the specify  [ITrackMetaBean]  list to be delete.
     * @param callBack the callback of the delete result with the [Int] value reported by the data provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun removeTrackMetaBeanList(beanList: List<ITrackMetaBean>, callBack: ((Int) -> Unit)?) {
        queueTask.enqueue(object :QueueTask.TaskRunnable(){
            override fun run() {
                // Uses the same ContentValues layout as the insert and update requests.
                ContentValues().apply {
                    val callbackId = callbackInvokeManager.register(callBack)
                    put("size", beanList.size)
                    for (i in beanList.indices) {
                        put(i.toString(), DataTransformUtil.serialize(beanList[i]))
                    }
                    put("callbackID", callbackId)
                    contentResolver.invokeDataProvider(moduleId.toString(), "removeTrackMetaBeanList", this)
                }
                finish()
            }
        })
    }

    /**
     *  ask the data provider to close this module's db
     */
    override fun close() {
        queueTask.enqueue(object :QueueTask.TaskRunnable(){
            override fun run() {
                // Sends empty ContentValues and registers no callback, so the caller gets no
                // result back.
                contentResolver.invokeDataProvider(moduleId.toString(), "close", ContentValues())
                finish()
            }
        })
    }

    /**
     * clear overdue data by [overdueTime]
     *
     * @param overdueTime the overdue time sent to the data provider together with the ntp time.
     * @param callBack the callback of the delete result with the [Int] value reported by the data provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun clearOverdueData(overdueTime: Long, callBack: ((Int) -> Unit)?) {
        queueTask.enqueue(object :QueueTask.TaskRunnable(){
            override fun run() {
                // finish() is called inside the withNtpTime block, so the task ends only after
                // that block has run and sent the request.
                NtpHelper.withNtpTime {
                    ntpTime ->
                    ContentValues().apply {
                        val callbackId = callbackInvokeManager.register(callBack)
                        // The provider receives both the NTP time and overdueTime. This code does
                        // not compute the cutoff itself.
                        put("ntpTime", ntpTime)
                        put("overdueTime", overdueTime)
                        put("callbackID", callbackId)
                        contentResolver.invokeDataProvider(moduleId.toString(), "clearOverdueData", this)
                    }
                    finish()
                }
            }
        })
    }

    /**
     * clear overdue not core data by [overdueTime]
     *
     * @param overdueTime the overdue time sent to the data provider together with the ntp time.
     * @param callBack the callback of the delete result with the [Int] value reported by the data provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun clearOverdueNotCoreData(overdueTime: Long, callBack: ((Int) -> Unit)?) {
        queueTask.enqueue(object :QueueTask.TaskRunnable(){
            override fun run() {
                // Same flow as clearOverdueData, but with the method name clearOverdueNotCoreData.
                NtpHelper.withNtpTime {
                    ntpTime ->
                    ContentValues().apply {
                        val callbackId = callbackInvokeManager.register(callBack)
                        put("ntpTime", ntpTime)
                        put("overdueTime", overdueTime)
                        put("callbackID", callbackId)
                        contentResolver.invokeDataProvider(
                            moduleId.toString(),
                            "clearOverdueNotCoreData",
                            this
                        )
                    }
                    finish()
                }
            }

        })
    }

    /**
     * take out account to upload from db
     *
     * @param count the account count to take out.
     * @param callBack receives the accounts read from the returned cursor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun takeoutAccountToUpload(
        count: Int,
        callBack: (List<TrackAccountData>?) -> Unit
    ) {
        queueTask.enqueue(object :QueueTask.TaskRunnable(){
            override fun run() {
                // Like the clear methods, this waits for the NTP time, and finish() runs only
                // inside that block.
                NtpHelper.withNtpTime {
                    ntpTime ->
                    val uriStr =
                        "${TrackProviderKey.contentUri}/takeoutAccountToUpload/${moduleId}/${ntpTime}/${count}"
                    val uri = Uri.parse(uriStr)
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    "TrackDataDbIO  takeoutAccountToUpload  isMainProcess :${ProcessUtil.instance.isMainProcess2()} and cursor is $cursor "
                        .logMessage("ProcessData")

                    // When query returns null, the callback is not called at all, though the task
                    // still finishes.
                    cursor?.let {
                        val list = mutableListOf<TrackAccountData>()
                        while (cursor.moveToNext()) {
                            // Columns are read by position 0 to 6, so the provider's cursor must
                            // list them in exactly this order.
                            val id = cursor.getLong(0)
                            val dailyCoreNetDataSize = cursor.getLong(1)
                            val monthlyTotalNetDataSize = cursor.getLong(2)
                            val monthlyWlanDataSize = cursor.getLong(3)
                            val appNetDataSize = cursor.getLong(4)
                            val accountTime = cursor.getLong(5)
                            val cateConfigJson = cursor.getString(6)
                            list.add(
                                TrackAccountData(
                                    id,
                                    dailyCoreNetDataSize,
                                    monthlyTotalNetDataSize,
                                    monthlyWlanDataSize,
                                    appNetDataSize,
                                    accountTime,
                                    cateConfigJson
                                )
                            )
                        }
                        // The cursor is closed before the callback runs. The list passed on may be
                        // empty if the cursor has no rows.
                        cursor.close()
                        callBack(list)
                    }
                    finish()
                }
            }
        })
    }

    /**
     * query [ITrackMetaBean] list from db
     *
     * @param startIndex the cursor start read from
     * @param limit the count to read once time,
     *
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ITrackMetaBean> queryTrackMetaBeanList(
        startIndex: Long,
        limit: Int,
        clazz: Class<T>,
        callBack: (List<T>?) -> Unit
    ) {
        queueTask.enqueue(object :QueueTask.TaskRunnable(){
            override fun run() {
                val uriStr =
                    "${TrackProviderKey.contentUri}/queryTrackMetaBeanList/${moduleId}/${startIndex}/${limit}/${clazz.name}"
                val uri = Uri.parse(uriStr)
                val cursor = contentResolver.query(uri, null, null, null, null)
                "TrackDataDbIO  queryTrackMetaBeanList  isMainProcess :${ProcessUtil.instance.isMainProcess2()} and cursor is $cursor "
                    .logMessage("ProcessData")

                cursor?.let {
                    val list = mutableListOf<T>()
                    while (cursor.moveToNext()) {
                        // Each row is turned into a JSONObject whose keys name the bean fields,
                        // and TrackParseUtil then parses that JSON into a bean. uploadTryCount is
                        // read as a string here, not as a long.
                        val metaBeanString = JSONObject().apply {
                            put("_id", cursor.getLong(0))
                            put("eventType",cursor.getString(1))
                            put("eventId",cursor.getString(2))
                            put("eventTime",cursor.getLong(3))
                            put("eventCount",cursor.getLong(4))
                            put("access", cursor.getString(5))
                            put("sequenceId", cursor.getString(6))
                            put("uploadTryCount", cursor.getString(7))
                            put("sessionId",cursor.getLong(8))
                            put("eventInfo",cursor.getString(9))
                            put("eventExtField",cursor.getString(10))
                            put("eventExtField",cursor.getString(11))
                        }.toString()
                        // The requested class chooses the parse target. Any class other than the
                        // wifi, all-net and real-time beans is parsed as TrackNotCoreBean.
                        val metaBean = when {
                            clazz == TrackCoreWifiBean::class.java ->
                                TrackParseUtil.convertToClassInstance(metaBeanString, TrackCoreWifiBean::class.java)
                            clazz == TrackCoreAllNetBean::class.java ->
                                TrackParseUtil.convertToClassInstance(metaBeanString, TrackCoreAllNetBean::class.java)
                            clazz == TrackRealTimeBean::class.java ->
                                TrackParseUtil.convertToClassInstance(metaBeanString, TrackRealTimeBean::class.java)
                            else -> TrackParseUtil.convertToClassInstance(metaBeanString, TrackNotCoreBean::class.java)
                        }
                        // The cast to T is unchecked, which is why the method carries the
                        // UNCHECKED_CAST suppression.
                        list.add(metaBean as T)
                    }
                    cursor.close()
                    // As in takeoutAccountToUpload, a null cursor means the callback is not called
                    // at all.
                    callBack(list)
                }
                finish()
            }
        })

    }

    /**
     * insert or update [trackAccountData] in db
     *
     * @param trackAccountData the specify [TrackAccountData] to be insert or update.
     */
    override fun insertOrUpdateAccount(trackAccountData: TrackAccountData) {
        // Unlike the other operations, this call is not queued: it runs update on the caller's
        // thread, registers no callback and reports no result.
        contentResolver.invokeDataProvider(moduleId.toString(), "insertOrUpdateAccount",
            DataTransformUtil.trackAccountToValues(trackAccountData))
    }
}
