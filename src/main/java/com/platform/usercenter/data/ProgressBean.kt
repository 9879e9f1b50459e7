package com.platform.usercenter.data

/** The login's progress dialog: its text, whether it shows, whether it can be cancelled. */
class ProgressBean private constructor(val tip: Int, val isShow: Boolean, val isCancel: Boolean) {
    companion object {
        @JvmStatic
        fun create(tip: Int, isShow: Boolean, isCancel: Boolean) = ProgressBean(tip, isShow, isCancel)
    }
}
