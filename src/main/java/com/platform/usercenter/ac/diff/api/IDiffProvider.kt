/*
 * Defines the ARouter provider contract for variant-specific account behaviour. Only needPackInfo,
 * startActivity and getFindPhone must be implemented; every other method has a default body that
 * implementers may override.
 */
package com.platform.usercenter.ac.diff.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.facade.template.IProvider
import com.platform.usercenter.basic.core.mvvm.AbsentLiveData
import com.platform.usercenter.data.BasicParams
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment

interface IDiffProvider : IProvider {

  /**
   * 需要的包信息
   */
  fun needPackInfo(): Array<String>

  fun startActivity(activity: Activity, bundle: Bundle?)

  /**
   * 找回设备
   */
  fun getFindPhone(lifecycle: Lifecycle): IFindPhone

  /**
   * 是否显示注册协议信息
   */
  fun isShowRegisterPrivacyInfo(): Boolean = false

  /**
   * The default builds its params from the runtime sIsExp flag and the device's current region,
   * read on each call.
   */
  fun getBasicParams(): BasicParams {
    return BasicParams(
      UCRuntimeEnvironment.sIsExp,
      UCDeviceInfoUtil.getCurRegion()
    )
  }

  /**
   * 是否开启openSDK
   */
  fun isOpenSdk(): Boolean = true

  /**
   * 刷新ticket
   */
  fun refreshTicket() {}

  /**
   * The default returns null, so callers must handle the case where no logout intent exists.
   */
  fun getLogoutIntent(context: Context, inputPd: Boolean): Intent? = null

  /**
   * The default ignores the activity and returns AbsentLiveData.create(true).
   */
  fun cta(activity: FragmentActivity): LiveData<Boolean> {
    return AbsentLiveData.create(true);
  }


}
