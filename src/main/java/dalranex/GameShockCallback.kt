package dalranex

import java.util.HashMap

/** The game-shock feature that the host hands to [GameShockBridge]. */
interface GameShockCallback {
    fun isShockEnabled(): Boolean
    fun getWaveCounts(packageName: String): HashMap<String, Int>
    fun onWave(waveId: Int)
    fun reportWave(packageName: String, waveInfo: String)
}
