package dalranex

/**
 * Stand-in for the game helper host's refresh, which MainGameActivity asks for when it comes back
 * (onRestart, off the main thread). The host program that holds the helper's data is not part of
 * this build, so there is nothing to reload: refresh returns at once.
 */
object GameHelperHost {

    fun refresh() {
    }
}
