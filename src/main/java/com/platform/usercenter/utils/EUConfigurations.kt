package com.platform.usercenter.utils

import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper

/** Whether the device's region is under EU rules, as the register configuration last said. */
object EUConfigurations {
    const val KEY_EU = "key_register_config_eu"

    @JvmStatic
    fun isEU() = SPreferenceCommonHelper.getString(BaseApp.mContext, KEY_EU, "false").toBoolean()
}
