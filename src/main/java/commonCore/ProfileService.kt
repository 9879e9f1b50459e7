package commonCore

import android.content.Intent
import app.bridge4.PropertyStore
import app.bridge4.SettingsStore
import app.bridge4.UserHandleSource

/**
 * The system's privileged profile service (properties, settings tables, users, intents sent as
 * the current user). The system hands it in through CoreServices; without one the facades in
 * app.bridge4 answer their defaults.
 */
interface ProfileService : PropertyStore, SettingsStore, UserHandleSource {
    fun handleIntent(intent: Intent)
}
