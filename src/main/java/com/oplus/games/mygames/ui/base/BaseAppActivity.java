/*
 * Base activity for screens that bring their own layout and toolbar: a subclass passes its toolbar
 * to setupToolbar and must supply stat params through getExtraParams. It asks for runtime
 * permissions, reports denial through onPermissionDenied, and can show a dialog leading to system
 * settings. The pending permission array and the single dialog are shared by these steps, and
 * returning from the app-details page re-runs the check. onStart and onStop post show and exit
 * stat events from the intent's route params merged with those extras.
 */
package com.oplus.games.mygames.ui.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.utils.EventTracker;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.stat2.StatApiImpl;

import app.bridge4.IntentBridge;
import app.bridge4.UserHandles;

public abstract class BaseAppActivity extends AppCompatActivity {

    private static final String TAG = "BaseAppCompatActivity";
    // permission request
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * The single go-to-settings dialog. It is reused while non-null and set to null on every
     * dismissal.
     */
    protected AlertDialog dialog;
    private String gotoSettingsTitle;
    private String gotoSettingsMessage;
    /**
     * Pending permissions from the last requestPermissionsIfNeeded call. They are re-checked in
     * onActivityResult and cleared when all are granted or the dialog is cancelled.
     */
    private String[] permissions;
    private String permissionGroupName;
    private long startTime;

    /**
     * Required stat params of the page, merged over the route params. When both are null or empty,
     * no show or exit event is posted.
     */
    public abstract Map<String, String> getExtraParams();

    /**
     * Request code 999 routes the user's return from the app-details page to onActivityResult.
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
     * permissionGroupName as the main user via IntentBridge, not for a result. Otherwise it falls
     * back to the app-details page.
     */
    private void gotoPermissionSettings() {
        // When ConditionChecker.lacksVendorSystem() is true, the app details page is used directly.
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
        // Cancelling drops the dialog and the pending permissions. The dismiss this causes
        // finishes the activity because the flag is still false.
        this.dialog.dismiss();
        this.dialog = null;
        permissions = null;
    }

    private void onDialogGoToSettings(AtomicBoolean atomicBoolean, DialogInterface dialog, int which) {
        // Setting the flag first keeps the activity alive through the dismiss that follows.
        atomicBoolean.set(true);
        gotoPermissionSettings();
        this.dialog.dismiss();
        this.dialog = null;
    }

    private void onDialogDismiss(AtomicBoolean atomicBoolean, DialogInterface dialog) {
        // Because the field is cleared on every dismissal, the next showPermissionDialog builds a
        // new dialog with a new flag rather than reusing one whose flag is already true.
        this.dialog = null;
        if (!atomicBoolean.get()) {
            finish();
        }
    }

    protected void clearPermissions() {
        permissions = null;
    }

    /**
     * True when nothing is requested or all are granted. Otherwise it stores the array and, for
     * target SDK M or above, starts the system request and returns false. With a lower or
     * unreadable target SDK (0 after a lookup failure), it returns false without asking.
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

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Subclasses call this with their own toolbar. Without it, setTitle finds no action bar and
     * does nothing, and the navigation icon does not go back.
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    public String getPageId() {
        return StatApiImpl.getInstance().getPrePageNumFromIntent(getIntent());
    }

    public Map<String, String> getRouteParams(Intent intent) {
        return StatApiImpl.getInstance().getStatDataFromIntent(intent);
    }

    public Map<String, String> getMergedParams() {
        // Extras overwrite route params with the same key, e.g. route {src=a, id=1} and extras
        // {id=2} give {src=a, id=2}. Without route params, the extras are returned unchanged.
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
        // On return from openAppSettings, permissions that are now granted are cleared, and
        // still-missing ones are requested again.
        if (requestCode == 999 && requestPermissionsIfNeeded(permissions)) {
            clearPermissions();
        }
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
                Log.d(TAG, "onRequestPermissionsResult isAllGranted");
            } else {
                onPermissionDenied();
                Log.d(TAG, "onRequestPermissionsResult deniedPermissions");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, String> params = getMergedParams();
        // startTime is recorded only when the show event is actually posted.
        if (params != null && params.size() > 0) {
            startTime = System.currentTimeMillis();
            EventTracker.getInstance().postEvent("10_1001", getShowEventId(), params);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A showing dialog dismissed here fires onDialogDismiss, which finishes the activity
        // unless the user went to settings.
        dismissDialog();
        Map<String, String> params = getMergedParams();
        if (params != null && params.size() > 0) {
            // expo_dur is the time since onStart in milliseconds; 4500 minus 1000 gives "3500".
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

    /**
     * Shows the kept dialog if one exists. Otherwise it builds one from the title and message set
     * beforehand, with one flag shared by the go-to-settings and dismiss handlers.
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
        dialog = builder.show();
        // The dismiss listener is attached only after builder.show() has displayed the dialog.
        dialog.setOnDismissListener((dialog) -> onDialogDismiss(atomicBoolean, dialog));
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

    /**
     * 设置标题
     *
     * @param title 标题
     */
    protected void setTitle(String title) {
        // A null or empty title becomes "". The masks clear show-home, and for an empty title also
        // show-title, before the up button and title display are enabled. Nothing changes without
        // an action bar.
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
}
