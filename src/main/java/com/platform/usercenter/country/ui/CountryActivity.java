/*
 * Hosts the country picker as a SelectCountryPanelFragment and returns the chosen country to the
 * caller as an activity result. onCreate makes sure the SDK config exists and reads the exp,
 * area-name-only and modal extras. It then passes a callback to the fragment that fills the result
 * Intent and finishes. finish applies a dialog-style exit animation only when the activity was
 * opened in modal mode.
 */
package com.platform.usercenter.country.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.platform.usercenter.data.Country;
import com.platform.usercenter.country.open.SelectCountrySdkClient;
import com.platform.usercenter.country.open.SelectCountrySdkConfig;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.ui.BarUtils;

public class CountryActivity extends AppCompatActivity {
    /**
     * Set once in onCreate and read in finish to choose the exit animation.
     */
    private boolean mIsOpenInModal;
    public static final String KEY_EXTRA_IS_EXP = "KEY_EXTRA_IS_EXP";
    public static final String KEY_EXTRA_ONLY_SHOW_AREA_NAME = "KEY_EXTRA_ONLY_SHOW_AREA_NAME";
    /**
     * EXTRA_OPEN_IN_MODAL 参数
     **/
    public static final String KEY_EXTRA_LAUNCHER_IN_MODAL = "EXTRA_OPEN_IN_MODAL";
    private Intent mIntent;
    /**
     * These public static keys are not final, so any caller reassigning them changes the extra
     * names used for the result.
     */
    public static String COUNTRY_NAME = "Country_name";
    public static String COUNTRY_CODE = "Country_code";
    public static String COUNTRY_LANGUAGE = "Country_language";

    @Override
    public void finish() {
        super.finish();
        // The transition override is placed after super.finish() so it applies to this closing
        // activity.
        if (mIsOpenInModal) {
            overridePendingTransition(R.anim.coui_zoom_fade_enter, R.anim.coui_push_down_exit_activitydialog);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers a default config when none exists, so the fragment can rely on one being
        // present.
        if (SelectCountrySdkClient.get().getSelectCountrySdkConfig() == null) {
            SelectCountrySdkClient.get().init(new SelectCountrySdkConfig.Builder().create());
        }

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        try {
            // If reading the extra throws, the exception is swallowed and the modal flag stays
            // false.
            mIsOpenInModal = getIntent().getBooleanExtra(KEY_EXTRA_LAUNCHER_IN_MODAL, false);
        } catch (Exception e) {
        }
        SelectCountryPanelFragment.showPanelFragment(this, new SelectCountryPanelFragment(
                        getIntent().getBooleanExtra(KEY_EXTRA_IS_EXP, UCRuntimeEnvironment.sIsExp)
                        , getIntent().getBooleanExtra(CountryActivity.KEY_EXTRA_ONLY_SHOW_AREA_NAME, false)
                        , (Country c) -> {
                            mIntent = new Intent();
                            // A null country finishes without calling setResult, so the caller
                            // receives the default RESULT_CANCELED.
                            if (c != null) {
                                mIntent.putExtra(COUNTRY_NAME, c.name);
                                mIntent.putExtra(COUNTRY_CODE, c.mobilePrefix);
                                mIntent.putExtra(COUNTRY_LANGUAGE, c.language);
                                setResult(RESULT_OK, mIntent);
                            }
                            finish();
                        }
                )
                , getSupportFragmentManager()
        );

    }
}
