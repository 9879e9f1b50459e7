package com.oplus.games.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Hears the battery's sticky broadcast and tells its callback the level, the charging status, and
 * an overheating battery: a warning from WARNING_CELSIUS on, an alert from ALERT_CELSIUS on.
 */
public class BatteryBroadcastReceiver extends BroadcastReceiver {

    public static final int WARNING_CELSIUS = 45;
    public static final int ALERT_CELSIUS = 50;

    public interface BatteryCallback {
        void onLevelChanged(int level);

        void onStatusChanged(int status);

        void onOverheatWarning(int level);

        void onOverheatAlert(int level);
    }

    private BatteryCallback callback;

    public void setCallback(BatteryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryCallback cb = callback;
        if (cb == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) return;
        cb.onLevelChanged(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
        cb.onStatusChanged(intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN));
        // The extra is in tenths of a degree Celsius.
        int celsius = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        if (celsius >= ALERT_CELSIUS) {
            cb.onOverheatAlert(celsius);
        } else if (celsius >= WARNING_CELSIUS) {
            cb.onOverheatWarning(celsius);
        }
    }
}
