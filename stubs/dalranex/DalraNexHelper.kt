package dalranex

/**
 * Stand-in for the system game helper's fast-start (pre-launch) switch of each game. The helper
 * is a device service that is not part of this build, so no game has fast start on.
 */
object DalraNexHelper {

    fun isFastStartEnabled(pkgName: String?): Boolean = false
}
