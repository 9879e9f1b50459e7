/*
 * Runs an action at once when the user is logged in; otherwise it watches the account's login
 * state, starts login, and runs the action half a second after that state turns true.
 */
package com.oplus.games.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.oplus.games.core.utils.runDelayed
import com.oplus.games.explore.impl.AccountModuleImpl

fun LifecycleOwner.runWhenLoggedIn(context: Context, action: () -> Unit) {
    val account = AccountModuleImpl.instance
    if (account.isLoggedIn()) {
        action.invoke()
    } else {
        account.loginState().observe(
            this,
            object : Observer<Boolean> {

                // The first event is the current state; the observer is removed after a later one
                var firstEvent = true

                override fun onChanged(value: Boolean?) {
                    if (value == true) {
                        // The action runs 500 ms after a true value, never inside the callback
                        // itself.
                        runDelayed(500L, action)
                    }
                    // A first false value leaves the observer waiting; the next value, true or
                    // false, removes it, so a cancelled login runs nothing.
                    if (!firstEvent) {
                        AccountModuleImpl.instance.loginState().removeObserver(this)
                    }
                    firstEvent = false
                }
            })
        // Login starts only after the observer is attached, so its state change reaches the
        // observer.
        account.login(context)
    }
}
