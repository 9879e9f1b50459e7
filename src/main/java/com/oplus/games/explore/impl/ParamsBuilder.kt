package com.oplus.games.explore.impl

/**
 * Turns collected track parameters into the plain map that stats and jumps carry.
 */
object ParamsBuilder {

    @JvmStatic
    fun build(params: Map<String, String>): HashMap<String, String> = HashMap(params)
}
