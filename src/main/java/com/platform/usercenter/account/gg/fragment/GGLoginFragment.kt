/*
 * Starts the sign-in intent of the registered GG party's client once and turns the returned Task
 * into a Resource set on that party's loginResult. It then removes itself from its parent's
 * FragmentManager.
 */
package com.platform.usercenter.account.gg.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.platform.usercenter.account.gg.GGThirdParty
import com.platform.usercenter.account.third.ThirdClient
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.data.AuthorizedBean
import com.platform.usercenter.basic.core.mvvm.Resource

/**
 * The Google login's headless page: opens the sign-in page of the client, hands its answer (the
 * account's email and photo, a cancel or an error) to the login's result, and goes.
 */
class GGLoginFragment : Fragment() {

    /**
     * Looked up on every access. It is null when no GG party is registered or the registered one
     * is not a GGThirdParty, and then nothing is launched or reported.
     */
    private val party get() = ThirdClient.get().getThirdParty(ThirdType.GG) as? GGThirdParty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = party?.mGgSignInClient
        // A non-null saved state means the fragment was recreated, so a sign-in started before
        // recreation is not started again.
        if (savedInstanceState == null && client != null) {
            startActivityForResult(client.signInIntent, REQUEST_SIGN_IN)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SIGN_IN) return
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // This is 0 when the failure is not an ApiException, and such a failure then lands in the
        // error branch with code 0.
        val code = (task.exception as? ApiException)?.statusCode ?: 0
        party?.loginResult?.value = when {
            task.isSuccessful -> Resource.success(AuthorizedBean(task.result.email, task.result.photoUrl?.toString()))
            code == GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> Resource.cancel(null)
            else -> Resource.error(code, task.exception?.message, null)
        }
        // Allowing state loss keeps the removal from throwing if the host has already saved its
        // state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private companion object {
        const val REQUEST_SIGN_IN = 9001
    }
}
