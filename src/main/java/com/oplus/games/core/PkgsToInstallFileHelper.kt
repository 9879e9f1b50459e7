/*
 * Keeps a process-wide queue of packages waiting to be installed, saved to a private app file with
 * one line per entry and '^' between fields. loadPkgs must run first: it reads the file once and
 * sorts each entry into a waiting list or a done list, depending on whether the package is already
 * installed. Until then, maxSortValue returns -1, getPkgsToInstall returns empty lists, and addPkg
 * and removePkg only log an error. addPkg and removePkg change the waiting list under the write
 * lock and rewrite the whole file from it, so done entries are dropped from the file on the next
 * write.
 */
package com.oplus.games.core

import android.content.Context
import com.oplus.games.core.utils.PackageUtils
import java.io.BufferedWriter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.io.forEachLine
import logging.Logger2
import services.ServiceLookup

class PkgsToInstallFileHelper {

    companion object {

        private const val TAG = "PkgsToInstallFileHelper"
        /**
         * Resolved through getFileStreamPath, so the file sits in the app's private files
         * directory.
         */
        private const val PKGS_TO_INSTALL_FILE_NAME = "_pkgs_to_install"
        /**
         * URLEncoder turns '^' into %5E, so encoded fields cannot contain it, but packageName and
         * extra are written raw.
         */
        private const val SPLIT_CHARACTER = '^'

        /**
         * Guards waitList and doneList: addPkg and removePkg take the write lock, and the readers
         * take the read lock.
         */
        private val LOCK: ReentrantReadWriteLock = ReentrantReadWriteLock()
        /**
         * Stays null if the lookup throws; every use goes through ?., so those steps are then
         * skipped.
         */
        private var sortValHelper: DownloadListener2? = null
        /**
         * Null until loadPkgs assigns it, which is why add and remove check for null.
         */
        private var waitList: MutableList<DownloadInfo>? = null
        private var doneList: MutableList<DonePkgInfo>? = null
        /**
         * Set once by loadPkgs, even when loading fails, and never reset.
         */
        private var hasInitialized = false

        init {
            try {
                sortValHelper = ServiceLookup.getService(DownloadListener2::class.java)
            } catch (ignore: Throwable) {

            }
        }

        /**
         * Writes every entry as one line of '^'-separated fields; text fields are URL-encoded.
         */
        @JvmStatic
        private fun <T> writePkgList(
            cxt: Context,
            data: Collection<T>,
            transform: (T) -> DownloadInfo
        ) {
            // FileOutputStream truncates the existing file, so each call replaces the whole saved
            // list with data.
            try {
                val file = cxt.getFileStreamPath(PKGS_TO_INSTALL_FILE_NAME)
                val outputStream = FileOutputStream(file)
                // use closes the writer and, through it, the underlying stream.
                BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8), 8192).use { writer ->
                for (item in data) {
                    val pkg = transform(item)
                    // Field order (name, label, type, oneLink, iconUrl, extra, sortValue,
                    // addedTime) must match the indices 0 to 7 that loadPkgs reads.
                    writer.write(pkg.packageName)
                    // write(Int) writes the single '^' character.
                    writer.write(SPLIT_CHARACTER.code)
                    writer.write(URLEncoder.encode(pkg.label, "utf-8"))
                    writer.write(SPLIT_CHARACTER.code)
                    writer.write(pkg.type.toString())
                    writer.write(SPLIT_CHARACTER.code)
                    writer.write(URLEncoder.encode(pkg.oneLink, "utf-8"))
                    writer.write(SPLIT_CHARACTER.code)
                    writer.write(URLEncoder.encode(pkg.iconUrl, "utf-8"))
                    writer.write(SPLIT_CHARACTER.code)
                    writer.write(pkg.extra)
                    writer.write(SPLIT_CHARACTER.code)
                    writer.write(pkg.sortValue.toString())
                    writer.write(SPLIT_CHARACTER.code)
                    writer.write(pkg.addedTime.toString())
                    writer.newLine()
                }
                }
            } catch (throwable: Throwable) {
                Logger2.error(TAG, "Failed to persist package list to install.")
            }
        }

        @JvmStatic
        fun addPkg(cxt: Context, pkg: DownloadInfo, persist: Boolean = true) {
            // An installed package is never queued, and the listener is not notified.
            if (PackageUtils.isAppExist(cxt, pkg.packageName)) {
                return
            }
            val writeLock = LOCK.writeLock()
            writeLock.lock()
            try {
                if (waitList != null) {
                    // Removing any entry with the same name first keeps names unique and moves a
                    // re-added package to the end.
                    waitList!!.removeAll { it.packageName == pkg.packageName }

                    waitList!!.add(pkg)

                    // A negative sortValue means one must be assigned. Example: list values 3 and
                    // 5 with a helper max of 7 give 8; an empty list with no helper gives max(0,
                    // 0) + 1 = 1. The new entry's own negative value cannot raise the max.
                    if (pkg.sortValue < 0) {
                        var maxSortVal = -1
                        for (info in waitList!!) {
                            if (info.sortValue > maxSortVal) {
                                maxSortVal = info.sortValue
                            }
                        }
                        if (maxSortVal < 0) {
                            maxSortVal = 0
                        }
                        var lastSortVal = sortValHelper?.getMaxSortValue() ?: 0
                        if (lastSortVal < 0) {
                            lastSortVal = 0
                        }
                        maxSortVal = maxOf(maxSortVal, lastSortVal)
                        pkg.sortValue = maxSortVal + 1
                    }
                    // With persist false, the change lives only in memory until the next
                    // persisting call rewrites the whole file.
                    if (persist) {
                        writePkgList(cxt, waitList!!) { it }
                    }
                } else {
                    Logger2.error(TAG, "addPkgToInstallList, null pkg list")
                }
            } finally {
                writeLock.unlock()
            }
            // Runs outside the lock, and also when the list was null.
            sortValHelper?.onDownloadClicked(pkg)
        }

        @JvmStatic
        fun maxSortValue(): Int {
            // Returns -1 before loadPkgs has run, and reads the list under the read lock.
            if (!hasInitialized) {
                return -1
            }
            val readLock = LOCK.readLock()
            readLock.lock()
            try {
                var maxSortVal = -1
                // An empty list leaves the result at -1.
                for (info in waitList!!) {
                    if (info.sortValue > maxSortVal) {
                        maxSortVal = info.sortValue
                    }
                }
                return maxSortVal
            } finally {
                readLock.unlock()
            }
        }

        @JvmStatic
        fun getPkgsToInstall(cxt: Context): Pair<List<DownloadInfo>, List<DonePkgInfo>> {
            if (!hasInitialized) {
                // Returns fresh empty lists, not the shared ones.
                return Pair(mutableListOf(), mutableListOf())
            }
            val readLock = LOCK.readLock()
            readLock.lock()
            try {
                // Returns the shared list objects, not copies, so later add or remove calls change
                // what the caller holds.
                return Pair(waitList!!, doneList!!)
            } finally {
                readLock.unlock()
            }
        }

        @JvmStatic
        fun loadPkgs(cxt: Context) {
            // Loads only once per process; after a failed load, later calls still do nothing.
            if (hasInitialized) {
                return
            }
            try {
                val pm = cxt.packageManager
                val doneList = mutableListOf<DonePkgInfo>()
                val waitList = mutableListOf<DownloadInfo>()
                val file = cxt.getFileStreamPath(PKGS_TO_INSTALL_FILE_NAME)
                // A missing file throws here and falls through to the catch, leaving both lists
                // empty.
                val inputStream = FileInputStream(file)
                val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                // forEachLine closes the reader when it finishes or throws.
                reader.buffered(8192).forEachLine { line ->
                    if (line.isNotEmpty()) {
                        val parts = line.split(SPLIT_CHARACTER)
                        // One bad line aborts the whole load, and entries parsed so far are
                        // discarded in the catch.
                        if (parts.size != 8) {
                            throw RuntimeException("Corrupt file: $PKGS_TO_INSTALL_FILE_NAME, invalid line: $line")
                        }
                        // check if the app is already installed.
                        val packageName = parts[0]
                        // For installed packages, the name shown comes from the package manager
                        // rather than the saved label.
                        if (PackageUtils.isAppExist(cxt, packageName)) {
                            val appInfo = pm.getApplicationInfo(packageName, 0)
                            val appName = pm.getApplicationLabel(appInfo).toString()
                            // The saved addedTime is reported as the install timestamp.
                            val installTs = parts[7].toLong()
                            doneList.add(DonePkgInfo(packageName, appName, installTs))
                        } else {
                            val label = URLDecoder.decode(parts[1], "utf-8")
                            val type = parts[2].toInt()
                            val oneLink = URLDecoder.decode(parts[3], "utf-8")
                            val iconUrl = URLDecoder.decode(parts[4], "utf-8")
                            // extra is not decoded, matching how writePkgList writes it raw.
                            val extra = parts[5]
                            val sortValue = parts[6].toInt()
                            val addedTime = parts[7].toLong()
                            waitList.add(DownloadInfo(packageName, label, type, oneLink, iconUrl, extra, sortValue, addedTime))
                        }
                    }
                }
                // Fields are assigned only after the whole file has parsed, so readers never see a
                // partial list.
                this.waitList = waitList
                this.doneList = doneList
            } catch (throwable: Throwable) {
                Logger2.warn(TAG, "Failed read added package list, error = ${throwable.message}")
                this.waitList = mutableListOf()
                this.doneList = mutableListOf()
            }
            hasInitialized = true
        }

        @JvmStatic
        fun removePkg(cxt: Context, pkg: String): DownloadInfo? {
            var removed: DownloadInfo? = null
            val writeLock = LOCK.writeLock()
            writeLock.lock()
            try {
                if (waitList != null) {
                    // Stops at the first match; addPkg keeps names unique, so at most one entry
                    // matches.
                    val it = waitList!!.iterator()
                    while (it.hasNext()) {
                        val tmp = it.next()
                        if (tmp.packageName == pkg) {
                            removed = tmp
                            it.remove()
                            break
                        }
                    }
                    // Rewrites the file only when an entry was actually removed.
                    if (removed != null) {
                        writePkgList(cxt, waitList!!) { it }
                    }
                } else {
                    // Before loadPkgs has run, nothing is removed and the method returns null.
                    Logger2.error(TAG, "addPkgToInstallList, null pkg list")
                }
            } finally {
                writeLock.unlock()
            }
            return removed
        }
    }

}
