/*
 * Parses a JSON string into an OtaEntity and decodes each user row's auth token, ssoid and country
 * in place, unless the token is already plain. It returns the rows together with the secondary
 * tokens as an inner entity. Error results and traces embed the raw input only after masking it
 * with XORUtils.encrypt(s, 8).
 */
package com.platform.usercenter.ac.storage.datahandle

import android.text.TextUtils
import com.google.gson.Gson
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.ac.storage.datahandle.algorithm.TokenVerifyUtil
import com.platform.usercenter.tools.algorithm.XORUtils
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace

private const val TAG = "OtaSqliteDataHandle"
internal class OtaSqliteDataHandle : IDataHandle {

    override fun algorithm(): String {
        return TAG
    }

    override fun decrypt(s: String?): DecryptResult {
        if (s != null) {
            return try {
                val gson = Gson()
                val entity = gson.fromJson(s, OtaEntity::class.java)
                // Gson yields null for an empty or whitespace-only string, so such input ends up
                // here.
                if (entity == null) {
                    // raw data is masked before it goes into the error
                    var error = TAG + " data is " + XORUtils.encrypt(s, 8)
                    return DecryptResult(error = error)
                }
                val userTb = entity.userTb
                val secondTb = entity.secondTb ?: ArrayList()
                val verifyToken = TokenVerifyUtil()
                // Rows are rewritten in place, so an error on a later row returns after earlier
                // rows were already changed. The changed entity is then discarded.
                for (userTbDO in userTb) {
                    // The stored values are kept so the checks below can tell a failed decode from
                    // a value that was empty to begin with.
                    val authToken = userTbDO.authToken
                    val ssoid = userTbDO.ssoid
                    // The plain-token test controls all three fields, so a row whose token counts
                    // as unencrypted keeps its ssoid and country as stored.
                    if (!verifyToken.isUnencryptedToken(authToken)) {
                        userTbDO.authToken = verifyToken.verifyOrDecodeToken(authToken)
                        userTbDO.ssoid = verifyToken.verifyOrDecodeSSOID(ssoid)
                        userTbDO.country = verifyToken.decodeContentByCount(userTbDO.country, verifyToken.VERIFY_DECODE_TOKEN_COUNT)
                    }
                    // An empty token rejects the whole input, whether decoding failed or the
                    // stored token was already empty.
                    if (TextUtils.isEmpty(userTbDO.authToken)) {
                        return DecryptResult("$TAG decrypt data error, authToken is decode fail authToken is $authToken")
                    }
                    if (TextUtils.isEmpty(userTbDO.ssoid)) {
                        UCLogUtil.i(TAG, "ssoid is null or empty $ssoid")
                        // A trace is uploaded only when a non-empty stored ssoid decoded to
                        // nothing. An ssoid that was stored empty just falls through to the
                        // placeholder.
                        if (!TextUtils.isEmpty(ssoid)) {
                            val map = StorageTechnologyTrace.ssoidException(
                                "data is " + XORUtils.encrypt(s, 8), TAG
                            )
                            AutoTrace.get().upload(map)
                        }
                        // fall back to a placeholder so the account is still kept
                        userTbDO.ssoid = "DEFAULT_SSOID"
                    }
                }
                DecryptResult(entity = Transforms.innerEntity(userTb, secondTb))
            } catch (t: Throwable) {
                val transData = XORUtils.encrypt(s, 8)
                val transError = t.message
                DecryptResult(error = "$TAG decrypt exception $transError, data is $transData")
            }
        }
        // Reached only for null input, because the try returns on every path.
        return DecryptResult(error = "$TAG encrypt data is null")
    }
}
