/*
 * Declares an ARouter provider contract for overseas op accounts: callers pass account credentials
 * in, then obtain, exchange, query locally or pull op authorisation state.
 */
package com.platform.usercenter.ac.diff.api

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.ac.storage.table.OpAuthInfo
import com.platform.usercenter.basic.core.mvvm.Resource

interface IDiffOverseaOpProvider : IProvider {

  fun setAccountManagerData(accountName: String, token: String, pack: String)

  fun clearAccountManagerData()

  /**
   * May return null instead of a LiveData, and the emitted Resource payload may also be null.
   */
  fun obtainBusinessAuthorisedResult(activity: FragmentActivity): LiveData<Resource<String?>>?

  /**
   * 交换token
   */
  fun exchangeOpToken()

  /**
   * 本地端查询授权
   */
  fun syncQueryOpAuthInfo(businessPkgName: String): OpAuthInfo?

  /**
   * 拉取授权信息
   */
  fun pullOpAuthInfo()

}
