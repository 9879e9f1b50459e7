/*
 * Contract for receiving a status change, passed as a VerifySysProgressBean.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean

interface IRefreshStatus {
    fun change(status:VerifySysProgressBean)
}
