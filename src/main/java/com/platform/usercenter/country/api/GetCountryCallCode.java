/*
 * Retrofit service with one POST call: it sends a CountriesInfoParam as the JSON body and returns
 * the country calling-code list wrapped in a CoreResponse.
 */
package com.platform.usercenter.country.api;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetCountryCallCode {

    @POST("api/country/country-calling-codes")
    Call<CoreResponse<CountriesInfoResult>> getCountriesCallingCodes(@Body CountriesInfoParam param);

}
