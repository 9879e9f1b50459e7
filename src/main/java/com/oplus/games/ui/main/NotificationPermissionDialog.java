/*
 * Wraps a Dialog that asks the user to allow posting notifications. The constructor inflates the
 * view, choosing the message text by the push switch, and attaches it to the Dialog. show first
 * runs shouldShowOnLaunch, which counts calls in SharedPreferences and limits how often the dialog
 * appears, and only then shows. OK either requests POST_NOTIFICATIONS with code 50 or opens
 * notification settings; dismiss drops the Dialog and notifies the listener.
 */
package com.oplus.games.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.games.forum.R;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.core.utils.CommonUtils;
import com.oplus.games.core.utils.ConditionChecker;
import logging.Logger2;

public class NotificationPermissionDialog {

    private static final String LAUNCH_COUNT_KEY = "app_launch_count";
    private static final String SHOW_TIME_KEY = "notification_show_time";
    /**
     * 72 hours, that is 72 × 60 × 60 × 1000 = 259,200,000 ms, between shows after the third
     * launch.
     */
    private static final long SHOW_INTERVAL_MS = 72 * 60 * 60 * 1000L;
    public static final int REQUEST_POST_NOTIFICATIONS = 50;
    private static final long LAUNCH_THRESHOLD = 3L;
    protected Activity activity;
    private View dialogView;
    private Dialog dialog;
    private DismissListener listener;

    public NotificationPermissionDialog(Activity activity) {
        this.activity = activity;
        dialogView = createDialogView();
        dialog = new Dialog(this.activity, com.heytap.games.forum.R.style.AlertDialog);
        dialog.setContentView(dialogView);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onOkClicked(View v) {
        requestNotificationPermission();
    }

    private void requestNotificationPermission() {
        String permission = Manifest.permission.POST_NOTIFICATIONS;
        final String[] permissions = new String[]{permission};
        // When no rationale is pending, the dialog closes and the system request runs. When one is
        // pending, notification settings open and the dialog stays up.
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        if (!shouldShowRequestPermissionRationale) {
            dismiss();
            Logger2.info("NotificationPermissionDialog", "requestPermissions");
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_POST_NOTIFICATIONS);
        } else {
            CommonUtils.openNotificationSettings(activity);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The Dialog is dropped after dismissing, so later show calls return early and
            // isShowing reports false. The listener fires only if the dialog was showing.
            dialog = null;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    protected View createDialogView() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_nitification_permission, null);
        COUIButton okBtn = (COUIButton) dialogView.findViewById(R.id.btn_dialog_ok);
        ImageView closeBt = dialogView.findViewById(R.id.btn_dialog_close);
        TextView tvMessage = dialogView.findViewById(R.id.tv_dialog_messgae);

        // The message is replaced only when the permission is required; otherwise the layout's own
        // text stays.
        if (ConditionChecker.isNotificationPermissionRequired()) {
            if (GameSwitchManager.INSTANCE.isSwitchEnabled("base_components", "push")) {
                tvMessage.setText(activity.getString(R.string.notification_permission_tip_message_exp));
            } else {
                tvMessage.setText(activity.getString(R.string.notification_permission_tip_message_euex));
            }
        }

        closeBt.setOnClickListener(this::onCloseClicked);
        okBtn.setOnClickListener(this::onOkClicked);
        return dialogView;
    }

    /**
     * Each call counts as a launch. Stored values 0, 1 and 2 give launches 1, 2 and 3: launches 1
     * and 2 return false, and launch 3 stores the time and returns true. Later calls return true
     * only when more than 72 hours have passed since the stored time, and then update that time.
     */
    public boolean shouldShowOnLaunch() {
        int cnt = SharedPrefUtil.getIntPref(activity, LAUNCH_COUNT_KEY, 0);
        long launchCount = cnt + 1;
        // The count is written only up to 4, so once stored it stays at 4. From then on cnt + 1 is
        // always 5 and only the time check decides.
        if (launchCount <= LAUNCH_THRESHOLD + 1) {
            SharedPrefUtil.putIntCommit(activity, LAUNCH_COUNT_KEY, (int) launchCount);
        }

        if (launchCount == LAUNCH_THRESHOLD) {
            SharedPrefUtil.putLongApply(activity, SHOW_TIME_KEY, System.currentTimeMillis());
            return true;
        } else if (launchCount > LAUNCH_THRESHOLD) {
            long lastShowTime = SharedPrefUtil.getLongPref(activity, SHOW_TIME_KEY, 0L);
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastShowTime > SHOW_INTERVAL_MS) {
                SharedPrefUtil.putLongApply(activity, SHOW_TIME_KEY, System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }

    public boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The launch rule runs before the null and showing checks, so the count and show time
        // update even when nothing is displayed.
        boolean enable = shouldShowOnLaunch();
        if (!enable) {
            Logger2.info("NotificationPermissionDialog", "can not show");
            return;
        }

        if (dialog == null) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog.show();
    }

    public interface DismissListener {
        void onDismiss();
    }
}
