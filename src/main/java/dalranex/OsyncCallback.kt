package dalranex

/** The O-sync feature that the host hands to [OsyncBridge]. */
interface OsyncCallback {
    fun isOsyncEnabled(): Boolean
    fun getOsyncTimes(list: List<String>): List<Long>?
}
