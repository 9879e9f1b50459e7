/*
 * Trampoline activity that notification taps land on. It reads a message type and a parceled
 * PushItem from the intent. For the open and click types it cancels the notification, records
 * click statistics and opens the target. The target is the item's targetPackageName, or
 * packageName when that is empty. It is first tried as a package to launch, then passed on as a
 * jump URL. The activity finishes in handleIntent's finally block for every type.
 */
package com.oplus.gams.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nearme.common.util.AppUtil;
import com.nearme.common.util.OpenAppUtil;
import com.oplus.gams.push.data.PushItem;

import java.util.HashMap;
import java.util.Map;

import app.stat.LaunchStats;
import push.notify.GamesLogger;
import push.notify.PushNotifyUtil;
import app.stat4.StatReporter;

public class PushActionActivity extends AppCompatActivity {

    /**
     * Extra keys and message types shared with PushNotificationBuilder, which puts them into its
     * pending intents.
     */
    public static final String KEY_MSG_TYPE = "msg.type";

    public static final String KEY_ENTITY = "extra.entity";

    public static final String KEY_BTN_ORDER = "extra.btn.order";

    public static final int MSG_TYPE_DEFAULT = 0;

    public static final int MSG_TYPE_OPEN = 1;

    public static final int MSG_TYPE_DISMISS = 2;

    public static final int MSG_TYPE_CLICK = 4;

    public static final int MSG_TYPE_BUTTON = 5;

    /**
     * Returns true. The collapse flag also closes the status bar panel and is used for the click
     * type.
     */
    private boolean clickPush(Context context, PushItem itemEntity, String url, boolean collapse) {
        GamesLogger.debug(OPushManager.TAG, "clickPush " + itemEntity.pushNum);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(itemEntity.notifyId);
        if (collapse) {
            PushNotifyUtil.collapseStatusBar(AppUtil.getAppContext());
        }
        StatReporter.reportEvent004();
        PushNotifyUtil.recordStat(AppUtil.getAppContext(), itemEntity.pushId,
                "push_click");
        Map<String, String> params = new HashMap<>();
        params.put("push_num", itemEntity.pushNum);
        LaunchStats.setLaunchIdWithParams("push", params);
        LaunchStats.recordReferrer(this);
        // When the package launch result is 2, no URL routing happens. Any other result sends the
        // same string to the jump URL handler.
        if (OpenAppUtil.openAppByPkgName(url).getResult() != 2) {
            OPushManager.openJumpUrl(context, url);
        }
        return true;
    }

    private void handleIntent(Context context, Intent intent) {
        try {
            int msgType = intent.getIntExtra(KEY_MSG_TYPE, MSG_TYPE_DEFAULT);
            GamesLogger.i(OPushManager.TAG, "handleIntent type : " + msgType);
            switch (msgType) {
                case MSG_TYPE_OPEN:
                    // A missing entity makes the next line throw. The exception is caught and the
                    // activity still finishes.
                    PushItem entity1 = intent.getParcelableExtra(KEY_ENTITY);
                    String jumpPkg = TextUtils.isEmpty(entity1.targetPackageName) ? entity1.packageName : entity1.targetPackageName;
                    clickPush(context, entity1, jumpPkg, false);
                    break;
                // Differs from the open case only in collapsing the status bar.
                case MSG_TYPE_CLICK:
                    PushItem entity2 = intent.getParcelableExtra(KEY_ENTITY);
                    String targetPackageOpen = TextUtils.isEmpty(entity2.targetPackageName) ? entity2.packageName : entity2.targetPackageName;
                    clickPush(context, entity2, targetPackageOpen, true);
                    break;

                // The dismiss type, the button type and unknown types do nothing here except
                // finish.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(this, getIntent());
    }
}
