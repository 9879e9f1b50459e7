/*
 * Holds the fields of a save-and-create-user request: process token, country, birthday, password,
 * the newRegistered flag and an optional subscribed value. The constructor assigns all of them
 * before calling sign, so sign runs on a fully populated object.
 */
package com.platform.usercenter.data.request;

import com.platform.usercenter.basic.annotation.Keep;

@Keep
public class RegisterSaveAndCreateUserBean {
    @Keep
    public static class Request extends BasePackageRequest<Request> {
        private String processToken;
        private String country;
        private String birthday;
        private String password;
        private boolean newRegistered;
        private Boolean subscribed;

        public Request(String processToken, String country, String birthday, String password,
                       boolean newRegistered, Boolean subscribed) {
            this.processToken = processToken;
            this.country = country;
            this.birthday = birthday;
            this.password = password;
            this.newRegistered = newRegistered;
            this.subscribed = subscribed;
            super.sign(this);
        }
    }

}
