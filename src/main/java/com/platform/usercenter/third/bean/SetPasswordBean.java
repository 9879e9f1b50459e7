package com.platform.usercenter.third.bean;

import com.platform.usercenter.data.request.BaseRequestBean;

/** A signed-in third-party account's password (POST api/third/set-password); the answer's process token leads to the bind. */
public class SetPasswordBean {
    public static class Request extends BaseRequestBean<Request> {
        private final String processToken;
        private final String password;

        public Request(String processToken, String password) {
            this.processToken = processToken;
            this.password = password;
            sign(this);
        }
    }

    public static class Response {
        public String processToken;
    }
}
