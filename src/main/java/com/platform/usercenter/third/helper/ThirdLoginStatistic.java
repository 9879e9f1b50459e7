package com.platform.usercenter.third.helper;

import com.platform.usercenter.third.global.ThirdConstant;

/** The third-party sign-in's statistics: its events are told apart by the workflow in progress. */
public final class ThirdLoginStatistic {
    private ThirdLoginStatistic() {
    }

    public static String eventIdLoginRegister() {
        return "third_login_register_" + ThirdConstant.getCurWorkflow();
    }
}
