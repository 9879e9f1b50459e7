package capability

import com.oplus.offlineres.OfflinePackageEntity
import java.io.File

/**
 * Downloads an offline package in place of OfflineResManager's own download: the zip file and
 * its md5.
 */
interface PackageDownloader {
    fun download(entity: OfflinePackageEntity): Pair<File, String>
}
