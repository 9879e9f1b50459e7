package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.data.request.BaseRequestBean;

/** The half-screen login's requests: the code sent to a phone, and the login with that code. */
@Keep
public class HalfLoginBean {

    @Keep
    public static class SendCodeRequest extends BaseRequestBean<SendCodeRequest> {
        private final String mobile;
        private final String countryCallingCode;

        public SendCodeRequest(String mobile, String countryCallingCode) {
            this.mobile = mobile;
            this.countryCallingCode = countryCallingCode;
            sign(this);
        }
    }

    /** processToken ties the code to the login that follows. */
    @Keep
    public static class SendCodeResult {
        public String processToken;
        public int codeLength;
    }

    @Keep
    public static class LoginRequest extends BaseRequestBean<LoginRequest> {
        private final String processToken;
        private final String verifyCode;
        private final String packageName;

        public LoginRequest(String processToken, String verifyCode, String packageName) {
            this.processToken = processToken;
            this.verifyCode = verifyCode;
            this.packageName = packageName;
            sign(this);
        }
    }

    /** The account signed in, and its token for the app that asked. */
    @Keep
    public static class LoginResult {
        public String ssoid;
        public String userName;
        public String accountName;
        public String primaryToken;
        public String refreshTicket;
        public String secondaryToken;
        public String country;
        public String avatar;
        public String deviceId;
        /** Set from the refusal of a frozen account, not from the server's data. */
        public transient FreezeErrorData freezeErrorData;
    }
}
