/*
 * Defines a lifecycle-observing contract for the find-phone feature, where bind and close calls
 * report their results through MutableLiveData that callers observe.
 */
package com.platform.usercenter.ac.diff.api

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.platform.usercenter.basic.core.mvvm.Resource

interface IFindPhone : DefaultLifecycleObserver {


  /**
   * 检查和绑定：返回CONNECT状态值
   */
  fun bind(): MutableLiveData<Resource<Int>>

  /**
   * 注销逻辑
   */
  fun noticeClose(ticket: String): MutableLiveData<String>

}
