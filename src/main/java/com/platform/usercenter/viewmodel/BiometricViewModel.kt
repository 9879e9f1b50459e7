/*
 * Gives the UI access to biometric binding by delegating to IBiometricBindRepository. Local record
 * queries, inserts, deletes and bind-time updates are returned straight from the repository. Bind,
 * unbind, status check and batch query results are passed through ProtocolHelper.runIfNotRunning
 * under a string key. createEncryptInfo builds an AES-encrypted payload plus an RSA-encrypted key
 * from a given iv. Bind and login take the iv as bytes and Base64-encode it before the repository
 * call.
 */
package com.platform.usercenter.viewmodel

import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.platform.usercenter.ac.support.security.RSAUtil
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.data.request.BiometricBind
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.data.request.BiometricUnBind
import com.platform.usercenter.repository.IBiometricBindRepository
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.security.AESUtilTest

import java.security.SecureRandom

import javax.inject.Inject

class BiometricViewModel @Inject constructor(
        private val repository: IBiometricBindRepository,
        private val helper: ProtocolHelper
) : ViewModel() {

    fun queryBiometricBind(ssoid: String, bindType: String = "BIND_BIOMETRIC"): LiveData<BindBiometric?> =
            repository.queryBiometricBind(ssoid, bindType)

    fun queryBiometricBindByType(bindType: String = "BIND_BIOMETRIC"): LiveData<List<BindBiometric>> =
            repository.queryBiometricBindByType(bindType)

    fun deleteAllBiometric() = repository.deleteAllBiometric()

    /**
     * Only BIND_BIOMETRIC is passed as the bind type, unlike insertOrUpdateBiometricBind, which
     * accepts any type.
     */
    fun deleteBiometricById(userId: String) = repository.deleteBiometricById(userId, "BIND_BIOMETRIC")

    fun insertOrUpdateBiometricBind(ssoid: String, initializationVector: ByteArray, encryptData: String, bindType: String) {
        // The bind time is stamped here with the current epoch milliseconds, not supplied by the
        // caller.
        repository.insertOrUpdateBiometricBind(
                BindBiometric(
                        ssoid, initializationVector, encryptData, bindType, System.currentTimeMillis()))
    }

    fun updateBindTime(userId: String) = repository.updateBindTime(userId)

    fun batchQueryBindStatus(content: Array<String>, bindBiometricList: List<BindBiometric>): LiveData<Resource<BiometricBatchQueryBind.ResponseList>> {
        val result = repository.batchQueryBindStatus(content, bindBiometricList)
        return helper.runIfNotRunning("batchQueryBindStatus", result)
    }

    fun biometricBind(encryptLicense: String, encryptKey: String, iv: ByteArray): LiveData<Resource<BiometricBind.Response>> {
        // Base64.DEFAULT appends a line break, so a 16-byte iv becomes 24 characters plus a
        // trailing newline.
        val ivStr = Base64.encodeToString(iv, Base64.DEFAULT)
        val result = repository.biometricBind(
                encryptLicense,
                encryptKey,
                ivStr)
        // The helper key is the concatenation of license and key, so two calls with the same pair
        // share one key.
        return helper.runIfNotRunning(encryptLicense + encryptKey, result)
    }

    fun biometricUnBind(): LiveData<Resource<BiometricUnBind.Response>> {
        val result = repository.biometricUnBind()
        return helper.runIfNotRunning("biometricUnBind", result)
    }

    fun biometricLogin(userName: String, countryCode: String, loginProcessToken: String, ticketNo: String,
                       captchaCode: String, iv: ByteArray, encryptLicense: String,
                       encryptKey: String, userId: String): LiveData<Resource<UserInfo>> {
        val ivStr = Base64.encodeToString(iv, Base64.DEFAULT)
        // Unlike bind and unbind, the login result is returned directly without the
        // runIfNotRunning wrapper.
        return repository.biometricLogin(
                userName,
                countryCode,
                loginProcessToken,
                ticketNo,
                captchaCode,
                ivStr,
                encryptLicense,
                encryptKey,
                userId)
    }

    fun checkBindStatus(): LiveData<Resource<BiometricCheckBind.Response>> {
        val result = repository.checkBindStatus()
        return helper.runIfNotRunning("checkBindStatus", result)
    }

    fun createEncryptInfo(iv: ByteArray, encryptStr: String): Array<String>? {
        // 随机生成一个AESKey 作为passKey进行加密运行参数
        val secretByte = ByteArray(16)
        val random = SecureRandom()
        random.nextBytes(secretByte)
        val secretStr: String = AESUtilTest.base64EncodeSafe(secretByte)
        try {
            // 使用此Key对参数进行加密
            val aesEncryptInfo: String? = AESUtilTest.aesEncryptWithPassKey(encryptStr, secretStr, iv)
            // 使用公钥对AESKey进行RSA加密
            val aesKey: String? = RSAUtil.encryptBiometricByPublicKey(secretStr)
            // Either part being null drops the whole result, so the caller gets both strings or
            // nothing.
            if (aesEncryptInfo != null && aesKey != null) {
                return arrayOf(aesEncryptInfo, aesKey)
            }
        } catch (e: Exception) {
            // Any exception from encryption is logged and turned into a null return instead of
            // propagating.
            UCLogUtil.e("BiometricViewModel", "secondEncrypt is $e")
        }
        return null
    }
}
