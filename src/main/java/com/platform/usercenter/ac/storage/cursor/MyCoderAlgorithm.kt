package com.platform.usercenter.ac.storage.cursor

import com.platform.usercenter.ac.storage.algorithm.IAlgorithm
import com.platform.usercenter.ac.storage.datahandle.algorithm.RoomAlgorithm

/**
 * Decrypts values with a key derived from the account's ssoid hash.
 */
class MyCoderAlgorithm(private val ssoid: String) : IAlgorithm<String, String> {

    override fun decrypt(source: String): String {
        // The key is the decimal text of ssoid.hashCode(), so it can start with a minus sign; any
        // other derivation would not match values encrypted under this key.
        return RoomAlgorithm.decrypt(this.ssoid.hashCode().toString(), source)
    }
}
