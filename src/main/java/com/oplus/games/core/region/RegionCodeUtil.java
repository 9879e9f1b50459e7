/*
 * Reads the SIM's operator and country codes from TelephonyManager and tests them against fixed
 * codes or against code lists kept in string-array resources. Callers first take an MCC or an
 * upper-case ISO code from the two getters, then pass it to the matching check. Each check answers
 * false for an empty or null code.
 */
package com.oplus.games.core.region;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.oplus.games.core.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class RegionCodeUtil {

    private static final String TAG = "RegionCodeUtil";


    /**
     *获取手机卡中 Mobile Country Codes (MCC)
     * 取SIM运营商代码前3位作为MCC
     */
    public static String getMccCode(Context context) {
        TelephonyManager tel =((TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE));
        String simOperator = tel.getSimOperator();
        Log.d(TAG,"getMCC simOperator="+simOperator);
        String MCC = "";
        // The operator string is the MCC followed by the MNC, so "12345" yields MCC "123". An
        // empty value, or one shorter than three characters, leaves the result empty.
        if (!TextUtils.isEmpty(simOperator)
                && simOperator.length()>=3){
            MCC = simOperator.substring(0,3);
            return MCC;
        }
        return MCC;
    }

    /**
     * 获取手机卡中 国家ISO代码
     * @return String contryCode
     */
    public static String getIsoCountryCode(Context context) {
        String regionCode;
        TelephonyManager tel =((TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE));
        // An empty or null value skips the upper-casing below and is returned unchanged.
        regionCode = tel.getSimCountryIso();
        if (!TextUtils.isEmpty(regionCode)) {
            // Locale.US keeps the case mapping fixed whatever the device language is, so "in"
            // becomes "IN" even where a locale would map i to a dotted capital.
            regionCode = regionCode.toUpperCase(Locale.US);
        }
        Log.d(TAG,"RegionIsoCode code="+regionCode);
        return regionCode;
    }

    /**
     * 是否是美国国家
     * @param regionIsoCode 国家ISO代码
     * @return true是美国
     */
    public static boolean isUsCountry(Context context,String regionIsoCode) {
        if (TextUtils.isEmpty(regionIsoCode)) {
            return false;
        }
        String isoCountryCodeUS = "US";
        // Case-sensitive match, so "us" fails; pass the upper-cased value from getIsoCountryCode.
        return isoCountryCodeUS.equals(regionIsoCode);
    }

    /**
     * 是否是美洲mcc
     *
     * @param context context
     * @param mcc     mcc
     * @return true是
     */
    public static boolean isAmericaMcc(Context context, String mcc) {
        if (TextUtils.isEmpty(mcc)) {
            return false;
        }
        // The resource array is read again and copied into a list on every call, and the check is
        // an exact, case-sensitive string match against its entries.
        List<String> mccAmericas =
                Arrays.stream(context.getResources().getStringArray(R.array.mcc_code_america))
                        .collect(Collectors.toList());
        return mccAmericas.contains(mcc);
    }

    /**
     * 是否是GDPR国家代码
     * @param context 上下文信息
     * @param regionIsoCode 国家ISO代码
     * @return true是GDPR国家代码
     */
    public static boolean isGdprCountryCode(Context context,String regionIsoCode){
        if (TextUtils.isEmpty(regionIsoCode)) {
            return false;
        }

        // Matches the ISO code exactly against this array's entries, so letter case must agree
        // with how the resource writes them.
        List<String> countryList =
                Arrays.stream(
                                context.getResources().getStringArray(R.array.iso_country_code_GDPR))
                        .collect(Collectors.toList());
        return countryList.contains(regionIsoCode);
    }

    /**
     * 是否是GDPR-mcc权限
     * @param context 上下文信息
     * @param mcc mcc
     * @return true是GDPR-mcc权限
     */
    public static boolean isGdprMcc(Context context, String mcc) {
        if (TextUtils.isEmpty(mcc)) {
            return false;
        }

        // Compares the MCC as text, so a code with stray spaces or a different length will not
        // match.
        List<String> mccGdprs =
                Arrays.stream(context.getResources().getStringArray(R.array.mcc_code_GDPR))
                        .collect(Collectors.toList());
        return mccGdprs.contains(mcc);
    }

    /**
     * 是否是印度国家
     * @param regionIsoCode 国家ISO代码
     * @return true是
     */
    public static boolean isIndiaCountry(Context context,String regionIsoCode) {
        if (TextUtils.isEmpty(regionIsoCode)) {
            return false;
        }
        // Exact, case-sensitive comparison as in isUsCountry.
        String isoCountryCodeIN = "IN";
        return isoCountryCodeIN.equals(regionIsoCode);
    }

    /**
     * 是否是印度-mcc权限
     * @param context 上下文信息
     * @param mcc mcc
     * @return true是印度-mcc权限
     */
    public static boolean isIndiaMcc(Context context,String mcc){
        if (TextUtils.isEmpty(mcc)) {
            return false;
        }
        // Same resource-backed exact match as isAmericaMcc, against the India MCC array.
        List<String> mccIndia =
                Arrays.stream(context.getResources().getStringArray(R.array.mcc_code_india))
                        .collect(Collectors.toList());
        return mccIndia.contains(mcc);
    }

    /**
     * 是否是东南亚国家代码
     * @param context 上下文信息
     * @param regionIsoCode 国家ISO代码
     * @return true是东南亚国家代码
     */
    public static boolean isSoutheastAsiaCountryCode(Context context, String regionIsoCode) {
        if (TextUtils.isEmpty(regionIsoCode)) {
            return false;
        }

        // Reads the array fresh on each call and matches the ISO code exactly.
        List<String> countryList =
                Arrays.stream(
                                context.getResources()
                                        .getStringArray(R.array.iso_country_code_southeast_asia_5_regions))
                        .collect(Collectors.toList());

        return countryList.contains(regionIsoCode);
    }

}
