/*
 * Declares what a volume controller offers on top of ToggleStateBridge: reading and setting
 * levels, adding and clearing volume-change listeners, applying a gain through an AudioManager for
 * a uid, and looking up volume per package, where the result may be null.
 */
package bridge4

import android.media.AudioManager
import app.items.ToggleStateBridge

interface VolumeController : ToggleStateBridge {
    fun setProgress(volume: Int)
    fun getMaxVolume(): Int
    fun clearVolumeChangeListeners()
    fun setDefaultVolume(volume: Int)
    fun getVolume(): Int
    fun isSupported(): Boolean
    fun addVolumeChangeListener(volumeChangeListener: VolumeChangeListener)
    fun getSummary(): String
    fun calculateVolume(v1: Float, v2: Float, scale: Int): Float
    fun applyGain(audioManager: AudioManager, gain: Float, uid: Int)
    fun setVolume(value: Int)
    fun isEnabled5(): Boolean
    fun getAppVolume(pkgName: String?): Int?
}
