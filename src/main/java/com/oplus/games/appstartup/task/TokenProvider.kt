/*
 * Gives AppHolder the current token and user name, read from AccountModuleImpl on each call.
 */
package com.oplus.games.appstartup.task

import com.games.gameslobby.AppHolder
import com.oplus.games.explore.impl.AccountModuleImpl

class TokenProvider: AppHolder.TokenHolder {

    override fun getToken(): String {
        return AccountModuleImpl.token
    }

    override fun getUserName(): String {
        return AccountModuleImpl.userName
    }
}
