/*
 * Persists per-template bookkeeping in shared preferences. Downloaded release and version ids are
 * stored as plain ints; load success, load failure and the last loaded version are stored as small
 * JSON strings. Every key is a fixed prefix plus a type key built by buildTypeKey, so each
 * category/column pair gets its own slots. Load flags are tied to a version id: a read for any
 * other version returns false, so a new version starts unmarked without clearing old entries. When
 * preferences are unavailable, writes are dropped and reads return 0 or false.
 */
package com.oplus.games.explore.webview;

import android.content.SharedPreferences;

import com.nearme.common.util.AppUtil;
import com.nearme.platform.sharedpreference.SharedPreferenceHelper;

import org.json.JSONObject;

public class TemplateUpgradePrefs {
    /**
     * Separator placed between category and column in buildTypeKey.
     */
    private static final String CATE_COLUMN_TYPE_SUFFIX_TEM ="_";

    private static final String PREF_TEMPLATE_DOWN_RELEASEID = "pref.template.down.releaseid.";
    private static final String PREF_TEMPLATE_DOWN_VERSIONID = "pref.template.down.versionid.";
    private static final String PREF_TEMPLATE_UPGRADE_LOAD_SUCCESS = "pref.template.upgrade.loadsuccess.";
    private static final String PREF_TEMPLATE_UPGRADE_LOAD_FAIL = "pref.template.upgrade.loadfail.";
    private static final String PREF_TEMPLATE_LOAD_VERSIONID = "pref.template.load.versionid.";

    private static final String KEY_VERSION_ID = "key_versionid";
    private static final String KEY_IS_LOAD = "key_isload";

    private static final String KEY_BASE_VERSION = "key_base_version";

    /**
     * Overwrites any previous release id for this type key; apply commits asynchronously.
     */
    public static void saveDownReleaseId(String typeKey, int releaseId) {
        SharedPreferences perf = getPrefs();
        if (perf == null) {
            return;
        }
        SharedPreferences.Editor editor = perf.edit();
        editor.putInt(PREF_TEMPLATE_DOWN_RELEASEID + typeKey, releaseId);
        editor.apply();
    }

    /**
     * 保存下载的模版的版本号
     */
    public static void saveDownVersionId(String typeKey, int versionId) {
        SharedPreferences perf = getPrefs();
        if (perf == null) {
            return;
        }
        SharedPreferences.Editor editor = perf.edit();
        editor.putInt(PREF_TEMPLATE_DOWN_VERSIONID + typeKey, versionId);
        editor.apply();
    }

    /**
     * 保存模版加载成功的状态
     */
    public static void markLoadSuccess(boolean isLoad, String typeKey, int versionId) {
        saveLoadState(isLoad, PREF_TEMPLATE_UPGRADE_LOAD_SUCCESS, typeKey, versionId);
    }

    /**
     * 如果该版本尚未标记为加载成功，则标记
     */
    public static void markLoadSuccessIfNeeded(String typeKey, int versionId, int downReleaseId) {
        if (!isLoadSuccess(typeKey, versionId)) {
            markLoadSuccess(true, typeKey, versionId);
        }
    }

    /**
     * 如果该版本尚未标记为加载失败，则标记
     */
    public static void markLoadFailIfNeeded(String typeKey, int versionId, int downReleaseId) {
        if (!isLoadFail(typeKey, versionId)) {
            markLoadFail(true, typeKey, versionId);
        }
    }

    public static void markLoadFail(boolean isFail, String typeKey, int versionId) {
        saveLoadState(isFail, PREF_TEMPLATE_UPGRADE_LOAD_FAIL, typeKey, versionId);
    }

    /**
     * Writes {versionid, isload} under name plus typeKey. Only one version is kept per key, so
     * marking version 5 replaces whatever was recorded for version 4.
     */
    private static void saveLoadState(boolean flag, String name, String typeKey, int versionId) {
        SharedPreferences perf = getPrefs();
        if (perf == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_VERSION_ID, versionId);
            object.put(KEY_IS_LOAD, flag);
        } catch (Exception e) {
        }
        String result = object.toString();
        SharedPreferences.Editor editor = perf.edit();
        editor.putString(name + typeKey, result);
        editor.apply();
    }

    /**
     * Pairs the loaded version with the base version it was loaded against; getLoadedVersionId
     * hands it back only for the same base version.
     */
    public static void saveLoadedVersion(String typeKey, int baseVersion, int versionId) {
        SharedPreferences perf = getPrefs();
        if (perf == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_VERSION_ID, versionId);
            object.put(KEY_BASE_VERSION, baseVersion);
        } catch (Exception e) {
        }
        String result = object.toString();
        SharedPreferences.Editor editor = perf.edit();
        editor.putString(PREF_TEMPLATE_LOAD_VERSIONID + typeKey, result);
        editor.apply();
    }

    /**
     * 得到正在下载的模版的releaseId
     */
    public static int getDownReleaseId(String typeKey) {
        SharedPreferences perf = getPrefs();
        if (perf == null) {
            return 0;
        }
        // Gives 0 when nothing has been saved for this type key.
        return perf.getInt(PREF_TEMPLATE_DOWN_RELEASEID + typeKey, 0);
    }

    /**
     * 同样获取最后下载的模版的版本号
     */
    public static int getDownVersionId(String typeKey) {
        SharedPreferences perf = getPrefs();
        if (perf == null) {
            return 0;
        }
        return perf.getInt(PREF_TEMPLATE_DOWN_VERSIONID + typeKey, 0);
    }

    public static boolean isLoadSuccess(String typeKey, int versionId) {
        return readLoadState(PREF_TEMPLATE_UPGRADE_LOAD_SUCCESS, typeKey, versionId);
    }

    public static boolean isLoadFail(String typeKey, int versionId) {
        return readLoadState(PREF_TEMPLATE_UPGRADE_LOAD_FAIL, typeKey, versionId);
    }

    /**
     * A missing entry, malformed JSON or a different stored version all end in false, so callers
     * cannot tell "not marked" from "marked for another version".
     */
    private static boolean readLoadState(String name, String typeKey, int versionId) {
        SharedPreferences perf = getPrefs();
        if (perf == null) {
            return false;
        }
        try {
            String result = perf.getString(name + typeKey, "");
            JSONObject object = new JSONObject(result);
            int cacheVersion = object.getInt(KEY_VERSION_ID);
            if (versionId == cacheVersion) {
                return object.getBoolean(KEY_IS_LOAD);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Example: with stored {versionid 12, base 3}, asking with base 3 returns 12 and asking with
     * base 4 returns 0, as do a missing or unreadable entry.
     */
    public static int getLoadedVersionId(String typeKey, int baseVersion) {
        SharedPreferences perf = getPrefs();
        if (perf == null) {
            return 0;
        }
        try {
            String result = perf.getString(PREF_TEMPLATE_LOAD_VERSIONID + typeKey, "");
            JSONObject object = new JSONObject(result);
            int cacheBaseVersion = object.getInt(KEY_BASE_VERSION);
            if (baseVersion == cacheBaseVersion) {
                return object.getInt(KEY_VERSION_ID);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    private static SharedPreferences getPrefs() {
        return SharedPreferenceHelper.getSharedPreferences(AppUtil.getAppContext());
    }

    /**
     * Example: ("game", "video") gives "game_video", while ("game", null) gives "game". So a
     * category with no column shares its key only with other null-column calls.
     */
    public static String buildTypeKey(String cateType, String columnType) {
        if (columnType != null) {
            return cateType + CATE_COLUMN_TYPE_SUFFIX_TEM + columnType;
        } else {
            return cateType;
        }
    }

}
