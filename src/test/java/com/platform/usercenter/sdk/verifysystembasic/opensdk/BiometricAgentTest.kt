/*
 * Checks that BiometricAgent.checkBiometricSupport reports success only once the shadowed
 * BiometricManager can authenticate with a strong biometric, reading each result straight from the
 * returned value.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.hardware.biometrics.BiometricManager
import com.platform.usercenter.BaseApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class BiometricAgentTest {

    @Test
    fun supportFollowsTheDevicesBiometrics() {
        val app = RuntimeEnvironment.getApplication()
        // The context is set before any check, and the same system service's shadow is then
        // changed between the two calls.
        BaseApp.mContext = app
        // This shadows the service instance the app context returns, so its settings change what
        // the next check sees.
        val device = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        device.setCanAuthenticate(false)
        // The value is read right after the call, so the check must fill it in synchronously.
        assertFalse(BiometricAgent.checkBiometricSupport().value!!.isSuccess)
        device.setCanAuthenticate(true)
        device.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        assertTrue(BiometricAgent.checkBiometricSupport().value!!.isSuccess)
    }
}
