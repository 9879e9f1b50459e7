/*
 * Holds the settings for a progress indicator: a tip number, whether to show it, whether it can be
 * cancelled, and a loading type string. Instances are made only through the companion create
 * methods, and no setter changes them afterwards.
 */
package com.platform.usercenter.sdk.verifysystembasic.data

/**
 * The constructor is private, so callers must go through create.
 */
class VerifySysProgressBean private constructor(
    private val mTip: Int,
    private val mIsShow: Boolean,
    private val mIsCancel: Boolean,
    private var mLoadingType: String
) {

    fun getLoadingType(): String {
        return mLoadingType
    }

    fun getTip(): Int {
        return mTip
    }

    fun isCancel(): Boolean {
        return mIsCancel
    }

    fun isShow(): Boolean {
        return mIsShow
    }

    override fun toString(): String {
        return ("VerifySysProgressBean("
                + "mTip=" + mTip
                + ", mIsShow=" + mIsShow
                + ", mIsCancel=" + mIsCancel
                + ", mLoadingType='" + mLoadingType
                + "')")
    }

    companion object {

        /**
         * This form sets isCancel to false, so create(5, true, "x") gives the same fields as
         * create(5, true, false, "x").
         */
        fun create(tip: Int, isShow: Boolean, loadingType: String): VerifySysProgressBean {
            return create(tip, isShow, false, loadingType)
        }

        fun create(tip: Int, isShow: Boolean, isCancel: Boolean, loadingType: String): VerifySysProgressBean {
            return VerifySysProgressBean(tip, isShow, isCancel, loadingType)
        }
    }
}
