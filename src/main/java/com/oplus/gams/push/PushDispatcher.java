/*
 * Turns an incoming push message into a shown notification. processMessage checks support and
 * records a read stat. parseMessage pulls msgContent and the optional encode flag into a PushItem.
 * processPushMessage validates the item and builds the notification asynchronously.
 * showNotification then posts it and reports whether it appeared. A rejected push, a build error
 * or a null notification is reported through StatReporter.reportEvent006, while parse errors are
 * only printed.
 */
package com.oplus.gams.push;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;

import com.nearme.common.util.AppUtil;
import com.oplus.gams.push.data.PushItem;

import org.json.JSONObject;

import message.PushMessage;
import push.notify.GamesLogger;
import push.notify.PushNotifyUtil;
import app.stat4.StatReporter;

public class PushDispatcher {

    /**
     * msgValid is passed straight to PushItem, and processMessage supplies Long.MAX_VALUE.
     * notifyExt is a null local, so the stat content gets no extra reason.
     */
    private static void parseMessage(Context context, @NonNull PushMessage pushItem,
            long msgValid) {
        String notifyExt = null;
        String statContent = PushNotifyUtil.buildStatContent(pushItem, notifyExt);
        try {
            JSONObject json = new JSONObject(pushItem.getContent());
            // optString returns msgContent as text even when it is a nested object, so PushItem
            // receives its JSON string. A missing key gives an empty string.
            String content = json.optString("msgContent");
            String encode = null;
            if (json.has("encode") && !json.isNull("encode")) {
                encode = json.optString("encode");
            }
            PushItem item = new PushItem(content, msgValid, pushItem.getPushNum(), encode, "1",statContent);
            StatReporter.setPushInfo(pushItem.getPushNum(), item.packageName);
            // Receipt is reported before validation, so pushes that fail the check are counted
            // here too.
            StatReporter.reportEvent002();
            processPushMessage(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void processMessage(Context context, PushMessage pushItem) {
        // The support check runs before the null check, and an unsupported state records a no-show
        // stat with reason "1".
        if (!OPushManager.isSupported(context)) {
            GamesLogger.w(OPushManager.TAG, "processMessage not support!");
            PushNotifyUtil.recordStat(context,
                    PushNotifyUtil.buildStatContent(pushItem, PushNotifyUtil.buildReasonJson("1")),
                    "push_no_show"
            );
            return;
        }

        if (pushItem == null) {
            return;
        }
        GamesLogger.i(OPushManager.TAG, "processMessage " + pushItem.toString());
        PushNotifyUtil.recordStat(context,
                PushNotifyUtil.buildStatContent(pushItem, null),
                "push_read_message"
        );
        parseMessage(context, pushItem, Long.MAX_VALUE);
    }

    public static void processPushMessage(final PushItem item) {
        if (item == null) {
            return;
        }
        // Only CHECK_PASS continues. Every other result is logged and counted as rejected.
        int checkResult = PushNotifyUtil.checkPush(item);
        if (PushNotifyUtil.CHECK_PASS == checkResult) {
            try {
                PushNotificationBuilder builder = new PushNotificationBuilder(item);
                // Runs once the builder has a notification. That happens immediately when there
                // are no images, or after the last image load completes.
                PushNotificationBuilder.NotificationCallback callback = new PushNotificationBuilder.NotificationCallback() {

                    @Override
                    public void onNotificationBuilt(Notification notification) {
                        showNotification(notification, item);
                    }
                };
                builder.buildAsync(callback);
            } catch (Exception e) {
                StatReporter.reportEvent006();
                e.printStackTrace();
            }
        } else {
            GamesLogger.w(OPushManager.TAG,
                    "processPushMessage, push does not not legal, " + item.pushNum
            );
            StatReporter.reportEvent006();
        }
    }

    private static void showNotification(Notification notification, final PushItem item) {
        if (notification == null) {
            StatReporter.reportEvent006();
            return;
        }
        // Permission stats receive the show result whether it succeeded or not.
        boolean show = PushNotifyUtil.showNotification(notification, item);
        if (show) {
            StatReporter.reportEvent003();
            PushNotifyUtil.recordStat(AppUtil.getAppContext(), item.pushId,
                    "push_show"
            );
        }
        StatReporter.reportPushPermission(show);
        GamesLogger.w(OPushManager.TAG, "processPushMessage, showNotification result:" + show);
    }
}
