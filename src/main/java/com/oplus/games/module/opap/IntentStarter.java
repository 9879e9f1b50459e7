package com.oplus.games.module.opap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts a routed page from any context: from outside an activity, in a new task. */
final class IntentStarter {

    private IntentStarter() {
    }

    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
