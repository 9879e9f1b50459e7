package db;

import android.annotation.SuppressLint;

/**
 * Whether the device's QE (quality engineering) log switch is on, as GamesLog reads it: the system
 * properties persist.sys.qe.log (isQELogOn) and, on MediaTek devices, persist.sys.qe.log.mtk
 * (isQELogOnMtk), read as the system reads a boolean property. Unreadable properties count as off.
 */
public final class DevModeChecker {

    private DevModeChecker() {
    }

    public static boolean isQELogOn() {
        return isOn("persist.sys.qe.log");
    }

    public static boolean isQELogOnMtk() {
        return isOn("persist.sys.qe.log.mtk");
    }

    @SuppressLint("PrivateApi")
    private static boolean isOn(String key) {
        try {
            return (Boolean) Class.forName("android.os.SystemProperties")
                    .getMethod("getBoolean", String.class, boolean.class).invoke(null, key, false);
        } catch (Exception e) {
            return false;
        }
    }
}
