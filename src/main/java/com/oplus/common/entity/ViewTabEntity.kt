package com.oplus.common.entity

/** One view (tab page) of a module of the app's structure. */
class ViewTabEntity {
    var title: String = ""
    var pageCode: Int = 0
    var viewId: Long = 0
    var bgImg: String = ""
    var isDefault: Boolean = false
    var path: String = ""
}
