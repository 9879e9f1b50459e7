/*
 * Singleton that forwards every shock call to iGameShock; while that is null, queries return
 * defaults and notifications are dropped.
 */
package dalranex

import java.util.HashMap

object GameShockBridge : GameShockCallback {

    var iGameShock: GameShockCallback? = null

    override fun isShockEnabled(): Boolean {
        return iGameShock?.isShockEnabled() ?: false
    }

    /**
     * Without a delegate, each call builds a new empty map.
     */
    override fun getWaveCounts(packageName: String): HashMap<String, Int> {
        return iGameShock?.getWaveCounts(packageName) ?: HashMap()
    }

    override fun onWave(waveId: Int) {
        iGameShock?.onWave(waveId)
    }

    override fun reportWave(packageName: String, waveInfo: String) {
        iGameShock?.reportWave(packageName, waveInfo)
    }
}
