/*
 * Defines an ARouter provider contract for launching authorised overseas op login and checking the
 * login type.
 */
package com.platform.usercenter.ac.diff.api

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.Resource

interface IOpenOverseaOpProvider : IProvider {

  /**
   * 启动授权登录
   */
  fun authAndLogin(activity: Fragment): LiveData<Resource<String>>?

  /**
   * 是否是Op登录类型
   */
  fun isOverseaOpLogin(): Boolean
}
