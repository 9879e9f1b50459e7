package common.track

/** A view's (or page's) track model: adds its own fields to the params collected for an event. */
interface TrackableCard {
    fun fillTrackParams(trackParams: TrackParams)
}
