/*
 * Builds the consent line shown beside a checkbox: agreement text in which named terms become
 * tappable links that open the user-terms page, the privacy-terms page or a carrier-supplied URL.
 * A newInstance call stores the protocol type, and optionally the traffic text and URL, in the
 * arguments. onViewCreated reads them and hands the TextView to trafficProtocol or handleTextHint.
 * It then checks or clears the checkbox from a per-country "showPrivacy" value and saves that
 * value. The injected mIsExp and mIsOverSeaOP are read in onViewCreated, so injection has to
 * happen before the view is created for them to take effect.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.account.R;
import com.platform.usercenter.support.ui.ModeMenuContainerActivity;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.utils.AccountConfigManagerUtil;
import com.platform.usercenter.widget.LinkTouchMovementMethod;
import com.platform.usercenter.widget.TouchableSpan;


import javax.inject.Named;
import javax.inject.Inject;

public class AccountAgreePolicyFragment extends Fragment {

    private static final String TAG = "AccountAgreePolicyFragment";

    /**
     * Argument key for the protocol type; its value decides which text builder onViewCreated uses.
     */
    public static final String PROTOCOL_KEY = "PROTOCOL_KEY";
    /**
     * Protocol type that sends the traffic text to trafficProtocol, adding a third link after the
     * user and privacy terms.
     */
    public static final String PROTOCOL_HALF_LOGIN_TRAFFIC = "PROTOCOL_HALF_LOGIN_TRAFFIC";
    /**
     * Protocol type that makes handleTextHint use other labels, another format and a smaller text
     * size, and swap the two link targets.
     */
    public static final String PROTOCOL_SET_P = "PROTOCOL_SET_P";
    /**
     * Argument keys for the URL the traffic link opens and the visible traffic text.
     */
    public static final String TRAFFIC_URL = "trafficUrl";
    public static final String TRAFFIC_KEY = "traffic";

    /**
     * onViewCreated overwrites this with the argument value whenever arguments exist, using "" if
     * the key is missing, so this default applies only when the fragment has no arguments.
     */
    private String mProtocolType = PROTOCOL_SET_P;

    /**
     * Read in onViewCreated as the "true"/"false" default passed with the "showPrivacy" country
     * lookup.
     */
    @Named("is_exp")
    @Inject
    boolean mIsExp;

    /**
     * When true, onViewCreated hides ll_help with INVISIBLE, which keeps its space in the layout.
     */
    @Named("is_oversea_op")
    @Inject
    boolean mIsOverSeaOP;

    /**
     * Stores only the protocol type. If the type is PROTOCOL_HALF_LOGIN_TRAFFIC, the traffic text
     * read back is null, so trafficProtocol adds no carrier link.
     */
    public static AccountAgreePolicyFragment newInstance(String protocolType) {

        AccountAgreePolicyFragment accountAgreePolicyFragment = new AccountAgreePolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PROTOCOL_KEY, protocolType);
        accountAgreePolicyFragment.setArguments(bundle);
        return accountAgreePolicyFragment;
    }

    /** 富文本处理 */
    private void trafficProtocol(final TextView textView, final String traffic) {

        // The two labels are put into the ac_ui_read_privacy format, and the same label strings
        // are searched for later to place the link spans.
        String accountText = getString(R.string.ac_ui_activity_registration_title);
        String ucText = getString(R.string.ac_ui_privacy_tip);
        String privacyTips = String.format(getString(R.string.ac_ui_read_privacy), accountText, ucText);
        // The traffic text is appended after " & " only when it is non-empty; the traffic span
        // below uses the same check so it always has text to cover.
        if (!TextUtils.isEmpty(traffic)) {
            // 用户协议 和 隐私 ，  & 运营商协议 ，中间加一个 &
            privacyTips = privacyTips + " & " + traffic;
        }
        SpannableString reflowString = new SpannableString(privacyTips);
        // 设置富文本超链接
        int color = ContextCompat.getColor(requireActivity(), R.color.account_color_privacy_help);
        // Each span gets a normal colour and a separate pressed colour; the traffic span reuses
        // both.
        int pressColor = ContextCompat.getColor(requireActivity(), R.color.color_preference_jump_status_color);
        // The agree span opens the user-terms page and the help span opens the privacy-terms page,
        // both started with the application context BaseApp.mContext.
        TouchableSpan agreeSpan = new TouchableSpan(color, pressColor) {
            @Override
            public void onClick(@NonNull View view) {
                ModeMenuContainerActivity.startUserTermPage(BaseApp.mContext);
            }
        };
        TouchableSpan helpSpan = new TouchableSpan(color, pressColor) {
            @Override
            public void onClick(@NonNull View view) {
                ModeMenuContainerActivity.startPrivacyTermPage(BaseApp.mContext);
            }
        };

        int accountTextLen = accountText.length();
        int accountTextIndex = privacyTips.lastIndexOf(accountText);
        reflowString.setSpan(agreeSpan, accountTextIndex, accountTextIndex + accountTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int ucTextLen = ucText.length();
        int ucTextIndex = privacyTips.lastIndexOf(ucText);
        reflowString.setSpan(helpSpan, ucTextIndex, ucTextIndex + ucTextLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(traffic)) {
            TouchableSpan trafficTermSpan = new TouchableSpan(color, pressColor) {
                @Override
                public void onClick(@NonNull View view) {
                    // The URL is read from the arguments at tap time; with no arguments the tap
                    // does nothing.
                    if (getArguments() == null) {
                        return;
                    }
                    // A missing URL is passed on as "" rather than null.
                    String url = getArguments().getString(TRAFFIC_URL, "");
                    // The web page is opened through an implicit intent action, with the URL
                    // carried in the "extra_key_param" extra.
                    Intent intent = new Intent("com.platform.usercenter.intent.action.acount_web_loading");
                    intent.putExtra("extra_key_param", url);
                    startActivity(intent);
                }
            };
            // Because the traffic text was appended last, lastIndexOf finds that appended copy
            // even if the same words appear earlier in the sentence.
            int trafficTermTextIndex = privacyTips.lastIndexOf(traffic);
            reflowString.setSpan(trafficTermSpan, trafficTermTextIndex, trafficTermTextIndex + traffic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A transparent highlight stops the tapped span from being painted with the default
        // selection colour. LinkTouchMovementMethod is set after the text so taps on the spans
        // reach their onClick.
        textView.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
        textView.setText(reflowString);
        textView.setMovementMethod(new LinkTouchMovementMethod());
    }

    /** 使用 openSdk 拼接富文本展示 */
    private void trafficProtocolOnOpenSdk(final TextView textView, final String traffic) {

        String conflictBtnText = getString(R.string.account_conflict_btn);
        // The string is built before the empty check, but with an empty or null traffic value the
        // view is cleared and the method returns without using it.
        String protocolText = conflictBtnText + " " + traffic;
        if (TextUtils.isEmpty(traffic)) {
            textView.setText("");
            return;
        }
        SpannableString reflowString = new SpannableString(protocolText);
        // 设置富文本超链接
        int color = ContextCompat.getColor(requireActivity(), R.color.nx_color_primary_color);
        TouchableSpan trafficTermSpan = new TouchableSpan(color, color) {
            @Override
            public void onClick(@NonNull View view) {
                if (getArguments() == null) {
                    return;
                }
                String url = getArguments().getString(TRAFFIC_URL, "");
                Intent intent = new Intent("com.platform.usercenter.intent.action.acount_web_loading");
                intent.putExtra("extra_key_param", url);
                startActivity(intent);
            }
        };
        // Only the traffic part is linked; the conflict-button prefix and the space stay plain.
        // With a five-character prefix, the span starts at index 6.
        int trafficTermTextIndex = protocolText.lastIndexOf(traffic);
        reflowString.setSpan(trafficTermSpan, trafficTermTextIndex, trafficTermTextIndex + traffic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
        textView.setText(reflowString);
        textView.setMovementMethod(new LinkTouchMovementMethod());
    }

    public void handleTextHint(TextView textView) {
        // By default the two labels are put into the half_screen_whth format, and the agree and
        // help spans link them to the user-terms and privacy-terms pages.
        String accountStr = getString(R.string.ac_ui_activity_registration_title);
        String ucStr = getString(R.string.ac_ui_uc_privacy_term);
        String origin = getString(R.string.half_screen_whth, accountStr, ucStr);

        int color = ContextCompat.getColor(requireActivity(), R.color.ac_color_007BFF);
        TouchableSpan agreeSpan = new TouchableSpan(color, color) {
            @Override
            public void onClick(@NonNull View view) {
                ModeMenuContainerActivity.startUserTermPage(BaseApp.mContext);
            }
        };
        TouchableSpan helpSpan = new TouchableSpan(color, color) {
            @Override
            public void onClick(@NonNull View view) {
                ModeMenuContainerActivity.startPrivacyTermPage(BaseApp.mContext);
            }
        };

        // PROTOCOL_SET_P 类型下改变文案和字号，并交换两个链接
        if (PROTOCOL_SET_P.equalsIgnoreCase(mProtocolType)) {
            // After the swap below, the first label opens the privacy-terms page and the second
            // opens the user-terms page.
            accountStr = getString(R.string.facebook_private_term);
            ucStr = getString(R.string.account_use_protocal);
            origin = String.format(getString(R.string.ac_ui_third_set_pwd_head_read_agree), accountStr, ucStr);
            // getDimensionPixelOffset already returns pixels, so the size is set with
            // COMPLEX_UNIT_PX to avoid converting it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.uc_12_sp));
            TouchableSpan spanTemp = agreeSpan;
            agreeSpan = helpSpan;
            helpSpan = spanTemp;
        }

        // The indices are taken after the possible replacement, so they match the final text and
        // labels; each label must be present in that text.
        int accounIndex = origin.lastIndexOf(accountStr);
        int ucIndex = origin.lastIndexOf(ucStr);
        int accounLen = accountStr.length();
        int ucLen = ucStr.length();
        SpannableString reflowString = new SpannableString(origin);
        reflowString.setSpan(agreeSpan, accounIndex, accounIndex + accounLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reflowString.setSpan(helpSpan, ucIndex, ucIndex + ucLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
        textView.setText(reflowString);
        textView.setMovementMethod(new LinkTouchMovementMethod());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_account_login_privacy_help, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TextView textView = view.findViewById(R.id.tv_account_privacy_statement);
        final COUICheckBox checkBox = view.findViewById(R.id.cb_account_privacy);
        if (mIsOverSeaOP) {
            view.findViewById(R.id.ll_help).setVisibility(View.INVISIBLE);
        }
        // Stays "" without arguments, but getString(TRAFFIC_KEY) returns null when the key is
        // absent; trafficProtocol treats both as empty.
        String content = "";
        if (getArguments() != null) {
            mProtocolType = getArguments().getString(PROTOCOL_KEY, "");
            content = getArguments().getString(TRAFFIC_KEY);
        }
        // An empty type gives the two-link text, PROTOCOL_HALF_LOGIN_TRAFFIC adds the traffic
        // link, and any other type, including PROTOCOL_SET_P, goes to handleTextHint.
        if (TextUtils.isEmpty(mProtocolType)) {
            trafficProtocol(textView, "");
        } else if (PROTOCOL_HALF_LOGIN_TRAFFIC.equals(mProtocolType)) {
            trafficProtocol(textView, content);
        } else {
            handleTextHint(textView);
        }
        String showPrivacy = AccountConfigManagerUtil.getCountryValue("showPrivacy", mIsExp ? "true" : "false");
        // Only the exact string "false" clears the box; any other value, such as "FALSE" or "0",
        // checks it.
        if (showPrivacy.equals("false")) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
        // The value is saved under "privacy" on every view creation, whichever branch set the
        // checkbox.
        SPreferenceCommonHelper.setString(BaseApp.mContext, "privacy", showPrivacy);
        UCLogUtil.i(TAG, "showPrivacy:" + showPrivacy);
    }

    /**
     * Used for the traffic case: with type PROTOCOL_HALF_LOGIN_TRAFFIC, the traffic text becomes a
     * third link that opens trafficUrl.
     */
    public static AccountAgreePolicyFragment newInstance(String protocolType, String traffic, String trafficUrl) {

        AccountAgreePolicyFragment accountAgreePolicyFragment = new AccountAgreePolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PROTOCOL_KEY, protocolType);
        bundle.putString(TRAFFIC_KEY, traffic);
        bundle.putString(TRAFFIC_URL, trafficUrl);
        accountAgreePolicyFragment.setArguments(bundle);
        return accountAgreePolicyFragment;
    }
}
