/*
 * Promotes a Service to the foreground with a silent notification on Android O and later, but only
 * when the application, which must be a BaseApplication, reported foreground mode when the helper
 * was built. startForegroundIfNeeded belongs in onCreate and stopForegroundNotification in
 * onDestroy. The foregroundStarted flag links the two, so stopForeground is called only after a
 * promotion was attempted. Failures in either step are logged and swallowed.
 */
package com.nearme.module.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import com.nearme.module.app.BaseApplication;
import com.nearme.module.util.LogUtil;

import com.heytap.games.forum.R;

/**
 * 类描述：前台服务帮助类
 */
public class ForegroundServiceHelper {
    /**
     * Channel id shared by every service using this helper; it is public and mutable, so it can be
     * changed before the first notification is shown.
     */
    public static String channelId = "Foreground Notification";
    /**
     * NotificationLimiter checks for the same literal value and never cancels this notification.
     */
    public static final int NOTIFICATION_ID = 20181129;
    public static int channelNameResId = R.string.foreground_service_channel_name;

    private Service service;

    private boolean foregroundEnabled;
    private boolean foregroundStarted = false;

    ForegroundServiceHelper(Service service) {
        this.service = service;
        // Read once, so later changes to the application's flag do not affect this helper. The
        // cast throws if the application is not a BaseApplication.
        this.foregroundEnabled = ((BaseApplication)service.getApplicationContext()).isForegroundStarted();
    }

    private boolean isForegroundSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && foregroundEnabled;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void showForegroundNotification() {
        final String oldChannelId = service.getPackageName() + "_foreground";

        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }

        // The channel is created only once, with no sound; later calls reuse it as it stands.
        if (nm.getNotificationChannel(channelId) == null) {
            String channelName = service.getResources().getString(channelNameResId);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            nm.createNotificationChannel(channel);
        }

        // Removes the channel named after the package plus "_foreground", so only channelId stays
        // listed.
        if(nm.getNotificationChannel(oldChannelId) != null){
            nm.deleteNotificationChannel(oldChannelId);
        }

        Notification notification;
        notification = new Notification.Builder(service.getApplicationContext(),channelId).build();

        if (((BaseApplication) service.getApplicationContext()).isDebugEnabled()) {
            LogUtil.logWarn("foreground_service", "now set the " + service.getClass().getName() + " foreground");
        }
        foregroundStarted = true;
        service.startForeground(NOTIFICATION_ID, notification);
    }

    void startForegroundIfNeeded() {
        if(((BaseApplication)service.getApplicationContext()).isDebugEnabled()){
        LogUtil.logWarn("foreground_service", service.getClass().getName() + " on create");}
        // Exceptions from channel setup or startForeground are only logged, so onCreate carries on
        // and the service keeps running in the background.
        if (isForegroundSupported()) {
            try{
            showForegroundNotification();}
            catch (Exception e){
                LogUtil.logWarn("foreground_service", e.getMessage());
            }
        }
    }

    void stopForegroundNotification() {
        if(((BaseApplication)service.getApplicationContext()).isDebugEnabled()){
        LogUtil.logWarn("foreground_service", service.getClass().getName() + " on destroy");}

        try{
            // stopForeground(true) also removes the notification.
            if (isForegroundSupported() && foregroundStarted) {
                service.stopForeground(true);
            }
        }
        catch (Throwable e){
            LogUtil.logWarn("foreground_service", e.getMessage());
        }

    }

}
