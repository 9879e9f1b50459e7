/*
 * Wires the tracking SDK into exception reporting: an adapter turns each collected ExceptionEntity
 * into a tracking event, the default TrackContext gets a catch-all exception process if it has
 * none, and the collector for module 30388 gets a process that filters on this SDK's package name.
 */
package com.heytap.nearx.track.internal.autoevent

import com.heytap.nearx.track.ExceptionAdapter
import com.heytap.nearx.track.IExceptionProcess
import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.TrackExceptionCollector
import com.heytap.nearx.track.event.TrackEvent
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper
import com.heytap.nearx.track.internal.db.ExceptionEntity
import com.heytap.nearx.track.internal.extension.toStackString
import com.heytap.nearx.track.internal.utils.PhoneMsgUtil
import com.heytap.nearx.visulization_assist.TrackSerializable

internal object StatExceptionHandler {
    fun init() {
        ExceptionAdapter.register(object : ExceptionAdapter() {
            override fun handle(exceptionEntity: ExceptionEntity): Boolean {
                // The event is committed to the TrackContext of the entity's own moduleId, so each
                // module's exceptions are recorded under that module.
                TrackEvent("01_0000", "01_0000_01")
                    .add(exceptionEntity).commit(TrackContext.getInstance(exceptionEntity.moduleId))
                return true
            }
        })

        // set stat exception process if null
        TrackContext.getDefaultInstance()?.let { context ->
            if (context.getExceptionProcess() == null) {
                // This is only installed when no process is set yet; it accepts every thread and
                // throwable and reports PhoneMsgUtil.versionCode2 as the version.
                context.setExceptionProcess(object : IExceptionProcess {
                    override fun filter(t: Thread?, e: Throwable?): Boolean {
                        return true
                    }

                    override fun getExtra(): TrackSerializable? {
                        return null
                    }

                    override fun getVersion() = PhoneMsgUtil.versionCode2.toString()

                })
            }
        }


        // if compass stat output exception from this sdk，ignore it
        TrackExceptionCollector.get((GlobalConfigHelper.getContext()), 30388)
            .setExceptionProcess(object : IExceptionProcess {
                // Returns true only when the rendered stack string contains the SDK package name;
                // every other throwable yields false.
                override fun filter(t: Thread, e: Throwable) =
                    e.toStackString().contains("com.heytap.nearx.track")

                override fun getExtra(): TrackSerializable? = null

                override fun getVersion() = "1.1.3.1"
            })

    }
}
