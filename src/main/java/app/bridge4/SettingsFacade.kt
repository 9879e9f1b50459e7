/*
 * Gives static access to secure, system and global settings for Java and Kotlin callers. Each read
 * or write looks up the core service on every call and forwards only when it is a ProfileService.
 * Otherwise string reads return null, int reads return the caller's default, and writes do
 * nothing. putInt is a global-int alias.
 */
package app.bridge4

import com.oplus.games.core.CoreServices
import commonCore.ProfileService
import com.nearme.common.util.AppUtil
import kotlin.jvm.JvmStatic

class SettingsFacade {
    // Every call goes to the core service when it is a ProfileService; otherwise reads give the default or null and writes are ignored.
    companion object : SettingsStore {
        /**
         * Initialised when the companion first loads, so the context from AppUtil must already be
         * set before any member here is touched.
         */
        private val mContentResolver = AppUtil.getAppContext().contentResolver

        @JvmStatic
        override fun getSecureString(name: String): String? {
            // The service is fetched fresh on each call rather than cached, so one that appears
            // later is picked up.
            val target = CoreServices.getService() as? ProfileService ?: return null
            return target.getSecureString(name)
        }

        @JvmStatic
        override fun getSystemString(name: String): String? {
            val target = CoreServices.getService() as? ProfileService ?: return null
            return target.getSystemString(name)
        }

        @JvmStatic
        override fun getSecureInt(name: String, def: Int): Int {
            // def is returned unchanged with no ProfileService, and is otherwise passed through to
            // the service.
            val target = CoreServices.getService() as? ProfileService ?: return def
            return target.getSecureInt(name, def)
        }

        @JvmStatic
        override fun getSystemInt(name: String, def: Int): Int {
            val target = CoreServices.getService() as? ProfileService ?: return def
            return target.getSystemInt(name, def)
        }

        @JvmStatic
        override fun getGlobalInt(name: String, def: Int): Int {
            val target = CoreServices.getService() as? ProfileService ?: return def
            return target.getGlobalInt(name, def)
        }

        @JvmStatic
        override fun putSecureInt(name: String, value: Int) {
            // Writes return nothing, so a write dropped for lack of a ProfileService looks the
            // same to the caller as one that went through.
            val target = CoreServices.getService() as? ProfileService ?: return
            target.putSecureInt(name, value)
        }

        @JvmStatic
        override fun putSystemInt(name: String, value: Int) {
            val target = CoreServices.getService() as? ProfileService ?: return
            target.putSystemInt(name, value)
        }

        @JvmStatic
        override fun putGlobalInt(name: String, value: Int) {
            val target = CoreServices.getService() as? ProfileService ?: return
            target.putGlobalInt(name, value)
        }

        /** A global int setting (under the name the game list uses). */
        @JvmStatic
        fun putInt(name: String, value: Int) = putGlobalInt(name, value)

        @JvmStatic
        override fun putGlobalLong(name: String, value: Long) {
            val target = CoreServices.getService() as? ProfileService ?: return
            target.putGlobalLong(name, value)
        }

        @JvmStatic
        override fun putSystemString(name: String, value: String) {
            val target = CoreServices.getService() as? ProfileService ?: return
            target.putSystemString(name, value)
        }

        @JvmStatic
        override fun putGlobalString(name: String, value: String) {
            val target = CoreServices.getService() as? ProfileService ?: return
            target.putGlobalString(name, value)
        }
    }
}
