package gb

/** The play time of packages from the device's usage stats (UsageStatsTracker). */
interface UseTimeProvider {
    fun getUseTimeInMinutes(packageName: String): Long

    fun getUseTimeMapByRange(packageNameList: ArrayList<String>, startTime: Long, endTime: Long): HashMap<String, Long>

    fun getUseTimeInRange(packageName: String, startTime: Long, endTime: Long): Long

    fun getUseTimeMap(packageNameList: ArrayList<String>): HashMap<String, Long>
}
