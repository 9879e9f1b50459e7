package com.nearme.module.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.nearme.common.util.AppUtil;

/**
 * 通知 channel 工具类
 */
public final class NotifyChannelUtils {

    private static final String TAG = "NotifyChannelUtils";

    /**
     * 获取string资源
     *
     * @param resId string 资源文件id
     * @param formatArgs args
     * @return string
     */
    public static String getResourceString(int resId, Object[] formatArgs) {
        // A null formatArgs uses the plain string; otherwise the string is formatted with the
        // arguments.
        if (formatArgs != null) {
            return AppUtil.getAppContext().getResources().getString(resId, formatArgs);
        }
        return AppUtil.getAppContext().getResources().getString(resId);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)

    /**
     * 创建或者更新channel
    * @param newChannelId the id of the channel to be created
    * @param channelName the name to be shown in system config page
     * @param oldChannelId the old channel id
     * @param importance this can be one of {@link NotificationManager#IMPORTANCE_DEFAULT},
     *       {@link NotificationManager#IMPORTANCE_HIGH}, {@link NotificationManager#IMPORTANCE_LOW},
      *     {@link NotificationManager#IMPORTANCE_MIN} or {@link NotificationManager#IMPORTANCE_NONE}
       * @param replaceSound 为 true 时，channel 不存在则创建
     */
    public static void createOrUpdateChannel(String newChannelId, String channelName,
        String oldChannelId, int importance, boolean replaceSound) {
        try {
            NotificationManager notifyManager =
                (NotificationManager) AppUtil.getAppContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            if (notifyManager == null) {
                return;
            }

            // With an empty id or name nothing changes, and the old channel is not deleted either.
            if (TextUtils.isEmpty(newChannelId) || TextUtils.isEmpty(channelName)) {
                return;
            }

            // 检查到有旧channel存在时，删除旧的channel
            if (!TextUtils.isEmpty(oldChannelId)) {
                // The old channel is deleted before the new one is created or updated.
                if (notifyManager.getNotificationChannel(oldChannelId) != null) {
                    notifyManager.deleteNotificationChannel(oldChannelId);
                }
            }

            NotificationChannel channel = notifyManager.getNotificationChannel(newChannelId);

            // When replaceSound is false a missing channel is not created at all.
            if (channel == null && replaceSound) {
                channel = new NotificationChannel(newChannelId, channelName, importance);
                // 默认设置声音为空
                channel.setSound(null, null);

                notifyManager.createNotificationChannel(channel);
            }
            // 名称变动时，删除原来的，重新创建
            else if (channel != null && !channelName.contentEquals(channel.getName())) {
                notifyManager.deleteNotificationChannel(channel.getId());

                channel = new NotificationChannel(newChannelId, channelName, importance);
                channel.setSound(null, null);
                notifyManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            // Errors are only logged; the caller gets no signal that the channel was not created.
            LogUtil.logWarn(TAG, e.getMessage());
        }
    }
}
