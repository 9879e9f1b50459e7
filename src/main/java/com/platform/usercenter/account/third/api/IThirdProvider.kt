package com.platform.usercenter.account.third.api

import com.alibaba.android.arouter.facade.template.IProvider

/** A module's third-party sign-in (ARouter provider): made by ARouter, it adds its sign-in to ThirdClient. */
interface IThirdProvider : IProvider
