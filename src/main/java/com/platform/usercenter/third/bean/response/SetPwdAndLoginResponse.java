package com.platform.usercenter.third.bean.response;

import com.platform.usercenter.data.UserInfo;

/** The server's whole answer to the set-password sign-in: the account, or the refusal. */
public class SetPwdAndLoginResponse {
    public boolean success;
    public UserInfo data;
    public Error error;

    public static class Error {
        public int code;
        public String message;
        public ErrorData errorData;
    }

    /** A refusal that still signed in (the code the page names): the process token and the account. */
    public static class ErrorData {
        public String processToken;
        public UserInfo responseData;
    }
}
