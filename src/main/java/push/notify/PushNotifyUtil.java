/*
 * Static helpers on the push-notification path. checkPush screens a PushItem for expiry, app
 * version range and jump target, returning a CHECK_ code, and showNotification then posts the
 * notification under the item's notifyId. buildStatContent writes a PushMessage out as MessageStat
 * JSON. recordStat parses such JSON back, stamps it with a time and an event name, and passes it
 * to StatReporter. The other helpers parse HTML, load the app icon and collapse the status bar. No
 * instance state is kept.
 */
package push.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nearme.common.util.AppUtil;
import com.nearme.common.util.OpenAppUtil;
import com.oplus.gams.push.data.PushItem;

import java.lang.reflect.Method;

import message.MessageStat;
import message.PushMessage;

import org.json.JSONObject;

import stat.StatReporter;

public class PushNotifyUtil {
    public static final String TAG = "oplus_opush";

    public static final String PUSH_TAG = "oplus_opush";

    public static final int STATUS_UNKNOWN = -1;

    public static final int STATUS_OK = 0;

    public static final int STATUS_SHOW = 1;

    //消息展示失败原因
    public static final String REASON_KEY = "reason";

    public static final String FLAG_FALSE = "0";

    public static final String FLAG_TRUE = "1";

    /**
     * checkPush results: 1 passes, 2 expired, 3 no jump target, 4 app version out of range.
     */
    public static int CHECK_PASS = 1;

    public static int CHECK_OVERDUE = 2;

    public static int CHECK_NO_JUMP = 3;

    public static int CHECK_VERSION_UNSUPPORTED = 4;


    /*
     * 检查推送是否处理通知
     */
    public static int checkPush(PushItem pushItem) {
        //消息过期
        if (System.currentTimeMillis() > pushItem.expireTime) {
            // Expiry is compared against epoch milliseconds and is checked before anything else.
            PushLog.warn("Games_opush", "checkPush " + pushItem.id + " is overdue");
            return CHECK_OVERDUE;
        }
        Context context = AppUtil.getAppContext();
        //检测版本号
        int versionCode = AppUtil.getAppVersionCode(context);
        // A min and max of 0 mean no limit, and a max of 0 leaves the upper end open. For example,
        // min 100, max 0 and version 90 fail because 90 < 100.
        if (pushItem.minVersion != 0 || pushItem.maxVersion != 0) {
            if (pushItem.maxVersion != 0 && versionCode > pushItem.maxVersion || versionCode < pushItem.minVersion) {
                PushLog.warn(TAG, "checkPush "
                        + pushItem.minVersion + "" + pushItem.maxVersion
                        + " current version do not support:" + versionCode);
                return CHECK_VERSION_UNSUPPORTED;
            }
        }

        //检测action及url
        boolean hasAction = !TextUtils.isEmpty(pushItem.jumpAction);
        // An empty jumpAction still passes if OpenAppUtil.isAppExist accepts jumpPackage.
        if (!hasAction && !OpenAppUtil.isAppExist(pushItem.jumpPackage)) {
            PushLog.warn(PushNotifyUtil.TAG, "checkPush, no jump action and jump url, " + pushItem.id);
            return CHECK_NO_JUMP;
        }
        return CHECK_PASS;
    }

    /**
     * Collapses the panel by reflection on the statusbar service, calling collapse on SDK 16 and
     * below and collapsePanels above it. Any failure is printed and ignored.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析html内容
     */
    public static CharSequence parseHtml(String source) {
        // Starts as the raw source, so that if fromHtml throws an Exception or NoSuchFieldError
        // the unparsed text is returned.
        CharSequence result = source;
        try {
            result = Html.fromHtml(source);
        } catch (NoSuchFieldError e) {

        } catch (Exception e) {

        }
        return result;
    }

