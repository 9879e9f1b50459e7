/*
 * Immutable progress state with a tip id and show and cancel flags; instances come only from the
 * companion factories.
 */
package com.platform.usercenter.verify.data

internal class ProgressBean private constructor(
    val tip: Int,
    val isShow: Boolean,
    val isCancel: Boolean) {


    companion object {

        /**
         * Shorthand for the common case: cancel is always false here.
         */
        fun create(tip: Int, isShow: Boolean): ProgressBean {
            return create(tip, isShow, false)
        }

        fun create(tip: Int, isShow: Boolean, isCancel: Boolean): ProgressBean {
            return ProgressBean(tip, isShow, isCancel)
        }
    }


}
