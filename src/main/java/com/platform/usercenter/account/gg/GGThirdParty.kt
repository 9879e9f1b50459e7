/*
 * Adapts Google Sign-In to the ThirdClient.IThirdParty contract. The constructor builds a sign-in
 * client that requests an ID token, using a key read from the app's manifest meta-data. login
 * resets loginResult to loading, attaches a GGLoginFragment and returns a mapped view of that
 * field. logout signs out only once, when its returned LiveData first gets an active observer.
 */
package com.platform.usercenter.account.gg

import android.content.Context
import android.content.pm.PackageManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.platform.usercenter.account.gg.fragment.GGLoginFragment
import com.platform.usercenter.account.third.ThirdClient
import com.platform.usercenter.account.third.data.AuthorizedBean
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.basic.core.mvvm.Resource

import java.util.concurrent.atomic.AtomicBoolean

class GGThirdParty(context: Context) : ThirdClient.IThirdParty {

    var mGgSignInClient: GoogleSignInClient? = null
    val GUGE_AK = "google_app_key"

    /**
     * Falls back to an empty string when the package lookup fails or the meta-data has no such
     * key.
     */
    private fun getGugeAK(context: Context): String {
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData.getString(GUGE_AK) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * Each login call replaces this field, so only the LiveData returned by the latest login sees
     * values posted here afterwards.
     */
    var loginResult: MutableLiveData<Resource<AuthorizedBean>>? = null

    init {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestIdToken(getGugeAK(context))
            .requestEmail()
            .build()
        mGgSignInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun login(activity: FragmentActivity?): LiveData<Resource<ThirdPartyBean?>> {
        loginResult = MutableLiveData()
        loginResult?.value = Resource.loading(null)
        // add fragment
        val loginFragment = GGLoginFragment()
        val fragmentManager = activity!!.supportFragmentManager

        // Any earlier fragment with the same tag is removed in the same transaction, so repeated
        // logins leave one tagged login fragment.
        var fragment = fragmentManager.findFragmentByTag("GGLoginFragment")
        val transaction = fragmentManager.beginTransaction()
        if (fragment != null) {
            transaction.remove(fragment)
        }
        transaction.add(loginFragment, "GGLoginFragment")
        transaction.commit()
        // Status, code and message pass through unchanged; non-null data is wrapped in a
        // ThirdPartyBean, and null data stays null.
        return Transformations.map(loginResult!!) {
            return@map if (it.data == null) {
                Resource(it.status, null, it.code, it.message)
            } else {
                Resource(it.status, ThirdPartyBean(it.data), it.code, it.message)
            }
        }
    }

    override fun logout(activity: FragmentActivity): LiveData<Resource<ThirdPartyBean?>> {
        return object : MutableLiveData<Resource<ThirdPartyBean?>>() {

            var started: AtomicBoolean = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // onActive runs again each time observers come back, so the flag keeps sign-out
                // from being called more than once per returned LiveData.
                if (started.compareAndSet(false, true)) {
                    mGgSignInClient?.signOut()
                        ?.addOnCompleteListener(activity) {
                            value = Resource.success(null)
                        }
                        ?.apply {
                            addOnCanceledListener {
                                value = Resource.cancel(null)
                            }
                        }
                }
            }
        }
    }

    override fun release() {
        super.release()

    }
}
