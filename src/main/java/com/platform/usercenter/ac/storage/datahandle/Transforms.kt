/*
 * Converts legacy account records to and from the AccountInfo and SecondaryTokenInfo table rows.
 * transform2DecryptResult parses serialized legacy data, strips Base64 layers from each account's
 * token, ssoid and country with one shared TokenVerifyUtil, and then hands the entities to
 * innerEntity. innerEntity fills defaults and keeps only secondary tokens whose package yields a
 * signature digest. outEntity maps rows back to the legacy shape.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.text.TextUtils
import com.google.gson.Gson
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.datahandle.algorithm.TokenVerifyUtil
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil

object Transforms {

    /**
     * 把旧的账号实体和二级token转换为新表数据
     */
    fun innerEntity(
        entityList: List<OldDbAccountEntity>,
        secondaryList: MutableList<OldSecondary> = mutableListOf()
    ): TransformData {
        val accountList = mutableListOf<AccountInfo>()
        entityList.forEach {
            // A null ssoid becomes empty, so its hash string below is "0".
            val ssoid = it.ssoid ?: ""

            // refreshTicket falls back to authToken and the account name falls back to
            // showUserName, while alive and loginStatus default to "1".
            val accountInfo = AccountInfo(
                ssoid,
                it.primaryToken.orEmpty(),
                it.refreshTicket ?: it.authToken,
                it.accountName ?: it.showUserName.orEmpty(),
                it.country,
                it.isNeed2Bind,
                it.isNameModified,
                it.autoTokenExpirationTime,
                it.avatar,
                null,
                it.showUserName.orEmpty(),
                it.alive ?: "1",
                it.loginStatus ?: "1",
                ssoid.hashCode().toString(),
                it.json
            )
            accountList.add(accountInfo)
        }
        val secondaryTokenInfoList = mutableListOf<SecondaryTokenInfo>()
        // 验证包名和签名
        secondaryList.forEach {
            val signatureDigest = ApkInfoHelper.getSignatureDigest(it.pkg, BaseApp.mContext)
            // Entries with a blank signature digest are dropped, so the output list may be shorter
            // than the input.
            if (signatureDigest.isNotBlank()) {
                val secondaryTokenInfo = SecondaryTokenInfo(
                    it.userId,
                    it.pkg,
                    signatureDigest,
                    it.secondaryToken,
                    it.userId.hashCode().toString(),
                    it.json
                )
                secondaryTokenInfoList.add(secondaryTokenInfo)
            }

        }
        return TransformData(accountList, secondaryTokenInfoList)
    }

    fun outEntity(accountList: MutableList<AccountInfo>): SdDbAccountEntity? {
        val accountEntities = mutableListOf<OldDbAccountEntity>()
        accountList.forEach {
            val sdDbAccountEntity = OldDbAccountEntity(it.refreshTicket ?: "", it.userName, it.ssoid).apply {
                autoTokenExpirationTime = it.autoTokenExpirationTime
                avatar = it.avatar
                country = it.country
                isNeed2Bind = it.isNeed2Bind
                isNameModified = it.isNameModified
                showUserName = it.accountName
                boundMobile = it.accountName
                boundEmail = it.accountName
                primaryToken = it.primaryToken
                refreshTicket = it.refreshTicket
            }
            accountEntities.add(sdDbAccountEntity)
        }
        val loginEntity = LoginEntity("", "", "")

        // Empty input yields null instead of an entity with no accounts.
        if (accountEntities.size > 0) {
            return SdDbAccountEntity(accountEntities, mutableListOf(loginEntity))
        }
        return null
    }

    fun transform2DecryptResult(src: String): DecryptResult {
        // Gson returns null for empty input, which is reported as an error holding the raw text.
        val sdDbAccountEntity = Gson().fromJson(src, SdDbAccountEntity::class.java)
            ?: return DecryptResult("transform2DecryptResult data is $src")

        // verifyOrDecodeToken stores how many Base64 layers it removed, and the country decode
        // reads that count, so the token must be decoded first; a token wrapped twice sets the
        // count to 2 and country is then decoded twice.
        val verifyUtil = TokenVerifyUtil()
        sdDbAccountEntity.accountEntities.forEach {
            if (!verifyUtil.isUnencryptedToken(it.authToken)) {
                it.authToken = verifyUtil.verifyOrDecodeToken(it.authToken)
                it.ssoid = verifyUtil.verifyOrDecodeSSOID(it.ssoid)
                it.country = verifyUtil.decodeContentByCount(it.country, verifyUtil.VERIFY_DECODE_TOKEN_COUNT)
            }
            // One token that fails to decode aborts the whole batch with no partial result.
            if (TextUtils.isEmpty(it.authToken)) {
                return DecryptResult("transform2DecryptResult decrypt data error, authToken is decode fail")
            }
            // Replaced with a fixed value so the row never gets an empty ssoid.
            if (TextUtils.isEmpty(it.ssoid)) {
                UCLogUtil.i("Transforms", "transform2DecryptResult ssoid is null or empty")
                it.ssoid = "DEFAULT_SSOID"
            }
        }
        // Called without a secondary list, so no secondary tokens are produced.
        val transformData = innerEntity(sdDbAccountEntity.accountEntities)
        return DecryptResult(null, transformData)
    }

}
