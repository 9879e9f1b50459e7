/*
 * Contract for retry policies: init supplies the controller, context and report data, setTag
 * triggers retries, and release stops them.
 */
package com.oplus.nearx.cloudconfig.retry

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfig

interface RetryPolicy {

    fun reset()

    fun getRetryInterval(): Long

    fun setTag(tag: String)

    fun release()

    fun init(cloudConfigCtrl: CloudConfig, context: Context, map: Map<String, String>)
}
