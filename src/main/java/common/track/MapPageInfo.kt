package common.track

/** Page info that carries a fixed set of track fields. */
class MapPageInfo(params: Map<String, String>? = emptyMap()) : PageInfo {

    private val params = HashMap(params ?: emptyMap())

    fun getMap(): Map<String, String> = params

    override fun fillTrackParams(trackParams: TrackParams) {
        trackParams.putAll(params)
    }
}
