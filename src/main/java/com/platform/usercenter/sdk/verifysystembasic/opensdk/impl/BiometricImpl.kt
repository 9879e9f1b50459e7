package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.platform.usercenter.ac.biometric.CryptographyManagerImpl
import com.platform.usercenter.BaseApp
import com.platform.usercenter.sdk.verifysystembasic.biometric.BiometricResult

/**
 * The device's biometrics as BiometricAgent reports them: what can authenticate
 * (BiometricManager), and whether the enrolled biometrics changed since the status was taken (a
 * keystore key that a new enrolment invalidates).
 */
class BiometricImpl {

    private val cryptography by lazy { CryptographyManagerImpl() }

    /** Takes the status: the key that a later enrolment invalidates. */
    fun initBiometricStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        cryptography.getInitializedCipherForEncryption(KEY_NAME, BIOMETRIC_STRONG)
    }

    fun checkBiometricChange(): LiveData<BiometricResult> {
        val changed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            cryptography.biometricChange(KEY_NAME, BIOMETRIC_STRONG)
        return MutableLiveData(BiometricResult(BiometricManager.BIOMETRIC_SUCCESS, changed))
    }

    fun checkBiometricSupport(): LiveData<BiometricResult> = check(BIOMETRIC_STRONG)

    fun checkBiometricSupportCompat(): LiveData<BiometricResult> = check(BIOMETRIC_WEAK)

    fun checkDeviceCredentialSupport(): LiveData<BiometricResult> = check(DEVICE_CREDENTIAL)

    /** Takes the status again, so the current enrolment counts as unchanged. */
    fun resetBiometricStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        cryptography.removeKey(KEY_NAME)
        initBiometricStatus()
    }

    private fun check(authenticators: Int): LiveData<BiometricResult> =
        MutableLiveData(BiometricResult(BiometricManager.from(BaseApp.mContext).canAuthenticate(authenticators)))

    private companion object {
        const val KEY_NAME = "verify_sys_biometric_status"
    }
}
