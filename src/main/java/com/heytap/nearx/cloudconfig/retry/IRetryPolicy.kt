/*
 * Contract for a retry policy: initialized with the controller, a context and string settings,
 * then retried, reset, tagged and asked for its delay.
 */
package com.heytap.nearx.cloudconfig.retry

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl

interface IRetryPolicy {
    fun initialize(cloudConfigCtrl: CloudConfigCtrl, context: Context, map: Map<String, String>)
    fun retry()
    fun getDelay(): Long
    fun reset()
    fun setTag(tag: String)
}
