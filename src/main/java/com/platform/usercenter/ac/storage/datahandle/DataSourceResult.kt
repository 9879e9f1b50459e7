package com.platform.usercenter.ac.storage.datahandle

import android.net.Uri
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo

/** What a data source's backUp did: result true when the data was written. */
data class BackResult(val result: Boolean, val resultMsg: String)

/** The accounts and secondary tokens a backup holds, ready to insert. */
data class TransformData(
    val accountInfoList: List<AccountInfo>,
    val secondaryList: List<SecondaryTokenInfo>
)

/** A restore: the data, or without it why not. */
data class RestoreResult(val failResult: String?, val transformData: TransformData? = null)

/** Backup text turned back into data, or without it why not. */
data class DecryptResult(val failResult: String?, val transformData: TransformData? = null)

/** A backup file found in MediaStore: failResult tells whether uri was found. */
data class UriResult(val failResult: String = "", val uri: Uri? = null)
