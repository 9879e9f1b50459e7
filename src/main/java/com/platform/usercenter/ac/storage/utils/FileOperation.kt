/*
 * Deletes files and whole directory trees, and offers small helpers for renaming into a directory,
 * looking up an existing path and creating directories. deleteFile is the public entry: it hands
 * directories to deleteDirectory, which empties them through cleanDirectory and then removes the
 * directory itself. cleanDirectory calls forceDelete on each child, and forceDelete recurses back
 * into deleteDirectory for subdirectories. Failures travel up this private chain as IOException,
 * and deleteFile turns them into a false result.
 */
package com.platform.usercenter.ac.storage.utils

import android.content.Context

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object FileOperation {

    private fun cleanDirectory(directory: File) {
        if (!directory.exists()) {
            throw IllegalArgumentException("$directory does not exist")
        }
        if (!directory.isDirectory) {
            throw IllegalArgumentException("$directory is not a directory")
        }
        val files: Array<File> = directory.listFiles() ?: throw IOException("Failed to list contents of $directory")
        // Only the last failure is kept, so every child is still tried before an error is
        // rethrown.
        var exception: IOException? = null
        for (file in files) {
            try {
                forceDelete(file)
            } catch (ioe: IOException) {
                exception = ioe
            }
        }
        if (null != exception) {
            throw exception
        }
    }

    private fun deleteDirectory(directoryToDelete: File) {
        if (!directoryToDelete.exists()) {
            return
        }
        cleanDirectory(directoryToDelete)
        if (!directoryToDelete.delete()) {
            val message = "Unable to delete directory $directoryToDelete."
            throw IOException(message)
        }
    }

    private fun forceDelete(file: File) {
        if (file.isDirectory) {
            deleteDirectory(file)
        } else {
            // Existence is read before the delete so that a failed delete can tell a missing file
            // from one that could not be removed.
            val filePresent: Boolean = file.exists()
            if (!file.delete()) {
                if (!filePresent) {
                    throw FileNotFoundException("File does not exist: $file")
                }
                val message = "Unable to delete file: $file"
                throw IOException(message)
            }
        }
    }

    fun deleteFile(context: Context?, file: File?): Boolean {
        // A file that does not exist counts as already deleted and returns true.
        return if (file != null && !file.exists()) {
            true
        } else if (file!!.isDirectory) {
            try {
                deleteDirectory(file)
                true
            } catch (e: IOException) {
                e.printStackTrace()
                false
            } catch (e: StackOverflowError) {
                e.printStackTrace()
                false
            }
        } else {
            file.delete()
        }
    }

    fun fileRenameTo(source: File, dest: File): Boolean {
        // The source keeps its name and goes under dest, so source /a/x.txt with dest /b becomes
        // /b/x.txt.
        val descFileName = dest.absolutePath + File.separator + source.name
        return source.renameTo(File(descFileName))
    }

    fun getDestFile(context: Context?, path: String?): File? {
        val file = File(path)
        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    fun mkdirsHTOs(context: Context?, path: String?) {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
    }
}
