/*
 * Implements IDataHandle with MyCoder, keyed by a value derived once in the constructor. Both
 * operations first check that they are not on the main thread. Decrypt reports every outcome as a
 * DecryptResult, while encrypt returns null on failure.
 */
package com.platform.usercenter.ac.storage.datahandle

import androidx.annotation.WorkerThread
import com.platform.usercenter.ac.support.security.MyCoder
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.algorithm.XORUtils
import com.platform.usercenter.tools.log.UCLogUtil

private const val TAG = "NewMyCodeDataHandle"

class NewMyCodeDataHandle : IDataHandle {

    private val mNum: String

    init {
        // One key is shared by encrypt and decrypt for the lifetime of the instance.
        mNum = XORUtils.encrypt("", 8)
    }

    @WorkerThread
    override fun decrypt(data: String?): DecryptResult {
        Preconditions.checkNotOnMainThread()
        // A null input gives null here, which falls through to the "data is null" result. A thrown
        // exception becomes an error result instead.
        return runCatching {
            if (data != null) {
                val decryptData = MyCoder.decrypt(mNum, data)
                Transforms.transform2DecryptResult(decryptData)
            } else {
                null
            }
        }.getOrElse {
            DecryptResult("throwable is ${it.message} NewMyCodeDataHandle num $mNum, data is $data")
        } ?: DecryptResult("NewMyCodeDataHandle encrypt data is null")
    }

    @WorkerThread
    override fun encrypt(data: String?): String? {
        Preconditions.checkNotOnMainThread()
        return try {
            // Exceptions are logged under the backup tag and turned into a null result.
            MyCoder.encryptPwd(mNum, data)
        } catch (e: Exception) {
            UCLogUtil.e("dispatch_backup", "backup ${e.localizedMessage}")
            null
        }
    }

    override fun algorithm(): String {
        return TAG
    }
}
