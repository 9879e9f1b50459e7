/*
 * ARouter IProvider contract for syncing a package's data to member and checking upgrades.
 */
package com.platform.usercenter.ac.diff.api

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IDiffAccountProvider: IProvider {
    fun syncDataToMember(pkg: String)
    fun autoCheckUpgrade(context: Context, mIsExp: Boolean)
}
