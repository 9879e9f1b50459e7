/*
 * Runs the screen where a user who signed in through a third-party account picks a country or
 * region, enters a password, accepts the terms and submits. init takes both view models from the
 * activity scope and then runs initView, initListener and initData in that order. The countryCode
 * field is set by the default-country loader callback or by the picker result, and submit reads
 * it. submit branches on ThirdConstant.getCurWorkflow() (100, 200, 301 or 305) and sends a
 * different request for each, observed by a matching observer that hides the loading dialog and
 * then finishes login, shows an error, or switches to the change-bind fragment. Screenshots are
 * blocked while the fragment is resumed.
 */
package com.platform.usercenter.third.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.checkbox.COUICheckBox;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils;
import com.platform.usercenter.ac.support.widget.CircleNetworkImageView;
import com.platform.usercenter.ac.utils.MaskUtil;
import com.platform.usercenter.ac.utils.NetErrorUtil;
import com.platform.usercenter.ac.utils.StringUtil;
import com.platform.usercenter.account.R;
import com.platform.usercenter.account.SetPasswordTrace;
import com.platform.usercenter.account.third.data.AuthorizedBean;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.Status;
import com.platform.usercenter.country.DefaultCountryLoader;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.country.ui.CountryActivity;
import com.platform.usercenter.support.widget.TextWatcherAdapter;
import com.platform.usercenter.third.bean.SetPasswordBean;
import com.platform.usercenter.third.bean.entity.ThirdAccountInfo;
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam;
import com.platform.usercenter.third.bean.response.BindLoginResponse;
import com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse;
import com.platform.usercenter.third.data.request.BindLoginParam;
import com.platform.usercenter.third.global.ThirdConstant;
import com.platform.usercenter.third.helper.ThirdLoginStatistic;
import com.platform.usercenter.support.widget.PasswordInputViewV3;
import com.platform.usercenter.third.viewmodel.ThirdAccountViewModel;
import com.platform.usercenter.third.viewmodel.ThirdLoginViewModel;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.tools.ui.ScreenUtils;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.utils.OverseaOpMarketingCheckboxView;
import com.platform.usercenter.widget.BirthdaySelectView;
import com.platform.usercenter.widget.ServiceAndPrivacyCheckboxView;

public class ThirdCountryRegionPassFragment extends BaseThirdFragment {
    /**
     * Ties the picker launched in initListener to the result check in onActivityResult.
     */
    private static final int REQUESTCODE_SELECT_COUNTRYCODE = 950;
    /**
     * When a reply has success false but its error carries this code, every observer below still
     * finishes login with error.errorData.responseData instead of showing the error.
     */
    private static final int ERROR_CODE = 1112005;
    private ThirdAccountViewModel viewModel;
    private ThirdLoginViewModel mThirdLoginViewModel;
    private ConstraintLayout vHeadParent;
    private CircleNetworkImageView ivHead;
    private TextView tvEmail;
    private ConstraintLayout vCountry;
    private TextView tvTopTips;
    private PasswordInputViewV3 vPassword;
    private COUIButton vSubmit;
    private ServiceAndPrivacyCheckboxView mServiceAndPrivacyCheckboxView;
    private BirthdaySelectView mBirthdaySelectView;
    private OverseaOpMarketingCheckboxView mOverseaOpMarketingCheckboxView;
    private TextView tvCountryTips;
    private TextView tvCountryResult;

    /**
     * Holds the selected Country's language value, not a phone prefix, and submit sends it as
     * accountLanguage. It stays null until a loader callback or a picker result sets it.
     */
    private String countryCode;

    /**
     * Used only on workflow 301. On success it saves the returned process token first and then
     * calls bindLogin, so the password step and the bind step run one after the other. Loading
     * updates fall through both branches and change nothing.
     */
    private final Observer<Resource<SetPasswordBean.Response>> mSetPwdObserver = resource -> {
        if (Resource.isSuccessed(resource.status)) {
            mBaseActivity.hideLoading();
            viewModel.saveProcessToken(resource.data.processToken);
            bindLogin();
        } else if (Resource.isError(resource.status)) {
            mBaseActivity.hideLoading();
            toast(resource.message);
        }
    };

