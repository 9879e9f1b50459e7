/*
 * Supplies BiometricObserver with a BiometricPrompt bound to a Fragment, so the base class's
 * authentication flow can run from a fragment.
 */
package com.platform.usercenter.ac.biometric.observer

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.fragment.app.Fragment

import com.platform.usercenter.basic.core.mvvm.AppExecutors

@RequiresApi(Build.VERSION_CODES.N)
class BiometricFragmentObserver(
    private val targetFragment: Fragment,
    keyName: String
) : BiometricObserver(targetFragment.requireContext(), keyName) {

    override fun getBiometricPrompt(authCallback: AuthenticationCallback): BiometricPrompt {
        // Binding to the fragment ties the prompt to that fragment, and authCallback runs on the
        // shared diskIO executor.
        return BiometricPrompt(
            targetFragment,
            AppExecutors.getInstance().diskIO(),
            authCallback
        )
    }
}
