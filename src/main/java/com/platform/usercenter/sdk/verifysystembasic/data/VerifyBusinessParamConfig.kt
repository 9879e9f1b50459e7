/*
 * Immutable request settings built through the nested builder. The setters fill the builder's
 * fields, create() copies each one into the config's read-only properties, and newBuilder() copies
 * all eight back, so a variant can be built without altering the original. No field is checked, so
 * create() on an empty builder yields a config whose eight values are all null.
 */
package com.platform.usercenter.sdk.verifysystembasic.data

import com.platform.usercenter.basic.annotation.Keep

/**
 * What a business hands the verify system: its ids and keys, the account's token and device, and
 * the operation (verify or complete).
 */
@Keep
class VerifyBusinessParamConfig private constructor(builder: Builder) {
    /**
     * Each property is read from the builder once, at construction, so changing the builder
     * afterwards leaves this object as it was.
     */
    val appId: String? = builder.appId
    val userToken: String? = builder.userToken
    val bizk: String? = builder.bizk
    val bizs: String? = builder.bizs
    val businessId: String? = builder.businessId
    val deviceId: String? = builder.deviceId
    val operateType: String? = builder.operateType
    val requestCode: String? = builder.requestCode

    fun newBuilder(): Builder = Builder().appId(appId).addUserToken(userToken).bizk(bizk).bizs(bizs)
        .businessId(businessId).deviceId(deviceId).operateType(operateType).requestCode(requestCode)

    class Builder {
        internal var appId: String? = null
        internal var userToken: String? = null
        internal var bizk: String? = null
        internal var bizs: String? = null
        internal var businessId: String? = null
        internal var deviceId: String? = null
        internal var operateType: String? = null
        internal var requestCode: String? = null

        fun appId(appId: String?) = apply { this.appId = appId }
        // Like every setter here, this replaces the stored value rather than adding to it, so a
        // second call keeps only the last token.
        fun addUserToken(userToken: String?) = apply { this.userToken = userToken }
        fun bizk(bizk: String?) = apply { this.bizk = bizk }
        fun bizs(bizs: String?) = apply { this.bizs = bizs }
        fun businessId(businessId: String?) = apply { this.businessId = businessId }
        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }
        fun operateType(operateType: String?) = apply { this.operateType = operateType }
        fun requestCode(requestCode: String?) = apply { this.requestCode = requestCode }
        fun create() = VerifyBusinessParamConfig(this)
    }
}
