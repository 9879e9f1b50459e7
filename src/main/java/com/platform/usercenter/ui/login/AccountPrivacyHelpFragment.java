/*
 * Shows a privacy-agreement row: a checkbox plus a term text whose linked phrases open the
 * user-term or privacy-term page. onViewCreated sets the box's first state from a one-shot stored
 * "privacy" preference or from the country config. It then picks a single plain link when mIsExp
 * and mHasWesternEurope both hold, and two span links otherwise. For overseas OP or an exp open
 * SDK it hides the row and ticks the box. Taps are reported to the parent fragment manager as
 * fragment results, and onDestroyView strips the spans and drops the view references.
 */
package com.platform.usercenter.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.checkbox.COUICheckBox;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.open.OpenClient;
import com.platform.usercenter.account.R;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.support.ui.ModeMenuContainerActivity;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.ui.BaseInjectFragment;
import com.platform.usercenter.utils.AccountConfigManagerUtil;
import com.platform.usercenter.widget.LinkTouchMovementMethod;
import com.platform.usercenter.widget.TouchableSpan;

import java.util.Locale;


import javax.inject.Inject;
import javax.inject.Named;

public class AccountPrivacyHelpFragment extends BaseInjectFragment {
    /**
     * Fragment-result keys, each posted with an empty Bundle after the matching link opens its
     * page.
     */
    public static final String PRIVACY_CLICK = "PRIVACY_CLICK";
    public static final String PROTOCOL_CLICK = "PROTOCOL_CLICK";
    private static final String DEFAULT_PRIVACY_POLICY_TERM_URL = "";
    /**
     * Key handed to XORUtils.encrypt together with DEFAULT_PRIVACY_POLICY_TERM_URL; the result is
     * used as the format string for the privacy page address.
     */
    private static final int XOR_KEY = 8;
    private static final String TAG = "AccountPrivacyHelpFragment";
    /**
     * Set in onViewCreated and nulled in onDestroyView, so it is non-null only while the view
     * exists.
     */
    public COUICheckBox mPrivacyCheckBox;
    @Inject
    @Named("is_exp")
    boolean mIsExp;
    @Inject
    @Named("is_open")
    boolean mIsOpen;
    @Inject
    @Named("western_europe")
    boolean mHasWesternEurope;
    @Inject
    @Named("is_oversea_op")
    boolean mIsOverSeaOP;
    private TextView mTvTerm;
    private LinearLayout mLlHelp;

    /**
     * When the term text wraps past one line, the help row gets new layout params with
     * wrap-content size and start gravity. These replace the params it had before.
     */
    private void resetHelp() {
        if (mTvTerm.getLineCount() > 1)
        {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.gravity = Gravity.START;
            mLlHelp.setLayoutParams(linearLayoutParams);
        }
    }

