package com.oplus.offlineres

/**
 * One offline package of the cloud config's list: the zip's md5 (also its folder name), where to
 * download it, and until when it is used ("yyyy/MM/dd HH:mm:ss").
 */
data class OfflinePackageEntity(
    var md5: String = "",
    var downUrl: String = "",
    var deadline: String = ""
)
