package com.platform.usercenter.ui

import android.os.Bundle
import com.platform.usercenter.UserInfoInject

/** Base for the account settings' activities: injected through UserInfoInject before onCreate. */
open class BaseUserInfoInjectActivity : BaseAccountActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        UserInfoInject.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
}
