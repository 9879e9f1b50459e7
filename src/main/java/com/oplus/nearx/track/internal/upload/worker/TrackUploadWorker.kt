/*
 * Runs upload and gateway-update work for one appId on its own HandlerThread, so that work runs
 * one message at a time away from the caller's thread. Each public method builds a Message with
 * the appId in arg1 and either the data type or a product version in arg2. It then passes the
 * message to sendImmediately or sendDelayed, which hold mHandlerLock and drop a message whose what
 * code is already queued (track beans excepted). WorkerHandler reads each message on the worker
 * thread and routes it by its what code to TrackUploadManager or to the gateway update manager of
 * TrackSdk.getInstance(appId).
 */
package com.oplus.nearx.track.internal.upload.worker

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import com.oplus.nearx.track.internal.utils.LogUtils2
import com.oplus.nearx.track.internal.utils.TrackContext2

/**
 * Posts upload requests of one appId to a dedicated handler thread.
 */
class TrackUploadWorker constructor(private val appId: Long, trackUploadManager: TrackUploadManager) {

    private val mHandlerLock = Any()
    /**
     * Assigned once in init, before any send can run; the send methods read it only while holding
     * mHandlerLock.
     */
    private val mHandler: Handler?

    companion object {

        private const val TAG = "Worker"

        const val FLUSH_TIMING_BIZ = 100

        const val FLUSH_DELAY_TIMING_BIZ = 101

        const val FLUSH_TIMING_TECH = 110

        const val FLUSH_DELAY_TIMING_TECH = 111

        const val FLUSH_HASH_BIZ = 300

        const val FLUSH_DELAY_HASH_BIZ = 301

        const val FLUSH_HASH_TECH = 310

        const val FLUSH_DELAY_HASH_TECH = 311

        const val FLUSH_All = 400

        const val DELAY_CC_1281_GATEWAY_UPDATE: Int = 1281

        const val DELAY_CC_50351_GATEWAY_UPDATE: Int = 50351

        const val FLUSH_TIMING_WITH_TRACK_BEAN = 10
    }

    init {
        // The thread is started before its looper is read, because HandlerThread.getLooper waits
        // for a started thread to prepare its looper.
        val thread = HandlerThread("com.oplus.nearx.track.internal.upload.TrackUploadManager.Worker.$appId", Thread.NORM_PRIORITY)
        thread.start()
        mHandler = WorkerHandler(thread.looper, trackUploadManager)
    }

    /**
     * The bean travels in obj, and this is the only message type that sendImmediately never
     * dedups, so each bean gets its own message.
     */
    fun sendTrackBean(trackBean: TrackBean) {
        val message = Message.obtain();
        message.what = FLUSH_TIMING_WITH_TRACK_BEAN
        message.obj = trackBean
        // arg1 keeps only the low 32 bits; the handler widens it back with toLong, which gives the
        // same appId only when the value fits in an Int.
        message.arg1 = appId.toInt()
        sendImmediately(message)
    }


    /**
     * Only DataType.BIZ maps to the BIZ code 100; every other dataType maps to 110. arg2 still
     * carries the raw dataType, and that raw value is what reaches flush.
     */
    fun flushTiming(dataType: Int) {
        val message = Message.obtain()
        message.what = if (dataType == DataType.BIZ.value)
            FLUSH_TIMING_BIZ
        else
            FLUSH_TIMING_TECH
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        sendImmediately(message)
    }

    /**
     * Delayed flushes use their own codes (101/111), so a pending delayed flush does not block an
     * immediate one of the same type, and an immediate one does not block it.
     */
    fun flushDelayedTiming(delay: Long, dataType: Int) {
        val message = Message.obtain()
        message.what = if (dataType == DataType.BIZ.value)
            FLUSH_DELAY_TIMING_BIZ
        else
            FLUSH_DELAY_TIMING_TECH
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        sendDelayed(message, delay)
    }

    fun flushHash(dataType: Int) {
        val message = Message.obtain()
        message.what = if (dataType == DataType.BIZ.value)
            FLUSH_HASH_BIZ
        else
            FLUSH_HASH_TECH
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        sendImmediately(message)

    }

    /**
     * Works like flushDelayedTiming but uses the hash codes 301/311.
     */
    fun flushDelayedHash(delay: Long, dataType: Int) {
        val message = Message.obtain()
        message.what = if (dataType == DataType.BIZ.value)
            FLUSH_DELAY_HASH_BIZ
        else
            FLUSH_DELAY_HASH_TECH
        message.arg1 = appId.toInt()
        message.arg2 = dataType
        sendDelayed(message, delay)
    }

    /**
     * If a FLUSH_All is already queued, this call is dropped.
     */
    fun flushAll() {
        val message = Message.obtain()
        message.what = FLUSH_All
        message.arg1 = appId.toInt()
        sendImmediately(message)

    }

