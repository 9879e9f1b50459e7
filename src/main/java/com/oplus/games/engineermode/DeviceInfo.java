/*
 * Gathers device, locale, region and identifier values into a string map, serialises it to JSON
 * with Gson, and classifies the chip platform from Build.HARDWARE. getDeviceInfoJson starts from
 * the map that collectBuildInfo fills and adds the remaining keys, so both rely on the key
 * constants declared at the top. The platform checks are plain regex matches with no cached state,
 * so each call reads Build.HARDWARE afresh.
 */
package com.oplus.games.engineermode;

import android.os.Build;

import com.google.gson.Gson;
import com.nearme.common.util.AppUtil;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.core.region.RegionManager;

import app.deviceinfo.DeviceInfoCache;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;

public class DeviceInfo {
    public static final String SCREEN_KEY = "screen"; // custom information
    public static final String LANGUAGE_KEY = "Language"; // custom information
    public static final String LANGUAGE_TAG_KEY = "Language_tag"; // custom information
    public static final String DEVICE_TOOLS_TAG = "DeviceTools";
    // constants
    private static final long SECOND_MILLIS = 1000;
    private static final long MICROS_PER_SECOND = SECOND_MILLIS * 1000;
    private static final long NANOS_PER_SECOND = MICROS_PER_SECOND * 1000;

    public static final String QCOM_PLATFORM = "qcom";
    public static final String MTK_PLATFORM = "mtk";
    public static final String MTK_HARDWARE_PATTERN = "(?i)mt[0-9]*";

    public static final String BRAND_KEY = "brand"; // built-in information
    public static final String CPU_ABI_KEY = "cpu_abi"; // built-in information
    public static final String CPU_ABI2_KEY = "cpu_abi2"; // built-in information
    public static final String HARDWARE_KEY = "hardware"; // built-in information
    public static final String MANUFACTURER_KEY = "manufacturer"; // built-in information
    public static final String PRODUCT_KEY = "product"; // built-in information
    public static final String MODEL_KEY = "model"; // built-in information
    public static final String DEVICE_KEY = "device"; // built-in information
    public static final String HARDWARE_VENDOR_KEY = "hardware_vendor"; // custom information
    public static final String THEME_OS_VERSION_KEY = "theme_os_version"; // custom information
    public static final String APP_VERSION_KEY = "app_version"; // custom information
    public static final String APP_VERSION_NAME_KEY = "app_version_name"; // custom information
    public static final String SETTING_REGION_KEY = "setting_region"; // custom information

    public static final String MARK_REGION_KEY = "mark_region"; // custom information

    public static final String OPEN_ID_KEY = "open_id"; // custom information
    public static final String OUID_KEY = "ouid"; // custom information
    public static final String ADID_KEY = "adid"; // custom information
    public static final String UUID_KEY = "uuid"; // custom information

    public static final String ANDROID_KEY = "android";

    /**
     * Reads the stream line by line and ends every line with a single '\n', so "a\r\nb" becomes
     * "a\nb\n" and an empty stream yields an empty string. Closing the reader in finally also
     * closes the passed stream, even when reading throws.
     */
    protected static String readStream(InputStream in) throws Exception {
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Collects brand, hardware and model from {@link Build} into a new map.
     */
    private static HashMap<String, String> collectBuildInfo() {
        // Returns a fresh HashMap on each call, so callers may add keys without affecting later
        // calls.
        HashMap<String, String> kv = new HashMap<>();
        kv.put(BRAND_KEY, Build.BRAND);
        kv.put(HARDWARE_KEY, Build.HARDWARE);
        kv.put(MODEL_KEY, Build.MODEL);
        return kv;
    }

    public static String getDeviceInfoJson() {
        final HashMap<String, String> deviceInfo = collectBuildInfo();
        // The locale is read once so the region, Language and Language_tag entries all describe
        // the same locale even if the default changes during the call.
        Locale locale = Locale.getDefault();
        deviceInfo.put(DeviceInfo.DEVICE_KEY, Build.DEVICE);
        deviceInfo.put(DeviceInfo.MANUFACTURER_KEY, Build.MANUFACTURER);
        deviceInfo.put(DeviceInfo.PRODUCT_KEY, Build.PRODUCT);
        deviceInfo.put(DeviceInfo.SETTING_REGION_KEY, locale.getCountry());
        deviceInfo.put(DeviceInfo.MARK_REGION_KEY, RegionManager.INSTANCE.getRegion());
        deviceInfo.put(DeviceInfo.ANDROID_KEY, String.valueOf(Build.VERSION.SDK_INT));

        // The four identifier entries take whatever the DeviceInfoCache and SharedPrefUtil calls
        // return for the application context, stored under the open_id, ouid, adid and uuid keys
        // as they stand.
        deviceInfo.put(DeviceInfo.OPEN_ID_KEY, DeviceInfoCache.buildBaseUrl(AppUtil.getAppContext()));
        deviceInfo.put(DeviceInfo.OUID_KEY, DeviceInfoCache.getCachedHost(AppUtil.getAppContext()));
        deviceInfo.put(DeviceInfo.ADID_KEY, SharedPrefUtil.getGoogleGaid(AppUtil.getAppContext()));
        deviceInfo.put(DeviceInfo.UUID_KEY, SharedPrefUtil.getDcId(AppUtil.getAppContext()));

        // Joins language and country with a hyphen: an en_US locale gives "en-US", but a locale
        // with no country gives "en-", whereas toLanguageTag below gives "en".
        deviceInfo.put(DeviceInfo.LANGUAGE_KEY, locale.getLanguage() + "-" + locale.getCountry());

        deviceInfo.put(DeviceInfo.LANGUAGE_TAG_KEY, locale.toLanguageTag());
        Gson gson = new Gson();
        // Keys come from a HashMap, so their order in the JSON is not fixed.
        return gson.toJson(deviceInfo);
    }

    /**
     * The qcom test runs before the mtk test: HARDWARE "qcom" yields "qcom", "mt6765" yields
     * "mtk", and any other value is returned unchanged.
     */
    public static String getHardwarePlatform() {
        if (DeviceInfo.isQcomPlatform()) {
            return DeviceInfo.QCOM_PLATFORM;
        } else {
            if (DeviceInfo.isMtkPlatform()) {
                return DeviceInfo.MTK_PLATFORM;
            }
        }
        return Build.HARDWARE;
    }

    public static boolean isMtkPlatform() {
        // String.matches needs the whole value to match, here ignoring case: "MT6789" and "mt"
        // match, but "mt6789v" does not.
        if (Build.HARDWARE.matches(MTK_HARDWARE_PATTERN)) {
            return true;
        }
        return false;
    }

    public static boolean isQcomPlatform() {
        // The constant is used as a case-sensitive regex over the entire string, so only exactly
        // "qcom" matches; "QCOM" or "qcom-x" do not.
        if (Build.HARDWARE.matches(QCOM_PLATFORM)) {
            return true;
        }
        return false;
    }

}
