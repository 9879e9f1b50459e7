/*
 * Acts as an AudioController that does no audio work. Playback, gain, volume, mute, callback,
 * connection and package methods have empty bodies. The lifecycle calls and the descriptive
 * queries (name, title, subtitle, description, icon, connected, enabled, active, checked) are
 * forwarded to the DefaultStateImpl.instance held in delegate. The other numeric queries answer
 * -1, and the capability and status queries answer false. Because the class is open, a subclass
 * can override single members and keep the rest of this behaviour.
 */
package bridge4

import android.media.AudioManager
import app.state.BaseDelegate
import app.state.DefaultStateImpl

/**
 * Audio controller that does nothing; shared state queries go to the default state.
 */
open class NullAudioController : AudioController, BaseDelegate {
    /**
     * Read once, when the controller is constructed; every forwarded query and both lifecycle
     * calls use this same reference.
     */
    private val delegate = DefaultStateImpl.instance

    override fun onStop() {
        delegate.onStop()
    }

    override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    override fun getDescription(): String {
        return delegate.getDescription()
    }

    override fun removePackage(pkgName: String?) {
    }

    /**
     * Fixed at false and not forwarded, so the default state never decides this answer.
     */
    override fun isSupported(): Boolean {
        return false
    }

    override fun getSubtitle(): String {
        return delegate.getSubtitle()
    }

    override fun getName(): String {
        return delegate.getName()
    }

    override fun setStateCallback(callback: StateCallback) {
    }

    override fun pause() {
    }

    override fun isChecked(): Boolean {
        return delegate.isChecked()
    }

    override fun getIcon() = delegate.getIcon()
    override fun isActive(): Boolean {
        return delegate.isActive()
    }

    override fun isEnabled5(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun setVolume(value: Int) {
    }

    override fun setAudioCallback(callback: AudioCallback) {
    }

    override fun connect() {
    }

    override fun applyGain(audioManager: AudioManager, gain: Float, uid: Int) {
    }

    override fun release() {
    }

    override fun isMuted(): Boolean {
        return false
    }

    override fun mute() {
    }

    override fun stop() {
    }

    override fun getSummary(): String {
        return ""
    }

    override fun unmute() {
    }

    /**
     * The session id, getMaxGain, getGain and getAppVolume all give the same -1 result.
     */
    override fun getAudioSessionId(): Int {
        return -1
    }

    override fun getMaxGain(): Float {
        return -1f
    }

    override fun getTitle(): String {
        return delegate.getTitle()
    }

    override fun getGain(): Float {
        return -1f
    }

    override fun addPackage(pkgName: String?) {
    }

    /**
     * The return type allows null, but this version always returns -1 and never null.
     */
    override fun getAppVolume(pkgName: String?): Int? {
        return -1
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun start() {
    }

    override fun isRecording(): Boolean {
        return false
    }

    override fun disconnect() {
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun resume() {
    }
}
