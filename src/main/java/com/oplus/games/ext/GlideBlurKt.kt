/*
 * Adds a blur transformation and a timing listener to Glide drawable requests, and the listener
 * reports loads through StatsReporter. Both return the builder so they chain before into(), and
 * the listener only observes results.
 */
package com.oplus.games.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.oplus.games.explore.impl.StatsReporter
import com.oplus.games.ext.blur.BlurTransformation

fun RequestBuilder<Drawable>.blur(
    radius: Int = 25,
    sampling: Int = 1,
): RequestBuilder<Drawable> {
    return this.transform(BlurTransformation(radius, sampling))
}

fun RequestBuilder<Drawable>.loadWithTracking(url: String?): RequestBuilder<Drawable> {
    // Taken when this extension is called, not when fetching starts, so connector_dur spans up to
    // the callback; e.g. start 1000 ms and ready at 1350 ms gives "350".
    val startTime = System.currentTimeMillis()
    listener(object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?,
            dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            // dataSource == DataSource.REMOTE 表示是网络获取，非本地缓存
            if (dataSource == DataSource.REMOTE) {
                val endTime = System.currentTimeMillis()
                // Cache hits send no event, and a null url is sent as an empty string.
                StatsReporter.report(
                    "10_1009", "10_1009_001",
                    hashMapOf(
                        "url" to (url ?: ""), "code" to "200", "error_reason" to "success",
                        "connector_dur" to "${endTime - startTime}", "type" to "1"
                    )
                )
            }
            // Returning false lets Glide deliver the resource to the target as usual.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            val endTime = System.currentTimeMillis()
            // Failures are reported for every data source, with code "404" and the stack trace, or
            // "null" when there is no exception.
            StatsReporter.report(
                "10_1009", "10_1009_001",
                hashMapOf(
                    "url" to (url ?: ""), "code" to "404", "error_reason" to "${e?.stackTraceToString()}",
                    "connector_dur" to "${endTime - startTime}", "type" to "1"
                )
            )
            return false
        }
    })

    return this
}
