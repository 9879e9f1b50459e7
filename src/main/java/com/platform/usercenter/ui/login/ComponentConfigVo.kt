package com.platform.usercenter.ui.login

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** How a login method shows: its icon, its button text, its type, and its name. */
data class ComponentConfigVo(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val type: String,
    @StringRes val name: Int
)
