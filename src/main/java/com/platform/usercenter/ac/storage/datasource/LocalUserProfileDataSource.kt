/*
 * Stores a user profile through UserProfileDao, encrypting five name and birthday fields before
 * writes and decrypting them after reads. On API M and above, the AES key comes from getSecretKey,
 * which derives it once through the Android key store and then keeps it in shared preferences
 * under "skey". Below M, AcAesUtils is called without a key. Writes and deletes called on the main
 * thread are handed to the disk IO executor, and calls from other threads run on the caller's
 * thread.
 */
package com.platform.usercenter.ac.storage.datasource

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.ext.LiveDataUtil
import com.platform.usercenter.ac.storage.dao.UserProfileDao
import com.platform.usercenter.ac.storage.security.KeyStoreManager
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.ac.support.security.AcAesUtils
import com.platform.usercenter.ac.utils.Util
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.tools.datastructure.StringUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import java.nio.charset.StandardCharsets
import java.util.Arrays
import javax.crypto.Cipher

class LocalUserProfileDataSource(
    private val executor: AppExecutors,
    private val mDao: UserProfileDao
) {
    /**
     * Returns empty input unchanged. On any exception it logs and returns the input as is, so a
     * value that was stored unencrypted or fails to decrypt is passed through rather than failing
     * the read.
     */
    private fun decrypt(content: String?, ssid: String?): String? {
        return if (StringUtil.isEmpty(content)) {
            content
        } else {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    AcAesUtils.decrypt(content)
                } else {
                    AcAesUtils.decrypt(content, getSecretKey(ssid))
                }
            } catch (e: Exception) {
                UCLogUtil.e("data is error" + 1)
                content
            }
        }
    }

    /**
     * Like decrypt, this leaves empty input and failed encryption as the plain value, so a row can
     * end up holding plaintext.
     */
    private fun encrypt(content: String?, ssid: String?): String? {
        return if (StringUtil.isEmpty(content)) {
            content
        } else {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    AcAesUtils.encrypt(content)
                } else {
                    AcAesUtils.encrypt(content, getSecretKey(ssid))
                }
            } catch (e: Exception) {
                UCLogUtil.e("data is error" + 0)
                content
            }
        }
    }

    /**
     * Returns the stored 16-character key, deriving it from the key store encryption of [origin] on first use.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun getSecretKey(origin: String?): String? {
        val context = BaseApp.mContext
        // Only the first call that finds no stored key uses origin. Later calls return the stored
        // "skey" whatever ssid is passed, so all profiles share the key derived from the first
        // ssoid seen.
        var skey = SPreferenceCommonHelper.getString(context, "skey", "")
        if (TextUtils.isEmpty(skey)) {
            skey = encryptByKeyStore(origin)
            if (!TextUtils.isEmpty(skey)) {
                // Makes the key exactly 16 characters: a 20-character Base64 result keeps its
                // first 16 characters, and a 12-character result gets four 'a' characters
                // appended.
                if (skey!!.length > 16) {
                    //截取前16位
                    skey = skey.substring(0, 16)
                } else if (skey.length < 16) {
                    val oldcs = skey.toCharArray()
                    val cs = CharArray(16)
                    Arrays.fill(cs, 'a')
                    System.arraycopy(oldcs, 0, cs, 0, oldcs.size)
                    skey = String(cs)
                }
            }
            // The value is saved even when the derivation returned nothing, in which case the
            // length adjustment above is skipped.
            SPreferenceCommonHelper.setString(context, "skey", skey)
        }
        return skey
    }

    /**
     * Encrypts origin with AES/GCM under KeyStoreManager's secret key and returns the result as
     * single-line Base64. An empty origin returns null without touching the key store.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun encryptByKeyStore(origin: String?): String? {
        if (TextUtils.isEmpty(origin)) {
            return null
        }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyStoreManager.secretKey())
        return Base64.encodeToString(cipher.doFinal(origin!!.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * 设置用户信息
     */
    fun insertOrUpdate(info: UserProfileInfo) {
        // On the main thread, encryption and the DAO write are posted to the disk IO executor, and
        // this method returns before they run; on other threads both happen synchronously. In
        // either case the fields of info are overwritten with their encrypted values, so the
        // caller's object no longer holds plain text afterwards.
        if (Util.isOnMainThread()) {
            executor.diskIO().execute {
                info.userName = encrypt(info.userName, info.ssoid)
                info.realName = encrypt(info.realName, info.ssoid)
                info.firstName = encrypt(info.firstName, info.ssoid)
                info.lastName = encrypt(info.lastName, info.ssoid)
                info.birthday = encrypt(info.birthday, info.ssoid)
                mDao.insertOrUpdate(info)
            }
        } else {
            info.userName = encrypt(info.userName, info.ssoid)
            info.realName = encrypt(info.realName, info.ssoid)
            info.firstName = encrypt(info.firstName, info.ssoid)
            info.lastName = encrypt(info.lastName, info.ssoid)
            info.birthday = encrypt(info.birthday, info.ssoid)
            mDao.insertOrUpdate(info)
        }
    }

    /**
     * 查询用户信息
     */
    fun query(): LiveData<UserProfileInfo> {
        // The transform decrypts the five fields in place on the emitted object and passes null
        // through, so observers see plain text or null.
        return LiveDataUtil.mapAsync(executor.diskIO(), mDao.query()) {
            if (it != null) {
                it.userName = decrypt(it.userName, it.ssoid)
                it.realName = decrypt(it.realName, it.ssoid)
                it.firstName = decrypt(it.firstName, it.ssoid)
                it.lastName = decrypt(it.lastName, it.ssoid)
                it.birthday = decrypt(it.birthday, it.ssoid)
            }
            it
        }
    }

    /**
     * 查询用户信息
     */
    fun queryUserInfoByAccountName(accountName: String?): LiveData<UserProfileInfo> {
        // A null accountName throws NullPointerException at the !! before the query is made.
        // Decryption works the same way as in query().
        return LiveDataUtil.mapAsync(executor.diskIO(), mDao.queryByAccountName(accountName!!)) {
            if (it != null) {
                it.userName = decrypt(it.userName, it.ssoid)
                it.realName = decrypt(it.realName, it.ssoid)
                it.firstName = decrypt(it.firstName, it.ssoid)
                it.lastName = decrypt(it.lastName, it.ssoid)
                it.birthday = decrypt(it.birthday, it.ssoid)
            }
            it
        }
    }

    /**
     * 删除用户信息
     */
    fun delete() {
        // Follows the same thread rule as insertOrUpdate: deferred on the main thread and
        // immediate otherwise.
        if (Util.isOnMainThread()) {
            executor.diskIO().execute { mDao.delete() }
        } else {
            mDao.delete()
        }
    }

}
