/*
 * Singleton forwarding Osync queries to iOsync, answering false or null while unset.
 */
package dalranex

object OsyncBridge : OsyncCallback {

    var iOsync: OsyncCallback? = null

    override fun isOsyncEnabled(): Boolean {
        return iOsync?.isOsyncEnabled() ?: false
    }

    override fun getOsyncTimes(list: List<String>): List<Long>? {
        return iOsync?.getOsyncTimes(list)
    }
}
