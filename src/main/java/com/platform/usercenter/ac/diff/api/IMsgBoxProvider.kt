package com.platform.usercenter.ac.diff.api

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The account message box, found by ARouter when the app has one.
 */
interface IMsgBoxProvider : IProvider {
    fun startPullMsgBox(context: Context, force: Boolean)

    fun bindAndDel(context: Context, type: String, packageName: String)

    fun logoutNotice(context: Context)
}
