/*
 * Loads the country calling-code list through CountryRepository and publishes it to observers
 * through a LiveData. On success the result is also saved as JSON in shared preferences; on
 * failure that saved JSON, if any, is parsed and published instead. Callers must call
 * getCountryLiveData before getCountryList, because both callbacks write to the liveData field,
 * which only the getter creates.
 */
package com.platform.usercenter.country.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.repository.CountryRepository;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

public class CountryViewModel extends ViewModel {
    /**
     * Preference key holding the JSON of the last successful result, read back when the request
     * fails.
     */
    private static final String LOAD_COUNTRY_FROM_LOCAL = "load_country_from_local";
    private MutableLiveData<CountriesInfoResult> liveData;

    public void getCountryList(final Context context, boolean sortByNumber) {
        CountryRepository.getCountryCallingCode(new CountriesInfoParam(sortByNumber), new NetListener<CountriesInfoResult>() {
            @Override
            public void onFail(int code) {
                UCLogUtil.e("getCountryByArea fail:" + code);
                String json = SPreferenceCommonHelper.getString(context, LOAD_COUNTRY_FROM_LOCAL);
                // A missing or empty cached value publishes nothing, so observers keep whatever
                // value they had.
                if (json != null && !"".equals(json)) {

                    CountriesInfoResult countriesInfoResult = JsonUtil.stringToClass(json, CountriesInfoResult.class);
                    liveData.setValue(countriesInfoResult);
                }
            }

            @Override
            public void onSuccess(CountriesInfoResult countriesInfoResult) {
                liveData.setValue(countriesInfoResult);
                // The JSON write runs on the work executor, and apply() commits it asynchronously,
                // so the callback does not block on disk.
                BackgroundExecutor.getWorkExecutor().execute(() -> SPreferenceCommonHelper.getSharedPreference(context)
                        .edit().putString(LOAD_COUNTRY_FROM_LOCAL, JsonUtil.toJson(countriesInfoResult)).apply());

            }
        });
    }

    public MutableLiveData<CountriesInfoResult> getCountryLiveData() {
        // Created lazily on first call, and the same instance is returned on every later call.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
}
