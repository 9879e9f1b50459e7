/*
 * Defines the ARouter provider contract for data recovery, where query() supplies an IQueryPkg
 * that maps a recovery package to the packages to read and loads their RecoveryData.
 */
package com.platform.usercenter.ac.diff.api

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.facade.template.IProvider

interface IRecoveryProvider : IProvider {

  interface IQueryPkg {
    /**
     * 返回应该查询其数据的pkg
     */
    fun queryRecoverPkg(recoveryPkg: String): Array<String>

    /**
     * Returns null when no RecoveryData is produced for the given packages.
     */
    fun queryAppInfo(
      context: Context,
      recoveryPkg: Array<String>,
      fromPkg: String,
    ): RecoveryData?
  }

  fun query(): IQueryPkg

  /**
   * 显示 Activity
   */
  fun startRecoveryActivity(activity: Activity, args: Bundle)
}