    /**
     * Builds two clickable ranges, each found with indexOf at the first occurrence of its phrase.
     * For example, "Read A and B" with "A" and "B" gives ranges 5–6 and 11–12. Both phrases must
     * occur in fullText, because a missing one yields a start of -1, which setSpan rejects.
     */
    private void setAgreementText(Context context, TextView layoutText, String fullText, String position1Text, String position2Text) {
        SpannableString spannableString = new SpannableString(fullText);
        int position1Start = fullText.indexOf(position1Text);
        int position1End = position1Start + position1Text.length();
        int position2Start = fullText.indexOf(position2Text);
        int position2End = position2Start + position2Text.length();
        int normalTextColor = ContextCompat.getColor(requireActivity(),R.color.account_color_privacy_help);
        int pressedTextColor = ContextCompat.getColor(requireActivity(),R.color.color_preference_jump_status_color);

        // These anonymous spans hold a reference to this fragment, which is why onDestroyView
        // removes them again.
        TouchableSpan userTermSpan= new TouchableSpan(normalTextColor,pressedTextColor) {
            @Override
            public void onClick(@NonNull View widget) {
                showUserTermPage();
                getParentFragmentManager().setFragmentResult(PROTOCOL_CLICK, Bundle.EMPTY);
            }
        };


        TouchableSpan privacyTermSpan= new TouchableSpan(normalTextColor, pressedTextColor) {
            @Override
            public void onClick(@NonNull View widget) {
                showPrivacyTermPage();
                getParentFragmentManager().setFragmentResult(PRIVACY_CLICK, Bundle.EMPTY);
            }
        };

        spannableString.setSpan(userTermSpan, position1Start, position1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyTermSpan, position2Start, position2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight color keeps the TextView from painting a selection tint behind a
        // tapped link.
        layoutText.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
        layoutText.setText(spannableString);
        layoutText.setMovementMethod(new LinkTouchMovementMethod());
    }

    private void showComponent() {
    }

    /**
     * When mIsExp is set, this opens the in-app privacy page. Otherwise it looks up the core
     * provider by route and asks it to open the address built from XORUtils.encrypt and the device
     * language tag. Any exception in the lookup or the launch is swallowed, so the tap then opens
     * nothing.
     */
    private void showPrivacyTermPage() {
        if(mIsExp){
            ModeMenuContainerActivity.startPrivacyTermPage(requireActivity());
        }else {
            try {
                IAccountCoreProvider iAccountCoreProvider = (IAccountCoreProvider) ARouter.getInstance()
                        .build("/account_core/account_base_main").navigation();
                if (iAccountCoreProvider != null) {
                    iAccountCoreProvider.startMelvoMexActivity(requireContext(), String.format(Locale.US, XORUtils.encrypt(
                            DEFAULT_PRIVACY_POLICY_TERM_URL, XOR_KEY),UCDeviceInfoUtil.getLanguageTag()));
                }
            } catch (Exception ignore) {
            }
        }
    }

    private void showUserTermPage() {
        ModeMenuContainerActivity.startUserTermPage(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_login_privacy_help,container,false);
    }

    @Override
    public void onDestroyView() {
        // Spans exist only when setAgreementText ran. Removing them and resetting the text drops
        // their references to this fragment before the view is torn down.
        if(mTvTerm.getText() instanceof SpannableString){
            SpannableString string = (SpannableString) mTvTerm.getText();
            ClickableSpan[] clickableSpans = string.getSpans(0, string.length(), ClickableSpan.class);
            for (ClickableSpan span : clickableSpans){
                string.removeSpan(span);
            }
            mTvTerm.setText(string);
        }
        super.onDestroyView();
        mTvTerm = null;
        if (mPrivacyCheckBox != null){
            mPrivacyCheckBox = null;
        }
        if (mLlHelp != null){
            mLlHelp = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String middleText = getString(R.string.ac_ui_activity_registration_title);
        String rightText = getString(R.string.ac_ui_privacy_tip);
        String privacyHelpContent = getString(R.string.ac_ui_read_privacy, middleText, rightText);
        mTvTerm = view.findViewById(R.id.tv_account_privacy_statement);
        mPrivacyCheckBox = view.findViewById(R.id.cb_account_privacy);
        mLlHelp = view.findViewById(R.id.ll_help);

        // Only user clicks report the state. The later setChecked calls do not fire this click
        // listener, so the parent hears nothing about the initial or forced value.
        mPrivacyCheckBox.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putBoolean("isChecked", mPrivacyCheckBox.isChecked());
            getParentFragmentManager().setFragmentResult("privacyCheckBoxStatus", bundle);
        });

        // Passes "true" when mIsExp is set and "false" otherwise. Any result except the exact
        // string "false" ticks the box below.
        String showPrivacy = AccountConfigManagerUtil.getCountryValue("showPrivacy", mIsExp ? "true" : "false");
        UCLogUtil.i(TAG,"showPrivacy:" + showPrivacy);
        // A non-empty stored value wins over the config and is cleared right after use, so it
        // restores the state only once. "true" ticks the box, and any other non-empty value
        // unticks it.
        String privacy = SPreferenceCommonHelper.getString(BaseApp.mContext, "privacy");
        if (privacy.isEmpty()){
            mPrivacyCheckBox.setChecked(!showPrivacy.equals("false"));
        } else {
            boolean checked = privacy.equals("true");
            mPrivacyCheckBox.setChecked(checked);
            SPreferenceCommonHelper.setString(BaseApp.mContext, "privacy", "");
        }

        if (mIsExp && mHasWesternEurope){ // 海外欧区另外提供隐私条款文字链
            mTvTerm.setText(R.string.ac_ui_uc_privacy_term1);
            mTvTerm.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    ModeMenuContainerActivity.startPrivacyTermPage(requireActivity());
                    requireActivity().overridePendingTransition(R.anim.coui_push_up_enter_activitydialog, R.anim.ac_ui_heytap_zoom_fade_exit);
                }
            });
        } else {
            // 根据文案分别配置链接
            setAgreementText(getActivity(), mTvTerm, privacyHelpContent, middleText, rightText);
        }

        // Stays false if the IDiffProvider lookup or its call throws, including when navigation
        // returns null, so the open-SDK condition below cannot hold.
        boolean isOpenSdk = false;
        try {
            IDiffProvider iDiffProvider = ARouter.getInstance().navigation(IDiffProvider.class);
            isOpenSdk = iDiffProvider.isOpenSdk();
        } catch (Exception e) {
        }

        if (mIsOverSeaOP || (isOpenSdk && OpenClient.get().getOpen().isExp())) //海外OP或海外开放平台时隐藏同意控件并默认勾选
        {
            // INVISIBLE keeps the row's space in the layout, unlike GONE. The forced tick runs
            // last, so it overrides both the stored and the configured state.
            mLlHelp.setVisibility(View.INVISIBLE);
            mPrivacyCheckBox.setChecked(true);
        }
        // resetHelp reads the term text's line count, so it must run after the text has been set
        // above.
        resetHelp();
        showComponent();
    }

    /**
     * Sets a view's visibility from three flags. The view is hidden when reflectionSwitch is
     * false, or when fragmentValue and systemMask are both true; otherwise it is shown. For
     * example, (true, false, true) shows the view, because systemMask is checked only when
     * fragmentValue is true.
     */
    public static void showHelpComponent(View reflectionCheckBox, boolean reflectionSwitch, boolean fragmentValue, boolean systemMask) {
        if (!reflectionSwitch) {
            reflectionCheckBox.setVisibility(View.GONE);
        } else if (fragmentValue) {
            if (systemMask) {
                reflectionCheckBox.setVisibility(View.GONE);
            } else {
                reflectionCheckBox.setVisibility(View.VISIBLE);
            }
        } else {
            reflectionCheckBox.setVisibility(View.VISIBLE);
        }
    }
}
