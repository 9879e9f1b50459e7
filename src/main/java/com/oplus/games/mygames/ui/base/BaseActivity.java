/*
 * Base activity that inflates a parent layout with a toolbar and a content frame, forces night
 * mode, and places each subclass layout inside that frame. It runs a runtime-permission flow:
 * requestPermissionsIfNeeded asks the system, onRequestPermissionsResult reports denial through
 * onPermissionDenied, and showPermissionDialog offers a jump to system settings that is re-checked
 * in onActivityResult. These steps share the pending permission array and the single dialog.
 * onStart and onStop post show and exit stat events from the intent's route params merged with the
 * page's extras.
 */
package com.oplus.games.mygames.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.core.utils.DeviceUtils;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.core.utils.StatusBarUtils;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.utils.EventTracker;
import com.oplus.games.mygames.utils.WindowStyleUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.stat2.StatApiImpl;

import logging.Logger2;

import app.bridge4.IntentBridge;
import app.bridge4.UserHandles;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    public Toolbar toolbar;
    public FrameLayout contentLayout;
    // permission request
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * The one go-to-settings dialog. While it is non-null, showPermissionDialog shows it again
     * instead of building another; cancel, go-to-settings and dismissDialog set it back to null.
     */
    protected AlertDialog dialog;
    private String permissionGroupName;
    private String gotoSettingsTitle;
    /**
     * Permissions from the last requestPermissionsIfNeeded call that are still pending.
     * onActivityResult re-checks them after the settings page returns, and they are cleared once
     * all are granted or the dialog is cancelled.
     */
    private String[] permissions;
    private String gotoSettingsMessage;
    private long startTime;

    /**
     * The page's own stat params; pages without any (the browser, the play-time report) report
     * only their route params.
     */
    public Map<String, String> getExtraParams() {
        // Delegates to getPageParams, which returns null unless overridden, so a page without
        // params contributes nothing to the merged map.
        return getPageParams();
    }

    public Map<String, String> getPageParams() {
        return null;
    }

    /**
     * Request code 999 routes the user's return from the app-details page to onActivityResult,
     * which re-checks the pending permissions.
     */
    private void openAppSettings() {
        Intent intent =
                new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 999);
    }

    /**
     * On API 30 and above with the vendor system present, opens permission management for
     * permissionGroupName as the main user through IntentBridge, not for a result. Otherwise it
     * falls back to the app-details page.
     */
    private void gotoPermissionSettings() {
        // When ConditionChecker.lacksVendorSystem() is true, the app details page is used instead of the
        // permission-group screen.
        if (ConditionChecker.lacksVendorSystem()) {
            openAppSettings();
            return;
        }
        Intent intent = new Intent("android.intent.action.MANAGE_APP_PERMISSION")
                .putExtra("android.intent.extra.PACKAGE_NAME", getPackageName())
                .putExtra("android.intent.extra.PERMISSION_GROUP_NAME", permissionGroupName)
                .putExtra("android.intent.extra.USER", UserHandles.getMainUser())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 30) {
            IntentBridge.dispatchIntent(intent);
        } else {
            openAppSettings();
        }
    }

    protected void onPermissionDenied() {

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onDialogCancel(DialogInterface dialog, int which) {
        // Cancel drops the dialog and the pending permissions. The dismiss this triggers reaches
        // onDialogDismiss with the flag still false, so the activity finishes.
        this.dialog.dismiss();
        this.dialog = null;
        permissions = null;
    }

    private void onDialogGoToSettings(AtomicBoolean atomicBoolean, DialogInterface dialog, int which) {
        // The flag is set before dismiss so that onDialogDismiss, which runs on that dismiss,
        // keeps the activity open while the user is in settings.
        atomicBoolean.set(true);
        gotoPermissionSettings();
        this.dialog.dismiss();
        this.dialog = null;
    }

    private void onDialogDismiss(AtomicBoolean atomicBoolean, DialogInterface dialog) {
        // Any dismissal other than go-to-settings finishes the activity, including back and the
        // dismissDialog call in onStop while the dialog is showing.
        if (!atomicBoolean.get()) {
            finish();
        }
    }

    protected void clearPermissions() {
        permissions = null;
    }

    /**
     * Returns true when there is nothing to ask for or everything is already granted. Otherwise it
     * stores the array, asks the system for target SDK M or above, and returns false; the answer
     * arrives in onRequestPermissionsResult. If the package lookup fails, the target stays 0 and
     * it returns false without asking.
     */
    protected boolean requestPermissionsIfNeeded(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        this.permissions = permissions;
        int targetSdkVersion = 0;
        try {
            targetSdkVersion =
                    getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            if (hasAllPermissions(permissions)) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
                return false;
            }
        }
        return false;
    }

    protected boolean hasAllPermissions(String[] permissions) {
        for (String permission : permissions) {
            boolean has = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            if (!has) {
                return false;
            }
        }
        return true;
    }

    protected void resetTitle() {
        setTitle("");
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public String getPageId() {
        return StatApiImpl.getInstance().getPrePageNumFromIntent(getIntent());
    }

    public Map<String, String> getRouteParams(Intent intent) {
        return StatApiImpl.getInstance().getStatDataFromIntent(intent);
    }

    public Map<String, String> getMergedParams() {
        // Route params from the intent are the base and the page extras overwrite equal keys, e.g.
        // route {a=1, b=2} plus extras {b=3} gives {a=1, b=3}. With no route params the extras are
        // returned as they are, possibly null.
        Map<String, String> params = getRouteParams(getIntent());
        if (params == null) {
            params = getExtraParams();
        } else {
            Map<String, String> extraParams = getExtraParams();
            if (extraParams != null && extraParams.size() > 0) {
                params.putAll(extraParams);
            }
        }
        return params;
    }

    protected void setGotoSettingsMessage(String gotoSettingsMsg) {
        this.gotoSettingsMessage = gotoSettingsMsg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 matches openAppSettings. On return, the pending permissions are cleared if all are
        // now granted, and requested again if any are still missing.
        if (requestCode == 999 && requestPermissionsIfNeeded(permissions)) {
            clearPermissions();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // super is needed because setContentView is overridden here to inflate into R.id.content,
        // which exists only once this parent layout is in place.
        super.setContentView(R.layout.activity_parent);
        contentLayout = findViewById(R.id.content);
        toolbar = findViewById(R.id.action_bar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = grantResults.length > 0;
            // An empty grantResults counts as not granted.
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                clearPermissions();
                Logger2.debug(TAG, "onRequestPermissionsResult isAllGranted");
            } else {
                onPermissionDenied();
                Logger2.debug(TAG, "onRequestPermissionsResult deniedPermissions");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, String> params = getMergedParams();
        // When the merged params are null or empty, no event is posted and startTime keeps its
        // earlier value.
        if (params != null && params.size() > 0) {
            startTime = System.currentTimeMillis();
            EventTracker.getInstance().postEvent("10_1001", getShowEventId(), params);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing a showing dialog here fires its dismiss listener, which finishes the activity
        // unless go-to-settings was chosen.
        dismissDialog();
        Map<String, String> params = getMergedParams();
        if (params != null && params.size() > 0) {
            // expo_dur is the milliseconds since onStart, so onStart at 1000 and onStop at 4500
            // give "3500". The params map is built afresh here.
            params.put("expo_dur", String.valueOf(System.currentTimeMillis() - startTime));
            EventTracker.getInstance().postEvent("10_1001", getExitEventId(), params);
        }
    }

    protected String getShowEventId() {
        return "10_1001_001";
    }

    protected String getExitEventId() {
        return "10_1001_002";
    }

    public void setGotoSettingsTitle(String mGotoSettingsTitle) {
        this.gotoSettingsTitle = mGotoSettingsTitle;
    }

    public void setPermissionGroupName(String permissionGroupName) {
        this.permissionGroupName = permissionGroupName;
    }

    protected void initToolbar() {
        applyToolbarInsets();
    }

    protected void applyToolbarInsets() {
        if (!DeviceUtils.isPad()) {
            // 沉浸式状态栏
            WindowStyleUtils.setStatusBarColor(this, R.color.transparent);
            // 顶部工具栏高度适配
            if (null != toolbar && null != contentLayout) {
                // The toolbar becomes 62dp plus the status bar tall, with 12dp plus the status bar
                // as top padding, and the content frame gets the whole toolbar height as top
                // padding. Example: with 62dp at 186px, 12dp at 36px and a 72px status bar, the
                // toolbar is 258px with 108px padding and content starts 258px down.
                ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                // 62dp + 状态栏高度
                params.height = DisplayUtils2.dpToPx(this, 62.0F)
                        + StatusBarUtils.getStatusBarHeight();
                // 顶部 padding 为 12dp + 状态栏高度
                toolbar.setPadding(toolbar.getPaddingLeft(),
                        (DisplayUtils2.dpToPx(this, 12.0F) + StatusBarUtils.getStatusBarHeight()),
                        toolbar.getPaddingRight(),
                        toolbar.getPaddingBottom());
                // 内容区域与工具栏的间距
                contentLayout.setPadding(
                        contentLayout.getPaddingLeft(),
                        params.height,
                        contentLayout.getPaddingRight(),
                        contentLayout.getPaddingBottom()
                );
            }
        }
    }

    /**
     * Reuses the kept dialog if there is one. Otherwise it builds a dialog from the title and
     * message set beforehand, with a new flag shared by the go-to-settings and dismiss handlers.
     */
    protected void showPermissionDialog() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(this);
        builder.setTitle(gotoSettingsTitle)
                .setMessage(gotoSettingsMessage)
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> onDialogCancel(dialog, which))
                .setPositiveButton(R.string.dialog_go_to_setting, (dialog, which) -> onDialogGoToSettings(atomicBoolean, dialog, which));

        dialog = builder.create();
        dialog.setOnDismissListener((dialog) -> onDialogDismiss(atomicBoolean, dialog));
        dialog.show();
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Subclass layouts are attached inside the content frame under the toolbar, so this must
        // run after onCreate here has installed the parent layout.
        layoutInflater.inflate(layoutResID, (ViewGroup) findViewById(R.id.content), true);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    protected void setTitle(String title) {
        // A null or empty title becomes "". Both branches clear DISPLAY_SHOW_HOME, and the empty
        // branch also clears DISPLAY_SHOW_TITLE, which the calls below turn back on together with
        // the up button. Nothing happens without an action bar.
        ActionBar actionBar = getSupportActionBar();
        String safeTitle = "";
        if (!TextUtils.isEmpty(title)) {
            safeTitle = title;
        }
        if (actionBar != null) {
            if (TextUtils.isEmpty(safeTitle)) {
                int mask = ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE;
                actionBar.setDisplayOptions(0, mask);
            } else {
                int mask = ActionBar.DISPLAY_SHOW_HOME;
                actionBar.setDisplayOptions(0, mask);
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(safeTitle);
        }
    }

    protected void showLongToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    protected void showLongToastText(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    protected void showShortToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showShortToastText(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
