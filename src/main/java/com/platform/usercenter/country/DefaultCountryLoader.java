/*
 * Turns a country code into a Country and delivers it through a callback. The public entry checks
 * its arguments, fetches the calling-code list from CountryRepository, and passes any non-null
 * result to a private lookup that scans the list. Failure, a null result, an empty area and an
 * unmatched code all deliver DEFAULT_COUNTRY. DEFAULT_COUNTRY is shared static state: a response
 * whose three default fields are all non-empty replaces it for every later caller.
 */
package com.platform.usercenter.country;

import android.text.TextUtils;

import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.country.repository.CountryRepository;
import com.platform.usercenter.country.viewmodel.NetListener;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultCountryLoader {

    private static final String TAG = "DefaultCountryLoader";
    public interface GetCountryCallBack {
        void call(Country country);
    }
    /**
     * Mutable on purpose. It starts as China and is overwritten from the server's default fields
     * whenever a response carries all three of them.
     */
    public static Country DEFAULT_COUNTRY = new Country("China", "CN", "+86");

    /**
     * Delegates with sortByNumber false.
     */
    public static void getCountryByArea(final String defaultArea, final GetCountryCallBack callBack) {
        getCountryByArea(defaultArea, false, callBack);
    }

    public static void getCountryByArea(final String defaultArea, boolean sortByNumber, final GetCountryCallBack callBack) {
        if (callBack == null) {
            return;
        }
        // An empty area answers at once with the current default and sends no request, so the
        // server's default is not picked up on this path.
        if (TextUtils.isEmpty(defaultArea)) {
            callBack.call(DEFAULT_COUNTRY);
            return;
        }
        // sortByNumber only reaches the request parameter; the lookup below ignores ordering.
        CountriesInfoParam param = new CountriesInfoParam(sortByNumber);
        CountryRepository.getCountryCallingCode(param, new NetListener<CountriesInfoResult>() {
            @Override
            public void onFail(int error) {
                UCLogUtil.e("getCountryByArea fail:" + error);
                callBack.call(DEFAULT_COUNTRY);
            }

            @Override
            public void onSuccess(CountriesInfoResult info) {
                if (info != null) {
                    callBack.call(getCountryByArea(defaultArea, info));
                } else {
                    callBack.call(DEFAULT_COUNTRY);
                }
            }
        });
    }

    /**
     * 在国家列表中查找国家码等于 defaultArea 的国家，找不到时返回默认国家
     */
    private static Country getCountryByArea(String defaultArea, CountriesInfoResult countriesInfo) {
        if (countriesInfo == null) {
            return DEFAULT_COUNTRY;
        }
        // The default is refreshed before the area check, so it is updated even when the code
        // lookup then fails or finds nothing.
        if (!TextUtils.isEmpty(countriesInfo.defaultCountryCallingCode) && !TextUtils.isEmpty(countriesInfo.defaultCountryCode) && !TextUtils.isEmpty(countriesInfo.defaultCountryName)) {
            DEFAULT_COUNTRY = new Country(countriesInfo.defaultCountryName, countriesInfo.defaultCountryCode, countriesInfo.defaultCountryCallingCode);
        }
        if (TextUtils.isEmpty(defaultArea)) {
            return DEFAULT_COUNTRY;
        }
        JSONObject listObj = null;
        try {
            // countryList is declared as Object, so it is read here as a map whose values are
            // arrays of entries, each with countryCode, countryCallingCode and countryName.
            listObj = new JSONObject((Map) countriesInfo.countryList);
            Iterator<String> iter = listObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                JSONArray nameArray = listObj.getJSONArray(key);
                for (int i = 0; i < nameArray.length(); i++) {
                    JSONObject jsonObject = nameArray.getJSONObject(i);
                    String countryCode = jsonObject.getString("countryCode");
                    // The comparison is exact and case-sensitive, and the first match in any group
                    // wins. For example, "CN" matches an entry whose countryCode is "CN" and
                    // returns that entry's name and calling code.
                    if (defaultArea.equals(countryCode)) {
                        String callingCode = jsonObject.getString("countryCallingCode");
                        String countryName = jsonObject.getString("countryName");
                        return new Country(countryName, countryCode, callingCode);
                    }
                }
            }
        } catch (JSONException e) {
            UCLogUtil.e(TAG, e.toString());
        }
        return DEFAULT_COUNTRY;
    }
}
