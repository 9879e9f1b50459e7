/*
 * Keeps an in-memory list of package names marked as recommended games and mirrors it to a private
 * file, one name per line. loadRecommendedGames replaces the list with the file's contents.
 * addRecommendedGames appends to the list and can rewrite the whole file from it. isRecommended
 * answers lookups under a shared read lock, while loading and adding hold the lock exclusively.
 */
package com.oplus.games.mygames.impl.community

import android.content.Context
import logging.Logger2
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A helper class to store the recommended game list.
 * The data is written to the app's internal files folder.
 */
internal class RecommendedGamesFileHelper {

    companion object {

        private const val TAG = "RecommendedGamesFileHelper"

        private const val PACKAGES_AS_GAMES_FILE_NAME = "_packages_as_games"

        private val LOCK = ReentrantReadWriteLock()

        /**
         * Shared by all three functions and read or changed only while LOCK is held.
         */
        private val RECOMMENDED_GAMES: MutableList<String> = ArrayList()

        @JvmStatic
        fun addRecommendedGames(cxt: Context, addedPackages: Collection<String>, persistOnAdded: Boolean) {
            val lock = LOCK.writeLock()
            lock.lock()

            // Duplicates are not filtered, so adding "a" twice stores it twice and writes it twice
            // when persisted.
            RECOMMENDED_GAMES.addAll(addedPackages)

            // With persistOnAdded false the change stays in memory only, and a later load drops it
            // unless a persisting add has written it since.
            if (persistOnAdded) {
                try {
                    val file = cxt.getFileStreamPath(PACKAGES_AS_GAMES_FILE_NAME)
                    file.outputStream().writer().buffered().use { fos ->
                        RECOMMENDED_GAMES.forEach {
                            fos.write(it)
                            fos.newLine()
                        }
                    }
                } catch (th: Throwable) {
                    Logger2.warn(TAG, "Failed to persist recommended game list.")
                }
            }

            lock.unlock()
        }

        @JvmStatic
        fun isRecommended(pkg: String): Boolean {
            val lock = LOCK.readLock()
            lock.lock()

            // A linear scan of the list.
            val result = RECOMMENDED_GAMES.contains(pkg)

            lock.unlock()

            return result
        }

        @JvmStatic
        fun loadRecommendedGames(cxt: Context) {
            val lock = LOCK.writeLock()
            lock.lock()

            // Cleared before reading, so a missing file leaves the list empty, and a failure
            // partway through keeps only the lines read so far.
            RECOMMENDED_GAMES.clear()

            try {
                val file = cxt.getFileStreamPath(PACKAGES_AS_GAMES_FILE_NAME)
                file.inputStream().reader().buffered().forEachLine {
                    // Trimming lets lines with surrounding spaces match exact package names, and
                    // whitespace-only lines are dropped.
                    val line = it.trim()
                    if (line.isNotEmpty()) {
                        RECOMMENDED_GAMES.add(line)
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            } finally {
                lock.unlock()
            }
        }
    }
}
