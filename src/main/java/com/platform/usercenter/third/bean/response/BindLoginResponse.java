package com.platform.usercenter.third.bean.response;

import com.platform.usercenter.data.UserInfo;

/** The bind's sign-in: the account; refused with ERROR_ACCOUNT_BOUND, the account it is bound to. */
public class BindLoginResponse extends UserInfo {
    public static final int ERROR_ACCOUNT_BOUND = 1112008;

    public ErrorData errorData;

    public static class ErrorData {
        public String boundAccount;
        public String processToken;
    }
}
