/*
 * Base activity for the account screens: it registers itself with AccountActivityManager from
 * onCreate to onDestroy, sets orientation from the injected pad flag, styles the status and
 * navigation bars, and wraps every resources lookup through DisplayUtils. While resumed it
 * observes the "token_expired" event on LiveEventBus and reacts by starting the re-login flow
 * through the diff provider, falling back to a re-sign-in jump. Activity results are passed on to
 * added fragments, including the direct children of a NavHostFragment. Subclasses share one tagged
 * loading dialog and a no-network toast.
 */
package com.platform.usercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.account.R;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils;
import com.platform.usercenter.ac.support.permissions.PermissionsManager;
import com.platform.usercenter.ac.support.webview.CommonJumpHelper;
import com.platform.usercenter.ac.utils.TranslucentBarUtil;
import com.platform.usercenter.ac.utils.UcNavigationUtils;
import com.platform.usercenter.bus.LiveEventBus;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.utils.AccountActivityManager;

import com.platform.usercenter.ac.dialog.RotatingFragment;
import com.platform.usercenter.tools.ui.CustomToast;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseAccountActivity extends AppCompatActivity {

    /**
     * This is an instance field holding the canonical name of BaseAccountActivity itself, so
     * subclasses also log under the base name.
     */
    private final String TAG = BaseAccountActivity.class.getCanonicalName();
    /**
     * It is read only in onCreate. If injection has not run by then, it keeps its default of false
     * and the activity takes the phone orientation.
     */
    @Inject
    @Named("is_pad")
    boolean mIsPad;
    // On token expiry: reset the secondary token refresh date and open the re-login flow
    private final Observer<Boolean> mTokenObserver = tokenExpired -> {
        // Any exception thrown while saving the date or starting the activity falls through to the
        // re-sign-in jump, so one of the two paths always runs.
        try {
            SPreferenceCommonHelper.setLong(this, "key_last_refresh_secondarytoken_date", 0L);
            Bundle bundle = new Bundle();
            bundle.putInt("extra_request_type_key", 48059);
            HtClient.get().getComponentService().getProvider(IDiffProvider.class).startActivity(this, bundle);
        } catch (Exception e) {
            CommonJumpHelper.jumpToReSignin(this, "");
        }
    };

    @Override
    public Resources getResources() {
        // Because this wraps every getResources call, the getColor lookups in onCreate also go
        // through DisplayUtils.
        return DisplayUtils.INSTANCE.getFontNoScaleResource(this, super.getResources());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Skips a fragment that is not added, so fragments after it in the list still get the
            // result.
            if (!fragment.isAdded()) {
                UCLogUtil.e(TAG, "not is Add");
                continue;
            }
            if (fragment instanceof NavHostFragment) { // 让嵌套的子NavHostFragment也能接收到返回结果
                // Only the direct children of the NavHostFragment get the result. The
                // NavHostFragment's own onActivityResult is not called, and fragments nested
                // deeper are not reached.
                for (Fragment childFragment : ((NavHostFragment) fragment).getChildFragmentManager().getFragments()) {
                    childFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountActivityManager.addActivity(this);
        HtClient.get().assertEngine();
        // mIsPad must already be injected here, since setScreenRotate reads it once and is not
        // called again.
        setScreenRotate(this, mIsPad);
        Window window = getWindow();
        if (Version.hasL()) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The inner SDK check guards setNavigationBarColor, which needs API 21.
        if (Version.hasL_MR1()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));
            }
        }
        TranslucentBarUtil.toStatusbarLight(window, this);
        com.garberex.appcompat.theme.b_2.j().b(this);
        // This drops any token_expired event left on the bus before this screen starts observing
        // in onResume, so an expiry posted before creation does not start re-login here. A
        // non-null result is only logged.
        if (LiveEventBus.get().remove("token_expired") != null) {
            UCLogUtil.i(TAG, "remove token_expired success");
        }
        UcNavigationUtils.unScrollPage(this, getResources().getColor(R.color.ac_color_global_bg));
    }


    /** The page's progress dialog over a request. */
    public void showLoading() {
        // The tag lookup keeps repeated calls from stacking a second loading dialog while one is
        // found under RotatingFragment.TAG.
        if (getSupportFragmentManager().findFragmentByTag(RotatingFragment.TAG) == null) {
            RotatingFragment.newInstance(R.string.loading, false).show(getSupportFragmentManager(), RotatingFragment.TAG);
        }
    }

    public void hideLoading() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(RotatingFragment.TAG);
        // The instanceof check also covers a null lookup, so hideLoading does nothing when no
        // dialog is shown. dismissAllowingStateLoss lets it run after the state has been saved.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    /** A request that got no answer: told as no network. */
    public void showNetErrorToast() {
        CustomToast.showToast(this, R.string.ac_account_boot_no_network);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters the activity that onCreate added, keeping AccountActivityManager in
        // step with live activities.
        AccountActivityManager.removeActivity(this);
    }

    @Override
    protected void onPause() {
        // Removing the event here and observing again in onResume limits token-expiry handling to
        // the screen in front: this one stops observing too, so that an expiry posted as it left
        // (an account that may be signed out by then) is not handled once it is back.
        LiveEventBus.get().with("token_expired", Boolean.class).removeObserver(mTokenObserver);
        LiveEventBus.get().remove("token_expired");
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array is replaced by a single denied entry before the superclass sees it.
        // PermissionsManager still receives the original array.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults.length > 0 ? grantResults : new int[]{PackageManager.PERMISSION_DENIED});
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // The same mTokenObserver instance is registered here and removed in onPause, so each
        // resume adds exactly one observation. The activity is the lifecycle owner, so delivery
        // also stops once it is destroyed.
        LiveEventBus.get()
                .with("token_expired", Boolean.class)
                .observe(this, mTokenObserver);
        super.onResume();
    }

    protected void setScreenRotate(Activity activity, boolean isPad) {
        if (isPad) {
            // A pad takes the orientation of the activity beneath it. Any other device gets
            // NOSENSOR, so turning the device does not rotate the screen.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }
    /**
     * The cast to T is unchecked, so a tag bound to a different fragment type fails with
     * ClassCastException at the caller's assignment. The result is null when no fragment has the
     * tag.
     */
    protected final <T extends Fragment> T supportFragment(String tag) {
        return (T) getSupportFragmentManager().findFragmentByTag(tag);
    }
}
