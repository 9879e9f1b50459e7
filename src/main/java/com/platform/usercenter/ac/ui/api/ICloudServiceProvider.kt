package com.platform.usercenter.ac.ui.api

import com.alibaba.android.arouter.facade.template.IProvider

/** The cloud service's guide after a login, a provider of the maker's cloud app. */
interface ICloudServiceProvider : IProvider {
    fun queryShowCloudGuide()
}
