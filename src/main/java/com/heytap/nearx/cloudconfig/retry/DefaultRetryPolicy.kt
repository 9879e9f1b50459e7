package com.heytap.nearx.cloudconfig.retry

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl

/**
 * Retries a failed update check after 30 s, 60 s, 90 s, then gives up until reset.
 */
class DefaultRetryPolicy(private val maxRetries: Int = 3, private val stepMillis: Long = 30_000L) : IRetryPolicy {

    private var retries = 0
    private var tag = ""

    override fun initialize(cloudConfigCtrl: CloudConfigCtrl, context: Context, map: Map<String, String>) {
        retries = 0
    }

    override fun retry() {
        retries++
    }

    /** The delay before the next try, or -1 when there is none left. */
    override fun getDelay(): Long = if (retries < maxRetries) stepMillis * (retries + 1) else -1L

    override fun reset() {
        retries = 0
    }

    override fun setTag(tag: String) {
        this.tag = tag
    }
}
