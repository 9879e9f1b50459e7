/*
 * Holds the request and response shapes for refreshing secondary tokens. Request stores the
 * refresh ticket, primary token, a sorted map of secondary tokens and the ssoid, then signs itself
 * through the older signing path. Response returns the new token map or an ErrorData describing
 * why the refresh failed.
 */
package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.data.request.BaseOldRequestBean;

import java.util.Map;
import java.util.TreeMap;

import androidx.annotation.NonNull;

@Keep
public class RefreshSecondaryTokenBean {

    @Keep
    public static class Request extends BaseOldRequestBean<Request> {

        public String refreshTicket;
        public String primaryToken;
        /**
         * Raw TreeMap, so keys are kept in sorted order.
         */
        public TreeMap secondaryTokenMap;
        public String ssoid;

        public Request(String refreshTicket, String primaryToken, TreeMap secondaryTokenMap, String ssoid) {
            this.refreshTicket = refreshTicket;
            this.primaryToken = primaryToken;
            this.secondaryTokenMap = secondaryTokenMap;
            this.ssoid = ssoid;

            // Runs after every field is assigned, so signOld sees the complete request.
            super.signOld(this);
        }

        @Override
        @NonNull
        public String toString() {
            return "RefreshTokenParam{" +
                    "refreshTicket='" + refreshTicket + '\'' +
                    ", primaryToken='" + primaryToken + '\'' +
                    ", secondaryTokenMap=" + secondaryTokenMap +
                    ", ssoid='" + ssoid + '\'' +
                    '}';
        }
    }

    @Keep
    public static class Response {
        public Map<String, String> secondaryTokenMap;
        /**
         * Filled when the refresh fails; read userName and expiredMessage from here to explain the
         * failure.
         */
        public ErrorData errorData;
    }

    @Keep
    public static class ErrorData {
        public String userName;
        /**
         * Tells the client whether the phone-finding feature should be turned off.
         */
        public boolean closeFindMyPhone;
        public String expiredMessage;
        public String accountName;
    }
}
