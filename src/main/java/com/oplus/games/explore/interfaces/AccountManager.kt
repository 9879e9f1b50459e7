package com.oplus.games.explore.interfaces

import android.content.Context
import androidx.lifecycle.LiveData

/**
 * What the explore pages ask of the account: the login state, its changes, and a login request.
 */
interface AccountManager {

    fun isLoggedIn(): Boolean

    fun loginState(): LiveData<Boolean>

    fun login(context: Context)

    fun getToken(): String

    fun getNewUserId(): String

    fun getUserId(): String

    fun getUserName(): String

    fun getExtra(): LiveData<String>

    fun startLogin(context: Context)
}
