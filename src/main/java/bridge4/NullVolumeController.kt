/*
 * Acts as a VolumeController that changes nothing. Setters, setOn, applyGain and listener
 * registration have empty bodies, while lifecycle and descriptive queries are forwarded to
 * DefaultStateImpl.instance. Unlike the audio counterpart, getVolume and getMaxVolume both answer
 * 100. calculateVolume and getAppVolume answer -1, and isOn, isSupported and isEnabled5 answer
 * false. isToggleable, isAvailable and reset fall back to the inherited default implementations.
 */
package bridge4

import android.graphics.drawable.Drawable
import android.media.AudioManager
import app.state.BaseDelegate
import app.state.DefaultStateImpl

/**
 * Volume controller that does nothing; shared state queries go to the default state.
 */
open class NullVolumeController : VolumeController, BaseDelegate {
    private val delegate = DefaultStateImpl.instance

    override fun setProgress(volume: Int) {
    }

    override fun applyGain(audioManager: AudioManager, gain: Float, uid: Int) {
    }

    /**
     * Ignores v1, v2 and scale and returns -1 for any input.
     */
    override fun calculateVolume(
        v1: Float,
        v2: Float,
        scale: Int
    ): Float {
        return -1f

    }

    /**
     * Matches getVolume's fixed 100, so a caller that computes volume / max gets 100 / 100 = 1.0,
     * a full level.
     */
    override fun getMaxVolume(): Int {
        return 100
    }

    override fun clearVolumeChangeListeners() {

    }

    override fun setDefaultVolume(volume: Int) {

    }

    override fun getVolume(): Int {
        return 100
    }

    override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    override fun isSupported(): Boolean {
        return false

    }

    /**
     * Nothing is stored, so clearVolumeChangeListeners has nothing to remove and no listener is
     * ever called.
     */
    override fun addVolumeChangeListener(volumeChangeListener: VolumeChangeListener) {

    }

    override fun getSummary(): String {
       return ""
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun getDescription(): String {
        return delegate.getDescription()
    }

    override fun getSubtitle(): String {
        return delegate.getSubtitle()
    }

    override fun getName(): String {
        return  delegate.getName()
    }

    override fun isEnabled5(): Boolean {
        return false
    }

    override fun setOn(isOn: Boolean) {

    }

    override fun getIcon(): Drawable? {
        return delegate.getIcon()
    }

    override fun getTitle(): String {
        return delegate.getTitle()
    }

    override fun isOn(): Boolean {
        return false
    }

    override fun isChecked(): Boolean {
        return delegate.isChecked()
    }

    /**
     * The return type allows null, but this version always returns -1.
     */
    override fun getAppVolume(pkgName: String?): Int? {
        return  -1
    }

    override fun setVolume(value: Int) {

    }
    /**
     * This and the next two overrides only call the inherited default and add nothing of their
     * own.
     */
    override fun isToggleable(): Boolean {
        return super.isToggleable()

    }

    override fun isAvailable(): Boolean {
        return super.isAvailable()
    }

    override fun reset() {
        super.reset()

    }

    override fun onStop() {
        delegate.onStop()
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun isActive(): Boolean {
        return delegate.isActive()
    }

}
