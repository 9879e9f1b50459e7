package com.heytap.nearx.cloudconfig.stat

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.impl.CloudConfigStateListener
import kotlin.random.Random

/**
 * The statistics of one config download: the steps reached (0 download, 1 check, 2 unpack,
 * 4 done, negative: a refusal such as -101 for a bad signature) and the error, reported as one
 * event for the sampled share (sampleRatio in percent) of downloads.
 */
class TaskStat private constructor(
    private val sampleRatio: Int,
    private val productId: String,
    private val configId: String,
    private val version: Int,
    private val type: Int,
    private val appVersion: String,
    private val commonParams: Map<String, String>,
    private val controller: CloudConfigCtrl,
    private val stateListener: CloudConfigStateListener,
    private val log: (String) -> Unit
) {
    @Volatile
    var step: Int = -1
        private set

    @Volatile
    var error: Throwable? = null
        private set

    fun reportStep(step: Int, extra: String? = null) {
        this.step = step
        log("config[$configId@$version] step $step ${extra ?: ""}")
        if (step < 0) stateListener.trace(configId).state = step
    }

    fun reportError(e: Throwable) {
        error = e
        log("config[$configId@$version] failed at step $step: $e")
    }

    /** Sends the event when this download falls in the sample. */
    fun report() {
        if (sampleRatio <= 0 || Random.nextInt(100) >= sampleRatio) return
        val map = HashMap(commonParams)
        map["product_id"] = productId
        map["config_id"] = configId
        map["config_version"] = version.toString()
        map["config_type"] = type.toString()
        map["app_version"] = appVersion
        map["step"] = step.toString()
        map["success"] = (step == 4).toString()
        error?.let { map["error"] = it.toString() }
        controller.recordEvent(controller.getContext(), Const.CATEGORY, Const.EVENT_TASK, map)
    }

    companion object {
        fun create(
            sampleRatio: Int, productId: String, configId: String, version: Int, type: Int,
            appVersion: String, commonParams: Map<String, String>, controller: CloudConfigCtrl,
            stateListener: CloudConfigStateListener, log: (String) -> Unit
        ) = TaskStat(sampleRatio, productId, configId, version, type, appVersion, commonParams, controller, stateListener, log)
    }
}
