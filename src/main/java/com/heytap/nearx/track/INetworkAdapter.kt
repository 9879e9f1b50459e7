package com.heytap.nearx.track

interface INetworkAdapter {

    /**
     * The result is returned directly, with no callback for asynchronous completion.
     */
    fun sendRequest(trackRequest: TrackRequest): TrackResponse

}
