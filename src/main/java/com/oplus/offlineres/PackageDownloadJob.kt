/*
 * Fetches one package by trying three paths in order: an existing zip named after its md5, the
 * pluggable downloadImpl, or up to three built-in OfflineResManager.downLoad attempts. The first
 * path that applies returns, and the later ones are not tried.
 */
package com.oplus.offlineres

import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * 单包下载任务：本地已有 zip 则直接校验解压；否则用配置的下载实现下载，未配置时自行下载（最多尝试 3 次）。
 * 出错时上报下载失败埋点。
 */
class PackageDownloadJob(private val entity: OfflinePackageEntity) {

    suspend fun execute() {
        try {
            val zip = File(OfflineResManager.zipPath, "${entity.md5}.zip")
            if (zip.exists()) {
                // A cached zip skips downloading and sends no download event.
                OfflineResManager.checkAndUnZip(zip, OfflineResManager.computeFileMd5(zip), entity.md5)
                return
            }
            val impl = OfflineResManager.downloadImpl
            if (impl != null) {
                val start = System.currentTimeMillis()
                val (file, md5) = impl.download(entity)
                val params = OfflineResManager.buildEventParams("download", true).apply {
                    put("download_url", entity.downUrl)
                    put("md5", entity.md5)
                    put("useTime", (System.currentTimeMillis() - start).toString())
                }
                OfflineResManager.resRecord?.report(params)
                // Extraction happens only if entity.md5 is still in effectiveRes, which is read
                // under the OfflineResManager lock, so a package dropped while it was downloading
                // is not unpacked.
                if (synchronized(OfflineResManager) { OfflineResManager.effectiveRes.contains(entity.md5) }) {
                    OfflineResManager.checkAndUnZip(file, md5, entity.md5)
                }
                return
            }
            // 失败后等待 seq * 30 秒再重试，最后一次不再等待
            for (seq in 1..3) {
                OfflineResManager.log("Begin to download ${entity.downUrl}, seq=$seq")
                // downLoad reports through this array: the loop stops once ret[0] is 1, and ret[1]
                // carries the attempt number.
                val ret = intArrayOf(0, seq)
                OfflineResManager.downLoad(entity.downUrl, entity.md5, ret)
                if (ret[0] == 1) break
                if (seq != 3) delay(seq * 30000L)
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops instead of being reported as a failed
            // download.
            throw e
        } catch (e: Throwable) {
            // Any other throwable, including from impl.download, is reported here and not rethrown.
            val params = OfflineResManager.buildEventParams("download", false, e.stackTraceToString()).apply {
                put("download_url", entity.downUrl)
                put("md5", entity.md5)
            }
            OfflineResManager.resRecord?.report(params)
        }
    }
}
