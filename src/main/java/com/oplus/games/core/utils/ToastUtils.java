/*
 * Shows toasts so that at most one is on screen and the same text is not repeated within 3.5
 * seconds. Each public method leads into showToastDebounced, which checks and records the message
 * and time under the class lock, cancels the previous toast, and shows the new one at once on the
 * main thread or posts it there through mainHandler.
 */
package com.oplus.games.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static Toast currentToast;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static CharSequence lastMessage = null;
    private static long lastShowTime = 0;

    public static void showResToast(Context context, int res) {
        if (context == null) return;
        showToastDebounced(context, context.getString(res), Toast.LENGTH_LONG);
    }

    public static void showTextToast(Context context, String res) {
        if (context == null) return;
        showToastDebounced(context, res, Toast.LENGTH_LONG);
    }

    public static void showResToastWithDuration(Context context, int res, int time) {
        if (context == null) return;
        showToastDebounced(context, context.getString(res), time);
    }


    /**
     * Example: Saved at 0 ms shows, Saved at 2000 ms is dropped, Saved at 3600 ms shows again, and
     * a different text shows at once. Null context or text is ignored, and the toast uses the
     * application context.
     */
    public static synchronized void showToastDebounced(Context context, CharSequence text, int duration) {
        if (context == null || text == null) return;

        long now = System.currentTimeMillis();
        if (text.equals(lastMessage) && now - lastShowTime < 3500) {
            // 禁止同一问题3.5s内重复弹
            return;
        }

        if (currentToast != null) {
            currentToast.cancel();
        }

        lastMessage = text;
        lastShowTime = now;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            currentToast = Toast.makeText(context.getApplicationContext(), text, duration);
            currentToast.show();
        } else {
            mainHandler.post(() -> showToastOnUi(context, text, duration));
        }
    }

    private static synchronized void showToastOnUi(Context context, CharSequence text, int duration) {
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context.getApplicationContext(), text, duration);
        currentToast.show();
    }
}
