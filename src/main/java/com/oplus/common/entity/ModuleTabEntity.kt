package com.oplus.common.entity

/**
 * One module of the app's structure (a bottom tab, by its code) with its views, as the explore
 * view model publishes it and saves it with SharedPrefUtil.setAllTabStruct.
 */
class ModuleTabEntity {
    var code: Int = 0
    var order: Int = 0
    var title: String? = null
    val views: MutableList<ViewTabEntity> = mutableListOf()
}
