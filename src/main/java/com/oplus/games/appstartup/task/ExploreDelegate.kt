/*
 * Adapts AccountModuleImpl to the StatusSource interface by forwarding each call unchanged.
 * Callers read the account module's own support check, title, status text and active flag, and can
 * start it or watch its state. Values are fetched on each call and never cached here.
 */
package com.oplus.games.appstartup.task

import android.content.Context
import androidx.lifecycle.LiveData
import com.oplus.games.explore.impl.AccountModuleImpl
import commonCore.StatusSource

class ExploreDelegate: StatusSource {

    override fun isSupported(context: Context): Boolean {
        return AccountModuleImpl.isSupported(context)
    }

    override fun getStatusText(): LiveData<String> {
        return AccountModuleImpl.statusText
    }

    override fun getTitle(): String {
        return AccountModuleImpl.title
    }

    override fun isActive(): Boolean {
        return AccountModuleImpl.isActive
    }

    override fun launch(context: Context) {
        AccountModuleImpl.launch(context)
    }

    override fun observeState(): LiveData<Boolean> {
        return AccountModuleImpl.observeState()
    }
}
