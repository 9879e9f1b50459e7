/*
 * Activity that hosts one RegitserTermWebFragment showing an agreement page chosen by the
 * launching intent's action. The static start methods build the intent with one of three action
 * constants; they add FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity. onCreate matches
 * the action and calls a show method. That method sets the toolbar title and menu, then places a
 * web fragment with the matching ProtocolManager URL into R.id.container. The @Route path lets the
 * page also be opened through ARouter.
 */
package com.platform.usercenter.support.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.platform.usercenter.ac.support.protocol.ProtocolManager;
import com.platform.usercenter.ac.support.ui.BaseModToolbarActivity;
import com.platform.usercenter.account.support.R;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

/**
 * Mode Container
 */
@Route(name = "隐私协议层", path = "/account_support/account_mode_menu")
public class ModeMenuContainerActivity extends BaseModToolbarActivity {
    /**
     * Action strings are produced once at class load by the provider and are used both to start
     * this activity and to dispatch in onCreate.
     */
    private final static String KEY_CONTAINER_USER_TERM = UCCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&af|mf|&ik|agf&eglmWkgf|iafmzW}{mzW|mze");
    private final static String KEY_CONTAINER_PRIVACY_POLICY_TERM = UCCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&af|mf|&ik|agf&eglmWkgf|iafmzWxza~ikqWxgdakqW|mze");
    private final static String KEY_ACTION_MODE_CONTAINER = UCCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&af|mf|&ik|agf&eglmWkgf|iafmz");

    /**
     * Any toolbar menu item closes the page, so the finish() exit animation also plays on this
     * path.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            finish();
            return false;
        }
    };

    /**
     * Reached only for KEY_ACTION_MODE_CONTAINER with a "type" extra of 1; it reuses the privacy
     * policy title.
     */
    private void showCreditMarketPrivacy(){
        updateToolBar(getSelfContext().getString(R.string.ac_uc_guide_privacy_policy_title), true, R.menu.toolbar_ac_complete, onMenuItemClickListener);
        RegitserTermWebFragment fragment =
                RegitserTermWebFragment.newInstance(ProtocolManager.getInstance().getCreditMarketPrivacy(), false);
        showNewFragment(fragment, R.id.container, null, false);
    }


    /**
     * 进入隐私政策协议
     */
    private void showPrivacyPolicyTermFragment() {
        updateToolBar(getSelfContext().getString(R.string.ac_uc_guide_privacy_policy_title), true, R.menu.toolbar_ac_complete, onMenuItemClickListener);
        RegitserTermWebFragment fragment =
            RegitserTermWebFragment.newInstance(ProtocolManager.getInstance().getPrivacyPolicyTerm(), false);
        showNewFragment(fragment, R.id.container, null, false);
    }

    /**
     * 进入用户协议
     */
    private void showUserTermFragment() {
        updateToolBar(getSelfContext().getString(R.string.ac_activity_registration_title), true, R.menu.toolbar_ac_complete, onMenuItemClickListener);
        // Unlike the other pages, this one also sets the window title.
        setTitle(getSelfContext().getString(R.string.ac_activity_registration_title));
        RegitserTermWebFragment fragment = RegitserTermWebFragment.newInstance(ProtocolManager.getInstance().getUserTerm(), false);
        showNewFragment(fragment, R.id.container, null, false);
    }

    /**
     * Only type 1 is recognised in onCreate; any other type opens this activity with an empty
     * container.
     */
    public static void startCustomTermPage(Context context, int type) {
        Intent intent = new Intent(context, ModeMenuContainerActivity.class);
        intent.setAction(KEY_ACTION_MODE_CONTAINER);
        intent.putExtra("type",type);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /**
     * 隐私政策协议
     * @param context
     */
    public static void startPrivacyTermPage(Context context) {
        Intent intent = new Intent(context, ModeMenuContainerActivity.class);
        intent.setAction(KEY_CONTAINER_PRIVACY_POLICY_TERM);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startUserTermPage(Context context) {
        Intent intent = new Intent(context, ModeMenuContainerActivity.class);
        intent.setAction(KEY_CONTAINER_USER_TERM);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Each exit path ends here, so the zoom-fade/push-down transition replaces the default exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.coui_zoom_fade_enter, R.anim.coui_push_down_exit_activitydialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        String action = intent.getAction();
        // Defaults to 0 when the extra is absent, which matches no page.
        int type = intent.getIntExtra("type",0);
        // An unmatched action shows no fragment.
        if (KEY_CONTAINER_USER_TERM.equals(action)) {
            showUserTermFragment();
        } else if (KEY_CONTAINER_PRIVACY_POLICY_TERM.equals(action)) {
            showPrivacyPolicyTermFragment();
        } else if (KEY_ACTION_MODE_CONTAINER.equals(action)) {
            if(type == 1)
                showCreditMarketPrivacy();
        }
    }
}
