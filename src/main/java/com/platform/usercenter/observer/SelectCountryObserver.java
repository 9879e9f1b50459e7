/*
 * Delivers a Country to the page's callback in two ways. selectCountry(isExp, region) looks one up
 * for the region, and selectCountry(context) opens CountryActivity and turns its result extras
 * into a Country. The launcher is registered in onCreate, so the picker can open only after that.
 * The isExp flag from the region call is passed on to the picker.
 */
package com.platform.usercenter.observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;

import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.country.DefaultCountryLoader;
import com.platform.usercenter.country.ui.CountryActivity;
import com.platform.usercenter.data.Country;

/**
 * A page's country: the region's own at first (DefaultCountryLoader), then the one picked in the
 * country picker (CountryActivity); each is handed to the page's callback.
 */
public class SelectCountryObserver implements DefaultLifecycleObserver {
    private final Fragment mFragment;
    private final boolean mOnlyShowAreaName;
    private final Callback<Country> mCallback;
    /**
     * False until selectCountry(isExp, region) runs; the picker gets whatever value was last set.
     */
    private boolean mIsExp;
    private ActivityResultLauncher<Intent> mLauncher;

    public SelectCountryObserver(Fragment fragment, boolean onlyShowAreaName, Callback<Country> callback) {
        mFragment = fragment;
        mOnlyShowAreaName = onlyShowAreaName;
        mCallback = callback;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Registering in onCreate keeps the registration before the fragment is started, which the
        // Activity Result API requires.
        mLauncher = mFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A cancelled picker, or one that returns no data, leaves the callback uncalled.
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                mCallback.call(new Country(data.getStringExtra(CountryActivity.COUNTRY_NAME),
                        data.getStringExtra(CountryActivity.COUNTRY_LANGUAGE), data.getStringExtra(CountryActivity.COUNTRY_CODE)));
            }
        });
    }

    /** The region's country, as the country list names it. */
    public void selectCountry(boolean isExp, String region) {
        mIsExp = isExp;
        DefaultCountryLoader.getCountryByArea(region, mCallback::call);
    }

    /** Opens the picker; a pick reaches the callback. */
    public void selectCountry(Context context) {
        Intent intent = new Intent(context, CountryActivity.class);
        intent.putExtra(CountryActivity.KEY_EXTRA_IS_EXP, mIsExp);
        intent.putExtra(CountryActivity.KEY_EXTRA_ONLY_SHOW_AREA_NAME, mOnlyShowAreaName);
        mLauncher.launch(intent);
    }
}
