package com.platform.usercenter.country.bean;

import com.platform.usercenter.basic.annotation.Keep;

/**
 * The request for the countries and their calling codes, signed; sortByNumber asks for them by
 * calling code.
 */
@Keep
public class CountriesInfoParam extends BaseBizkRequestBean<CountriesInfoParam> {
    private final boolean sortByNumber;

    public CountriesInfoParam(boolean sortByNumber) {
        this.sortByNumber = sortByNumber;
        sign(this);
    }
}
