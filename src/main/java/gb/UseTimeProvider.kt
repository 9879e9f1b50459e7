package gb

/** Play time of installed apps, in minutes (UsageStatsTracker reads it from the system's usage stats). */
interface UseTimeProvider {

    fun getUseTimeInMinutes(packageName: String): Long

    fun getUseTimeMapByRange(packageNameList: ArrayList<String>, startTime: Long, endTime: Long): HashMap<String, Long>

    fun getUseTimeInRange(packageName: String, startTime: Long, endTime: Long): Long

    fun getUseTimeMap(packageNameList: ArrayList<String>): HashMap<String, Long>
}
