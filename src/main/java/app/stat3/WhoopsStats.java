/*
 * Records per-patch upgrade state in the app's SharedPreferences and sends stat events for
 * install, uninstall, load, patch and upgrade results. Each state flag is a small JSON string
 * stored under a prefix plus the patch id. It holds a base version and a boolean, and a read
 * counts the flag only when the caller's base version matches. The report*Once methods read a
 * flag, send the event, then set the flag, so each outcome is reported once per patch and base
 * version. Without preferences, every write returns early and every read returns 0 or false.
 */
package app.stat3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nearme.AppGateway;
import com.nearme.common.util.AppUtil;
import com.nearme.platform.sharedpreference.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WhoopsStats {
    /**
     * Log tag for the line written after each event is sent.
     */
    private static String tag = "stat_whoops";
    /**
     * Each prefix is joined directly to a patch id to form a preference key; for example,
     * loadFailPrefix with "p1" gives "pref.whoops.upgrade.loadfail.p1".
     */
    public static final String downVersionPrefix = "pref.whoops.down.versionid.";
    public static final String downReleasePrefix = "pref.whoops.down.releaseid.";
    public static final String loadVersionPrefix = "pref.whoops.load.versionid.";
    public static final String loadSuccessPrefix = "pref.whoops.upgrade.loadsuccess.";
    public static final String loadFailPrefix = "pref.whoops.upgrade.loadfail.";
    public static final String patchFailPrefix = "pref.whoops.upgrade.patchfail.";
    public static final String downSuccessPrefix = "pref.whoops.upgrade.downsuccess.";
    /**
     * JSON field names inside stored values; key_versionid holds the base version in flag entries
     * but the loaded version id in load-version entries.
     */
    public static final String keyVersionId = "key_versionid";
    public static final String keyIsLoad = "key_isload";
    public static final String keyBaseVersion = "key_base_version";

    public static void savePatchFailState(boolean state, String patchId, int baseVersion) {
        saveState(state, patchFailPrefix, patchId, baseVersion);
    }

    /**
     * Stores JSON with key_versionid set to baseVersion and key_isload set to state; for example,
     * savePatchFailState(true, "p1", 7) makes isPatchFail("p1", 7) true while isPatchFail("p1", 8)
     * stays false.
     */
    private static void saveState(boolean state, String prefix, String patchId,
            int baseVersion) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return;
        }
        JSONObject json = new JSONObject();
        // If a put fails, whatever JSON was already built is still saved.
        try {
            json.put(keyVersionId, baseVersion);
            json.put(keyIsLoad, state);
        } catch (Exception e1) {
            /* ignore */
        }
        String data = json.toString();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(prefix + patchId, data);
        // apply writes the in-memory value at once and saves to disk in the background.
        editor.apply();
    }

    /**
     * Pairs versionId with baseVersion under loadVersionPrefix plus loadVersion; after
     * saveLoadVersion("p1", 7, 12), getLoadVersion("p1", 7) gives 12 and getLoadVersion("p1", 8)
     * gives 0.
     */
    public static void saveLoadVersion(String loadVersion, int baseVersion, int versionId) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(keyVersionId, versionId);
            json.put(keyBaseVersion, baseVersion);
        } catch (Exception e1) {
            /* ignore */
        }
        String data = json.toString();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(loadVersionPrefix + loadVersion, data);
        editor.apply();
    }

    public static void reportInstall(int versionId, int releaseId) {
        reportEvent(StatKeys.code102, versionId, releaseId);
    }

    public static void reportInstallError(int versionId, int releaseId,
            String exceptionMessage) {
        reportEventDetailed(StatKeys.code102, versionId, releaseId, null, exceptionMessage);
    }

    public static void reportUninstall(int versionId, int releaseId) {
        reportEvent(StatKeys.code101, versionId, releaseId);
    }

    private static void reportEvent(String name, int versionId,
            int releaseId) {
        reportEventDetailed(name, versionId, releaseId, null, null);
    }

    /**
     * Builds the event map with both ids as decimal strings, adding option and remark only when
     * they are non-empty.
     */
    private static void reportEventDetailed(String name, int versionId,
            int releaseId, String option, String exceptionMessage) {
        Map<String, String> map = new HashMap<>();
        map.put(StatKeys.keyName, name);
        map.put(StatKeys.keyVersionInfo, "" + versionId);
        map.put(StatKeys.keyReleaseInfo, "" + releaseId);
        if (!TextUtils.isEmpty(option)) {
            map.put(StatKeys.keyOption, option);
        }
        if (!TextUtils.isEmpty(exceptionMessage)) {
            map.put(StatKeys.keyRemark, exceptionMessage);
        }
        // With no stat service, the event is neither sent nor logged.
        if (AppGateway.getInstance().getStatService() != null) {
            AppGateway.getInstance().getStatService()
                    .onEvent(StatKeys.eventId, name, System.currentTimeMillis(), map);
            AppGateway.getInstance().getLogService().i(tag, "name=" + name + ",versionId="
                    + versionId + ",releaseId=" + releaseId + ",opt=" + option
                    + ",exception=" + exceptionMessage);
        }
    }

    /**
     * The event's version field carries baseVersion; once the load-fail flag is saved for this
     * base version, later calls send nothing until a different base version is used.
     */
    public static void reportLoadFailOnce(String patchId, int baseVersion,
            int releaseId) {
        if (!isLoadFail(patchId, baseVersion)) {
            reportEvent(StatKeys.code104, baseVersion, releaseId);
            saveLoadFail(true, patchId, baseVersion);
        }
    }

    public static void reportLoadFailWithRemark(String patchId, int baseVersion,
            int releaseId, String remark) {
        if (!isLoadFail(patchId, baseVersion)) {
            reportEventDetailed(StatKeys.code104, baseVersion, releaseId, null, remark);
            saveLoadFail(true, patchId, baseVersion);
        }
    }

    /**
     * Unlike the Once variants, this reports on every call and saves no flag.
     */
    public static void reportLoadFailDetailed(String patchId, int baseVersion,
            int releaseId, String option, String remark) {
        reportEventDetailed(StatKeys.code104, baseVersion, releaseId, option, remark);
    }

    public static void reportLoadSuccessOnce(String patchId, int baseVersion,
            int releaseId) {
        if (!isLoadSuccess(patchId, baseVersion)) {
            reportEvent(StatKeys.code103, baseVersion, releaseId);
            saveLoadSuccess(true, patchId, baseVersion);
        }
    }

    /**
     * Reports code 106 once per patch and base version, with option and remark attached when they
     * are non-empty.
     */
    public static void reportPatchFailOnce(String patchId, int baseVersion,
            int releaseId, String option, String remark) {
        if (!isPatchFail(patchId, baseVersion)) {
            reportEventDetailed(StatKeys.code106, baseVersion, releaseId, option, remark);
            savePatchFailState(true, patchId, baseVersion);
        }
    }

    public static void reportUpgradeDone(int versionId, int releaseId) {
        reportEvent(StatKeys.code105, versionId, releaseId);
    }

    /**
     * Returns the release id saved by saveReleaseId, or 0 if none is stored or there are no
     * preferences.
     */
    public static int getReleaseId(String patchId) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return 0;
        }
        return sp.getInt(downReleasePrefix + patchId, 0);
    }

    public static int getVersionId(String patchId) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return 0;
        }
        return sp.getInt(downVersionPrefix + patchId, 0);
    }

    public static boolean isDownSuccess(String patchId, int baseVersion) {
        return readFlag(downSuccessPrefix, patchId, baseVersion);
    }

    public static boolean isLoadSuccess(String patchId, int baseVersion) {
        return readFlag(loadSuccessPrefix, patchId, baseVersion);
    }

    public static boolean isLoadFail(String patchId, int baseVersion) {
        return readFlag(loadFailPrefix, patchId, baseVersion);
    }

    public static boolean isPatchFail(String patchId, int baseVersion) {
        return readFlag(patchFailPrefix, patchId, baseVersion);
    }

    /**
     * Returns key_isload only when the stored key_versionid equals baseVersion; otherwise it
     * returns false.
     */
    private static boolean readFlag(String prefix, String patchId, int baseVersion) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return false;
        }
        boolean isLoad = false;
        try {
            String json = sp.getString(prefix + patchId, "");
            // A missing entry or a value that fails to parse throws into the catch below, so the
            // result stays false.
            JSONObject jsonObject = new JSONObject(json);
            int vid = jsonObject.getInt(keyVersionId);
            if (baseVersion == vid) {
                isLoad = jsonObject.getBoolean(keyIsLoad);
            }
        } catch (Exception e1) {
            /* ignore */
        }
        return isLoad;
    }

    /**
     * Matches on key_base_version and returns key_versionid; a mismatch or a parse failure gives
     * 0.
     */
    public static int getLoadVersion(String patchId, int baseVersion) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return 0;
        }
        int result = 0;
        try {
            String json = sp.getString(loadVersionPrefix + patchId, "");
            JSONObject jsonObject = new JSONObject(json);
            int chid = jsonObject.getInt(keyBaseVersion);
            if (baseVersion == chid) {
                result = jsonObject.getInt(keyVersionId);
            }
        } catch (Exception e1) {
            /* ignore */
        }
        return result;
    }

    /**
     * May yield null, so every caller checks it before use.
     */
    private static SharedPreferences getPreferences() {
        return PreferenceStore.getPreferences(AppUtil.getAppContext());
    }

    /**
     * joinKey("a", "b") returns "a_b"; a null second returns base unchanged.
     */
    public static String joinKey(String base, String second) {
        if (second != null) {
            return base + "_" + second;
        }
        return base;
    }

    /**
     * Stored as a plain int, not as JSON, so getReleaseId reads it without matching a base
     * version.
     */
    public static void saveReleaseId(String patchId, int releaseId) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(downReleasePrefix + patchId, releaseId);
        editor.apply();
    }

    public static void saveVersionId(String patchId, int versionId) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(downVersionPrefix + patchId, versionId);
        editor.apply();
    }

    public static void saveDownSuccess(boolean state, String patchId, int baseVersion) {
        saveState(state, downSuccessPrefix, patchId, baseVersion);
    }

    public static void saveLoadSuccess(boolean state, String patchId, int baseVersion) {
        saveState(state, loadSuccessPrefix, patchId, baseVersion);
    }

    public static void saveLoadFail(boolean state, String patchId, int baseVersion) {
        saveState(state, loadFailPrefix, patchId, baseVersion);
    }
}
