/*
 * Runs the final step of a registration flow. It shows the account being registered in masked
 * form, with its country code if there is one, and lets the user pick a country and a birthday,
 * type a password and accept the service and privacy terms before submitting. Session data comes
 * from an activity-scoped SessionViewModel shared with the other screens of the same activity: the
 * user name, the country code, the process token and the flow name in mFrom. On submit, mFrom
 * selects one of four RegisterViewModel requests, and a single observer handles every result. A
 * country chosen through mCountryObserver reaches mCallback, which updates the area sent with the
 * request and the display strategies of the birthday and marketing views.
 */
package com.platform.usercenter.ui.register;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.checkbox.COUICheckBox;
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.utils.MaskUtil;
import com.platform.usercenter.ac.utils.PatternUtils;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.ac.utils.StringUtil;
import com.platform.usercenter.account.LoginRegisterTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.data.LoginRegisterBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.observer.SelectCountryObserver;
import com.platform.usercenter.ac.utils.TranslucentBarUtil;
import com.platform.usercenter.support.ui.ModeMenuContainerActivity;
import com.platform.usercenter.support.widget.TextWatcherAdapter;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.tools.ui.ScreenUtils;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.AccountLoginActivity;
import com.platform.usercenter.ui.BaseInjectFragment;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.utils.OverseaOpMarketingCheckboxView;
import com.platform.usercenter.viewmodel.RegisterViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;
import com.platform.usercenter.widget.AccountLoginHeadView;
import com.platform.usercenter.widget.BirthdaySelectView;
import com.platform.usercenter.widget.LinkTouchMovementMethod;
import com.platform.usercenter.widget.PasswordInputViewAllInOne;
import com.platform.usercenter.widget.ServiceAndPrivacyCheckboxView;
import com.platform.usercenter.widget.TouchableSpan;

import java.util.Locale;


import javax.inject.Inject;
import javax.inject.Named;

/**
 * onAttach reads mFactory straight after super.onAttach, so field injection must be done by then
 * or the ViewModel lookups get no factory.
 */
@VisitPage(pid = "AccountSetBirthdayAreaPassFragment")
public class AccountSetBirthdayAreaPassFragment extends BaseInjectFragment {
    public static final String TAG = AccountSetBirthdayAreaPassFragment.class.getSimpleName();

    /**
     * mUserInfoObserver compares the error code of a failed request with this value; a match is
     * shown as a dialog titled with the server message, and any other error is shown as a toast.
     */
    private static final int ERROR_CODE = 1112002;

    /**
     * When false, tapping the country row does nothing; the value is also passed to selectCountry
     * when the view is created.
     */
    @Inject
    @Named("is_exp")
    boolean mIsExp;
    @Inject
    @Named("is_oversea_op")
    boolean mIsOverseaOP;
    /**
     * Builds both the activity-scoped SessionViewModel and the fragment-scoped RegisterViewModel
     * in onAttach.
     */
    @Inject
    ViewModelProvider.Factory mFactory;

    private AccountLoginHeadView mAccountLoginHeadView;
    private TextView mTvCountryResult;
    private COUIButton mBtnNext;
    private COUICheckBox mCbProtocol;
    private PasswordInputViewAllInOne mEtPwd;
    private TextView mTvTips;
    private TextView mTvRegsProtocol;

    private String curDate;

    /**
     * The language of the last non-null country delivered to mCallback, sent as the area in every
     * registration request; it stays null until such a country arrives.
     */
    private String mCountryArea;
    /**
     * Set to "email" when the session user name matches the simple email pattern and to "sms"
     * otherwise; it is used only to label trace events as "email" or "phone".
     */
    private String mType;
    /**
     * Registered as a lifecycle observer in onAttach; it hands selected countries to mCallback.
     */
    private SelectCountryObserver mCountryObserver;

    private RegisterViewModel mRegisterViewModel;
    private ServiceAndPrivacyCheckboxView mServiceAndPrivacyCheckboxView;
    private BirthdaySelectView mBirthdaySelectView;
    private OverseaOpMarketingCheckboxView mOverseaOpMarketingCheckboxView;

    /**
     * Scoped to the activity, so the user name, country code, token and flow name written by
     * earlier screens are visible here, and the success result written back is visible to them.
     */
    private SessionViewModel mSessionViewModel;

