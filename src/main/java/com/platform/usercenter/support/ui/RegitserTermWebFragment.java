/*
 * Shows an agreement URL through FragmentWebLoadingBase, with an optional two-button bottom bar
 * for disagree and agree. Choices leave the fragment only as EventBus posts: RegisterTermPageMsg
 * carries a string id for each UI step, and RegisterTermAgreeEvent carries the final decision. In
 * the Western Europe check, agreeing first needs a confirmation dialog; elsewhere it is posted at
 * once. Page script can call JSInterface, exposed as "termIntf". Both of its methods return early
 * unless the web view exists and reports an available domain.
 */
package com.platform.usercenter.support.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.account.support.R;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.data.net.RegisterConfigurationsProtocol;
import com.platform.usercenter.support.webview.FragmentWebLoadingBase;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.Views;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册协议网页
 */
public class RegitserTermWebFragment extends FragmentWebLoadingBase implements View.OnClickListener {

    private static final String TAG = "RegitserTermWebFragment";

    /**
     * Posted with false when the left button is pressed, and with true when agreement goes
     * through, either directly or from the dialog's continue button.
     */
    @Keep
    public static class RegisterTermAgreeEvent {
        public boolean agree;

        public RegisterTermAgreeEvent(boolean agree) {
            this.agree = agree;
        }
    }

    /**
     * Ids posted in this file are "page", "privacy_agree_btn", "privacy_disagree_btn",
     * "register_state_dialog", "confirm_state_btn" and "cancel_state_btn".
     */
    @Keep
    public static class RegisterTermPageMsg {
        public String eventId;
        RegisterTermPageMsg(String id){
            eventId = id;
        }
    }

    private RelativeLayout mMenuContainer;
    private AlertDialog mAlertDialog;
    /**
     * Read from the arguments in onCreateView and checked again when each page finishes loading.
     */
    private boolean mShowMenu;


    /**
     * 构造对象
     *
     * @param termUrl
     * @param isNeedShowMenu
     * @return
     */
    public static RegitserTermWebFragment newInstance(String termUrl, boolean isNeedShowMenu) {
        // Passing both values as arguments keeps them across fragment re-creation. onCreateView
        // reads the flag back, so instances must be built here.
        Bundle args = new Bundle();
        args.putString(FragmentWebLoadingBase.WEB_VIEW_INIT_URL, termUrl);
        args.putBoolean(KEY_NEED_SHOW_MENU, isNeedShowMenu);
        RegitserTermWebFragment fragment = new RegitserTermWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void customPageStart(WebView view, String url) {
        super.customPageStart(view, url);
    }

    @Override
    public void customPageFinished(WebView view, String url) {
        // The bottom menu becomes visible only after a page finishes loading, and only when the
        // flag is set.
        if (mShowMenu) {
            mMenuContainer.setVisibility(View.VISIBLE);
        }
        super.customPageFinished(view, url);
    }

    @Override
    protected void customReceivedError(WebView view, int errorCode, String description) {
        super.customReceivedError(view, errorCode, description);
    }

    @Override
    protected void customReceivedNetError(int statusCode, String description) {
        super.customReceivedNetError(statusCode, description);
    }

    @Keep
    private class JSInterface {
        @JavascriptInterface
        public void jump2NativeBrowser(String url) {
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            // Empty URLs are ignored. Parse or start failures, for example no app able to handle
            // the URI, are caught and logged.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // isAdded() guarantees getActivity() is non-null before starting the viewer.
                if (isAdded()) {
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
            }
        }

        @JavascriptInterface
        public void jump2PrivacyPage() {
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            if (isAdded()) {
                // Opens the privacy policy page and replaces its transition with a push-up enter
                // animation.
                ModeMenuContainerActivity.startPrivacyTermPage(getActivity());
                getActivity().overridePendingTransition(R.anim.coui_push_up_enter_activitydialog, R.anim.heytap_zoom_fade_exit);
            }
        }
    }

    @Override
    protected Object getJsInterface() {
        return new JSInterface();
    }

    @Override
    protected String getJsInterfaceName() {
        // Name under which the page's script reaches JSInterface.
        return "termIntf";
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setHasOptionsMenu(true);
    }

    private static final String KEY_NEED_SHOW_MENU = "KEY_NEED_SHOW_MENU";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mMenuContainer = Views.findViewById(v, R.id.wv_bottom_menu);
        Bundle bundle = getArguments();
        // Assumes the arguments exist, as they do when the fragment comes from newInstance.
        mShowMenu = bundle.getBoolean(KEY_NEED_SHOW_MENU);
        if (mShowMenu) {
            // Inflated against mMenuContainer for its layout params but attached by addView below;
            // container must be non-null here.
            ConstraintLayout menuView = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.widget_double_button_bottom_menu, mMenuContainer, false);
            Views.setViewClickListener(menuView, R.id.menu_left, RegitserTermWebFragment.this);
            Views.setViewClickListener(menuView, R.id.menu_right, RegitserTermWebFragment.this);
            mMenuContainer.addView(menuView);
        }
        // Posted each time the view is created, including re-creation.
        EventBus.getDefault().post(new RegisterTermPageMsg("page"));
        return v;
    }

    @Override
    public void onClick(View v) {
        // Right is agree and goes through showTermDialog. Left is disagree and posts agree=false
        // straight away. Each first posts its tracking id.
        if (v.getId() == R.id.menu_right) {
            EventBus.getDefault().post(new RegisterTermPageMsg("privacy_agree_btn"));
            showTermDialog();
        } else if (v.getId() == R.id.menu_left) {
            EventBus.getDefault().post(new RegisterTermPageMsg("privacy_disagree_btn"));
            EventBus.getDefault().post(new RegisterTermAgreeEvent(false));
        }
    }

    /**
     * Builds the dialog lazily once and reuses it on later taps. Continue posts agree=true; cancel
     * posts only its tracking id.
     */
    private void showTermDialog() {
        if(RegisterConfigurationsProtocol.checkIsWesternEurope()){
            if (mAlertDialog == null) {
                mAlertDialog = new COUIAlertDialogBuilder(getActivity())
                        .setTitle(R.string.ac_cord_dialog_title_regitser_term)
                        .setCancelable(true)
                        .setMessage(R.string.ac_cord_dialog_message_regitser_term)
                        .setPositiveButton(R.string.ac_cord_dialog_regitser_term_btn_continue,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EventBus.getDefault().post(new RegisterTermPageMsg("confirm_state_btn"));
                                EventBus.getDefault().post(new RegisterTermAgreeEvent(true));
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EventBus.getDefault().post(new RegisterTermPageMsg("cancel_state_btn"));
                                dialog.dismiss();
                            }
                        })
                        .create();
            }
            // Showing a dialog on a finishing activity can fail with a bad window token, so in
            // that case no dialog and no event are produced.
            if (getActivity() != null
                    && !getActivity().isFinishing()) {
                EventBus.getDefault().post(new RegisterTermPageMsg("register_state_dialog"));
                mAlertDialog.show();
            }
        }else {
            RegisterTermAgreeEvent event = new RegisterTermAgreeEvent(true);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a visible dialog so its window does not outlive the fragment.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        super.onDestroy();
    }

}
