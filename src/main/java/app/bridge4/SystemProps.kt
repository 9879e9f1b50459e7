/*
 * Serves key-value property reads and one string write through a PropertyStore companion,
 * forwarding each call to the profile that ProfileHolder holds when it is a ProfileService. The
 * profile is fetched again on every call, so nothing is cached here.
 */
package app.bridge4

import com.oplus.games.core.ProfileHolder
import commonCore.ProfileService

class SystemProps {
    // Reads and writes go through the core profile when it is a ProfileService; otherwise defaults are returned
    companion object : PropertyStore {
        private const val TAG = "SystemProp"

        @JvmStatic
        override fun getBoolean(key: String, def: Boolean): Boolean {
            val accessor = (ProfileHolder.getProfile() as? ProfileService)
            return accessor?.getBoolean(key, def) ?: def
        }

        override fun getInt(key: String, def: Int): Int {
            val accessor = (ProfileHolder.getProfile() as? ProfileService)
            return accessor?.getInt(key, def) ?: def
        }

        @JvmStatic
        override fun getString(key: String): String {
            val accessor = (ProfileHolder.getProfile() as? ProfileService)
            // Falls back to an empty string both when there is no ProfileService and when its
            // getString returns null.
            return accessor?.getString(key) ?:""
        }

        @JvmStatic
        override fun setString(key: String, value: String) {
            val accessor = (ProfileHolder.getProfile() as? ProfileService)
            // With no ProfileService, the write is skipped without any error.
            accessor?.setString(key, value)
        }

        @JvmStatic
        override fun getString(key: String, def: String): String {
            val accessor = (ProfileHolder.getProfile() as? ProfileService)
            return accessor?.getString(key, def) ?: def
        }
    }
}
