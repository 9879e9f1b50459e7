/*
 * Lazily decides once whether this process is the main one by comparing the package name with the
 * running process name.
 */
package com.heytap.nearx.track.internal.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.heytap.nearx.track.internal.common.content.GlobalConfigHelper

object ProcessUtil {
	val isMainProcess by lazy {
		GlobalConfigHelper.application.packageName == resolveProcessName()
	}

	private fun resolveProcessName(): String {
		var processName = GlobalConfigHelper.application.packageName
		try {
			val pid = Process.myPid()
			val am =
				GlobalConfigHelper.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
			// With no matching pid or an exception, the package name stays, making isMainProcess
			// true.
			am.runningAppProcesses.forEach {
				if (it.pid == pid) {
					processName = it.processName
				}
			}
		} catch (e: Exception) {
		}
		return processName
	}
}
