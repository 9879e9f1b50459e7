package com.platform.usercenter.data

/** The login's progress dialog: its text, whether it shows, whether it can be cancelled. */
class ProgressBean private constructor(val tip: Int, val isShow: Boolean, val isCancel: Boolean) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(tip: Int, isShow: Boolean, isCancel: Boolean = false) = ProgressBean(tip, isShow, isCancel)
    }
}
