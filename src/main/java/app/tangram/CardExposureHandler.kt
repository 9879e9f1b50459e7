/*
 * Handles exposure events by logging the exposed view's component data and reporting each event as
 * handled.
 */
package app.tangram

import android.util.Log
import com.tmall.wireless.vaf.virtualview.event.EventData
import com.tmall.wireless.vaf.virtualview.event.IEventProcessor

class CardExposureHandler: IEventProcessor {

    private val tag = CardExposureHandler::class.java.toString()

    override fun process(data: EventData): Boolean {
        Log.d(tag, "Exposure process: ${data.mVB.viewCache.componentData}")
        return true
    }
}
