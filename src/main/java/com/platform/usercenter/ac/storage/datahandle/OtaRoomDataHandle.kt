/*
 * Parses a JSON string into an OtaEntity with Gson and merges its user and secondary tables into
 * one inner entity using Transforms.innerEntity. It then decrypts that entity's account and
 * secondary entries in place with RoomAlgorithm. Failures come back as a DecryptResult carrying a
 * message instead of as thrown exceptions.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.text.TextUtils
import com.google.gson.Gson
import com.platform.usercenter.ac.storage.datahandle.algorithm.RoomAlgorithm

private const val TAG = "OtaAesDataHandle"
internal class OtaRoomDataHandle : IDataHandle {

    override fun algorithm(): String {
        return TAG
    }

    override fun decrypt(s: String?): DecryptResult {
        if (s != null) {
            return try {
                val gson = Gson()
                val entity = gson.fromJson(s, OtaEntity::class.java)
                val userTb = entity.userTb
                // A missing second_tb becomes an empty list, so Transforms always receives a
                // non-null list.
                val secondTb = entity.secondTb ?: ArrayList()

                val privateInnerEntity = Transforms.innerEntity(userTb, secondTb)
                // every account must carry a decodable ssoid before anything is decrypted
                for (accountInfoInner in privateInnerEntity.accountInfoList) {
                    if (TextUtils.isEmpty(accountInfoInner.ssoid)) {
                        return DecryptResult("$TAG decrypt data error, ssoid is decode fail")
                    }
                }
                // Decryption starts only after every account passed the ssoid check, so a rejected
                // input reaches no RoomAlgorithm call.
                for (accountInfoInner in privateInnerEntity.accountInfoList) {
                    RoomAlgorithm.transDecryptData(accountInfoInner)
                }
                for (secondaryGroupInner in privateInnerEntity.secondaryList) {
                    RoomAlgorithm.transDecryptSecondaryData(secondaryGroupInner)
                }
                DecryptResult(entity = privateInnerEntity)
            } catch (t: Throwable) {
                DecryptResult(error = "$TAG decrypt exception ${t.message}")
            }
        }
        // Reached only for null input, because the try returns on every path.
        return DecryptResult(error = "$TAG encrypt data is null")
    }
}