    /**
     * The handler casts obj to String only for the two DELAY_CC codes. Any other what value falls
     * through to the unexpected-message log. Dedup goes by what alone, so a second call with a
     * different productId is dropped while the first is still pending.
     */
    fun sendDelayedProduct(what: Int, delay: Long, productId: String, productIdVersion: Int) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = appId.toInt()
        message.arg2 = productIdVersion
        message.obj = productId
        sendDelayed(message, delay)
    }

    private class WorkerHandler constructor(looper: Looper, val trackUploadManager: TrackUploadManager) :
            Handler(looper) {
        /**
         * arg2 is read as dataType for every message, but only the flush cases use it that way;
         * the gateway cases read it again as the product version.
         */
        override fun handleMessage(msg: Message) {
            try {
                val appId = msg.arg1.toLong()
                val dataType: Int = msg.arg2
                LogUtils2.d(TrackContext2.getLogger(), TAG, "appId[$appId] do upload messageId=[${msg.what}]")
                when (msg.what) {

                    FLUSH_TIMING_WITH_TRACK_BEAN -> {
                        val trackBean = msg.obj as TrackBean;
                        trackUploadManager.flushWithTrackBean(trackBean)
                    }

                    // Immediate and delayed codes end in the same flush call; they differ only in
                    // how they were queued.
                    FLUSH_TIMING_BIZ, FLUSH_DELAY_TIMING_BIZ, FLUSH_TIMING_TECH, FLUSH_DELAY_TIMING_TECH -> {
                        trackUploadManager.flush(UploadType.TIMING.value, dataType)
                    }

                    FLUSH_HASH_BIZ, FLUSH_DELAY_HASH_BIZ, FLUSH_HASH_TECH, FLUSH_DELAY_HASH_TECH -> {
                        trackUploadManager.flush(UploadType.HASH.value, dataType)
                    }

                    FLUSH_All -> {
                        trackUploadManager.flushAll();
                    }

                    // Both gateway codes run the same notifyUpdate path.
                    DELAY_CC_1281_GATEWAY_UPDATE -> {
                        val productId = msg.obj as String
                        val productIdVersion = msg.arg2
                        LogUtils2.d(TrackContext2.getLogger(), TAG, "do delay notifyUpdate($productId, $productIdVersion)")
                        TrackSdk.getInstance(appId).getGatewayUpdateManager()
                                .notifyUpdate(productId, productIdVersion)
                    }

                    DELAY_CC_50351_GATEWAY_UPDATE -> {
                        val productId = msg.obj as String
                        val productIdVersion = msg.arg2
                        LogUtils2.d(TrackContext2.getLogger(), TAG, "do delay notifyUpdate($productId, $productIdVersion)")
                        TrackSdk.getInstance(appId).getGatewayUpdateManager()
                                .notifyUpdate(productId, productIdVersion)
                    }

                    else -> LogUtils2.w(TrackContext2.getLogger(), TAG,
                            "Unexpected message received by TrackData worker: $msg")
                }
            } catch (e: RuntimeException) {
                // An exception from a flush or a failed cast is logged here instead of leaving
                // handleMessage, so the looper keeps handling later messages.
                LogUtils2.w(TrackContext2.getLogger(), TAG, "Worker throw an unhandled exception", e)
            }
        }
    }

    /**
     * hasMessages only sees messages still in the queue, so a message that is already running does
     * not block a new one. Example: two flushHash(BIZ) calls before the worker runs queue only one
     * 300 message.
     */
    private fun sendImmediately(message: Message) {
        synchronized(mHandlerLock) {
            if (mHandler == null) {
                LogUtils2.w(TrackContext2.getLogger(), TAG,
                        "Dead worker dropping a message: ${message.what}")
            } else {
                // Track beans are always queued; other messages only if not already pending
                if (message.what == FLUSH_TIMING_WITH_TRACK_BEAN || !mHandler.hasMessages(message.what)) {
                    LogUtils2.d(TrackContext2.getLogger(), TAG,
                            "appId=[$appId] send immediately messageId=[${message.what}]---current thread[${Thread.currentThread()}]")
                    mHandler.sendMessage(message)
                }
            }
        }
    }

    private fun sendDelayed(message: Message, delay: Long) {
        synchronized(mHandlerLock) {
            if (mHandler == null) {
                LogUtils2.w(TrackContext2.getLogger(), TAG,
                        "Dead worker dropping a message: ${message.what}")
            } else {
                // The first delay wins. Example: flushDelayedTiming(5000, t) followed by
                // flushDelayedTiming(1000, t) drops the second call, and the flush runs 5000 ms
                // after the first.
                if (!mHandler.hasMessages(message.what)) {
                    LogUtils2.d(TrackContext2.getLogger(), TAG,
                            "appId=[$appId] delay ${delay}ms send messageId=[${message.what}]---current thread[${Thread.currentThread()}]")
                    mHandler.sendMessageDelayed(message, delay)
                } else {
                    LogUtils2.w(TrackContext2.getLogger(), TAG,
                            "appId=[$appId] mHandler has Messages what: ${message.what}")
                }
            }
        }
    }

}
