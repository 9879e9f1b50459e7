/*
 * Exposes biometric checks as LiveData through a single BiometricImpl that is created lazily. The
 * three support checks first call initBiometricStatus, which forwards to the delegate at most once
 * because of an atomic flag. checkBiometricChange and resetBiometricStatus do not trigger that
 * step.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.sdk.verifysystembasic.biometric.BiometricResult
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.BiometricImpl
import java.util.concurrent.atomic.AtomicBoolean

@Keep
object BiometricAgent {

    @JvmStatic
    private val mAgentDelegate by lazy { BiometricImpl() }

    @JvmField
    val hasInit = AtomicBoolean(false)

    @JvmStatic
    internal fun initBiometricStatus() {
        // compareAndSet lets only the first caller that flips the flag from false to true run the
        // delegate's init, even when calls overlap.
        if (hasInit.compareAndSet(false, true)) {
            mAgentDelegate.initBiometricStatus()
        }
    }

    @MainThread
    fun checkBiometricChange(): LiveData<BiometricResult> {
        return mAgentDelegate.checkBiometricChange()
    }

    @MainThread
    fun checkBiometricSupport(): LiveData<BiometricResult> {
        initBiometricStatus()
        return mAgentDelegate.checkBiometricSupport()
    }

    @MainThread
    fun checkBiometricSupportCompat(): LiveData<BiometricResult> {
        initBiometricStatus()
        return mAgentDelegate.checkBiometricSupportCompat()
    }

    @MainThread
    fun checkDeviceCredentialSupport(): LiveData<BiometricResult> {
        initBiometricStatus()
        return mAgentDelegate.checkDeviceCredentialSupport()
    }

    @MainThread
    fun resetBiometricStatus() {
        mAgentDelegate.resetBiometricStatus()
    }
}
