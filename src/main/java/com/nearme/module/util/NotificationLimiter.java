/*
 * Posts notifications while limiting the active ones to three, counting the foreground service
 * notification. When limiting applies, the oldest active notifications are cancelled before the
 * new one is posted. Limiting applies only when the application is a Flavor in test mode, the
 * system is Android N or later, and the switch stored in SharedPreferences is on; otherwise
 * notifications are posted directly. The support check and the switch are each read once and
 * cached in static fields, and setLimitEnabled updates both the cache and the stored value.
 */
package com.nearme.module.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.nearme.common.util.AppUtil;
import com.nearme.module.app.Flavor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 通知弹窗限流器
 * 调用 notifyLimited 方法创建通知
 */
public class NotificationLimiter {

    private static final int MAX_ACTIVE = 3; // 最大弹窗数量
    private static final String PREFS_NAME = "com.nearme.module.util.NotificationLimitUtil";

    /**
     * 通知弹窗限流开关
     */
    public static final String KEY_LIMIT_ENABLE = "key_notify_limit_enable";

    /**
     * null means the value has not been computed yet.
     */
    private static Boolean supportsLimit = null;
    private static Boolean limitEnabled = null;

    /**
     * Returns true when no limiting is needed. The non-test check comes first, so non-test builds
     * never touch the cache or the preferences.
     */
    public static boolean canNotify() {
        if (!(AppUtil.getAppContext() instanceof Flavor) || !((Flavor) AppUtil.getAppContext()).isTestMode()) {
            //如果是非测试包，直接弹出通知
            return true;
        }

        //android 6.0及以下系统，可弹出通知
        initSupportCheck();
        if (!supportsLimit) {
            return true;
        }
        loadLimitEnabled();

        //关闭限流功能时，弹出通知
        return !limitEnabled;
    }

    private static void loadLimitEnabled() {
        if (limitEnabled == null) {
            SharedPreferences prefs = AppUtil.getAppContext().getSharedPreferences(PREFS_NAME, 0);
            // Limiting stays off until setLimitEnabled(true) has been stored.
            limitEnabled = prefs.getBoolean(KEY_LIMIT_ENABLE, false);
        }
    }

    private static void initSupportCheck() {
        if (supportsLimit == null) {
            supportsLimit = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        }
    }

    //发送通知
    private static boolean postNotification(NotificationManager nm, String tag, int id, Notification notification) {
        // Any exception from notify is caught and reported as false.
        try {
            nm.notify(tag, id, notification);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean notifyLimited(NotificationManager nm, int id, Notification notification) {
        return notifyLimitedWithTag(nm, null, id, notification);
    }

    /**
     * 弹窗限流实现
     * 规则为活动中的弹窗，最大3个，否则会移除最旧的。
     */
    @SuppressLint("NewApi")
    public static boolean notifyLimitedWithTag(NotificationManager nm, String tag, int id, Notification notification) {
        if (canNotify()) return postNotification(nm, tag, id, notification);

        // Reached only on N or later, because canNotify returns true below that; the list holds
        // this app's active notifications.
        StatusBarNotification[] activeNoties = nm.getActiveNotifications();

        // 通知已存在时，可多保留一条通知
        boolean found = false;
        for (StatusBarNotification activeNotify : activeNoties) {
            // Matches by id only and ignores the tag. If the new id is already shown, posting
            // replaces it, so three slots are kept instead of two.
            if (activeNotify.getId() == id) {
                found = true;
                break;
            }
        }

        int maxActive;
        if (found) {
            maxActive = MAX_ACTIVE;
        } else {
            maxActive = MAX_ACTIVE - 1;
        }

        List<StatusBarNotification> existNoties = new ArrayList<StatusBarNotification>();
        for (StatusBarNotification activeNotify : activeNoties) {
            // 前台服务的通知不参与限流，但占用名额
            if (activeNotify.getId() == 20181129) {
                maxActive--;
            } else {
                existNoties.add(activeNotify);
            }
        }

        // Clamped at zero, so every limited notification is cancelled when exempt ones fill all
        // the slots.
        if (maxActive < 0) {
            maxActive = 0;
        }
        
        // 数量未超出上限
        if (existNoties.size() <= maxActive) {
            return postNotification(nm, tag, id, notification);
        }

        // 如果当前活动的弹窗已经超过最大值，则清除最旧的弹窗
        existNoties = sortByPostTime(existNoties);
        // The list is newest first, so cancelling from the end removes the oldest until maxActive
        // remain. Example: the id is not active, the foreground notification is present and three
        // others are shown; maxActive is 3-1-1 = 1, the items at indices 2 and 1 are cancelled,
        // the newest stays, and the new notification makes three together with the foreground one.
        for (int i = existNoties.size(); i > maxActive; i--) {
            int cancelId = existNoties.get(i - 1).getId();
            nm.cancel(existNoties.get(i - 1).getTag(), cancelId);
        }

        return postNotification(nm, tag, id, notification);
    }

    /**
     * 设置通知弹窗限流开关
     *
     * @param enabled true - 启用, false - 禁用
     */
    public static void setLimitEnabled(boolean enabled) {
        // The cache changes at once; apply writes the stored value asynchronously.
        limitEnabled = enabled;
        SharedPreferences prefs = AppUtil.getAppContext().getSharedPreferences(PREFS_NAME, 0);
        prefs.edit().putBoolean(KEY_LIMIT_ENABLE, enabled).apply();
    }

    /**
     * 对通知按发布时间从新到旧排序
     */
    private static List<StatusBarNotification> sortByPostTime(List<StatusBarNotification> noties) {
        if (noties != null && noties.size() > 1) {
            // 降序排列
            Collections.sort(noties, new Comparator<StatusBarNotification>() {
                @Override
                public int compare(StatusBarNotification n1, StatusBarNotification n2) {
                    return n1.getPostTime() > n2.getPostTime() ? -1 : 1;
                }
            });
        }

        return noties;
    }

}