    /**
     * Ignores a null country. Otherwise it records the country's language, shows its name, and
     * rebuilds the birthday and marketing strategies for the new area, skipping whichever helper
     * view has not been created yet.
     */
    private final Callback<Country> mCallback = (country) -> {
        if (country == null) {
            return;
        }
        mCountryArea = country.language;
        mTvCountryResult.setText(country.name);
        if (mBirthdaySelectView != null) {
            mBirthdaySelectView.setDisplayStrategy(new BirthdaySelectView.DisplayStrategy(mCountryArea));
        }
        if (mOverseaOpMarketingCheckboxView != null) {
            mOverseaOpMarketingCheckboxView.setDisplayStrategy(new OverseaOpMarketingCheckboxView.OverseaOpDisplayStrategy(mCountryArea));
        }
    };

    /**
     * The session ViewModel is taken from the activity and the register ViewModel from this
     * fragment, so registration requests do not outlive the fragment's ViewModel store. The
     * back-press callback is bound to this fragment's lifecycle and routes the system back action
     * to close, the same handler as the header's back view.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SessionViewModel.class);
        mCountryObserver = new SelectCountryObserver(this, true, this.mCallback);
        mRegisterViewModel = ViewModelProviders.of(this, mFactory).get(RegisterViewModel.class);
        getLifecycle().addObserver(mCountryObserver);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
    }

    /**
     * Pops back to fragment_login, keeping that destination on the stack. popBackStack returns
     * false when fragment_login is not on the stack; then the requesting package gets a login-fail
     * broadcast with reason "cancel" and the activity finishes. The broadcast reads the package
     * name before clearReqPackage clears it, so these two steps must keep their order.
     */
    private void close() {
        NavController navController = findNavController();
        boolean isPop = navController.popBackStack(R.id.fragment_login, false);
        UCLogUtil.i(TAG + ": isPop=" + isPop);
        if (!isPop) {
            SendBroadCastHelper.sendLoginFailBroadcast(requireContext(), GlobalReqPackageManager.getInstance().getPackageName(),
                    30001004, "cancel");
            GlobalReqPackageManager.getInstance().clearReqPackage();
            requireActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only when the host is not AccountLoginActivity does this tint the bar white and set the
        // soft input mode on the window; both run before super.onCreate.
        if (!(requireActivity() instanceof AccountLoginActivity)) {
            TranslucentBarUtil.generateTintBar(requireActivity(), R.color.white);
            requireActivity().getWindow().setSoftInputMode(245);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_write_age_area_pass, container, false);
    }

    @Override
    public void onDestroyView() {
        // Empties the protocol TextView before its view goes away, which drops the TouchableSpans
        // set on it in protocolFormat.
        mTvRegsProtocol.setText("");
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mType must be set before any request result arrives. initView must run before
        // selectCountry, because a country delivered straight away writes to mTvCountryResult.
        // handleTextHint needs mTvTips, which initView assigns.
        String userName = this.mSessionViewModel.mUserName;
        String countryCode = this.mSessionViewModel.mCountryCode;
        if (PatternUtils.matchEmailSimple(userName)) {
            mType = "email";
        } else {
            mType = "sms";
        }
        initView(view);
        mCountryObserver.selectCountry(mIsExp, AccountUtil.getCurRegion());
        handleTextHint(userName, countryCode);
    }

    /**
     * 处理文本提示
     */
    private void handleTextHint(final String account, final String countryCode) {
        // Two template cases come from the branches below. Email accounts, and phone accounts
        // without a country code, fill the first placeholder of the template with "" and the
        // second with the masked account. Phone accounts with a country code fill both. Each
        // inserted value gets the same colour and a bold span.
        final String accountMask = MaskUtil.maskMobile(account);
        // In a right-to-left locale each inserted value is passed through
        // BidiFormatter.unicodeWrap, so it keeps its own direction inside the surrounding text.
        boolean isRTLLanguage = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (PatternUtils.matchEmailSimple(account)) {
            if (isRTLLanguage && !TextUtils.isEmpty(accountMask)) {
                String textResult = BidiFormatter.getInstance().unicodeWrap(accountMask);
                String showMessage = getString(R.string.ac_ui_register_set_password_tips_content_new, "", textResult);
                // The span range is measured on the wrapped string, not on accountMask, because
                // unicodeWrap may add direction marks that change its length. lastIndexOf styles
                // only the last occurrence in the message.
                int startIndex = showMessage.lastIndexOf(textResult);
                int endIndex = startIndex + textResult.length();
                SpannableString spannableString = new SpannableString(showMessage);
                int mediumTextColor = ContextCompat.getColor(requireContext(), R.color.black_d9);
                ForegroundColorSpan textSpanType = new ForegroundColorSpan(mediumTextColor);
                spannableString.setSpan(textSpanType, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(typeSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTips.setText(spannableString);
            } else {
                String showMessage = getString(R.string.ac_ui_register_set_password_tips_content_new, "", accountMask);
                int startIndex = showMessage.lastIndexOf(accountMask);
                // For example, if accountMask has 11 characters and lastIndexOf returns 20, the
                // colour and bold spans both cover characters 20 to 30, since the end index 31 is
                // exclusive.
                int endIndex = startIndex + accountMask.length();
                SpannableString spannableString = new SpannableString(showMessage);
                int mediumTextColor = ContextCompat.getColor(requireContext(), R.color.black_d9);
                ForegroundColorSpan textSpanType = new ForegroundColorSpan(mediumTextColor);
                spannableString.setSpan(textSpanType, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(typeSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvTips.setText(spannableString);
            }
        } else {
            // With an empty country code a phone account is shown like an email account: the
            // template's first argument is "".
            if (TextUtils.isEmpty(countryCode)) {
                if (isRTLLanguage && !TextUtils.isEmpty(accountMask)) {
                    String textResult = BidiFormatter.getInstance().unicodeWrap(accountMask);
                    String showMessage = getString(R.string.ac_ui_register_set_password_tips_content_new, "", textResult);
                    int startIndex = showMessage.lastIndexOf(textResult);
                    int endIndex = startIndex + textResult.length();
                    SpannableString spannableString = new SpannableString(showMessage);
                    int mediumTextColor = ContextCompat.getColor(requireContext(), R.color.black_d9);
                    ForegroundColorSpan textSpanType = new ForegroundColorSpan(mediumTextColor);
                    spannableString.setSpan(textSpanType, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(typeSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvTips.setText(spannableString);
                } else {
                    String showMessage = getString(R.string.ac_ui_register_set_password_tips_content_new, "", accountMask);
                    int startIndex = showMessage.lastIndexOf(accountMask);
                    int endIndex = startIndex + accountMask.length();
                    SpannableString spannableString = new SpannableString(showMessage);
                    int mediumTextColor = ContextCompat.getColor(requireContext(), R.color.black_d9);
                    ForegroundColorSpan textSpanType = new ForegroundColorSpan(mediumTextColor);
                    spannableString.setSpan(textSpanType, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(typeSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvTips.setText(spannableString);
                }
            } else {
                if (isRTLLanguage && !TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(accountMask)) {
                    String textResult = BidiFormatter.getInstance().unicodeWrap(accountMask);
                    String result = BidiFormatter.getInstance().unicodeWrap(countryCode);
                    // Both placeholders are filled here, the wrapped country code first and the
                    // wrapped account second, and each value is then located in the message on its
                    // own.
                    String showMessage = String.format(getString(R.string.ac_ui_register_set_password_tips_content_new), result, textResult);
                    int countryStartIndex = showMessage.lastIndexOf(result);
                    int countryEndIndex = countryStartIndex + result.length();
                    int startIndex = showMessage.lastIndexOf(textResult);
                    int endIndex = startIndex + textResult.length();
                    SpannableString spannableString = new SpannableString(showMessage);
                    int mediumTextColor = ContextCompat.getColor(requireContext(), R.color.black_d9);
                    ForegroundColorSpan mediumTextSpanType = new ForegroundColorSpan(mediumTextColor);
                    ForegroundColorSpan textSpanType = new ForegroundColorSpan(mediumTextColor);
                    // The country code and the account each get their own colour span and their
                    // own bold span. A separate span object is used for each range.
                    spannableString.setSpan(mediumTextSpanType, countryStartIndex, countryEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(textSpanType, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan typeForceSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(typeForceSpan, countryStartIndex, countryEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(typeSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvTips.setText(spannableString);
                } else {
                    // Used for left-to-right locales, or when the account mask is empty, with the
                    // raw country code and mask inserted unwrapped.
                    String showMessage = String.format(getString(R.string.ac_ui_register_set_password_tips_content_new), countryCode, accountMask);
                    int countryStartIndex = showMessage.lastIndexOf(countryCode);
                    int countryEndIndex = countryStartIndex + countryCode.length();
                    int startIndex = showMessage.lastIndexOf(accountMask);
                    int endIndex = startIndex + accountMask.length();
                    SpannableString spannableString = new SpannableString(showMessage);
                    int mediumTextColor = ContextCompat.getColor(requireContext(), R.color.black_d9);
                    ForegroundColorSpan mediumTextSpanType = new ForegroundColorSpan(mediumTextColor);
                    ForegroundColorSpan textSpanType = new ForegroundColorSpan(mediumTextColor);
                    spannableString.setSpan(mediumTextSpanType, countryStartIndex, countryEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(textSpanType, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan typeForceSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(typeForceSpan, countryStartIndex, countryEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(typeSpan, startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvTips.setText(spannableString);
                }
            }
        }
    }

    private void initView(View view) {
        // Both this helper and mCbProtocol are bound to R.id.cb_check. requestSetPassword asks the
        // helper whether the box is checked and tells it to shake.
        mServiceAndPrivacyCheckboxView = new ServiceAndPrivacyCheckboxView(requireActivity(), view.findViewById(R.id.cb_check),
                view.findViewById(R.id.tv_regs_text));

        mBirthdaySelectView = new BirthdaySelectView(requireActivity(), view.findViewById(R.id.v_parent_birthday),
                view.findViewById(R.id.tv_birthday_result));
        // The birthday strategy and the marketing strategy start from the current region and the
        // default locale's country, respectively. mCallback replaces both once a country is
        // chosen.
        mBirthdaySelectView.setDisplayStrategy(new BirthdaySelectView.DisplayStrategy(AccountUtil.getCurRegion()));

        mOverseaOpMarketingCheckboxView = new OverseaOpMarketingCheckboxView(Views.findViewById(view, R.id.receive_news_op), Views.findViewById(view, R
                .id.cb_check_news));
        mOverseaOpMarketingCheckboxView.setDisplayStrategy(new OverseaOpMarketingCheckboxView.OverseaOpDisplayStrategy(Locale.getDefault().getCountry()));
        // When oversea marketing is supported, the password tip under the field is replaced with
        // the format message for that variant.
        if (mOverseaOpMarketingCheckboxView.isSupportOverseaOpMarketing()) {
            TextView tipTv = Views.findViewById(view, R.id.fragment_quick_reg_setpwd_tip);
            tipTv.setText(R.string.ac_ui_quick_register_set_psw_format_op);
        }
        mTvCountryResult = Views.findViewById(view, R.id.tv_country_result);
        mAccountLoginHeadView = Views.findViewById(view, R.id.account_login_head_view);
        mAccountLoginHeadView.getBackView().setOnClickListener(v -> close());
        // The country row opens the picker only when mIsExp is true; NoDoubleClickListener filters
        // out repeated taps.
        Views.findViewById(view, R.id.v_parent_country).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mIsExp) {
                    mCountryObserver.selectCountry(requireContext());
                }
            }
        });

        mTvTips = view.findViewById(R.id.set_info_tips_tv);
        mEtPwd = view.findViewById(R.id.input_password_layout_1);
        mBtnNext = view.findViewById(R.id.fu_btn_bind);
        mCbProtocol = view.findViewById(R.id.cb_check);
        mTvRegsProtocol = view.findViewById(R.id.tv_regs_text);

        mBtnNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                requestSetPassword();
            }
        });

        // Every edit to the password re-evaluates whether the submit button is enabled.
        mEtPwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                resetSubmitBtn(mBtnNext);
            }
        });

        // resetSubmitBtn looks only at the password, so toggling the box just re-runs the same
        // check. The terms gate is applied in requestSetPassword instead.
        mCbProtocol.setOnStateChangeListener((checkBox, state) -> resetSubmitBtn(mBtnNext));

        String uc_privacy_term = getString(R.string.ac_ui_uc_privacy_term);
        String ac_ui_activity_registration_title = getString(R.string.ac_ui_activity_registration_title);
        // Builds the agreement sentence with the privacy-term title and the registration title as
        // its two arguments. protocolFormat then finds both titles in it to attach their links.
        String ac_ui_third_set_pwd_head_read_agree = String.format(getString(R.string.ac_ui_third_set_pwd_head_read_agree), uc_privacy_term, ac_ui_activity_registration_title);
        protocolFormat(uc_privacy_term, ac_ui_activity_registration_title, ac_ui_third_set_pwd_head_read_agree);
        // Sets the initial button state, which is disabled while the password field is empty.
        resetSubmitBtn(mBtnNext);
    }

    /**
     * Finds each title's last occurrence in protocolText and covers it with a TouchableSpan. For
     * example, if regs is 7 characters long and lastIndexOf finds it at 18, the span over it
     * covers 18 to 25 and opens the privacy-term page. The span over serviceProtocol opens the
     * user-term page. Both pages are started with BaseApp.mContext rather than the fragment's
     * context.
     */
    private void protocolFormat(String regs, String serviceProtocol, String protocolText) {
        int strUserAgreement = protocolText.lastIndexOf(regs);
        int strPrivacyPolicy = protocolText.lastIndexOf(serviceProtocol);
        int lenUserAgreement = regs.length();
        int lenPrivacyPolicy = serviceProtocol.length();

        SpannableString spannableProtocolText = new SpannableString(protocolText);
        int color = ContextCompat.getColor(requireActivity(), R.color.account_color_privacy_help);
        int clickedTextColor = ContextCompat.getColor(requireActivity(), R.color.color_preference_jump_status_color);
        // 点击隐私条款
        TouchableSpan privateTerm = new TouchableSpan(color, clickedTextColor) {
            @Override
            public void onClick(@NonNull View widget) {
                ModeMenuContainerActivity.startPrivacyTermPage(BaseApp.mContext);
            }
        };
        // 点击用户条款
        TouchableSpan userTerm = new TouchableSpan(color, clickedTextColor) {
            @Override
            public void onClick(@NonNull View widget) {
                ModeMenuContainerActivity.startUserTermPage(BaseApp.mContext);
            }
        };
        spannableProtocolText.setSpan(privateTerm, strUserAgreement, strUserAgreement + lenUserAgreement, SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableProtocolText.setSpan(userTerm, strPrivacyPolicy, lenPrivacyPolicy + strPrivacyPolicy, SPAN_EXCLUSIVE_EXCLUSIVE);

        // The transparent highlight stops the TextView painting its default highlight over a
        // tapped link. LinkTouchMovementMethod routes touches on the text to the spans.
        mTvRegsProtocol.setHighlightColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        mTvRegsProtocol.setText(spannableProtocolText);
        mTvRegsProtocol.setMovementMethod(new LinkTouchMovementMethod());

    }

    /**
     * 设置密码
     */
    private void requestSetPassword() {
        // An unchecked terms box shakes and stops here, before the password is checked or any
        // request is sent.
        if (!mServiceAndPrivacyCheckboxView.isChecked()) {
            mServiceAndPrivacyCheckboxView.playAnimationShake();
            return;
        }

        String passWord = mEtPwd.getInputContentNoTrim();
        boolean hasError = false;
        int errorCode = 0;
        // checkPswIsLegal's result maps 1, 2 and 3 to the empty, length and format messages. Any
        // other value counts as a valid password and the request goes ahead.
        int pswState = StringUtil.checkPswIsLegal(passWord);
        if (pswState == 1) {
            hasError = true;
            errorCode = R.string.ac_ui_quick_register_set_psw_empty;
        } else if (pswState == 2) {
            hasError = true;
            errorCode = R.string.ac_ui_quick_register_set_psw_length_error;
        } else if (pswState == 3) {
            hasError = true;
            errorCode = R.string.ac_ui_quick_register_set_psw_error;
        }

        if (hasError) {
            CustomToast.showToast(requireActivity(), errorCode);
            return;
        }

        KeyboardUtils.hideSoftKeyboard(mEtPwd);
        // mFrom names the flow that led to this screen and selects one of four requests. Any other
        // value sends nothing, with no message.
        String loginRegisterComplete = mSessionViewModel.mFrom;

        UCLogUtil.e(TAG, "from is " + loginRegisterComplete);
        if (TextUtils.equals(loginRegisterComplete, "verify_code_register")) {
            UCLogUtil.i(TAG, "from_new_user_register");
            // Stays null when oversea marketing is not supported, so the request carries no
            // marketing choice; otherwise it carries the box's state.
            Boolean checked = null;
            if (mOverseaOpMarketingCheckboxView.isSupportOverseaOpMarketing()) {
                checked = mOverseaOpMarketingCheckboxView.isChecked();
            }
            mRegisterViewModel.registerSetPasswordAndLogin(mSessionViewModel.mUserName, mSessionViewModel.mCountryCode,
                    mCountryArea, mBirthdaySelectView.result(), mSessionViewModel.mProcessToken, passWord, checked)
                    .observe(this, mUserInfoObserver);
        } else if (TextUtils.equals(loginRegisterComplete, "verify_code_auto_register")) {
            // Only this flow reads isNewRegister from the navigation arguments, so those arguments
            // must be present when arriving through it.
            boolean isNewRegister = AccountSetBirthdayAreaPassFragmentArgs.fromBundle(requireArguments()).getIsNewRegister();
            Boolean checked = null;
            if (mOverseaOpMarketingCheckboxView.isSupportOverseaOpMarketing()) {
                checked = mOverseaOpMarketingCheckboxView.isChecked();
            }
            mRegisterViewModel.registerSaveAndCreateUser(mSessionViewModel.mProcessToken, mSessionViewModel.mUserName,
                    mCountryArea, mSessionViewModel.mCountryCode, mBirthdaySelectView.result(), passWord,
                    isNewRegister, checked)
                    .observe(getViewLifecycleOwner(), mUserInfoObserver);
        } else if (TextUtils.equals(loginRegisterComplete, "REGISTER")) {
            mRegisterViewModel.oneKeyRegisterSaveAndCreateUser(mSessionViewModel.mUserName, passWord, mCountryArea,
                    mBirthdaySelectView.result(), mSessionViewModel.mProcessToken)
                    .observe(getViewLifecycleOwner(), mUserInfoObserver);
        } else if (TextUtils.equals(loginRegisterComplete, "half_register")) {
            mRegisterViewModel.registerAndLogin(mSessionViewModel.mUserName, mSessionViewModel.mCountryCode, passWord,
                    mCountryArea, mBirthdaySelectView.result(), mSessionViewModel.mProcessToken).observe(getViewLifecycleOwner(), mUserInfoObserver);
        }
    }

    /**
     * Success needs both a success status and non-null data. The account is then stored in the
     * session as a LoginRegisterBean tagged "verify_code_auto_register", for every flow, and
     * mLoginRegisterProcessComplete is set to true for whoever observes it. An error uploads the
     * same trace event with "code, message" in place of "success". Statuses that are neither
     * success nor error are ignored.
     */
    private final Observer<Resource<UserInfo>> mUserInfoObserver = resource -> {
        if (Resource.isSuccessed(resource.status) && resource.data != null) {
            AutoTrace.Companion.get().upload(LoginRegisterTrace
                    .autoRegSuccess("success", TextUtils.equals(mType, "sms") ? "phone" : "email"));
            mSessionViewModel.mLoginRegisterBean = new LoginRegisterBean("verify_code_auto_register",
                    resource.data);
            mSessionViewModel.mLoginRegisterProcessComplete.setValue(true);
        } else if (Resource.isError(resource.status)) {
            AutoTrace.Companion.get().upload(LoginRegisterTrace.autoRegSuccess(resource.code + ", " + resource.message,
                    TextUtils.equals(mType, "sms") ? "phone" : "email"));
            if (resource.code == ERROR_CODE) {
                new COUIAlertDialogBuilder(requireActivity())
                        .setTitle(resource.message)
                        .setPositiveButton(R.string.ac_ui_i_have_know, (dialog, which) -> dialog.dismiss())
                        .create().show();
            } else {
                CustomToast.showToast(requireActivity(), resource.message);
            }
        }
    };

    private void resetSubmitBtn(COUIButton button) {
        // The button is enabled whenever the password field is non-empty; password rules are
        // checked only on submit.
        boolean enable = !TextUtils.isEmpty(mEtPwd.getInputContent());
        button.setEnabled(enable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause: screen capture is disallowed through ScreenUtils while the page is
        // in the foreground and allowed again when it pauses.
        ScreenUtils.setDisableScreenShot(requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenUtils.setAllowScreenShot(requireActivity());
    }
}
