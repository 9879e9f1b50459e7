package common.track

import java.io.Serializable

/**
 * A page's track model, handed on to the next page in an intent or fragment arguments
 * ([TrackKeys]); its context is the page info it was opened with.
 */
interface PageInfo : TrackableCard, Serializable {

    fun getTrackContext(): PageInfo? = null

    fun getParentTrackContext(): PageInfo? = null
}
