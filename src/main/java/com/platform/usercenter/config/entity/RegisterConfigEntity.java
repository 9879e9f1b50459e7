package com.platform.usercenter.config.entity;

import com.platform.usercenter.basic.annotation.Keep;

import java.util.Map;

/** The region's sign-up rules (POST api/config/register-configurations). */
@Keep
public class RegisterConfigEntity {

    @Keep
    public static class RegisterConfigResult {
        /** Whether EU rules apply to the device's region. */
        public boolean eu;
        /** The age from which one may sign up, by region. */
        public Map<String, Integer> legalAge;

        /** 0 when the rules name no age for the region. */
        public int getLegalAge(String region) {
            Integer age = legalAge == null ? null : legalAge.get(region);
            return age == null ? 0 : age;
        }
    }
}
