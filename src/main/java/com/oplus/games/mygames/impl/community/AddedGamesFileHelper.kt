/*
 * Stores a list of package names with the time each was added, one "<package>^<time>" line per
 * entry in a private app file, and reads it back as AddedGameItem objects that carry the installed
 * app's label and icon bitmap. loadAddedGames takes a shared read lock and saveAddedGames an
 * exclusive write lock on one lock, so loads can run together while a save shuts them out.
 * mapAddedGames rereads the file on each call and applies the caller's mapper. saveAddedGames
 * rewrites the whole file from any collection, through a mapper that yields the package and time
 * for each element.
 */
package com.oplus.games.mygames.impl.community

import android.content.Context
import com.nearme.common.util.AppUtil
import com.oplus.common.ktx.toBitmap
import com.oplus.games.core.utils.intDpToPxDefault
import com.oplus.games.mygames.R
import logging.Logger2
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Helper class to persist the apps added by user
 */
internal class AddedGamesFileHelper {

    companion object {

        private const val TAG = "AddedGamesFileHelper"

        private const val CURRENT_ADDED_APPS_FILE_NAME = "_curr_added_apps"

        private const val SPLIT_CHARACTER = '^'

        /**
         * Coordinates threads within this process only; readers share it and the writer is
         * exclusive.
         */
        private val LOCK = ReentrantReadWriteLock()

        @JvmStatic
        fun loadAddedGames(cxt: Context): List<AddedGameItem> {
            var lock = LOCK.readLock()
            lock.lock()
            val addedGames = ArrayList<AddedGameItem>()
            try {
                val pm = cxt.packageManager

                val file = cxt.getFileStreamPath(CURRENT_ADDED_APPS_FILE_NAME)
                // Each line is "<package>^<added time>"
                file.inputStream().reader().buffered().forEachLine {
                    // Skips blank lines, such as a trailing empty line.
                    if (it.isEmpty()) return@forEachLine

                    val content = it.split(SPLIT_CHARACTER)
                    // A line with no '^' or with more than one is rejected; the throw is caught
                    // below, so the whole load returns an empty list, not a partial one.
                    if (content.size != 2) {
                        throw RuntimeException("Corrupt file: $CURRENT_ADDED_APPS_FILE_NAME, invalid line: $it")
                    }

                    val pkgName = content[0]
                    val addTime = content[1].toLong()

                    // A failure for one package, such as an app removed since it was saved, drops
                    // only that entry with a warning, and the remaining lines are still read.
                    runCatching {
                        val ai = pm.getApplicationInfo(pkgName, 0)
                        val label = pm.getApplicationLabel(ai).toString()

                        val resource = AppUtil.getAppContext().resources

                        // The icon is scaled to a square of the dimension resource's size, or to
                        // 56 dp in pixels when the app context has no resources.
                        val size = resource?.getDimensionPixelSize(R.dimen.default_icon_bitmap_size) ?: 56.intDpToPxDefault()
                        val icon = pm.getApplicationIcon(ai).toBitmap(size, size)
                        addedGames.add(AddedGameItem(pkgName, label, icon, addTime))
                    }.onFailure {
                        Logger2.warn(TAG, "$pkgName not found on device")
                    }
                }
            } catch (th: Throwable) {
                Logger2.error(TAG, "Failed read added package list, error = ${th.message}")
                // Any failure here (missing file, bad line, non-numeric time) discards the items
                // already parsed and yields an empty list.
                return emptyList()
            } finally {
                lock.unlock()
            }

            return addedGames
        }

        @JvmStatic
        fun <T> mapAddedGames(cxt: Context, mapper: (AddedGameItem) -> T): List<T> {
            return loadAddedGames(cxt).map(mapper)
        }

        @JvmStatic
        fun <T> saveAddedGames(cxt: Context, list: Collection<T>, mapper: (T) -> Pair<String, Long>) {
            val lock = LOCK.writeLock()
            lock.lock()

            try {
                val file = cxt.getFileStreamPath(CURRENT_ADDED_APPS_FILE_NAME)
                // Opening the output stream truncates the file, so it ends up holding exactly the
                // given collection; use closes the writer even when the mapper throws.
                file.outputStream().writer().buffered().use { fos ->
                    list.forEach {
                        val pair: Pair<String, Long> = mapper(it)
                        fos.write(pair.first)
                        // Writes the single separator character by its code.
                        fos.write(SPLIT_CHARACTER.code)
                        fos.write(pair.second.toString())
                        fos.newLine()
                    }
                }
            } catch (th: Throwable) {
                // The error is only logged and is not rethrown, so callers cannot tell that the
                // save failed.
                Logger2.warn(TAG, "Failed to persist added package list.")
            } finally {
                lock.unlock()
            }
        }
    }
}
