package com.platform.usercenter.third.bean.entity;

import android.text.TextUtils;

import com.platform.usercenter.ac.utils.MaskUtil;

/** The account that a third-party sign-in found (phone or email), as its pages show it. */
public class ThirdAccountInfo {
    public String phone;
    public String phoneCountryCode;
    public String email;

    public boolean isPhone() {
        return !TextUtils.isEmpty(phone);
    }

    /** The account masked: a phone number or an email. */
    public String getShowAccount() {
        return isPhone() ? MaskUtil.maskMobile(phone) : MaskUtil.maskEmail(email);
    }
}
