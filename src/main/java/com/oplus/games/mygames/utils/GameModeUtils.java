/*
 * Static helpers for a games-list app. They query installed packages, launch apps in the right
 * user profile, unpack zipped assets into app storage, read and write system and global settings,
 * classify the screen and font scale, and report values through EventTracker. Launching runs from
 * launchAppModel or launchAppByPackage through launchAppForUser and getAppLaunchIntent (which
 * builds the intent with makeMainIntent or makeLaunchIntent) to startMainActivityForProfile.
 * Unpacking runs from extractOfflineResources on a background thread through unzipResourceDir,
 * which clears the target with deleteDirectory before unzipToDir writes into it. The only state
 * held here is the ";"-terminated removed-packages list in Settings.Global.
 */
package com.oplus.games.mygames.utils;

import logging.Logger2;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.oplus.games.core.AppConstants;
import com.oplus.games.core.utils.BackgroundExecutor2;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.core.utils.PackageUtils;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.helper.BatteryBoostHelper;

import app.bridge4.SettingsFacade;
import app.bridge4.SystemProps;
import app.bridge4.UserHandles;

import dalranex.HelperFeatureState;
import dalranex.HelperFeatureSwitch;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GameModeUtils {
    private static final String TAG = "Utils";
    /**
     * Settings.Global key for the packages list. setRemovedPackages overwrites it, and
     * isRemovedByUser and getRemovedPackages read it; each item is a package name followed by ";",
     * as built by getPackageWithSeparator.
     */
    public static final String REMOVED_PACKAGES_KEY = "op_gamemode_removed_packages_by_user";
    /**
     * Mark values that resolveMarkType compares both the detected type and the user's mark
     * against.
     */
    public static final int MARK_TYPE_GAME = 8;
    public static final int MARK_TYPE_NONE = -1;
    public static final int MARK_TYPE_TOOL = 7;
    /**
     * Matched anywhere inside a zip entry name, not only at its start, so any name containing this
     * text is skipped by unzipToDir.
     */
    private static final String PARENT_DIR_PREFIX = "../";
    private static final int MIN_GALLERY_VERSION_CODE = 60011;
    public static final int RESULT_FIRST = 1;
    public static final int RESULT_SECOND = 2;

    /**
     * Linear scan with exact, case-sensitive equals. An empty or null packageName, or a null
     * array, gives false without scanning.
     */
    public static boolean containsPackage(String[] apps, String packageName) {
        if (TextUtils.isEmpty(packageName) || apps == null) {
            return false;
        }
        boolean contains = false;
        for (int i = 0; i < apps.length; i++) {
            if (apps[i].equals(packageName)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Deletes files depth-first and reports whether every delete succeeded. With isDeleteDir false
     * only the contents go and the directory itself stays, which is how unzipResourceDir empties a
     * target before unpacking. A missing or unlistable directory counts as success when
     * isDeleteDir is false.
     */
    public static boolean deleteDirectory(File file, boolean isDeleteDir) {
        File[] files;
        boolean isAllDelete = true;
        if (file.exists() && (files = file.listFiles()) != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Because of the && short-circuit, once one delete fails the later entries in
                    // this loop are no longer attempted, and the result stays false.
                    isAllDelete = isAllDelete && deleteDirectory(files[i], true);
                } else {
                    isAllDelete = isAllDelete && files[i].delete();
                }
            }
        }
        // The directory itself is removed only if all of its children were; for example, one stuck
        // file keeps the parent and gives false.
        return isDeleteDir ? isAllDelete && file.delete() : isAllDelete;
    }

    /**
     * Adds each model's foreground hours and leaves the rounding of the total to
     * DateUtils2.roundHours. A null list gives 0.
     */
    public static float getForegroundHours(List<AppModel> appModles) {
        if (appModles == null) {
            return 0.0f;
        }
        float time = 0.0f;
        for (AppModel model : appModles) {
            time += model.getTimeInForegroundHour();
        }
        return DateUtils2.roundHours(time);
    }

    /**
     * Plain integer sum of foreground minutes with no rounding. A null list gives 0, and an empty
     * list also sums to 0.
     */
    public static int getForegroundMinutes(List<AppModel> appModles) {
        if (appModles == null) {
            return 0;
        }
        int time = 0;
        for (AppModel model : appModles) {
            time += model.getTimeInForegroundMinutes();
        }
        return time;
    }

    /**
     * Closes the stream and ignores any IOException, so it can run in cleanup paths after a
     * failure. A null argument is ignored too.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Runs on BackgroundExecutor2 and returns at once, so callers can't tell when or whether the
     * unpacking finished. It opens the asset resourceName + ".zip" and unpacks it under
     * files/offlineRes/<resourceName>, replacing what was there.
     */
    public static void extractOfflineResources(Context context, final String resourceName) {
        BackgroundExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AssetManager assetManager = context.getAssets();
                    InputStream inputStream = assetManager.open(resourceName + ".zip");
                    if (inputStream == null) {
                        Logger2.log(GameModeUtils.TAG, resourceName + ".zip is not exists!!!!!");
                        return;
                    }
                    // For example, resourceName "guide" unpacks into <filesDir>/offlineRes/guide.
                    String dstOfflineResDir = context.getFilesDir().getAbsolutePath() + "/offlineRes/" + resourceName;
                    if (GameModeUtils.unzipResourceDir(context, inputStream, new File(dstOfflineResDir))) {
                        Logger2.log(GameModeUtils.TAG, "unzip to offLineResDir is success!");
                    }
                    // The asset stream is closed whether unzipping succeeded or not. An
                    // IOException from opening the asset skips this line and is only printed.
                    GameModeUtils.closeQuietly(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Order matters: the old contents are cleared first, and unzipping starts only if every delete
     * succeeded. A target that does not exist yet counts as cleared, so the first extraction goes
     * ahead.
     */
    public static boolean unzipResourceDir(Context context, InputStream inputStream, File dstDir) {
        return deleteDirectory(dstDir, false) && unzipStream(inputStream, dstDir);
    }

    public static boolean unzipStream(InputStream inputStream, File dstDir) {
        return unzipToDir(inputStream, dstDir);
    }

    /**
     * Streams every zip entry into outputDir, creating the directory if needed. It returns true
     * once all entries are read, and false on any IOException; any other throwable is passed on
     * after the zip stream is closed.
     */
    public static boolean unzipToDir(InputStream inStream, File outputDir) {
        ZipInputStream zis = null;
        BufferedOutputStream bos = null;
        // One 4 KB buffer is reused for every file entry.
        byte[] buffer = new byte[4096];
        try {
            try {
                zis = new ZipInputStream(inStream);
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                while (true) {
                    // getNextEntry returns null at the end of the archive, which ends the loop.
                    // Skipped entries are never written, and the next getNextEntry call moves past
                    // them.
                    ZipEntry entry = zis.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    String name = entry.getName();
                    // Entries pointing outside the target directory are skipped
                    if (!name.contains(PARENT_DIR_PREFIX)) {
                        if (entry.isDirectory()) {
                            File subDir = new File(outputDir, name);
                            subDir.mkdirs();
                        } else {
                            // Only outputDir is created up front, so a file's parent folder must
                            // come from an earlier directory entry. Otherwise createNewFile
                            // throws, and the method returns false.
                            File outputFile = new File(outputDir, name);
                            if (!outputFile.exists()) {
                                outputFile.createNewFile();
                            }
                            // Each file entry gets a new output stream, and an existing file is
                            // truncated. It is closed straight after its data is copied, so only
                            // the current one is open if an error occurs.
                            bos = new BufferedOutputStream(new FileOutputStream(outputFile));
                            while (true) {
                                int count = zis.read(buffer);
                                if (count == -1) {
                                    break;
                                }
                                bos.write(buffer, 0, count);
                            }
                            try {
                                bos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The rethrown close failure reaches the IOException handler
                                // below, which returns false.
                                throw e;
                            }
                        }
                        zis.closeEntry();
                    }
                }
                // Closing the ZipInputStream also closes the stream passed in, as
                // ZipInputStream.close does for its source.
                closeQuietly(zis);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                closeQuietly(bos);
                closeQuietly(zis);
                return false;
            }
        } catch (Throwable th) {
            closeQuietly(zis);
            throw th;
        }
    }

    /**
     * Replaces the whole stored list in one write, so callers must pass the full ";"-terminated
     * list, not just one package.
     */
    public static void setRemovedPackages(Context context, String packages) {
        Settings.Global.putString(context.getContentResolver(), REMOVED_PACKAGES_KEY, packages);
    }

    /**
     * Produces one item in the removed-packages list format, for example "com.a.b" becomes
     * "com.a.b;". A null model gives an empty string, so appending it changes nothing.
     */
    public static String getPackageWithSeparator(AppModel appModel) {
        if (appModel == null) {
            return "";
        }
        return appModel.getPkgName() + ";";
    }

    /**
     * Passes keyName as both the first and the second argument to the tracker, together with the
     * int value.
     */
    public static void putGameModeInt(String keyName, int value) {
        EventTracker.getInstance().trackIntEvent(keyName, keyName, value);
    }

    public static void putGameModeString(String keyName, String currentSetKey) {
        EventTracker.getInstance().trackEvent(keyName, keyName, currentSetKey);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    public static void updateAutoBrightnessSetting(Context context) {
        // The boolean setting is sent as 1 for disabled auto brightness and 0 otherwise.
        putGameModeInt("game_mode_disable_auto_brightness", com.oplus.games.mygames.helper.GameSettingsHelper.isDisableAutoBrightness(context) ? 1 : 0);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null) {
            Log.d(TAG, "isAppExist context == null");
            return false;
        } else if (TextUtils.isEmpty(packageName)) {
            Log.d(TAG, "isAppExist packageName == null");
            return false;
        } else {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                return info != null;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "isAppExist NameNotFoundException:" + e);
                return false;
            }
        }
    }

    /**
     * True if either dialer package is installed. isDoNotDisturbSupported relies on this before it
     * checks any version.
     */
    private static boolean isDialerOrTargetInstalled(Context context) {
        return isAppInstalled(context, "com.android.dialer") || isAppInstalled(context, AppConstants.ALT_DIALER_PACKAGE);
    }

    public static int getArrayResourceId(Context context, String arrayIdName) {
        return context.getResources().getIdentifier(arrayIdName, "array", context.getPackageName());
    }

    /**
     * Looks up the string by name in the resource package from AppConstants. getIdentifier returns
     * 0 when the name is unknown, and then the lookup is skipped.
     */
    public static boolean isFnaticMode(Context context) {
        Resources res = context.getResources();
        String fnaticMode = null;
        try {
            int fnaticModelId = res.getIdentifier("fnatic_mode_title", "string", AppConstants.FNATIC_RESOURCE_PACKAGE);
            if (fnaticModelId != 0) {
                fnaticMode = res.getString(fnaticModelId);
                Log.d(TAG, "fnatic_mode_title = " + fnaticMode);
            }
        } catch (Resources.NotFoundException e) {
            Log.d(TAG, "fnatic_mode_title not found");
        }
        // A missing or empty title counts as Fnatic mode, so the result is false only when a title
        // is found and lacks "Fnatic".
        if (TextUtils.isEmpty(fnaticMode)) {
            return true;
        }
        return fnaticMode.contains("Fnatic");
    }

    /**
     * Compares the package of the top running task with every package that answers the home
     * intent. If no home package is found or the top package is null, the result is false.
     */
    @RequiresApi(api = 30)
    public static boolean isTopAppInLauncherList(Context mContext) {
        String topPackageName = getTopPackageName(mContext);
        List<String> launcherAppList = getHomeLauncherPackages(mContext);
        if (launcherAppList == null || launcherAppList.size() <= 0 || topPackageName == null) {
            return false;
        }
        return launcherAppList.contains(topPackageName);
    }

    public static boolean isWatchdogDebugEnabled() {
        return SystemProps.getBoolean("sys.debug.watchdog", false);
    }

    public static int getPhoneCount2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getPhoneCount();
    }

    /**
     * Picks the profile whose UserHandle.hashCode() is 999, which for UserHandle is its user id.
     * The argument is used as a package name when looking up launcher activities in that profile.
     */
    public static boolean hasDualApp(Context context, String componentName) {
        LauncherApps mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
        UserHandle cloneUser = null;
        List<UserHandle> users = um.getUserProfiles();
        Iterator it = users.iterator();
        // The cloned-app profile is identified by user id 999
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            UserHandle userHandle = (UserHandle) it.next();
            if (userHandle.hashCode() == 999) {
                cloneUser = userHandle;
                break;
            }
        }
        if (cloneUser == null) {
            return false;
        }
        // Any launcher activity of the package in the clone profile counts, so one entry is enough
        // to return true.
        List<LauncherActivityInfo> infos = mLauncherApps.getActivityList(componentName, cloneUser);
        if (infos.size() > 0) {
            Log.d(TAG, "hasDualApp componentName =" + componentName);
            return true;
        }
        return false;
    }

    public static boolean isLargeFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // For example, a font scale of 1.15 or more counts as large, and 1.1 does not.
        if (configuration.fontScale >= 1.15f) {
            return true;
        }
        return false;
    }

    /**
     * Chooses a density threshold by screen class, checked in this order: high resolution needs at
     * least 600 dpi, a narrow width below 1080 px needs at least 320 dpi, and any other screen
     * needs more than 480. Example: a 1080 x 2400 screen has 2,592,000 px, below the
     * high-resolution limit and not narrow, so 480 dpi gives false and 560 gives true.
     */
    public static boolean isHighDensityScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        boolean isHighResolution = isHighResolution(context);
        if (isHighResolution) {
            int limitedDensityDpi = 1;
            if (configuration.densityDpi >= 600) {
                limitedDensityDpi = 0;
            }
            return limitedDensityDpi == 0;
        } else if (isNarrowScreen(context)) {
            int limitedDensityDpi2 = 1;
            if (configuration.densityDpi >= 320) {
                limitedDensityDpi2 = 0;
            }
            return limitedDensityDpi2 == 0;
        } else {
            int limitedDensityDpi3 = 1;
            if (configuration.densityDpi > 480) {
                limitedDensityDpi3 = 0;
            }
            return limitedDensityDpi3 == 0;
        }
    }

    /**
     * Compares the total pixel count, width times height. For example, 1440 x 2560 is exactly
     * 3,686,400 and counts as high resolution.
     */
    public static boolean isHighResolution(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels * displayMetrics.heightPixels >= 3686400;
    }

    /**
     * Uses the current width in pixels from the resources, which follows the orientation.
     */
    public static boolean isNarrowScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels < 1080;
    }

    public static boolean isEnabledFeature() {
        return true;
    }

    public static boolean isDisabledFeature() {
        return false;
    }

    public static boolean isPreventMistouchEnabled(Context context) {
        return getPreventMistouchValue(context) == 1;
    }

    /**
     * A null context gives 0. Otherwise the system setting is read, defaulting to 0, and only the
     * value 1 makes isPreventMistouchEnabled true.
     */
    public static int getPreventMistouchValue(Context context) {
        if (context == null) {
            return 0;
        }
        return SettingsFacade.getSystemInt("game_mode_prevent_mistouch", 0);
    }

    public static boolean isAlwaysEnabled(Context context) {
        return true;
    }

    public static boolean isHelperFeatureEnabled(Context context) {
        return HelperFeatureState.INSTANCE.isEnabled(context);
    }

    public static void setHelperFeatureEnabled(Context context, boolean enabled) {
        HelperFeatureSwitch.INSTANCE.setEnabled(context, enabled);
    }

    public static boolean isSpecialProductDevice() {
        String product = Build.PRODUCT;
        return AppConstants.SPECIAL_PRODUCT.equals(product) || AppConstants.SPECIAL_PRODUCT_ALT.equals(product);
    }

    public static boolean isDeviceFeatureSupported() {
        return UserHandles.isManagedProfile();
    }

    public static boolean isHelperFeatureAvailable(Context context) {
        return HelperFeatureState.INSTANCE.isAvailable(context);
    }

    /** A cloned (parallel) app runs as the clone user, 999. */
    public static boolean isParallelUid(int uid) {
        // Integer division keeps the user part of the uid. For example, uid 99910123 / 100000 =
        // 999 gives true, and 10123 / 100000 = 0 gives false.
        return uid / 100000 == 999;
    }

    public static boolean isLargeScreenDevice(Context context) {
        return DisplayUtils2.isLargeScreen(context);
    }

    /** The window, not the device, is at least 600dp wide (a large screen or a wide split). */
    public static boolean isLargeScreenWindow(Activity activity) {
        return activity.getResources().getConfiguration().screenWidthDp >= 600;
    }

    /** The game-space build shows the list in its compact style. */
    public static boolean isSpaceMode(Context context) {
        return ConditionChecker.isGameSpace();
    }

    /** Competition mode is a feature of the maker's system software, which this device lacks. */
    public static boolean isSupportCompetitionMode(Context context) {
        return false;
    }

    public static boolean isSecondaryUser(int userId) {
        // For example, 99910123 is at least 99910000 and returns true, while 0 returns false.
        // launchAppModel passes the model's uid here, and launchAppByPackage passes 0.
        return userId >= 99910000;
    }

    public static boolean isRemovedByUser(Context context, AppModel appModel) {
        // Example: the stored value "a.b;c.d;" becomes ";a.b;c.d;". That contains ";c.d;", so
        // "c.d" matches, while "c" searches for ";c;" and does not match.
        String packages = Settings.Global.getString(context.getContentResolver(), REMOVED_PACKAGES_KEY);
        // Each item in the stored list ends with ";", so the name is matched as a whole item.
        return !TextUtils.isEmpty(packages) && (";" + packages).contains(";" + appModel.getPkgName() + ";");
    }

    /**
     * Maps a null or empty setting to "", so callers can append to the result without a null
     * check.
     */
    public static String getRemovedPackages(Context context) {
        String packages = Settings.Global.getString(context.getContentResolver(), REMOVED_PACKAGES_KEY);
        if (TextUtils.isEmpty(packages)) {
            return "";
        }
        return packages;
    }

    public static boolean isBatteryBoostGame(Context context, String packageName) {
        // Without the vendor system the result is false and neither the feature flag nor the
        // package list is read.
        if (ConditionChecker.lacksVendorSystem()) {
            return false;
        }
        // The package list is read even when the feature flag is false, and true needs both the
        // flag and membership in that list.
        boolean supportBatteryBoostFeature = BatteryBoostHelper.isSupported();
        Logger2.log(TAG, "isSupportBatteryBoostGames packageName = " + packageName + ", supportBatteryBoostFeature = " + supportBatteryBoostFeature);
        List<String> packageList = com.oplus.games.mygames.helper.GameSettingsHelper.getBatteryBoostPackages(context);
        return supportBatteryBoostFeature && packageList.contains(packageName);
    }

    /**
     * True when either known dialer is installed. Otherwise the Google dialer's version name
     * decides: its first dot-separated part must parse as an integer of at least 52. A missing
     * dialer or an empty version name gives false.
     */
    public static boolean isDoNotDisturbSupported(Context context) {
        if (isDialerOrTargetInstalled(context)) {
            return true;
        }
        String versionName = PackageUtils.getVersionName(context, "com.google.android.dialer");
        Log.d(TAG, "isSupportDoNotDisturb  versionName:" + versionName);
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        // Example: "52.0.3" splits to "52", which passes. "51.9" gives 51, which fails, and a name
        // like "beta.1" fails to parse and returns false.
        String[] data = versionName.split("\\.");
        if (data != null && data.length > 0) {
            try {
                int version = Integer.parseInt(data[0]);
                if (version < 52) {
                    return false;
                }
                return true;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Changes and returns the same intent object. setFlags replaces any flags it already had. A
     * null intent is logged and returned as null.
     */
    public static Intent makeLaunchIntent(Intent intent) {
        if (intent == null) {
            Log.e(TAG, "makeLaunchIntent intent is null");
            return null;
        }
        return intent.addCategory("android.intent.category.LAUNCHER").setFlags(270532608);
    }

    public static boolean isGameToolboxSupported(Context context) {
        return getGameToolboxValue(context) == 1;
    }

    /**
     * A null context gives 0, and the global setting defaults to 0, so the toolbox counts as
     * unsupported unless the setting is 1.
     */
    public static int getGameToolboxValue(Context context) {
        if (context == null) {
            return 0;
        }
        return SettingsFacade.getGlobalInt("support_game_toolbox", 0);
    }

    public static boolean isGameToolboxEnabled(Context context) {
        return getGameToolboxEnabledValue(context) == 1;
    }

    /**
     * Unlike the other getters, this one defaults to 1, both for a null context and for an unset
     * setting, so the toolbox counts as enabled unless the setting holds another value.
     */
    public static int getGameToolboxEnabledValue(Context context) {
        if (context == null) {
            return 1;
        }
        return SettingsFacade.getSystemInt("game_toolbox_enable", 1);
    }

    public static boolean isExpandStatusbarSupported(Context context) {
        return getExpandStatusbarValue(context) == 1;
    }

    /**
     * A null context or an unset global setting gives 0, which isExpandStatusbarSupported reads as
     * unsupported.
     */
    public static int getExpandStatusbarValue(Context context) {
        if (context == null) {
            return 0;
        }
        return SettingsFacade.getGlobalInt("support_disable_expand_statusbar_panel", 0);
    }

    public static void setWindowBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = bgAlpha;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Returns null, after printing the stack trace, when the package is not installed, so callers
     * must handle a missing icon.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            ApplicationInfo info = manager.getApplicationInfo(packageName, 128);
            return manager.getApplicationIcon(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) ((dpValue * scale) + 0.5f);
    }

    public static void updateSpeakerAnswerSetting(Context context) {
        // Copies the system value "game_mode_answer_no_incallui", default 0, into the tracker
        // under "game_mode_speaker_answer".
        putGameModeInt("game_mode_speaker_answer", SettingsFacade.getSystemInt("game_mode_answer_no_incallui", 0));
    }

    /**
     * Takes the first launcher activity the package has for the given user and wraps it with
     * makeMainIntent. If there is none, it falls back to the package manager's launch intent for
     * the current user; this returns null when the package has no launch intent either.
     */
    public static Intent getAppLaunchIntent(Context context, LauncherApps launcherApps, String packagename, UserHandle myUserHandle) {
        List<LauncherActivityInfo> apps = launcherApps.getActivityList(packagename, myUserHandle);
        ComponentName name = null;
        if (apps != null && apps.size() > 0) {
            name = apps.get(0).getComponentName();
        }
        if (name == null) {
            Log.e(TAG, "getAppLaunchIntent error, componentName is null");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packagename);
            return makeLaunchIntent(launchIntent);
        }
        return makeMainIntent(name);
    }

    public static Intent makeMainIntent(ComponentName componentName) {
        return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(componentName).setFlags(270532608);
    }

    /**
     * Exceptions from starting the activity are printed and swallowed, so callers get no sign of
     * failure.
     */
    public static void startMainActivityForProfile(LauncherApps launcherApps, ComponentName component, UserHandle targetUserHandle, Rect sourceHandle, Bundle options) {
        Log.d(TAG, "startActivityForProfile userId:" + targetUserHandle.hashCode());
        try {
            launcherApps.startMainActivity(component, targetUserHandle, sourceHandle, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches a package in the profile chosen from userId. It returns true once a launch intent
     * was found and the start was tried; because startMainActivityForProfile swallows errors, true
     * does not prove the app opened.
     */
    public static boolean launchAppForUser(Context context, LauncherApps launcherApps, String packageName, int userId) {
        UserHandle userHandle;
        Log.d(TAG, "launchApp pkgName:" + packageName);
        // This package gets a dedicated path: the activity that handles its VIEW_PACKAGE action is
        // used if one resolves, otherwise a fixed main activity. The intent is started only if it
        // resolves; otherwise the normal launcher path below runs.
        if ("com.epicgames.portal".equals(packageName)) {
            Intent mainIntent = new Intent();
            mainIntent.setAction("com.epicgames.portal.intent.action.VIEW_PACKAGE");
            mainIntent.addCategory("android.intent.category.DEFAULT");
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(mainIntent, 0);
            if (resolveInfo == null) {
                mainIntent.setComponent(new ComponentName("com.epicgames.portal", "com.epicgames.portal.activities.main.MainActivity"));
            } else {
                mainIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            }
            if (context.getPackageManager().resolveActivity(mainIntent, 0) != null) {
                mainIntent.setFlags(270532608);
                context.startActivity(mainIntent);
                return true;
            }
        }
        // Ids at or above 99910000 launch in the primary user, and all other ids launch in this
        // process's own user.
        if (isSecondaryUser(userId)) {
            userHandle = UserHandles.getPrimaryUser();
        } else {
            userHandle = Process.myUserHandle();
        }
        Intent launchIntent = getAppLaunchIntent(context, launcherApps, packageName, userHandle);
        if (launchIntent != null) {
            // Only the component of the built intent is used; its action, category and flags are
            // not passed on.
            startMainActivityForProfile(launcherApps, launchIntent.getComponent(), userHandle, null, null);
            return true;
        }
        Log.e(TAG, "launchApp failed launch app :" + packageName);
        return false;
    }

    public static boolean launchAppModel(Context context, LauncherApps launcherApps, AppModel appModel) {
        // The model's uid is used as the user id, so uids at or above 99910000 launch in the
        // primary user.
        return launchAppForUser(context, launcherApps, appModel.getPkgName(), appModel.getUid());
    }

    public static boolean launchAppByPackage(Context context, LauncherApps launcherApps, String packageName) {
        // User id 0 is below the secondary threshold, so the app always launches in the caller's
        // own user.
        return launchAppForUser(context, launcherApps, packageName, 0);
    }

    /**
     * Does nothing for an empty package name or when the store package is not installed. Errors
     * while starting the store page are printed and swallowed.
     */
    public static void startAppStoreForUpdate(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        if (!isAppInstalled(context, "com.android.vending")) {
            Log.w(TAG, "startAppStoreForUpdate no store app exist.");
            return;
        }
        Log.d(TAG, "startAppStoreForUpdate");
        try {
            // The intent is limited to the store package, so other apps that handle market links
            // are not offered.
            Uri grannyHome = Uri.parse("market://details?id=" + pkgName);
            Intent marketIntent = new Intent("android.intent.action.VIEW", grannyHome);
            marketIntent.setPackage("com.android.vending");
            marketIntent.addFlags(268435456);
            context.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for a missing package or any other failure, so 0 cannot be told apart from an
     * error.
     */
    public static long getVersionCode(Context context, String packageName) {
        long versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.getLongVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static boolean isNewGalleryInstalled(Context context) {
        long oplusGalleryVersionCode;
        try {
            // A gallery that is not installed reads as version 0 and returns false.
            oplusGalleryVersionCode = context.getPackageManager().getPackageInfo(AppConstants.GALLERY_PACKAGE, 16384).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.log(TAG, "isVisitNewGallery failed: " + e);
            oplusGalleryVersionCode = 0;
        }
        Logger2.log(TAG, "isVisitNewGallery version code: " + oplusGalleryVersionCode);
        // A missing gallery reads as version 0 and returns false.
        return oplusGalleryVersionCode >= MIN_GALLERY_VERSION_CODE;
    }

    /**
     * True only when the installed package carries FLAG_SYSTEM. A null name or a missing package
     * gives false.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        if (packageName != null) {
            try {
                PackageInfo info = pm.getPackageInfo(packageName, 0);
                if (info != null && info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    // Combines the detected type and the user's mark (8 game, 7 tool, -1 none) into one state
    public static int resolveMarkType(int markType, int userMarkType) {
        // Results follow from the mark pair. A detected game gives 3, unless the user marked it a
        // tool, which gives 2. A user game mark on a detected tool or on no detected type gives 1.
        // A detected tool with a tool mark or no mark gives 0.
        if (markType == MARK_TYPE_GAME && (userMarkType == MARK_TYPE_GAME || userMarkType == MARK_TYPE_NONE)) {
            return 3;
        }
        if (markType == MARK_TYPE_GAME && userMarkType == MARK_TYPE_TOOL) {
            return 2;
        }
        if (markType == MARK_TYPE_TOOL && userMarkType == MARK_TYPE_GAME) {
            return 1;
        }
        if (markType == MARK_TYPE_TOOL && (userMarkType == MARK_TYPE_TOOL || userMarkType == MARK_TYPE_NONE)) {
            return 0;
        }
        if (markType == MARK_TYPE_NONE && userMarkType == MARK_TYPE_GAME) {
            return 1;
        }
        // Every other pair ends here, for example detected none with user mark tool (-1, 7) or any
        // value outside the three marks.
        return 0;
    }

    public static List<String> getHomeLauncherPackages(Context mContext) {
        List<String> packageList = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        Intent it = new Intent(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_HOME);
        // One entry is added per matching home activity, so a package with several home activities
        // appears more than once, in the order the package manager returns them.
        List<ResolveInfo> infoList = pm.queryIntentActivities(it, 65536);
        for (ResolveInfo info : infoList) {
            String packageName = info.activityInfo.packageName;
            packageList.add(packageName);
        }
        return packageList;
    }

    @RequiresApi(api = 30)
    public static String getTopPackageName(Context context) {
        // Only the single most recent task is asked for. An empty result gives null, which
        // isTopAppInLauncherList treats as false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> forgoundActivities = am.getRunningTasks(1);
        if (forgoundActivities != null && forgoundActivities.size() > 0) {
            return forgoundActivities.get(0).topActivity.getPackageName();
        }
        return null;
    }

    @RequiresApi(api = 30)
    public static boolean isLandscapeOrientation(Context context) {
        // A null display leaves the result false without logging. Only the rotation values 1 and 3
        // count as landscape.
        boolean isLandScape = false;
        Display display = context.getDisplay();
        if (display != null) {
            int rotation = display.getRotation();
            if (rotation == 1 || rotation == 3) {
                isLandScape = true;
            }
            Log.w(TAG, "isLandscapeOrientation rotation:" + rotation + " isLandScape:" + isLandScape);
        }
        return isLandScape;
    }

    public static void setGameModeApps(String apps) {
        putGameModeString("game_mode_apps", apps);
    }

    /**
     * Empty input gives null. Input that is not valid Base64 makes the decoder throw
     * IllegalArgumentException, which is not caught here and reaches the caller.
     */
    public static String decodeBase64(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String result = null;
        try {
            byte[] bytes = Base64.getDecoder().decode(content);
            result = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Tries the INFO category, then LAUNCHER, then MONKEY, stopping at the first that resolves any
     * activity in the package. The result is a copy addressed to the first match's class. It
     * returns null if none of the three resolve.
     */
    public static Intent getInfoIntent(Context context, String packagename) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory("android.intent.category.INFO");
        intent.setPackage(packagename);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities == null || activities.size() <= 0) {
            intent.removeCategory("android.intent.category.INFO");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packagename);
            activities = pm.queryIntentActivities(intent, 0);
        }
        if (activities == null || activities.size() <= 0) {
            intent.removeCategory(Intent.CATEGORY_LAUNCHER);
            intent.addCategory("android.intent.category.MONKEY");
            intent.setPackage(packagename);
            activities = pm.queryIntentActivities(intent, 0);
        }
        if (activities != null && activities.size() > 0) {
            // The copy keeps the category that matched and gets its flags and explicit class name,
            // and the probe intent itself is left as it was.
            Intent result = new Intent(intent);
            result.setFlags(268435456);
            ActivityInfo aInfo = activities.get(0).activityInfo;
            result.setClassName(aInfo.packageName, aInfo.name);
            return result;
        }
        Log.e(TAG, "can not find intent Launcher...");
        return null;
    }
}
