package com.heytap.nearx.cloudconfig.util

import android.content.Context
import android.os.Process
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessProperties {

    private fun readCmdline(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var cmdline: String? = reader.readLine()
            if (!cmdline.isNullOrEmpty()) {
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns the whole buffer; trimming chars <= ' ' strips trailing NULs and
                // whitespace.
                cmdline = cmdline.trim { it <= ' ' }
            }
            return cmdline
        } catch (ignored: Exception) {
            // ignored
        } finally {
            try {
                reader?.close()
            } catch (ex: IOException) {
                // ignored
            }
        }
        return null
    }

    /**
     * Attempts to extract a process name by reading the /proc/$pid/cmdline file.
     *
     * @param context the context object
     * @return null on failure.
     */
    fun getProcessName(context: Context): String? {
        // Any failure, including an unreadable /proc entry, yields null rather than throwing.
        try {
            val myPid = Process.myPid()
            val processName = readCmdline(myPid)

            // Only a name that contains this app's package name is accepted
            if (processName != null && processName.isNotEmpty()
                && processName.contains(context.packageName)) {
                return processName
            }

            return null
        } catch (e: Exception) {
            return null
        }

    }


}
