/*
 * Turns a country-list result into the flat row list of a country picker and delivers it through
 * the callback. Each JSON key of the country list becomes a header row followed by its countries,
 * and empty groups are skipped. Countries whose language field appears in the favorites list
 * stored in shared preferences are also collected. When any are found, they are placed at the top
 * under their own header, and the header positions kept in indexMap are shifted to match. A null
 * result or a null list yields an empty list through the callback.
 */
package com.platform.usercenter.country.observer;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.bean.FavorCountry;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoObserver implements Observer<CountriesInfoResult> {
    private static final String TAG = "Select Country:InfoObserver";
    /**
     * 国家列表
     */
    public static final String COUNTRY_CODE_KEY = "countryCode";
    public static final String COUNTRY_CALLING_CODE_KEY = "countryCallingCode";
    public static final String COUNTRY_NAME_KEY = "countryName";
    /**
     * 常用国家区号
     */
    public static final String KEY_FAVOR_SELECT_COUNTRY = "key_favor_select_country_callingcode";
    private Context context;
    private boolean mIsExp;
    /**
     * Maps each group key to the row position of its header in the final list, in key iteration
     * order. It stays null until onChanged handles a non-null country list and is replaced on each
     * such call.
     */
    private Map<CharSequence, Integer> indexMap;
    private boolean mIsOnlyShowAreaName;
    private CallBack<ArrayList<CountryHeader>> notifyData;

    public InfoObserver(Context context, boolean isExp, boolean isOnlyShowAreaName, CallBack<ArrayList<CountryHeader>> notifyData) {
        this.context = context;
        this.mIsExp = isExp;
        this.mIsOnlyShowAreaName = isOnlyShowAreaName;
        this.notifyData = notifyData;
    }

    //分组构造header
    private void groupHeader(String usuallyUse, ArrayList<CountryHeader> listChocieCountry, List<String> listFavorCountry,
                             ArrayList<CountryHeader> listFavor, JSONObject countryListJson, Iterator<String> iterator) throws JSONException {

        // Each call consumes exactly one key, so the caller's hasNext loop drives the iteration. A
        // key whose value is not a JSON array throws JSONException.
        String next = iterator.next();
        JSONArray jsonArray = countryListJson.getJSONArray(next);
        // Empty groups get neither a header row nor an indexMap entry.
        if (jsonArray.length() == 0) {
            return;
        }
        listChocieCountry.add(new CountryHeader(null, true, next));
        // Records the position among the groups; onChanged later offsets it by the favorites header
        // plus one row per shown favorite. Example: a header at 5 with 3 shown favorites maps to 5 + 4 = 9.
        indexMap.put(next, listChocieCountry.size() - 1);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObj = jsonArray.getJSONObject(i);
            // Any missing field throws JSONException and aborts the whole build, so onChanged then
            // never invokes the callback.
            String countryCode = jObj.getString(COUNTRY_CODE_KEY);
            String countryCallingCode = jObj.getString(COUNTRY_CALLING_CODE_KEY);
            String countryName = jObj.getString(COUNTRY_NAME_KEY);
            Country country = new Country(countryName, countryCode, countryCallingCode);
            listChocieCountry.add(new CountryHeader(country, false, next));

            //获取常用国家列表
            if ((listFavorCountry != null) && listFavorCountry.contains(country.language)) {
                listFavor.add(new CountryHeader(country, false, usuallyUse));
            }
        }
    }

    public Map<CharSequence, Integer> getIndexMap() {
        return indexMap;
    }

    @Override
    public void onChanged(CountriesInfoResult countriesInfoResult) {
        UCLogUtil.e(TAG, "InfoObserver onChanged start");
        ArrayList<CountryHeader> listChocieCountry = new ArrayList<>();
        // The exp label is used only when the picker is not limited to area names; every other
        // combination uses the standard favorites label.
        String usuallyUse = context.getString(
                (mIsExp && !mIsOnlyShowAreaName) ? R.string.ac_sdk_search_country_group_favor : R.string.select_country_code_group_favor);
        Iterator<String> iterator;
        // Favorites are read fresh from preferences on every change. Without a favorites object,
        // listFavorCountry stays null and no favorites section is built.
        FavorCountry favorCountry = JsonUtil.stringToClass(
                SPreferenceCommonHelper.getString(context, KEY_FAVOR_SELECT_COUNTRY), FavorCountry.class);
        List<String> listFavorCountry = null;
        if (null != favorCountry) {
            listFavorCountry = favorCountry.list;
        }
        // Returns before indexMap is rebuilt, so getIndexMap keeps the previous mapping, or null
        // if there was none.
        if (countriesInfoResult == null || countriesInfoResult.countryList == null) {
            notifyData.callback(listChocieCountry);
            UCLogUtil.w(TAG, "InfoObserver onChanged end");
            return;
        }
        ArrayList<CountryHeader> listFavor = new ArrayList<>();
        try {
            // The raw cast lets a JSONObject be built from the map; keys() then iterates in that
            // map's order.
            JSONObject countryListJson = new JSONObject((Map) countriesInfoResult.countryList);
            //最终需要显示的数据
            iterator = countryListJson.keys();
            indexMap = new LinkedHashMap<>();
            while (iterator.hasNext()) {
                groupHeader(usuallyUse, listChocieCountry, listFavorCountry, listFavor, countryListJson, iterator);
            }
            if (!listFavor.isEmpty()){
                //添加常用地区
                listChocieCountry.addAll(0, listFavor);
            }
            // Inserting the header at index 0 after the favorites were added gives the order
            // header, favorites, then groups.
            if (!listFavor.isEmpty()){
                //添加常用地区标题
                listChocieCountry.add(0, new CountryHeader(null, true, usuallyUse));
                for (Map.Entry<CharSequence, Integer> entry : indexMap.entrySet()) {
                    // The shift is the favorites header plus every favorite row, matching the rows
                    // inserted above the groups.
                    entry.setValue(entry.getValue() + listFavor.size() + 1);
                }
            }
            notifyData.callback(listChocieCountry);
            UCLogUtil.i(TAG, "InfoObserver onChanged end");
        } catch (JSONException e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
    }
}
