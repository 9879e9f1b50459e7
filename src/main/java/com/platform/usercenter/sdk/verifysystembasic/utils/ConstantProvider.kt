/*
 * Decodes stored strings into package names, provider names and an action through
 * UCCommonXor8Provider, and reports the device type and fold mode of BaseApp.mContext. Nothing is
 * cached: each getter, including the verifyActionStr property getter, decodes again on every call.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.device.UCDeviceTypeFactory

import kotlin.jvm.JvmStatic

@Keep
object ConstantProvider {
    @JvmStatic
    fun getProviderNameAppCodXor8(): String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("ixxKglm")

    @JvmStatic
    fun getProviderSecreXor8(): String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("{mkzmCmq")

    /**
     * These device checks read BaseApp.mContext, so it must be set before any of them runs; a null
     * device type makes each comparison false.
     */
    @JvmStatic
    fun isFoldPhone(): Boolean {
        return "foldPhone" == UCDeviceTypeFactory.getDeviceType(BaseApp.mContext)
    }

    @JvmStatic
    fun isMobilePhone(): Boolean {
        return "Mobile" == UCDeviceTypeFactory.getDeviceType(BaseApp.mContext)
    }

    @JvmStatic
    fun isScreenFold(): Boolean {
        // Returns true only when the fold mode reads exactly "0".
        return "0" == UCDeviceInfoUtil.getFoldMode(BaseApp.mContext)
    }

    fun getExtraNameAppInfoXor8(): String? = UCCommonXor8Provider.getNormalStrByDecryptXOR8("mp|ziWik|agfWixxafngWcmq")

    fun getGreenPackageName(): String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxxg&}{mzkmf|mz")

    fun getHTPackageName(): String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&`mq|ix&}{mzkmf|mz")

    /**
     * ApkInfoUtil.getPkgName returns this value, so it names the account app that hostIsUc
     * compares with the host package.
     */
    fun getPackageNameNewUserCenterXor8(): String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxd}{&~ax")

    fun getRedPackageName(): String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&`mq|ix&~ax")

    val verifyActionStr: String get() = UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&xdi|ngze&}{mzkmf|mz&{inm&kgf|iafmz")
}
