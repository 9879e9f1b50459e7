/*
 * Static entry point for push setup. It holds the app key and secret, an enabled flag and a URI
 * handler in static fields. One cached SharedPreferences stores the register id, the rate-limit
 * report info and a background-network flag. setCredentials must run before init2, which registers
 * with the push SDK only when the SDK reports availability and setEnabled(true) was called. The
 * class also deletes two older notification channel ids, creates the current high-importance
 * channel, and sends jump URLs to the handler installed through setHandler.
 */
package com.oplus.gams.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.nearme.common.util.AppUtil;

import commonCore.UriHandler;

import app.stat.LaunchStats;
import pushsdk.PushSdk;
import com.nearme.platform.sharedpreference.SharedPreferenceHelper;
import push.notify.GamesLogger;

public class OPushManager {

    public static final String TAG = "Games_opush";

    public static final String PREF_REGISTER_ID = "pref.opush.register_id";

    /**
     * JSON map from register id to the millisecond time it was saved, read and written by the
     * callback's 24-hour limit.
     */
    public static final String PREF_REPORT_INFO = "pref.opush.report_info";

    public static final String PREF_BACKGROUND_NETWORK = "pref.background.access.network.status";

    public static final String OLD_CHANNEL_ID = "com_oneplus_gamespace_push_notify";

    public static final String CHANNEL_ID = "Game_Recommendations";

    public static final String PUSH_CHANNEL_ID = "channel_push_notify";

    public static final String CHANNEL_NAME = "Recommendations";

    /**
     * Cached on the first getPrefs call. Every later call returns this instance whatever context
     * is passed.
     */
    private static SharedPreferences prefs;

    private static String appKey;

    private static String appSecret;

    private static boolean enabled;

    static Pair<String, String> getCredentials() {
        return Pair.create(appKey, appSecret);
    }

    /**
     * Ignores the context and returns CHANNEL_ID, the channel that migrateNotificationChannels
     * creates.
     */
    public static String getMessageChannelId(Context context) {
        return CHANNEL_ID;
    }

    /**
     * NotificationChannel needs API 26. Its only caller, migrateNotificationChannels, returns
     * early below that level.
     */
    private static void createNotificationChannel(Context context, String channelId,
            String channelName) {
        GamesLogger.i(OPushManager.TAG, "createNotificationChannel " + channelId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );
        notificationChannel.enableVibration(true);
        // If the channel reports no pattern after enableVibration, a fallback is set: 0 ms delay,
        // 600 ms on, 200 ms off, 400 ms on.
        if (notificationChannel.getVibrationPattern() == null) {
            GamesLogger.w(OPushManager.TAG,
                    "createNotificationChannel, Vibration is null, set"
            );
            long[] pattern = {0, 600, 200, 400};
            notificationChannel.setVibrationPattern(pattern);
        }
        if (notificationChannel.getSound() == null) {
            GamesLogger.w(OPushManager.TAG,
                    "createNotificationChannel, Sound is null, set"
            );
            // Uses the user's current notification ringtone rather than a fixed sound file.
            Uri sound = RingtoneManager.getActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_NOTIFICATION
            );
            notificationChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        }
        // Creating a channel id that already exists does not reapply these sound and vibration
        // settings, so they take effect when the channel is first created.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private static boolean isBackgroundAccessEnabled(Context context) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getBoolean(PREF_BACKGROUND_NETWORK, false);
    }

    protected static String getRegisterId(Context context) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(PREF_REGISTER_ID, null);
    }

    protected static String getReportInfo(Context context) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getString(PREF_REPORT_INFO, null);
    }

    private static boolean hasCredentials() {
        return !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret);
    }

    public static void setCredentials(String key, String secret) {
        OPushManager.appKey = key;
        OPushManager.appSecret = secret;
    }

    /**
     * Builds the preferences from AppUtil's application context, not from the argument.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = SharedPreferenceHelper.getPreferences(AppUtil.getAppContext());
        }
        return prefs;
    }

    /**
     * Throws when setCredentials has not supplied both a non-empty key and secret. Every failure
     * after that check, including failures from the SDK, is caught and only printed.
     */
    public static void init2(Context context) {
        if (!hasCredentials()) {
            throw new RuntimeException("AppKey or AppSecret is null, please call init()");
        }
        try {
            if (isSupported(context)) {
                register();
            } else {
                GamesLogger.w(TAG, "init, not support!");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static boolean isEnabled() {
        return enabled;
    }

    /**
     * Requires both SDK availability and the local enabled flag. PushDispatcher uses the same
     * check to drop incoming messages.
     */
    public static boolean isSupported(Context context) {
        return checkPushAvailable() && isEnabled();
    }

    public static void openJumpUrl(Context context, String url) {
        // The bridge activity and notification taps both send their targets through this handler.
        handler.handleUri(context, url, null);
    }

    /**
     * Enables push in the SDK, then initializes it with the stored credentials and the singleton
     * callback, which later receives the register id. An id saved on an earlier run is used as the
     * launch source immediately.
     */
    public static void register() {
        GamesLogger.i(TAG, "registerOPush");
        Context appContext = AppUtil.getAppContext();
        PushSdk.setPushEnabled(appContext, true);
        PushSdk.initPush(appContext, appKey, appSecret, OPushCallback.getInstance());
        String registerId = getRegisterId(appContext);
        if (!TextUtils.isEmpty(registerId)) {
            LaunchStats.setLaunchSource(registerId);
        }
    }

    /**
     * Returns early below API 26. Deletion errors are swallowed so that a failure on an old
     * channel does not stop creation of the current one. The notification builder calls this
     * before each build.
     */
    public static void migrateNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        // 删除旧的通知渠道
        NotificationChannel oldChannel = notificationManager.getNotificationChannel(
                OLD_CHANNEL_ID);
        if (oldChannel != null) {
            try {
                notificationManager.deleteNotificationChannel(oldChannel.getId());
            } catch (Throwable e) {
            }
        }

        NotificationChannel oldPushChannel = notificationManager.getNotificationChannel(
                "oplus_games_push_notify");
        if (oldPushChannel != null) {
            try {
                notificationManager.deleteNotificationChannel(oldPushChannel.getId());
            } catch (Throwable e) {
            }
        }
        createNotificationChannel(context, CHANNEL_ID, CHANNEL_NAME);
    }

    public static void setEnabled(boolean enabled) {
        OPushManager.enabled = enabled;
    }

    /**
     * Only the first adapter is kept. Later calls are ignored once a handler is set.
     */
    public static void setHandler(UriHandler adapter) {
        if (handler == null) {
            handler = adapter;
        }
    }

    public static void setLogEnabled(boolean enable) {
        GamesLogger.setEnabled(enable);
    }

    protected static void saveRegisterId(Context context, String id) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_REGISTER_ID, id);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    protected static void saveReportInfo(Context context, String info) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_REPORT_INFO, info);
        editor.commit();
    }

    protected static boolean checkPushAvailable() {
        return PushSdk.isPushAvailable(AppUtil.getAppContext());
    }

    public static void unregister() {
        PushSdk.unregisterPush();
    }

    /**
     * Set once through setHandler and used by openJumpUrl for every jump URL.
     */
    private static UriHandler handler;
}
