package dalranex

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import com.nearme.common.util.AppUtil

/**
 * Stand-in for the system game space's record of which installed packages are games (a device
 * service that is not part of this build). It keeps that record for this process: the installed
 * apps with a launcher entry, a game when it was marked one, else when its manifest says it is a
 * game (ApplicationInfo.CATEGORY_GAME).
 */
object DalraNex {

    private val marks = HashMap<String, Boolean>()

    @JvmStatic
    fun getGamePackages(games: MutableList<String>) {
        getPackages(ArrayList(), games)
    }

    @JvmStatic
    fun getPackages(apps: MutableList<String>, games: MutableList<String>) {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        AppUtil.getAppContext().packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .forEach {
                val isGame = synchronized(marks) { marks[it.packageName] }
                    ?: (Build.VERSION.SDK_INT >= 26 && it.category == ApplicationInfo.CATEGORY_GAME)
                if (isGame) games.add(it.packageName) else apps.add(it.packageName)
            }
    }

    @JvmStatic
    fun markPackage(context: Context, pkg: String, isGame: Boolean) {
        synchronized(marks) { marks[pkg] = isGame }
    }
}
