package com.platform.usercenter.account.third

/** The third-party sign-ins that a login page can offer. */
enum class ThirdType {
    KOU_KOU, WEI_XIN, GG, FB, LN
}
