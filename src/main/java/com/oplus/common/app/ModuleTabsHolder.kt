package com.oplus.common.app

import androidx.lifecycle.MutableLiveData
import com.oplus.common.entity.ModuleTabEntity

/** The app's module structure as last loaded, for the screens that follow it. */
object ModuleTabsHolder {
    val moduleTabs = MutableLiveData<List<ModuleTabEntity>>()
}
