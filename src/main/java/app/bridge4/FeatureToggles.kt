package app.bridge4

import android.annotation.SuppressLint
import com.oplus.games.core.ProfileHolder
import commonCore.ProfileService

@SuppressLint("StaticFieldLeak", "WrongConstant")
class FeatureToggles {
    // Delegates to the core profile when it is a ProfileService; otherwise reports disabled and does nothing
    companion object : FeatureToggleSource {
        @JvmStatic
        override fun isEnabled(): Boolean {
            // A missing ProfileService reads as disabled, the same as a real off state.
            return (ProfileHolder.getProfile() as? ProfileService)?.isFeatureEnabled() ?: false
        }

        @JvmStatic
        override fun refresh() {
            (ProfileHolder.getProfile() as? ProfileService)?.refreshFeature()
        }
    }
}
