/*
 * Listens for the system broadcast that closes system dialogs and calls the listener only when its
 * reason extra is "homekey". Register and unregister must be paired on the same receiver, since
 * Android throws when unregistering a receiver that is not registered.
 */
package com.platform.usercenter.sdk.captcha;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the home key is pressed: the system closes its dialogs with the reason
 * "homekey" then.
 */
class HomeKeyDispacherHelper {

    interface HomeKeyDispatcherListener {
        void onHomeKeyPress();
    }

    private final HomeKeyDispatcherListener mListener;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other reasons for closing the dialogs are ignored, so the listener hears only the
            // home key.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                    && "homekey".equals(intent.getStringExtra("reason"))) {
                mListener.onHomeKeyPress();
            }
        }
    };

    HomeKeyDispacherHelper(HomeKeyDispatcherListener listener) {
        mListener = listener;
    }

    void registerHomeKeyPress(Context context) {
        // The filter admits only the close-dialogs action, and the receiver also checks the action
        // before reading the reason.
        context.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    void unRegisterHomeKeyPress(Context context) {
        context.unregisterReceiver(mReceiver);
    }
}
