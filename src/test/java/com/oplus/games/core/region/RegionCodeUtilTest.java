/*
 * Checks that getIsoCountryCode upper-cases the SIM country "in" to "IN" even with Turkish as the
 * default language, whose case rules map i to a dotted capital İ, and that isIndiaCountry accepts
 * the result.
 */
package com.oplus.games.core.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RegionCodeUtilTest {

    /**
     * Captured when the test instance is built, so tearDown can put the default locale back and
     * later tests do not run under Turkish.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void theSimCountryIsUpperCasedTheSameUnderATurkishLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("in");
        Locale.setDefault(new Locale("tr"));

        String code = RegionCodeUtil.getIsoCountryCode(app);

        assertEquals("IN", code);
        assertTrue(RegionCodeUtil.isIndiaCountry(app, code));
    }
}
