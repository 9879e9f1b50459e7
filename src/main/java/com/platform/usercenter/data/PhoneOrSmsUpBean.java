/*
 * Groups the request and response shapes for a phone or SMS lookup. Request packs the mcc and
 * mobile into MobileAndMcc and the SIM and business details into OneKeyOperatorInfo, then signs
 * itself. Response carries the returned mobile, calling code and a list of ImsiSupportedBean
 * entries, each describing one SIM card.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

import java.util.List;

import androidx.annotation.NonNull;

@Keep
public class PhoneOrSmsUpBean {

    /**
     * 请求体
     */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        /**
         * Both nested holders are final and built once in the constructor, so a request cannot
         * change after it is signed.
         */
        private final MobileAndMcc mobileAndMcc;
        private final OneKeyOperatorInfo oneKeyOperatorInfo;

        /**
         * Parameter order differs from OneKeyOperatorInfo's constructor: countryCode goes second
         * and loginBusiness third there, so keep the argument mapping when adding parameters.
         */
        public Request(String mcc, String mobile, String imsi, String loginBusiness, String countryCode) {
            this.mobileAndMcc = new MobileAndMcc(mcc, mobile);
            this.oneKeyOperatorInfo = new OneKeyOperatorInfo(imsi, countryCode, loginBusiness, "");
            // Called last, after both fields are set, so sign receives the fully built request.
            super.sign(this);
        }
    }

    /**
     * mobiles和对应的mcc
     */
    private static class MobileAndMcc {
        /**
         * Each field holds the single string passed in, despite the plural names.
         */
        private final String mccs;
        private final String mobiles;

        private MobileAndMcc(String mccs, String mobiles) {
            this.mccs = mccs;
            this.mobiles = mobiles;
        }

        @Override
        @NonNull
        public String toString() {
            return "MobileAndMcc{" +
                    "mobiles=\'" + mobiles + '\'' +
                    ", mccs=\'" + mccs + '\'' +
                    '}';
        }
    }

    private static class OneKeyOperatorInfo {

        private final String imsis;
        private final String countryCode;
        private final String business;
        /**
         * Request always sets this to an empty string.
         */
        private final String opType;

        private OneKeyOperatorInfo(String imsis, String countryCode, String business,
                                   String opType) {
            this.imsis = imsis;
            this.countryCode = countryCode;
            this.business = business;
            this.opType = opType;
        }

        @Override
        @NonNull
        public String toString() {
            return "OneKeyOperatorInfo{" +
                    "imsis=\'" + imsis + '\'' +
                    ", countryCode=\'" + countryCode + '\'' +
                    ", business=\'" + business + '\'' +
                    ", opType=\'" + opType + '\'' +
                    '}';
        }
    }

    /**
     * 回参格式
     */
    @Keep
    public static class Response {
        public String mobile;
        public String countryCallingCode;
        /**
         * One entry per SIM card reported in the response; the list may be absent if the server
         * omits it.
         */
        public List<ImsiSupportedBean> imsiSupported;
        public String mSrcSubscriber;
        public String pageType;
        public String randCode;
    }

    @Keep
    public static class ImsiSupportedBean {
        /** sim卡 所属国家信息编号 */
        private String countryCallingCode;
        // sim卡 的imsi信息
        private String imsi;
        // sim卡 手机号
        private String number;

        /**
         * Calling code of the country the SIM belongs to, as sent by the server.
         */
        public String getCountryCallingCode() {
            return countryCallingCode;
        }

        public String getImsi() {
            return imsi;
        }

        public String getNumber() {
            return number;
        }

        public void setCountryCallingCode(String countryCallingCode) {
            this.countryCallingCode = countryCallingCode;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "ImsiSupportedBean{" +
                    "countryCallingCode='" + countryCallingCode + '\'' +
                    ", imsi='" + imsi + '\'' +
                    ", number='" + number + '\'' +
                    '}';
        }
    }

}
