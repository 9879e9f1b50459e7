/*
 * Implements the HostBridge calls a web page can make into its hosting activity, answering them
 * from Android system services: vibration, clipboard read and write, locale, package and device
 * details, network classification, toasts, dialogs, screen orientation, calendar events and shake
 * detection. Several calls fetch a Context from AppContextHolder each time and skip their work
 * when none is available, while dialogs, app store routing and the shake sensor use the activity
 * passed to the constructor. Results that arrive later go back through ResultCallback. Shake
 * callbacks collect in a shared list until finishPage stops the sensor, completes every registered
 * callback and empties the list. Many interface methods are empty or return fixed values.
 */
package com.heytap.jsbridge.common.api;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.heytap.jsbridge.common.api.AppContextHolder;
import com.heytap.jsbridge.ResultCallback;
import com.nearme.jumper.appstore.AppStoreRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityJsApi implements HostBridge {
    /**
     * Host activity used to build dialogs, route to the app store and create the shake sensor;
     * showDialog checks it for null or finishing before use.
     */
    protected final AppCompatActivity activity;
    /**
     * Created on the first addShakeListener call and reused by later ones; finishPage stops and
     * releases it.
     */
    protected ShakeSensorManager shakeSensorManager;
    /**
     * Shake subscribers, created lazily; duplicates are kept, so a callback added twice is
     * notified twice per shake.
     */
    protected List<ResultCallback> callbacks;

    public ActivityJsApi(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setTime(long time) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // Vibrates for the given number of milliseconds; with no context the call does
            // nothing.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(time);
        }
    }

    @Override
    public int setValue(String pkg, int version) {
        // Passes the package name and version straight to the app store router and returns its
        // install state code unchanged.
        return AppStoreRouter.getInstallState(activity, pkg, version);
    }

    @Override
    public String getUserName() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboardManager.getPrimaryClip();
            // Only the first clip item is read; an empty clipboard or an item without text yields
            // null, as does a missing context.
            if (clipData != null && clipData.getItemAt(0) != null && clipData.getItemAt(0).getText() != null) {
                return clipData.getItemAt(0).getText().toString();
            }
        }
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getOpenId() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public ImageLoader2 getImageLoader() {
        Context context = AppContextHolder.getContext();
        Locale locale;
        if (context != null) {
            Configuration config = context.getResources().getConfiguration();
            // API 24 and up expose a locale list whose first entry is the primary one, while older
            // releases only have the single locale field; without a context the JVM default locale
            // is used, so the result is never null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = config.getLocales().get(0);
            } else {
                locale = config.locale;
            }
        } else {
            locale = Locale.getDefault();
        }
		ImageLoader2 imageLoader = new ImageLoader2();
		// For example a zh-CN configuration gives country "CN" and language "zh".
		imageLoader.country = locale.getCountry();
		imageLoader.language = locale.getLanguage();
		return imageLoader;
    }

    @Override
    public String getPageName() {
        // Returns the device brand string, nothing specific to the page.
        return Build.BRAND;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void setEnabled(boolean enable) {

    }

    @Override
    public AppInfo2 getPageListener() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            try {
                String packageName = context.getPackageName();

                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
				AppInfo2 info = new AppInfo2();
				info.packageName = packageName;
                // The app name is looked up from the label resource id in the package's
                // application info.
                info.appName = context.getString(packageInfo.applicationInfo.labelRes);
				info.versionCode = packageInfo.versionCode;
				info.versionName = packageInfo.versionName;
                //获取三级包名,先判断包名是否含有点
                if (!TextUtils.isEmpty(packageName)) {
                    // Keeps only the last dot-separated segment, e.g. "com.example.app" gives
                    // "app"; with no dot shortPackageName stays unset.
                    int lastIndex = packageName.lastIndexOf(".");
                    if (lastIndex != -1) {
                        info.shortPackageName = packageName.substring(lastIndex + 1);
                    }
                }
                return info;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // Reached when there is no context or the package lookup throws NameNotFoundException.
        return null;
    }

    @Override
    public void share(ShareModel shareModel) {

    }

    private String getRomVersion() {
        // Falls back to the second property key only when the first gives null or empty; the
        // result may still be null.
        String romVersion = System.getProperty("ro.build.version.opporom");
        if (TextUtils.isEmpty(romVersion)) {
            romVersion = System.getProperty("ro.build.version.oplusrom");
        }
        return romVersion;
    }

    @Override
    public DeviceInfo getNavigator() {
		DeviceInfo navigatorEntity = new DeviceInfo();
		// Platform is fixed to "android"; the other fields come from android.os.Build and the ROM
		// property lookup.
		navigatorEntity.platform = "android";
        navigatorEntity.osVersion = Build.VERSION.RELEASE;
        navigatorEntity.sdkInt = Build.VERSION.SDK_INT;
        navigatorEntity.brand = Build.BRAND;
        navigatorEntity.model = Build.MODEL;
		navigatorEntity.romVersion = getRomVersion();
        return navigatorEntity;
    }

    @Override
    public NavigationInfo getSensor() {
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public int getStatus() {
        // Codes: 0 when there is no connected active network, 1 for Wi-Fi, 2, 3 or 4 for 2G, 3G or
        // 4G mobile, and -1 for no context, other transports, any radio type not listed below or a
        // missing phone-state permission.
        Context context = AppContextHolder.getContext();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_WIFI: {
                        //wifi
                        return 1;
                    }
                    case ConnectivityManager.TYPE_MOBILE: {
                        // Reading the mobile network type needs READ_PHONE_STATE, so without it
                        // the generation cannot be told and -1 is returned.
                        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            return -1;
                        }
                        switch (telephonyManager.getNetworkType()) {
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                // 3g
                                return 3;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                // 4g
                                return 4;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                //2g
                                return 2;
                            default:
                                return -1;
                        }
                        
                    }
                    default:
                        return -1;
                }
            } else {
                return 0;
            }
        }
        return -1;

    }

    @Override
    public void setContacts(List<ContactModel> list, int maxCount) {

    }

    @Override
    public void setUrl(String url) {
        // Hands the URL to the app store router with a fixed third argument of 0.
        AppStoreRouter.launchAppStore(activity, url, 0);
    }

    @Override
    public Location getLocation() {
        return null;
    }

    //弹toast
    @Override
    public void showToast(String msg, int duration) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // Only 0 maps to a short toast; any other duration value gives a long one.
            final int type = duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
            Toast.makeText(context, msg, type).show();
        }
    }

    @Override
    public void showDialog(DialogModel dialogEntity, final ResultCallback resultCallback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 标题
		String title = dialogEntity.title;
        // 内容
		String content = dialogEntity.content;
        // 正面按钮文案
		String positiveText = dialogEntity.positiveText;
        // 反面按钮文案
		String negativeText = dialogEntity.negativeText;

        // A dialog appears only when content is non-empty; the title may be empty, and each button
        // is added only if its text is non-empty, so a dialog can end up with no buttons and close
        // only by dismissal.
        if (!TextUtils.isEmpty(content)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(content);
            if (!TextUtils.isEmpty(positiveText)) {
                builder.setPositiveButton(positiveText, (dialog, which) -> dispatchPositive(resultCallback, dialog, which));
            }
            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText, (dialog, which) -> dispatchNegative(resultCallback, dialog, which));
            }

            // Button clicks dismiss the dialog, so the dismiss event follows any click event on
            // the same callback.
            builder.setOnDismissListener(dialog -> dispatchDismiss(resultCallback, dialog));

            builder.create().show();
        }
    }

    @Override
    public void setCallback(ResultCallback resultEntity) {

    }

    @Override
    public void setRefreshCallback(ResultCallback refreshCallback) {

    }

    @Override
    public void setCookie(String url) {

    }

    @Override
    public void saveData(ContactModel object) {

    }

    //将文本内容放到系统剪贴板里。
    @Override
    public void setMessage(String message) {
        Context context = AppContextHolder.getContext();
        if (context != null) {

            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            // Replaces the whole primary clip with one plain-text item, which getUserName later
            // reads back as the first item.
            ClipData clipData = ClipData.newPlainText("dataObj_setClipboardText", message);

            clipboardManager.setPrimaryClip(clipData);
        }
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setTitleBarStyle(PageListener titleStyleEntity) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reload() {

    }

    @Override
    public int getNetworkType() {
        return 0;
    }

    @Override
    public void loadUrl(ContactModel url) {

    }

    @Override
    public void setOrientation(@ScreenOrientation int screenOrientation) {
        Context context = AppContextHolder.getContext();
        // Acts only when the holder's context is itself an Activity, so an application context
        // leaves orientation unchanged.
        if (context instanceof Activity) {
            int orientation;
            // Matches ScreenOrientation: 0 is landscape, and 1 or any other value is portrait.
            if (screenOrientation == 0) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }

    @Override
    public void addShakeListener(ResultCallback resultCallback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(resultCallback);
        if (shakeSensorManager == null) {
            shakeSensorManager = new ShakeSensorManager(activity);
        }
        // Each call replaces the listener with one that walks the shared list, so all callbacks
        // registered so far fire on every shake; start is called again on each registration.
        shakeSensorManager.setShakeListener(() -> {
            for (int i = 0; i < callbacks.size(); i++) {
                dispatchShake(callbacks.get(i));
            }
        });
        shakeSensorManager.start();
    }

    @Override
    public void sendEvent(CalendarEventModel eventEntity, ResultCallback callback) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            String result = CalendarHelper.addCalendarEvent(context, eventEntity);
            // The helper's result string is passed back as success; with no context the callback
            // is never invoked.
            callback.onSuccess(result);
        }
    }

    private static void dispatchShake(ResultCallback resultCallback) {
        // Null entries are skipped; shake and button events are reported through onFailure with an
        // event name string, while dismissal uses onSuccess.
        if (resultCallback != null) {
            resultCallback.onFailure("onShake");
        }
    }

    private static void dispatchPositive(ResultCallback resultCallback, DialogInterface dialog, int which) {
        resultCallback.onFailure("onClick:positive");
    }

    private static void dispatchNegative(ResultCallback resultCallback, DialogInterface dialog, int which) {
        resultCallback.onFailure("onClick:negative");
    }

    private static void dispatchDismiss(ResultCallback resultCallback, DialogInterface dialog) {
        resultCallback.onSuccess("onDismiss");
    }

    @Override
    public void finishPage() {
        if (shakeSensorManager != null) {
            shakeSensorManager.stop();
            shakeSensorManager.release();
        }
        // Each shake callback receives onComplete in registration order, and the list is then
        // cleared so a second finishPage does not complete them again.
        if (callbacks != null && !callbacks.isEmpty()) {
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onComplete();
            }
            callbacks.clear();
        }
    }
}
