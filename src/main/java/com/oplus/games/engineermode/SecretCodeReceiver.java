/*
 * Reacts to the telephony secret-code broadcast by recording in EngineerModeFlag that the code was
 * used and opening TestActivity; a null intent or any other action is ignored.
 */
package com.oplus.games.engineermode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.bridge4.IntentBridge;
import com.oplus.games.core.EngineerModeFlag;

public class SecretCodeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && TelephonyManager.ACTION_SECRET_CODE.equals(intent.getAction())) {
            EngineerModeFlag.setSecretCodeUsed(context, true);
            Intent startIntent = new Intent(context, TestActivity.class);
            // A receiver context is not an activity, so startActivity needs the new-task flag.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            IntentBridge.dispatchIntent(startIntent);
            context.startActivity(startIntent);
        }
    }
}
