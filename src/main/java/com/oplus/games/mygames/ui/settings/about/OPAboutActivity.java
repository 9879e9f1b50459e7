package com.oplus.games.mygames.ui.settings.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.oplus.common.view.RoundImageView;
import com.oplus.games.core.cdorouter.JumpProxy;
import com.oplus.games.core.cdorouter.RouteBuilder;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.core.utils.DeviceUtils;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.core.utils.PackageUtils;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.api.impl.AchievementApi;
import com.oplus.games.mygames.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.stat2.StatApiImpl;
import wa.LegalUrls;

public class OPAboutActivity extends BaseActivity {

    private static final String OPEN_SOURCE_LICENSES_URL =
            "file:///android_asset/open_source_licenses/open_source_licenses.html";
    /**
     * Number of icon taps that must fall within one second; it also sets the size of
     * clickTimestamps.
     */
    private static final int EASTER_EGG_CLICK_COUNT = 5;

    private TextView versionView;
    private TextView copyrightView;
    private RoundImageView appIconView;
    private TextView rightReservedView;
    private TextView secondaryButtonView;

    /**
     * Sliding window of the last five tap times in uptime milliseconds, oldest first; a zero means
     * no tap has been recorded in that slot.
     */
    private long[] clickTimestamps = new long[EASTER_EGG_CLICK_COUNT];

    /**
     * Looks only at the first locale's language code and returns false when the locale list is
     * empty.
     */
    public static boolean isSpanishLocale(Context context) {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        if (locales != null && locales.size() > 0) {
            Locale primaryLocale = locales.get(0);
            String languageCode = primaryLocale.getLanguage();
            return languageCode.endsWith("es");
        }
        return false;
    }

    private void showRightReservedText() {
        // The year is read from the device clock each time the screen is shown, not fixed in
        // resources.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        copyrightView.setText(getString(R.string.about_app_right_reserved, currentYear, "Example Corp"));
    }

    private void showVersionInfo() {
        // A null name leaves the version view unchanged.
        String versionName = PackageUtils.getCurrentVersionName(this);
        if (versionName != null) {
            versionName = trimVersion(versionName);
            versionView.setText(getString(R.string.about_app_version_text, versionName));
        }
        // Zero means no icon resource was found, and the layout's image stays.
        int imageIconRes = PackageUtils.getIconResId(this);
        if (imageIconRes != 0) {
            appIconView.setImageResource(imageIconRes);
        }
    }

    private void showAchievementPopup() {
        // The result comes back through the callback; onFailure is empty, so a failed fetch shows
        // nothing.
        AchievementApi.INSTANCE.fetchPopCount(new AchievementApi.ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object object) {
                // The result must print as an integer, since parseInt throws otherwise. A positive
                // value becomes achieve_id, e.g. 3 routes to /exp/achievement_pop with
                // fromPage=1&achieve_id=3; zero or less does nothing.
                int integer = 0;
                // 调用弹窗接口
                if (object != null && Integer.parseInt(object.toString()) > 0) {
                    integer = Integer.parseInt(object.toString());
                    JumpProxy.INSTANCE.handleUri(
                            getApplicationContext(),
                            RouteBuilder.INSTANCE.build("/exp/achievement_pop", "fromPage=1&achieve_id=" + integer),
                            null
                    );
                }
            }

            @Override
            public void onFailure(@NonNull Object object) {

            }
        });
    }

    private void initView() {
        TextView appNameView = findViewById(R.id.app_name);
        // Other builds keep the app name set in the layout.
        if (ConditionChecker.isHeytapBuild()) {
            appNameView.setText(R.string.community_app_name);
        }
        appIconView = findViewById(R.id.app_icon);
        versionView = findViewById(R.id.app_version);
        rightReservedView = findViewById(R.id.app_right_reserved);
        findViewById(R.id.app_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1秒内连续点击图标5次时触发成就弹窗
                System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, (EASTER_EGG_CLICK_COUNT - 1));
                clickTimestamps[EASTER_EGG_CLICK_COUNT - 1] = SystemClock.uptimeMillis();
                // Each tap shifts the window left and appends its time, then compares the newest
                // with the oldest. For taps at 0, 200, 400, 600 and 900 ms the span is 900, which
                // is at most 1000, so it triggers; at 0, 300, 600, 900 and 1200 ms it does not.
                if (clickTimestamps[EASTER_EGG_CLICK_COUNT - 1] - clickTimestamps[0] <= 1000) {
                    // Zeroing the window means the next trigger needs five fresh taps, not just
                    // one more.
                    Arrays.fill(clickTimestamps, 0);
                    showAchievementPopup();
                }
            }
        });
    }

    @Override
    public Map<String, String> getExtraParams() {
        Map<String, String> params = new HashMap<>();
        params.put("page_num", "207");
        return params;
    }

    @Keep
    public void gotoOpenSourceLicenses(View v) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        StatApiImpl.getInstance().attachPageId(this, intent, "207");
        intent.putExtra("url", OPEN_SOURCE_LICENSES_URL);
        startActivity(intent);
    }

    @Keep
    public void gotoPrivacy(View v) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        StatApiImpl.getInstance().attachPageId(this, intent, "207");
        intent.putExtra("url", LegalUrls.INSTANCE.getPrivacyUrl());
        startActivity(intent);
    }

    @Keep
    public void gotoTermsService(View v) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        StatApiImpl.getInstance().attachPageId(this, intent, "207");
        intent.putExtra("url", LegalUrls.INSTANCE.getTermsUrl());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; pads can still rotate.
        if (!DisplayUtils2.isPad()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.op_about_activity);
        applyToolbarInsets();

        setTitle(getString(R.string.about_gamespace));
        initView();
        showVersionInfo();

        // Looked up after initView and needed before showRightReservedText, which writes to it; it
        // is the same view as rightReservedView.
        copyrightView = findViewById(R.id.app_right_reserved);
        TextView termsButtonView = findViewById(android.R.id.button1);
        secondaryButtonView = findViewById(android.R.id.button2);
        // Made visible in code whatever the layout says.
        secondaryButtonView.setVisibility(View.VISIBLE);
        showRightReservedText();

        // Only non-tablet devices whose primary locale passes isSpanishLocale get this fixed
        // label; all others keep the layout text.
        if (!DeviceUtils.isTablet() && isSpanishLocale(this)) {
            String termsAndConditionsString = "Términos y condiciones";
            termsButtonView.setText(termsAndConditionsString);
        }
    }

    public String trimVersion(String version) {
        StringBuilder sb = new StringBuilder(version);
        int lastDotLength = sb.lastIndexOf(".");
        if (lastDotLength > 0 && sb.length() - lastDotLength > 4) {
            return trimVersion(sb.substring(0, lastDotLength));
        } else {
            return version;
        }
    }

    @Override
    protected String getShowEventId() {
        // Event ids the base class reads when the screen is shown and when it is left.
        return "10_1001_001";
    }

    @Override
    protected String getExitEventId() {
        return "10_1001_002";
    }
}
