/*
 * Gson-mapped response to the calling-code request. It holds the server's default country in three
 * string fields and a loosely typed countryList, which DefaultCountryLoader reads as a map of
 * arrays.
 */
package com.platform.usercenter.country.bean;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;

@Keep
public class CountriesInfoResult {

    public String defaultCountryName;
    public String defaultCountryCode;
    public String defaultCountryCallingCode;
    public Object countryList; //后台返回的国家列表
    private static final String TAG = "Select Country:CountriesInfoResult";

    /**
     * 根据gson将json自动转化成CountriesInfoResult对象
     * 若报语法异常，则返回空
     * @param json
     * @return CountriesInfoResult
     */
    public CountriesInfoResult fromGson(String json) {
        // Empty input and a syntax error both return null. The instance this is called on is
        // ignored, and a new object is built.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return JsonUtil.stringToClass(json, CountriesInfoResult.class);
        } catch (JsonSyntaxException e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
        return null;
    }
}
