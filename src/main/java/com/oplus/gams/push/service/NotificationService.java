/*
 * Handles each start request and then stops that start. A request whose message type is the
 * dismiss type reports stats for the swiped-away PushItem. Any other request that carries a
 * PushMessage under the push SDK's message extra goes to PushDispatcher. Binding is not offered.
 */
package com.oplus.gams.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.oplus.gams.push.PushActionActivity;
import com.oplus.gams.push.PushDispatcher;
import com.oplus.gams.push.data.PushItem;

import app.stat4.StatReporter;
import message.PushMessage;
import push.notify.PushNotifyUtil;
import pushsdk.PushSdk;

/**
 * The app's push service: the push service hands it each message, which becomes a notification,
 * and a swiped-away notification comes back here to be counted.
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The type defaults to MSG_TYPE_DEFAULT, so only an explicit dismiss type takes this
            // branch, and a dismiss intent without an item does nothing.
            if (intent.getIntExtra(PushActionActivity.KEY_MSG_TYPE, PushActionActivity.MSG_TYPE_DEFAULT)
                    == PushActionActivity.MSG_TYPE_DISMISS) {
                PushItem item = intent.getParcelableExtra(PushActionActivity.KEY_ENTITY);
                if (item != null) {
                    StatReporter.setPushInfo(item.pushNum, item.packageName);
                    StatReporter.reportEvent005();
                    PushNotifyUtil.recordStat(this, item.pushId, "push_delete");
                }
            } else if (intent.getSerializableExtra(PushSdk.EXTRA_MESSAGE) instanceof PushMessage) {
                PushDispatcher.processMessage(this, (PushMessage) intent.getSerializableExtra(PushSdk.EXTRA_MESSAGE));
            }
        }
        // stopSelf(startId) stops the service only if no later start has arrived since.
        // START_NOT_STICKY keeps Android from restarting a killed service to redeliver intents.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
