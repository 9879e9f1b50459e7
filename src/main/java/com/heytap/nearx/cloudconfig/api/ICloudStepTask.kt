package com.heytap.nearx.cloudconfig.api

import java.io.IOException

/**
 * One step of loading a config (download, check, unpack), run by a RealExecutor.
 */
interface ICloudStepTask<In, Out> {
    fun configId(): String

    @Throws(IOException::class)
    fun process(): Out
}
