package com.platform.usercenter.ac.storage.datahandle

import androidx.annotation.WorkerThread

/**
 * 数据处理接口data handle
 * encrypt 加密 or 压缩数据
 * decrypt 解密 or 解压数据
 */
interface IDataHandle {
    /**
     * 加密数据
     */
    @WorkerThread
    fun encrypt(src: String?): String? = null

    /**
     * 解密数据
     */
    @WorkerThread
    fun decrypt(encryptData: String?): DecryptResult


    /**
     * 算法名称
     */
    fun algorithm(): String
}
