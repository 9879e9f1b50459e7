/*
 * Encrypts and decrypts the userName and accountName of an AccountInfo through MyCoder, using the
 * row's own userTime as the key, and returns the same instance it changed. Secondary token rows
 * pass through unchanged.
 */
package com.platform.usercenter.ac.storage.datahandle.algorithm

import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.ac.support.security.MyCoder
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.tools.datastructure.StringUtil

/**
 * 加密工具
 */
@Keep
object RoomAlgorithm {

    /**
     * Null or empty content returns an empty string without calling MyCoder, so a null field reads
     * back as empty.
     */
    fun decrypt(k: String, content: String?): String {
        if (StringUtil.isEmpty(content)) {
            return ""
        }
        return MyCoder.decrypt(k, content)
    }

    fun encrypt(k: String, content: String?): String {
        if (StringUtil.isEmpty(content)) {
            return ""
        }
        return MyCoder.encryptPwd(k, content)
    }

    /**
     * Decryption uses userTime as the key, so it must match the value transEncryptData used.
     */
    fun transDecryptData(encryptInfo: AccountInfo): AccountInfo {
        encryptInfo.userName =  decrypt(encryptInfo.userTime, encryptInfo.userName)
        encryptInfo.accountName = decrypt(encryptInfo.userTime, encryptInfo.accountName)
        return encryptInfo
    }

    fun transEncryptData(srcInfo: AccountInfo): AccountInfo {
        srcInfo.userName = encrypt(srcInfo.userTime, srcInfo.userName)
        srcInfo.accountName = encrypt(srcInfo.userTime, srcInfo.accountName)
        return srcInfo
    }

    fun transDecryptSecondaryData(srcInfo: SecondaryTokenInfo): SecondaryTokenInfo {
        return srcInfo;
    }

    fun transEncryptSecondaryData(srcInfo: SecondaryTokenInfo): SecondaryTokenInfo {
        return srcInfo;
    }
}
