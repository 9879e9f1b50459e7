/*
 * Declares typed reads and writes over the three settings tables, so callers depend on this
 * interface and not on how the profile service is reached.
 */
package app.bridge4

/** The secure, system and global settings tables, through the system's profile service. */
interface SettingsStore {
    fun getSecureString(name: String): String?
    fun getSystemString(name: String): String?
    fun getSecureInt(name: String, def: Int): Int
    fun getSystemInt(name: String, def: Int): Int
    fun getGlobalInt(name: String, def: Int): Int
    fun putSecureInt(name: String, value: Int)
    fun putSystemInt(name: String, value: Int)
    fun putGlobalInt(name: String, value: Int)
    /**
     * Global longs and strings can only be written through this interface; it has no matching
     * reads.
     */
    fun putGlobalLong(name: String, value: Long)
    fun putSystemString(name: String, value: String)
    fun putGlobalString(name: String, value: String)
}
