package com.oplus.games.explore.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import commonCore.UsageAccessListener
import usercenter.UserCenterState

/**
 * Each call builds a new UserCenterState.
 */
private object StateFactory : () -> UserCenterState {
    override fun invoke() = UserCenterState()
}


// ---------------------------------------------------------
// Drawable load callback
// ---------------------------------------------------------

private class AvatarHandler(private val fragment: MeFragment) : (Drawable) -> Unit {
    override fun invoke(p1: Drawable) {
        fragment.run {
            // Deferring to the view's queue runs the header and duration refresh after this
            // callback returns. If the binding or header view is already gone, the chain yields
            // null and nothing runs.
            binding?.expandedHeaderLayout?.imgHeadBg?.post {
                updateHeader()
                updateGameDuration()
            }
        }
    }
}

// ---------------------------------------------------------
// Usage access callback
// ---------------------------------------------------------

private class UsageAccessCallback(private val fragment: MeFragment) : UsageAccessListener {
    /**
     * Cancelling needs no action.
     */
    override fun onCancel() = Unit
    override fun openUsageAccessSettings() {
        // The result of the system usage-access screen comes back through usageAccessLauncher.
        fragment.usageAccessLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }
}

// Supplies the fragment's default factory for view model lookup
private class DefaultFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.defaultViewModelProviderFactory
}

// Supplies the fragment's own store for view model lookup
private class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.viewModelStore
}
