/*
 * Works through OfflineResManager's zipPath, parentFilePath and linkPath directories in that
 * order, and the link step runs only when a package folder was actually removed. Any throwable
 * skips the remaining steps and is reported as a failed delete event instead of being rethrown, so
 * noLink is still reset at the end.
 */
package com.oplus.offlineres

import java.io.File

/**
 * 根据有效包列表删除过期 zip、包目录及无效软链；删除过包目录时按软链目录是否为空更新 deleting 状态。
 * 执行期间 noLink=true，结束后 noLink=false。
 */
class ExpiredPackageCleanupJob(private val label: ArrayList<String>) {

    /**
     * A zip counts as labelled when its name up to the first dot is in label, so "abc.zip" and
     * "abc.tmp.zip" both match the entry "abc".
     */
    private fun isUnlabeledZip(zip: File): Boolean =
        !label.contains(zip.name.substringBefore("."))

    private fun isUnlabeledUnzipDir(p: File): Boolean =
        !label.contains(p.name)

    suspend fun execute() {
        OfflineResManager.noLink = true
        try {
            File(OfflineResManager.zipPath).listFiles()?.filter { zip -> isUnlabeledZip(zip) }?.forEach { it.delete() }
            var realDeleted = false
            File(OfflineResManager.parentFilePath).listFiles()?.filter { isUnlabeledUnzipDir(it) }?.forEach { p ->
                OfflineResManager.deleteRecursively(p)
                realDeleted = true
                OfflineResManager.resRecord?.report(
                    OfflineResManager.buildEventParams("delete", true, p.name)
                )
            }
            if (realDeleted) {
                File(OfflineResManager.linkPath).listFiles()?.forEach { link ->
                    if (!link.exists()) link.delete()
                }
                OfflineResManager.deleting = File(OfflineResManager.linkPath).list().isNullOrEmpty()
            }
        } catch (e: Throwable) {
            OfflineResManager.resRecord?.report(
                OfflineResManager.buildEventParams("delete", false, e.stackTraceToString())
            )
        }
        OfflineResManager.noLink = false
    }
}
