/*
 * Shows a Snackbar whose stock text is hidden and replaced by an inflated card with an app logo,
 * app name, close icon and install button for recovering a package. The button's Integer tag holds
 * its state. A click in the install state registers a RecoveryResultCallback with RecoveryManager
 * and starts installApk. That callback moves the tag and label to installing and then open, or
 * back to install with the bar dismissed on failure. The caller's IResultCallback gets the close
 * and open-state clicks directly.
 */
package com.platform.usercenter.mbaforceenabled.recovery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.garberex.appcompat.button.COUIButton;
import com.google.android.material.snackbar.Snackbar;
import com.platform.usercenter.mbaforceenabled.IResultCallback;
import com.platform.usercenter.mbaforceenabled.R;
import com.platform.usercenter.mbaforceenabled.entity.RecoverParam;
import com.platform.usercenter.mbaforceenabled.entity.RecoveryPkgInfo;

public class RecoverySnackBar {
    private static final String TAG = "RecoverySnackBar";

    /**
     * Walks up from the given view through its parents and returns the first CoordinatorLayout,
     * else the content FrameLayout, else the outermost other FrameLayout met on the way; returns
     * null when none exists or the view is null.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }

            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            final ViewParent parent = null == view ? null : view.getParent();
            view = parent instanceof View ? (View) parent : null;
        } while (view != null);

        // If we reach here then we didn't find a CoL in the hierarchy, so use the fallback
        return fallback;
    }

    private static View getSnackView(Context context, Snackbar snackbar, RecoverParam param, RecoveryPkgInfo bean, IResultCallback resultCallback) {
        // Inflated with a null root, so it has no parent until show adds it to the SnackbarLayout
        // at index 0.
        View view = LayoutInflater.from(context).inflate(R.layout.mba_recovery_snack_bar, null);
        // The parent search only decides whether a card is built; the group it finds is not used
        // afterwards.
        ViewGroup parent = findSuitableParent(param.view);
        if (parent == null) {
            return null;
        }
        ImageView ivLogo = view.findViewById(R.id.iv_recovery_logo);
        ImageView ivClose = view.findViewById(R.id.iv_recovery_close);
        TextView tvTitle = view.findViewById(R.id.tv_recovery_title);
        TextView tvContent = view.findViewById(R.id.tv_recovery_content);
        COUIButton btn = view.findViewById(R.id.btn_recovery);
        // Starts in the install state; the click lambda below reads this tag to decide what a
        // click does.
        btn.setTag(0);
        // tag: 0 = install, 1 = installing, 2 = installed (open)
        btn.setOnClickListener(v -> {
            int tag = (int) btn.getTag();
            // Clicks are ignored while the installing state is shown.
            if (tag == 1) {
                return;
            }
            if (tag == 2) {
                // In the open state the click is only reported to the caller, as onLoading with
                // status 5501 and empty data.
                if (resultCallback != null) {
                    resultCallback.onLoading(5501, "");
                }
                return;
            }
            // A new callback is registered on every click in the install state, each bound to this
            // bar and button.
            RecoveryManager.getInstance().addRecoverCallback(new RecoveryResultCallback(snackbar, btn));
            RecoveryManager.getInstance().installApk(context, param, false, resultCallback);
        });
        ivClose.setOnClickListener(v -> {
            // Closing dismisses the bar and reports onFail with status 5500 and the text close.
            snackbar.dismiss();
            if (resultCallback != null) {
                resultCallback.onFail(5500, "close");
            }
        });
        tvTitle.setText(bean.appName);
        Bitmap bitmap = bean.bitmap;
        if (bitmap != null) {
            ivLogo.setImageBitmap(bitmap);
        }
        return view;
    }

    /**
     * 创建剔除snackbar
     */
    public static Snackbar show(Context context, RecoverParam param, RecoveryPkgInfo bean, IResultCallback resultCallback) {
        if (context == null || param == null) {
            return null;
        }
        // The message is empty because the stock text view is hidden below and the custom card
        // carries the content.
        Snackbar snackbar = Snackbar.make(param.view, "", param.snackBarDuration);
        View view = getSnackView(context, snackbar, param, bean, resultCallback);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Zero padding and a transparent background and tint let the inflated card fill the bar
        // without the default Snackbar frame showing.
        snackbarLayout.setPadding(0, 0, 0, 0);
        TextView snackTv = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        snackTv.setVisibility(View.INVISIBLE);
        int backgroudColor = R.color.mba_transparent;
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, backgroudColor));
        snackbar.setBackgroundTint(ContextCompat.getColor(context, backgroudColor));
        snackbarLayout.addView(view, 0);
        snackbar.show();
        return snackbar;
    }

    /**
     * Receives install progress from RecoveryManager and mirrors it onto the button's label and
     * tag.
     */
    private static class RecoveryResultCallback implements IResultCallback {
        Snackbar snackbar;
        COUIButton btn;

        public RecoveryResultCallback(Snackbar snackbar, COUIButton btn) {
            this.snackbar = snackbar;
            this.btn = btn;
        }

        @Override
        public void onFail(int status, String data) {
            btn.setText(R.string.mba_recovery_install);
            btn.setTag(0);
            snackbar.dismiss();
        }

        @Override
        public void onLoading(int status, String data) {
            // Only status 1001 moves the button to installing; other loading statuses leave it
            // unchanged.
            if (status == 1001) {
                btn.setText(R.string.mba_recovery_installing);
                btn.setTag(1);
            }
        }

        @Override
        public void onSuccess() {
            btn.setText(R.string.mba_recovery_install_open);
            btn.setTag(2);
        }
    }
}