    /*
     * 解析html内容
     */
    public static CharSequence parseHtmlWithHandlers(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        // Unlike parseHtml, this catches only Exception, so an Error from fromHtml propagates.
        CharSequence result = source;
        try {
            result = Html.fromHtml(source, imageGetter, tagHandler);
        } catch (Exception e) {

        }
        return result;
    }

    /*
     * 构建统计内容
     */
    public static String buildStatContent(@NonNull PushMessage pushItem, String reason) {
        int msgId = pushItem.getMsgId();
        String pkgName = pushItem.getPkgName();
        String title = pushItem.getTitle();
        String actionUrl = pushItem.getActionUrl();
        MessageStat messageStat = new MessageStat();
        messageStat.setMsgId(msgId);
        messageStat.setPkgName(pkgName);
        messageStat.setTitle(title);
        messageStat.setActionUrl(actionUrl);
        // A null or empty reason leaves the reason field unset.
        if (!TextUtils.isEmpty(reason)) {
            messageStat.setReason(reason);
        }
        return messageStat.toJson();
    }

    /*
     * 由应用图标创建通知图标
     */
    public static Icon createStatusIcon(Context context) {
        return Icon.createWithBitmap(getAppIcon(context));
    }

    /*
     * 获取应用图标
     */
    public static Bitmap getAppIcon(Context context) {
        Bitmap bitmap = AppUtil.getAppIcon(context);

        return bitmap;
    }

    public static String buildReasonJson(String reason) {
        // Returns an empty string for a null or empty reason. Otherwise it returns a JSON object
        // with the single key reason, e.g. "late" gives {"reason":"late"}. If building the JSON
        // throws, the empty string is returned.
        if (TextUtils.isEmpty(reason)) {
            return "";
        }
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(REASON_KEY, reason);
            json = jsonObject.toString();
            if (AppUtil.isDebuggable(AppUtil.getAppContext())) {
                PushLog.debug(TAG, "not show reason = " + json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static boolean isSupported(String str) {
        return true;
    }

    /**
     * True only for a non-null item with a non-empty targetUrl or, failing that, a non-empty
     * targetDeeplink.
     */
    public static boolean hasJumpTarget(PushItem pushItem) {
        if (pushItem == null) {
            return false;
        }
        if (!TextUtils.isEmpty(pushItem.targetUrl)) {
            return true;
        }
        return !TextUtils.isEmpty(pushItem.targetDeeplink);
    }

    public static boolean showNotification(Notification notification, PushItem pushItem) {
        PushLog.info(TAG, "showNotification " + pushItem.id);

        // A null notification returns false. Otherwise the notification is posted, replacing any
        // earlier one with the same id, and the return value reports whether notifications are
        // enabled, not whether this one was shown.
        if (notification != null) {
            Context context = AppUtil.getAppContext();
            int notificationId = pushItem.notifyId;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);
            return notificationManager.areNotificationsEnabled();
        }
        return false;
    }

    /**
     * Expects MessageStat JSON such as buildStatContent returns. Empty input or a failed parse
     * records nothing. A report failure is only logged, and the event log still follows.
     */
    public static void recordStat(Context context, String pushItem, String stat) {
        if (TextUtils.isEmpty(pushItem)) {
            return;
        }
        MessageStat messageStat = MessageStat.fromJson(pushItem);
        if (messageStat != null) {
            // The time is stamped when the stat is recorded, not when its content was built.
            messageStat.setTime(System.currentTimeMillis());
            messageStat.setEvent(stat);
            try {
                if (AppUtil.isDebuggable(AppUtil.getAppContext())) {
                    PushLog.debug("oplus_opush", "messageStat = " + messageStat.toJson());
                }
                StatReporter.report(context, messageStat);
            } catch (Exception e) {
                PushLog.warn("oplus_opush", "opush stat fail = " + e.getMessage());
            }
            PushLog.warn("oplus_opush", "stat event = " + stat);
            if (AppUtil.isDebuggable(context)) {
                PushLog.warn("oplus_opush", "stat content : " + messageStat.toJson());
            }

        }


    }

}
