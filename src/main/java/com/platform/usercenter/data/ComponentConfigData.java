/*
 * Groups the signed request for the login pages' configuration with its answer. A Response lists
 * ConfigMap entries, each with a type naming the category, a name naming the item, and a config
 * list of flags. The predicate methods test these with exact, case-sensitive string matches.
 */
package com.platform.usercenter.data;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.data.request.BaseRequestBean;

import java.util.List;

/**
 * The login pages' configuration: which page comes first (a third party, or mobile/email with its
 * methods: password PD, VERIFY_CODE, ...), and the switches (PRIORITY_CONFIG HALF_SCREEN, ...).
 */
@Keep
public class ComponentConfigData {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public Request() {
            sign(this);
        }
    }

    @Keep
    public static class Response {
        public String biz;
        public String regionMark;
        public List<ConfigMap> configMap;
        /**
         * This field is transient, so serializers that honour the modifier (Gson among them, by
         * default) neither read nor write it, leaving it 0 after parsing.
         */
        public transient long updateTime;

        public Response(String biz, String regionMark, List<ConfigMap> configMap) {
            this.biz = biz;
            this.regionMark = regionMark;
            this.configMap = configMap;
        }
    }

    @Keep
    public static class ConfigMap {
        public String type;
        public String name;
        public List<String> config;
        public transient boolean isRegister;

        public ConfigMap(String type, String name, List<String> config) {
            this.type = type;
            this.name = name;
            this.config = config;
        }

        /**
         * The constants sit on the left, so a null type or name simply gives false.
         */
        public boolean isPrimaryPriorityConfig() {
            return "PRIORITY_CONFIG".equals(type);
        }

        public boolean isPriorityConfigHalf() {
            return isPrimaryPriorityConfig() && "HALF_SCREEN".equals(name);
        }

        /**
         * A null config counts as disabled, while an empty list or any list without "DISABLE"
         * counts as enabled. For example, type PRIORITY_CONFIG, name HALF_SCREEN and config
         * ["DISABLE"] is half-screen by isPriorityConfigHalf, yet not enabled.
         */
        public boolean isEnabled() {
            return config != null && !config.contains("DISABLE");
        }

        public boolean isPrimaryThirdParty() {
            return "THIRD_PARTY".equals(type);
        }

        public boolean isPrimaryMobileOrEmail() {
            return "MOBILE_EMAIL".equals(type);
        }

        public boolean isThirdPartyPenguin() {
            return "PENGUIN".equals(name);
        }

        public boolean isThirdPartyWx() {
            return "WX".equals(name);
        }

        public boolean isThirdPartyGg() {
            return "GG".equals(name);
        }

        public boolean isThirdPartyFb() {
            return "FB".equals(name);
        }

        public boolean isThirdPartyLn() {
            return "LN".equals(name);
        }

        public boolean isThirdPartyOp() {
            return "OP_AUTH".equals(name);
        }

        public boolean isSupportPd() {
            return config != null && config.contains("PD");
        }

        public boolean isConfigPd() {
            return isSupportPd();
        }

        /**
         * As in isSupportPd, a null config yields false, and the test looks for the exact element
         * "VERIFY_CODE", not a substring.
         */
        public boolean isSupportVerifyCodeRegister() {
            return config != null && config.contains("VERIFY_CODE");
        }
    }
}
