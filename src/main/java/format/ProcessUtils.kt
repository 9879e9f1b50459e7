package format

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log

object ProcessUtils {

    /**
     * returns the name of the current process
     * @param context context
     * @return process name
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessName(context: Context): String? {
        // From API 28 the name comes from Application and reflection is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // Try using ActivityThread to determine the current process name.
        try {
            // Any reflection failure is caught below and falls through to the ActivityManager
            // lookup.
            val activityThread = Class.forName("android.app.ActivityThread", false, context.classLoader)
            val methodCurrentProcessName = activityThread.getDeclaredMethod("currentProcessName")
            methodCurrentProcessName.isAccessible = true
            // A null result fails this cast with an exception, which the Throwable catch also
            // handles.
            val processNameObj = methodCurrentProcessName.invoke(null) as Any
            if (processNameObj is String) return processNameObj
        } catch (e: Throwable) {
            Log.e("ProcessUtils", "Unable to check ActivityThread for processName", e)
        }
        // Try using ActivityManager to determine the current process name.
        val pid = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Null, an empty list, or no entry matching this pid all give null.
        val processInfoList = mActivityManager.runningAppProcesses
        if (processInfoList == null || processInfoList.isEmpty()) {
            return null
        }
        for (processInfo in processInfoList) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return null
    }

    private var processName = ""

    /**
     * 当前进程是否是主进程 process name == packageName
     * @return Boolean
     */
    fun isMainProcess(context: Context): Boolean {
        // A null name is stored as "none"; the field keeps the last name checked by either method.
        processName = getProcessName(context) ?: "none"
        return context.packageName == processName
    }

    /**
     * 传入的进程名是否是主进程 process name == packageName
     * @return Boolean
     */
    fun isMainProcessNamed(context: Context, processName: String?): Boolean {
        // Shares the processName field with isMainProcess, so each call overwrites it.
        this.processName = processName ?: "none"
        return context.packageName == this.processName
    }

}
