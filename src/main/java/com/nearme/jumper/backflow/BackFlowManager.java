package com.nearme.jumper.backflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.games.forum.R;

/**
 * The back-flow bar: on a screen that another app deep-linked into, a small bar that takes the
 * user back to that app ("Back to …"). The app is known by the referrer's host, its package name.
 */
public class BackFlowManager {

    private static final BackFlowManager INSTANCE = new BackFlowManager();

    public static BackFlowManager getInstance() {
        return INSTANCE;
    }

    /** Shows the bar on the activity, once; a tap goes to the listener. */
    public void attach(Activity activity, String referrer, BackFlowListener listener) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(referrer)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewById(R.id.backflow_bar) != null) {
            return;
        }
        View bar = LayoutInflater.from(activity).inflate(R.layout.backflow_bar, content, false);
        bar.setTag(R.id.backflow_bar, referrer);
        TextView text = bar.findViewById(R.id.backflow_text);
        text.setText(activity.getString(R.string.backflow_back_to, appLabel(activity, referrer)));
        bar.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.BOTTOM);
        content.addView(bar, params);
        if (listener != null) {
            listener.onShow();
        }
    }

    /** Opens the app that the activity's bar leads back to; false when it can't be opened. */
    public boolean goBack(Activity activity) {
        View bar = activity == null ? null : activity.findViewById(R.id.backflow_bar);
        Object referrer = bar == null ? null : bar.getTag(R.id.backflow_bar);
        if (!(referrer instanceof String)) {
            return false;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage((String) referrer);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        return true;
    }

    private static CharSequence appLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            return TextUtils.isEmpty(label) ? packageName : label;
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
