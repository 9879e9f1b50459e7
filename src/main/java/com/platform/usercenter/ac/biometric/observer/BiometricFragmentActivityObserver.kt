/*
 * Supplies BiometricObserver with a BiometricPrompt bound to a FragmentActivity, so the base
 * class's authentication flow can run from an activity, which also serves as the base class's
 * context.
 */
package com.platform.usercenter.ac.biometric.observer

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.fragment.app.FragmentActivity

import com.platform.usercenter.basic.core.mvvm.AppExecutors

/**
 * Marked for API 24 (Android N) and up, so callers on older devices must check the SDK level
 * before constructing it.
 */
@RequiresApi(Build.VERSION_CODES.N)
class BiometricFragmentActivityObserver(
    private val targetActivity: FragmentActivity,
    keyName: String
) : BiometricObserver(targetActivity, keyName) {

    override fun getBiometricPrompt(authCallback: AuthenticationCallback): BiometricPrompt {
        // The prompt runs authCallback's methods on the shared diskIO executor from AppExecutors.
        return BiometricPrompt(
            targetActivity,
            AppExecutors.getInstance().diskIO(),
            authCallback
        )
    }
}
