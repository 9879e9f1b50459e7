/*
 * Builds the request body for a registration-and-login step that sends userPd and birthday
 * together with a process token, client and screen type, country and a newRegistered flag. Each
 * constructor stores its arguments, looks up the shared DeviceContext for BaseApp.mContext and
 * calls sign as its last step, so sign runs only after every field, including the context, is set.
 */
package com.platform.usercenter.data.request;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.utils.DeviceContext;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;

@Keep
public class NormalBirthdayRegisterAndLogin {
    @Keep
    public static class Request extends BaseBizkPackageRequest<Request> {
        private String userPd;
        private String birthday;
        private final String clientType;
        private final String screenType;
        private final String country;
        private final String processToken;
        private final boolean newRegistered;
        @NoSign
        private final DeviceContext context;
        /**
         * The seven-argument constructor leaves this null and only the eight-argument one sets it,
         * so "not given" stays distinct from false.
         */
        Boolean subscribed;

        public Request(String clientType, String screenType, String country, String processToken, boolean newRegistered,
                       String userPd, String birthday) {
            this.userPd = userPd;
            this.birthday = birthday;
            this.clientType = clientType;
            this.screenType = screenType;
            this.country = country;
            this.processToken = processToken;
            this.newRegistered = newRegistered;
            context = DeviceContext.getInstance(BaseApp.mContext);
            super.sign(this);
        }

        public Request(String clientType, String screenType, String country, String processToken, boolean newRegistered,
                       String userPd, String birthday, Boolean subscribed) {
            this.userPd = userPd;
            this.birthday = birthday;
            this.clientType = clientType;
            this.screenType = screenType;
            this.country = country;
            this.processToken = processToken;
            this.newRegistered = newRegistered;
            this.subscribed = subscribed;
            context = DeviceContext.getInstance(BaseApp.mContext);
            super.sign(this);
        }
    }

}
