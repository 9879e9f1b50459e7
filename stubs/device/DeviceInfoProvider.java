package device;

import android.content.Context;

/**
 * Stand-in for the maker's device-identifier service, which this machine doesn't have: it reports
 * itself unsupported and hands out no identifiers (empty strings).
 */
public final class DeviceInfoProvider {

    private DeviceInfoProvider() {
    }

    public static void init(Context context) {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getPrimary(Context context) {
        return "";
    }

    public static String getSecondary(Context context) {
        return "";
    }

    public static String getTertiary(Context context) {
        return "";
    }

    public static String getSerial(Context context) {
        return "";
    }

    public static String getHost(Context context) {
        return "";
    }
}
