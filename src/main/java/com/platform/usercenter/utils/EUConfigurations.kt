package com.platform.usercenter.utils

import com.platform.usercenter.BaseApp
import com.platform.usercenter.config.entity.RegisterConfigEntity
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper

/** Whether the device's region is under EU rules, as the register configuration last said. */
object EUConfigurations {
    const val KEY_EU = "key_register_config_eu"
    const val KEY_CONFIG = "key_register_config"

    @JvmStatic
    fun isEU() = SPreferenceCommonHelper.getString(BaseApp.mContext, KEY_EU, "false").toBoolean()

    /** The region's sign-up rules as last fetched; null before they were. */
    @JvmStatic
    fun getRegisterConfig(): RegisterConfigEntity.RegisterConfigResult? =
        SPreferenceCommonHelper.getString(BaseApp.mContext, KEY_CONFIG, "").takeIf { it.isNotEmpty() }
            ?.let { JsonUtil.stringToClass(it, RegisterConfigEntity.RegisterConfigResult::class.java) }
}
