/*
 * Pairs an older-style set-password-and-login request with the shape of its error data. Request
 * stores the process token, password, country, birthday and an optional subscribed flag, looks up
 * the DeviceContext and then calls signOld as its last step. RegisterErrorData is filled through
 * its setters and read back through its getters. It reports the process token, whether the account
 * is registered, and a list of ProfileAbsentBean entries, each naming a profile and whether it is
 * necessary.
 */
package com.platform.usercenter.data.request;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.utils.DeviceContext;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;

import java.util.List;

@Keep
public class RegisterSetPasswordAndLoginOldBean {
    @Keep
    public static class Request extends BaseOldPackageRequest<Request> {
        public String password;
        public String country;
        public String birthday;
        public Boolean subscribed;
        @NoSign
        public DeviceContext context;

        public String processToken;


        public Request(String processToken, String password, String country, String birthday,
                       Boolean subscribed) {
            this.password = password;
            this.country = country;
            this.birthday = birthday;
            this.subscribed = subscribed;
            this.context = DeviceContext.getInstance(BaseApp.mContext);
            this.processToken = processToken;
            super.signOld(this);
        }

    }

    @Keep
    public static class RegisterErrorData {
        private String processToken;
        /**
         * This stays null until setProfileAbsent is called, and the getter returns the stored list
         * itself, not a copy.
         */
        private List<ProfileAbsentBean> profileAbsent;
        /**
         * This defaults to false when it is never set.
         */
        private boolean registered;

        public String getProcessToken() {
            return processToken;
        }

        public List<ProfileAbsentBean> getProfileAbsent() {
            return profileAbsent;
        }

        public boolean isRegistered() {
            return registered;
        }

        public void setProcessToken(String processToken) {
            this.processToken = processToken;
        }

        public void setProfileAbsent(List<ProfileAbsentBean> profileAbsent) {
            this.profileAbsent = profileAbsent;
        }

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        @Keep
        public static class ProfileAbsentBean {
            private boolean necessary;
            private String profile;

            public String getProfile() {
                return profile;
            }

            public boolean isNecessary() {
                return necessary;
            }

            public void setNecessary(boolean necessary) {
                this.necessary = necessary;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }
        }
    }
}