    /**
     * Sends a BindLoginParam built from the processToken string read from shared preferences, plus
     * a false flag. The observer uses the fragment itself as lifecycle owner.
     */
    private void bindLogin() {
        BindLoginParam param = new BindLoginParam(SPreferenceCommonHelper.getString(BaseApp.mContext, "processToken"), false);
        mThirdLoginViewModel.bindLogin(param).observe(this, resource -> {
            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                mBaseActivity.hideLoading();
                CustomToast.showToast(BaseApp.mContext, getString(R.string.third_bind_success));
                AutoTrace.Companion.get().upload(SetPasswordTrace.nextBtn("success", ThirdLoginStatistic.eventIdLoginRegister()));
                viewModel.loginSuccess(mBaseActivity, resource.data);
            } else if (Resource.isError(resource.status)) {
                mBaseActivity.hideLoading();
                // The trace result is the error code joined directly to the message text.
                AutoTrace.Companion.get().upload(SetPasswordTrace.nextBtn(resource.code + resource.message, ThirdLoginStatistic.eventIdLoginRegister()));
                // An account-bound error that carries data switches the workflow to 302 and stores
                // the error data in the activity-scoped view model, so the next fragment can reach
                // it through that same view model. Any other error only shows its message.
                if (resource.data != null && resource.code == BindLoginResponse.ERROR_ACCOUNT_BOUND) {
                    ThirdConstant.setCurWorkflow(302);
                    viewModel.setBindLoginError(resource.data.errorData);
                    switchFragment(new ThirdChangeBindFragment());
                } else {
                    toast(resource.message);
                }
            }
        });
    }

    /** An update without data is handled here: an error hides the loading dialog and tells it. */
    private boolean noDataShown(Resource<?> resource) {
        if (resource.data != null) {
            return false;
        }
        if (Resource.isError(resource.status)) {
            mBaseActivity.hideLoading();
            mBaseActivity.showNetErrorToast();
        }
        // Returns true for every update without data, including a success without data. In that
        // case the caller stops and the loading dialog stays shown.
        return true;
    }

    // Facebook登陆后设置密码
    private Observer<Resource<com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse>> emailObserver = resource -> {
        Status status = resource.status;
        // Updates without data, such as loading states, are ignored here, and the loading dialog
        // is left as it is, unless the update is an error.
        if (noDataShown(resource)) {
            return;
        }
        mBaseActivity.hideLoading();
        // A successful reply whose success flag is true completes login with the response
        // data.
        if (Resource.isSuccessed(status)) {
            // When success is false, the error code decides the outcome. ERROR_CODE saves the
            // process token from errorData and then logs in. Any other code shows that code and
            // message. A missing error object shows the generic network toast.
            if (resource.data.success) {
                viewModel.loginSuccess(mBaseActivity, resource.data.data);
            } else {
                if (resource.data.error != null) {
                    if (resource.data.error.code == ERROR_CODE) {
                        viewModel.saveProcessToken(resource.data.error.errorData.processToken);
                        viewModel.loginSuccess(mBaseActivity, resource.data.error.errorData.responseData);
                    } else {
                        // Appending an empty string turns the numeric code into the String that
                        // showErrorToast takes.
                        NetErrorUtil.showErrorToast(BaseApp.mContext, resource.data.error.code + "", resource.data.error.message);
                    }
                } else {
                    mBaseActivity.showNetErrorToast();
                }
            }
        } else {
            mBaseActivity.showNetErrorToast();
        }
    };

    /**
     * Observer for workflow 200. It has the same shape as emailObserver, but it shows a
     * bind-success toast and uploads a trace on each outcome. The ERROR_CODE path does not save a
     * process token.
     */
    private Observer<Resource<com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse>> accountObserver = resource -> {
        if (noDataShown(resource)) {
            return;
        }
        mBaseActivity.hideLoading();
        if (Resource.isSuccessed(resource.status)) {
            if (resource.data.success) {
                CustomToast.showToast(BaseApp.mContext, getString(R.string.third_bind_success));
                AutoTrace.Companion.get().upload(SetPasswordTrace.nextBtn("success", ThirdLoginStatistic.eventIdLoginRegister()));
                viewModel.loginSuccess(mBaseActivity, resource.data.data);
            } else {
                if (resource.data.error == null) {
                    mBaseActivity.showNetErrorToast();
                } else if (resource.data.error.code == ERROR_CODE) {
                    CustomToast.showToast(BaseApp.mContext, getString(R.string.third_bind_success));
                    AutoTrace.Companion.get().upload(SetPasswordTrace.nextBtn("success", ThirdLoginStatistic.eventIdLoginRegister()));
                    viewModel.loginSuccess(mBaseActivity, resource.data.error.errorData.responseData);
                } else {
                    // The trace result is the error code and message joined with no separator.
                    final String resultCode = resource.data.error.code + resource.data.error.message;
                    AutoTrace.Companion.get().upload(SetPasswordTrace.nextBtn(resultCode, ThirdLoginStatistic.eventIdLoginRegister()));
                    NetErrorUtil.showErrorToast(BaseApp.mContext, resource.data.error.code + "", resource.data.error.message);
                }
            }
        } else {
            mBaseActivity.showNetErrorToast();
        }
    };

    /**
     * Observer for workflow 305. It differs from accountObserver only on the ERROR_CODE path,
     * which uploads the success trace but shows no toast.
     */
    private Observer<Resource<com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse>> changeBindObserver = resource -> {
        if (noDataShown(resource)) {
            return;
        }
        mBaseActivity.hideLoading();
        if (Resource.isSuccessed(resource.status)) {
            if (resource.data.success) {
                CustomToast.showToast(BaseApp.mContext, getString(R.string.third_bind_success));
                AutoTrace.Companion.get().upload(SetPasswordTrace.nextBtn("success", ThirdLoginStatistic.eventIdLoginRegister()));
                viewModel.loginSuccess(mBaseActivity, resource.data.data);
            } else {
                if (resource.data.error == null) {
                    mBaseActivity.showNetErrorToast();
                } else if (resource.data.error.code == ERROR_CODE) {
                    AutoTrace.Companion.get().upload(SetPasswordTrace.nextBtn("success", ThirdLoginStatistic.eventIdLoginRegister()));
                    viewModel.loginSuccess(mBaseActivity, resource.data.error.errorData.responseData);
                } else {
                    AutoTrace.Companion.get().upload(SetPasswordTrace.nextBtn(resource.data.error.code + resource.data.error.message, ThirdLoginStatistic.eventIdLoginRegister()));
                    NetErrorUtil.showErrorToast(BaseApp.mContext, resource.data.error.code + "", resource.data.error.message);
                }
            }
        } else {
            mBaseActivity.showNetErrorToast();
        }
    };

    @Override
    public int getContentResource() {
        return R.layout.fragment_set_country_region_pass_email;
    }

    @Override
    protected void init() {
        super.init();
        AutoTrace.Companion.get().upload(SetPasswordTrace.page(ThirdLoginStatistic.eventIdLoginRegister()));
        // Both view models are scoped to the activity, so their state is shared with the other
        // fragments that switchFragment shows in it. The same factory class builds both.
        viewModel = ViewModelProviders.of(requireActivity(), new ThirdAccountViewModel.Factory()).get(ThirdAccountViewModel.class);
        mThirdLoginViewModel = ViewModelProviders.of(requireActivity(), new ThirdAccountViewModel.Factory()).get(ThirdLoginViewModel.class);
        // initView must run first, because the listeners and initData use the view fields it
        // assigns.
        initView();
        initListener();
        initData();
    }

    /**
     * Fills the tip text from the stored account info and colors the account part of it. When no
     * account info exists, the tip is left as it is.
     */
    private void handleTipTextFormat() {
        String tip = getString(R.string.ac_ui_register_set_password_tips);
        ThirdAccountInfo info = viewModel.getAccountInfo();
        if (info != null) {
            String account = info.getShowAccount();
            // This local value is the phone prefix from the account info. It shadows the
            // countryCode field, which holds a country language value.
            String countryCode = info.phoneCountryCode;
            String content;
            if (info.isPhone()) {
                content = String.format(tip, countryCode, account);
            } else {
                // A non-phone account fills the second placeholder with an empty string, so only
                // the account appears.
                content = String.format(tip, account, "");
            }
            if (info.isPhone()) {
                int countryCodeIndex = content.lastIndexOf(countryCode);
                int accountIndex = content.lastIndexOf(account);
                int countryCodeLenth = countryCode.length();
                int accountCodeLenth = account.length();
                SpannableString spannableString = new SpannableString(content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.nx_color_primary_color));
                spannableString.setSpan(colorSpan, countryCodeIndex, countryCodeIndex + countryCodeLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The same span object is passed a second time, and a Spannable moves a span that
                // is already attached. The final colored range therefore runs from the start of
                // the country code to the end of the account, including the text between them.
                spannableString.setSpan(colorSpan, countryCodeIndex, accountIndex + accountCodeLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTopTips.setText(spannableString);
                return;
            }

            int accountIndex = content.lastIndexOf(account);
            int accountCodeLenth = account.length();
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.nx_color_primary_color));
            spannableString.setSpan(colorSpan, accountIndex, accountIndex + accountCodeLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTopTips.setText(spannableString);
        }
    }

    private void initData() {
        COUIToolbar toolbar = Views.findViewById(mContentView, R.id.toolbar);
        toolbar.setTitle(getString(R.string.ac_ui_title_account_set_new));
        toolbar.setNavigationIcon(R.drawable.icon_login_exit);
        toolbar.setNavigationOnClickListener(v -> mBaseActivity.onBackPressed());

        // Overseas builds start from the device's current region, and the country row stays
        // selectable. Other builds start from CN, drop the row's drawables and keep a 6dp right
        // padding. In those builds the click listener opens no picker, so the region is fixed.
        if (UCRuntimeEnvironment.sIsExp) {
            //默认选中当前区域国家码
            DefaultCountryLoader.getCountryByArea(UCDeviceInfoUtil.getCurRegion(), country -> {
                // Each callback makes the same updates as setCountryCode: it stores the language,
                // shows the name, rebuilds the birthday and marketing strategies for that value
                // and rechecks the submit button.
                countryCode = country.language;
                tvCountryResult.setText(country.name);
                mOverseaOpMarketingCheckboxView.setDisplayStrategy(new OverseaOpMarketingCheckboxView.OverseaOpDisplayStrategy(countryCode));
                mBirthdaySelectView.setDisplayStrategy(new BirthdaySelectView.DisplayThirdStrategy(countryCode));
                resetSubmitBtn(vSubmit);
            });
        } else {
            //默认选中中国
            tvCountryTips.setText(getString(R.string.third_login_country_region_hint));
            DefaultCountryLoader.getCountryByArea("CN", country -> {
                countryCode = country.language;
                tvCountryResult.setText(country.name);
                tvCountryResult.setCompoundDrawables(null, null, null, null);
                tvCountryResult.setPadding(0, 0, DisplayUtils.dip2px(requireContext(), 6f), 0);
                mBirthdaySelectView.setDisplayStrategy(new BirthdaySelectView.DisplayThirdStrategy(countryCode));
                mOverseaOpMarketingCheckboxView.setDisplayStrategy(new OverseaOpMarketingCheckboxView.OverseaOpDisplayStrategy(countryCode));
                resetSubmitBtn(vSubmit);
            });
        }
        vPassword.requestFocus();
        vPassword.setPwdVisibility(false);
        // Converts the avatar size of 50dp to pixels for the image request.
        final int logoSize = DisplayUtils.dip2px(mBaseActivity, 50f);
        String url = "";
        String email = "";
        AuthorizedBean authorizeBean = ThirdLoginViewModel.getAuthorizeBean();
        // Without an authorize bean, the email and photo URL stay empty strings.
        if (authorizeBean != null) {
            email = authorizeBean.getEmail();
            url = authorizeBean.getPhotoUrl();
        }
        String emailMask = MaskUtil.maskEmail(email);
        tvEmail.setText(emailMask);
        ivHead.setImageUrl(url, logoSize);

        // Workflow 100 shows a fixed title tip and its own agreement text. Every other workflow
        // builds the tip from the account info.
        if (ThirdConstant.getCurWorkflow() == 100) {
            tvTopTips.setText(getString(R.string.facebook_setting_pwd_title1));
            mServiceAndPrivacyCheckboxView.setDisplayStrategy(new ServiceAndPrivacyCheckboxView.DisplayStrategy(
                    getString(R.string.ac_ui_third_set_pwd_head_read_agree)
            ));
        } else {
            mServiceAndPrivacyCheckboxView.setDisplayStrategy(new ServiceAndPrivacyCheckboxView.DisplayStrategy(
                    getString(R.string.third_set_pwd_read_agree)
            ));
            handleTipTextFormat();
        }
    }


    private void initListener() {
        // Opens the country picker only in overseas builds. The picker returns through
        // onActivityResult with REQUESTCODE_SELECT_COUNTRYCODE.
        Views.setViewClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (UCRuntimeEnvironment.sIsExp) {
                    Intent intent = new Intent(mBaseActivity, CountryActivity.class);
                    intent.putExtra("KEY_EXTRA_ONLY_SHOW_AREA_NAME", true);
                    startActivityForResult(intent, REQUESTCODE_SELECT_COUNTRYCODE);
                    mBaseActivity.overridePendingTransition(R.anim.coui_push_up_enter_activitydialog, R.anim.ac_ui_heytap_zoom_fade_exit);
                }
            }
        }, vCountry);
        // This watcher and the one below both set the button from the trimmed password, so a
        // password of only spaces leaves it disabled.
        vPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable etPwd) {
                String pwd = content();
                boolean isInputEnable = !TextUtils.isEmpty(pwd);
                vSubmit.setEnabled(isInputEnable);
            }
        });
        Views.setViewClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        }, vSubmit);
        vPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                resetSubmitBtn(vSubmit);
            }
        });
    }

    private void initView() {
        vCountry = Views.findViewById(mContentView, R.id.v_parent_country);
        tvCountryTips = Views.findViewById(mContentView, R.id.tv_country_tips);
        tvCountryResult = Views.findViewById(mContentView, R.id.tv_country_result);
        vHeadParent = Views.findViewById(mContentView, R.id.v_head_parent);
        View birthdayView = mContentView.findViewById(R.id.v_parent_birthday);
        TextView tvBirThdayResult = mContentView.findViewById(R.id.tv_birthday_result);
        mBirthdaySelectView = new BirthdaySelectView(requireActivity(), birthdayView, tvBirThdayResult);
        ivHead = mContentView.findViewById(R.id.user_avatar_img);
        tvEmail = mContentView.findViewById(R.id.tv_email);
        tvTopTips = mContentView.findViewById(R.id.set_info_tips_tv);
        vSubmit = mContentView.findViewById(R.id.fu_btn_bind);
        vPassword = mContentView.findViewById(R.id.input_password_layout_1);
        COUICheckBox vCheckBox = mContentView.findViewById(R.id.cb_check);
        TextView vUserProfileBindRegsText = mContentView.findViewById(R.id.tv_regs_text);
        mServiceAndPrivacyCheckboxView = new ServiceAndPrivacyCheckboxView(requireActivity(), vCheckBox, vUserProfileBindRegsText);
        // Workflow 100 shows the avatar header and email with a Next label. Workflow 301 hides the
        // header and keeps Next. All other workflows hide the header and show the bind label.
        if (ThirdConstant.getCurWorkflow() == 100) {
            vHeadParent.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.VISIBLE);
            tvEmail.setVisibility(View.VISIBLE);
            vSubmit.setText(getString(R.string.ac_ui_uc_next));
        } else if (ThirdConstant.getCurWorkflow() == 301) {
            vHeadParent.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            vSubmit.setText(R.string.ac_ui_uc_next);
        } else {
            vHeadParent.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            vSubmit.setText(getString(R.string.ac_ui_activity_user_profile_bind));
        }
        //Oversea Feature
        View vOverseaOpMarketingView = mContentView.findViewById(R.id.receive_news_op);
        COUICheckBox vOverseaCheckBox = mContentView.findViewById(R.id.cb_check_news);
        mOverseaOpMarketingCheckboxView = new OverseaOpMarketingCheckboxView(vOverseaOpMarketingView, vOverseaCheckBox);
        // When marketing consent is supported, the password-format hint under the field uses the
        // matching text.
        if (mOverseaOpMarketingCheckboxView.isSupportOverseaOpMarketing()) {
            TextView tbTips = Views.findViewById(mContentView, R.id.fragment_quick_reg_setpwd_tip);
            tbTips.setText(R.string.ac_ui_quick_register_set_psw_format_op);
        }

    }

    /**
     * 恢复按钮遮罩状态
     */
    private void resetSubmitBtn(Button btn) {
        // content() trims the input, so whitespace-only input counts as empty.
        boolean isInputEnable = !TextUtils.isEmpty(content());
        btn.setEnabled(isInputEnable);
    }

    private void setCountryCode(Country country) {
        // A missing country falls back to DEFAULT_COUNTRY, so the form always has a language value
        // after a picker result.
        if (country == null) {
            country = DefaultCountryLoader.DEFAULT_COUNTRY;
        }
        countryCode = country.language;
        String countryName = country.name;
        tvCountryResult.setText(countryName);
        mBirthdaySelectView.setDisplayStrategy(new BirthdaySelectView.DisplayThirdStrategy(countryCode));
        mOverseaOpMarketingCheckboxView.setDisplayStrategy(new OverseaOpMarketingCheckboxView.OverseaOpDisplayStrategy(countryCode));
        resetSubmitBtn(vSubmit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_SELECT_COUNTRYCODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The three extras are passed as name, language and code, in that order. Any
                // exception while building the Country, such as one caused by a null data intent,
                // is only logged, and the earlier country stays selected.
                try {
                    setCountryCode(new Country(data.getStringExtra(CountryActivity.COUNTRY_NAME),
                            data.getStringExtra(CountryActivity.COUNTRY_LANGUAGE),
                            data.getStringExtra(CountryActivity.COUNTRY_CODE)));
                } catch (Exception e) {
                    UCLogUtil.e(e.getMessage());
                }
            }
        }
    }

    private String content() {
        // Trimming here means the legality check, the enable state and the submitted password all
        // use the input without leading or trailing spaces.
        return vPassword.getInputContent().trim();
    }

    private void submit() {
        // Codes 1, 2 and 3 show the empty, length and format toasts and stop. Any other value lets
        // submission go on.
        int errorCode = StringUtil.checkPswIsLegal(content());
        boolean resultHasInvalid = false;
        if (errorCode == 1) {
            CustomToast.showToast(BaseApp.mContext, R.string.ac_ui_quick_register_set_psw_empty);
            resultHasInvalid = true;
        } else if (errorCode == 2) {
            CustomToast.showToast(BaseApp.mContext, R.string.ac_ui_quick_register_set_psw_length_error);
            resultHasInvalid = true;
        } else if (errorCode == 3) {
            CustomToast.showToast(BaseApp.mContext, R.string.ac_ui_quick_register_set_psw_error);
            resultHasInvalid = true;
        }

        if (resultHasInvalid) {
            return;
        }
        // The keyboard is hidden before the agreement check, so it closes even when an unchecked
        // box stops submission.
        KeyboardUtils.hideSoftKeyboard(vPassword);
        // An unchecked agreement box only shakes, and no request is sent.
        if (!mServiceAndPrivacyCheckboxView.isChecked()) {
            mServiceAndPrivacyCheckboxView.playAnimationShake();
            return;
        }
        final SetPwdAndLoginParam param;
        //Facebook登陆后设置密码，不绑定
        if (ThirdConstant.getCurWorkflow() == 100) {

            // countryCode is null here if neither a loader callback nor a picker result has set it
            // yet.
            String accountLanguage = countryCode;
            String birthdayResult = mBirthdaySelectView.result();
            // The marketing consent flag is sent only when that feature is supported. Otherwise
            // the three-argument constructor omits it.
            if (mOverseaOpMarketingCheckboxView.isSupportOverseaOpMarketing()) {
                param = new SetPwdAndLoginParam(accountLanguage, birthdayResult,
                        content(), mOverseaOpMarketingCheckboxView.isChecked());
            } else {
                param = new SetPwdAndLoginParam(accountLanguage, birthdayResult,
                        content());
            }
            viewModel.setPwdAndLogin(param).observe(this, emailObserver);
            // The loading dialog is shown after observing starts, and emailObserver hides it on
            // success or error.
            mBaseActivity.showLoading();
        } else if (ThirdConstant.getCurWorkflow() == 200) {
            String accountLanguage = countryCode;
            String birthdayResult = mBirthdaySelectView.result();
            if (mOverseaOpMarketingCheckboxView.isSupportOverseaOpMarketing()) {
                param = new SetPwdAndLoginParam(accountLanguage, birthdayResult,
                        content(), mOverseaOpMarketingCheckboxView.isChecked());
            } else {
                param = new SetPwdAndLoginParam(accountLanguage, birthdayResult,
                        content());
            }
            viewModel.setPwdAndLogin(param).observe(this, accountObserver);
            mBaseActivity.showLoading();
        } else if (ThirdConstant.getCurWorkflow() == 301) {
            // Workflow 301 sends only the password, and the country, birthday and marketing
            // choices are not sent. It observes with the view lifecycle owner, while the other
            // branches use the fragment. mSetPwdObserver then chains into bindLogin.
            mThirdLoginViewModel.setPwd(content()).
                    observe(getViewLifecycleOwner(), mSetPwdObserver);
            mBaseActivity.showLoading();
        } else if (ThirdConstant.getCurWorkflow() == 305) {
            String accountLanguage = countryCode;
            String birthdayResult = mBirthdaySelectView.result();
            if (mOverseaOpMarketingCheckboxView.isSupportOverseaOpMarketing()) {
                param = new SetPwdAndLoginParam(accountLanguage, birthdayResult,
                        content(), mOverseaOpMarketingCheckboxView.isChecked());
            } else {
                param = new SetPwdAndLoginParam(accountLanguage, birthdayResult,
                        content());
            }
            viewModel.setPwdAndLogin(param).observe(this, changeBindObserver);
            mBaseActivity.showLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static authorize bean, so a recreated view shows an empty email and photo in
        // initData unless something sets the bean again.
        ThirdLoginViewModel.setAuthorizeBean(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Screenshots are allowed again once the fragment leaves the foreground, and onResume
        // blocks them while the password form is visible.
        ScreenUtils.setAllowScreenShot(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenUtils.setDisableScreenShot(requireActivity());
    }
}
