/*
 * Shows the registration step where the user enters a password, picks a birth date through a date
 * dialog and accepts the service and privacy checkbox. When the oversea flag is set, the user also
 * picks a country and may opt into marketing. SessionViewModel is scoped to the activity: it
 * supplies the user name, country code and show type, and it receives the login result.
 * RegisterViewModel is scoped to this fragment and performs the register-and-login call. The
 * process token and new-register flag read in onCreate are used later by the submit handler.
 * mOneKeyRegisterObserver routes the call's result, either publishing the login bean to the
 * session or re-arming the submit button and showing the error.
 */
package com.platform.usercenter.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.garberex.appcompat.button.COUIButton;
import com.platform.usercenter.ac.utils.TranslucentBarUtil;
import com.platform.usercenter.account.LoginFullTrace;
import com.platform.usercenter.account.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.data.FreePwdResponse;
import com.platform.usercenter.data.LoginRegisterBean;
import com.platform.usercenter.observer.SelectCountryObserver;
import com.platform.usercenter.support.widget.PasswordInputViewV3;
import com.platform.usercenter.support.widget.TextWatcherAdapter;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.tools.ui.ScreenUtils;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.ui.AccountLoginActivity;
import com.platform.usercenter.ui.BaseInjectFragment;
import com.platform.usercenter.utils.AccountUtil;
import com.platform.usercenter.utils.OverseaOpMarketingCheckboxView;
import com.platform.usercenter.viewmodel.RegisterViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;
import com.platform.usercenter.widget.AccountLoginHeadView;
import com.platform.usercenter.widget.BirthdaySelectView;
import com.platform.usercenter.widget.ServiceAndPrivacyCheckboxView;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

@VisitPage(pageType = "native_page", pid = "AccountSetPdBirthdayFragment")
public class AccountSetPdBirthdayFragment extends BaseInjectFragment {
    public static final String FROM_NEW_REGISTER = "FROM_NEW_REGISTER";
    public static final String FROM_VERIFY_LOGIN_SECONDARY_NUMBER = "FROM_VERIFY_LOGIN_SECONDARY_NUMBER";
    private static final String TAG = "AccountSetPdBirthdayFragment";

    /**
     * Supplied by AccountSetPdBirthdayFragment_MembersInjector. onCreate builds both view models
     * from it, so it must be set before onCreate runs.
     */
    @Inject
    ViewModelProvider.Factory mFactory;
    /**
     * Forwarded to the register call and to the country observer's initial selection at the end of
     * onViewCreated.
     */
    @Inject
    @Named("is_exp")
    boolean mIsExp;
    /**
     * When true, onViewCreated shows and wires the country row and swaps the password tip and the
     * header title text.
     */
    @Inject
    @Named("is_oversea_op")
    boolean mIsOverseaOP;

    private PasswordInputViewV3 mPdView;
    private COUIButton vSubmit;
    /**
     * Read from the navigation arguments in onCreate and passed unchanged to the register call.
     */
    private String mProcessToken;
    private RegisterViewModel mRegisterViewModel;
    private SessionViewModel mSessionViewModel;
    private OverseaOpMarketingCheckboxView mOverseaOpMarketingCheckboxView;
    private ServiceAndPrivacyCheckboxView mServiceAndPrivacyCheckboxView;
    private BirthdaySelectView mBirthdaySelectView;
    private TextView mTvBirthdayResult;
    private AccountLoginHeadView mAccountLoginHeadView;
    private TextView mTvCountryResult;
    private LinearLayout mAllRegsView;
    /**
     * Assigned only in mCallback, from the chosen country's language field. The marketing branch
     * of the submit handler sends it as the country code.
     */
    private String mCountryArea;
    private SelectCountryObserver mCountryObserver;
    /**
     * Date offered by the birthday row's click handler. When it is empty, that handler builds a
     * date twenty years before today instead.
     */
    private String mCurDate = "";
    /**
     * Overwritten in onCreate from the navigation argument, so the initial true applies only
     * before onCreate.
     */
    boolean isNewRegister = true;
    /**
     * Handles each emission of the register LiveData. A loading state only reports a trace event.
     * Success with data stores the login response in the session and marks the process complete.
     * An error re-arms the submit button through its tag and toasts the message. Success with null
     * data matches neither branch and changes nothing.
     */
    private final Observer<Resource<FreePwdResponse>> mOneKeyRegisterObserver = res -> {
        if (Resource.isLoading(res.status)) {
            uploadStatistics(LoginFullTrace.setPasswordNextBtn("loading", getScene(), "1"));
            return;
        }

        if (Resource.isSuccessed(res.status) && res.data != null) {
            uploadStatistics(LoginFullTrace.setPasswordNextBtn("success", getScene(), "1"));
            // The bean is set before the completion flag, so anything reacting to the flag already
            // sees the new bean.
            mSessionViewModel.mLoginRegisterBean = new LoginRegisterBean("one_key_login_register",
                    res.data.loginResp);
            mSessionViewModel.mLoginRegisterProcessComplete.setValue(true);
        } else if (Resource.isError(res.status)) {
            // The tag is the submit button's re-entry guard, and true lets the next click through.
            vSubmit.setTag(true);
            toast(res.message);
            uploadStatistics(LoginFullTrace.setPasswordNextBtn(res.message, getScene(), "1"));
        }
    };
    /**
     * Receives the country chosen through SelectCountryObserver and ignores null. The country's
     * language field becomes mCountryArea, which then drives the birthday and marketing display
     * strategies and the alignment of the terms text.
     */
    private final Callback<Country> mCallback = country -> {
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
        // Terms are left-aligned when isEU accepts the area or the area merely contains "US", and
        // centered otherwise. For example, "US" gives LEFT whatever isEU returns.
        mAllRegsView.setGravity((AccountUtil.isEU(mCountryArea) || mCountryArea.contains("US")) ? Gravity.LEFT : Gravity.CENTER);
    };

    /**
     * Builds the birthday picker around the birthday row and its result text, starting from the
     * device locale's country. A click opens the date dialog seeded with the picker's current
     * result, and the chosen date comes back through the parent fragment manager under the key
     * SELECT_DATE_RESULT.
     */
    private void initBirthdaySelectView(View rootView) {
        mBirthdaySelectView = new BirthdaySelectView(
                requireActivity(),
                rootView.findViewById(R.id.v_parent_birthday),
                rootView.findViewById(R.id.tv_birthday_result)
        );

        mBirthdaySelectView.setDisplayStrategy(new BirthdaySelectView.DisplayStrategy(Locale.getDefault().getCountry()));

        mBirthdaySelectView.setNoDoubleClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                uploadStatistics(LoginFullTrace.setPasswordBirthdayBtn(getScene()));
                KeyboardUtils.hideSoftInput(requireActivity());
                NavController controller = findNavController();
                NavDirections directFrom = AccountSetPdBirthdayFragmentDirections.actionSetPwdBirthdayToDialogSelectDate(mBirthdaySelectView.result());
                controller.navigate(directFrom);
            }
        });

        // Registered with this fragment as the lifecycle owner, so results are delivered only
        // while it is at least started, and the listener is dropped when the fragment is
        // destroyed.
        getParentFragmentManager()
                .setFragmentResultListener("SELECT_DATE_RESULT", this,
                        (requestKey, result) -> {
                            // A missing key yields an empty string, which is still reported and
                            // passed to setCurDate.
                            String selectDate = result.getString("SELECT_DATE_RESULT", "");
                            uploadStatistics(LoginFullTrace.birthdayPreserve("success", selectDate));
                            mBirthdaySelectView.setCurDate(selectDate);
                        });
    }


    /**
     * The country observer and back handling are registered on attach, before any view exists. The
     * back callback is bound to this fragment's lifecycle and pops one navigation step in place of
     * the default back behavior.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mCountryObserver = new SelectCountryObserver(this, true, mCallback);
        getLifecycle().addObserver(mCountryObserver);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                findNavController().navigateUp();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        UCLogUtil.i(TAG, "onCreate");
        // Only outside AccountLoginActivity does the fragment tint the status bar white and set
        // its own soft input mode. This runs before super.onCreate.
        if (!(requireActivity() instanceof AccountLoginActivity)) {
            TranslucentBarUtil.generateTintBar(requireActivity(), R.color.white);
            requireActivity().getWindow().setSoftInputMode(245);
        }
        super.onCreate(savedInstanceState);
        // Scoping the session view model to the activity shares it with anything else in that
        // activity, while the register view model lives and dies with this fragment.
        mSessionViewModel = ViewModelProviders
                .of(requireActivity(), mFactory).get(SessionViewModel.class);
        mRegisterViewModel = ViewModelProviders.of(this, mFactory)
                .get(RegisterViewModel.class);
        // requireArguments throws if the fragment was created without arguments.
        mProcessToken = AccountSetPdBirthdayFragmentArgs.fromBundle(requireArguments()).getProcessToken();
        isNewRegister = AccountSetPdBirthdayFragmentArgs.fromBundle(requireArguments()).getNewRegister();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_login_set_pwd_birthday, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenUtils.setAllowScreenShot(requireActivity());
    }

    /**
     * Screenshots are disabled while the fragment is resumed and allowed again in onPause, so the
     * restriction covers only the time this screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ScreenUtils.setDisableScreenShot(requireActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvBirthdayResult = Views.findViewById(view, R.id.tv_birthday_result);
        mTvCountryResult = Views.findViewById(view, R.id.tv_country_result);
        mAccountLoginHeadView = view.findViewById(R.id.account_login_head_view);
        mAllRegsView = view.findViewById(R.id.ll_regs_view);
        Views.findViewById(view, R.id.v_parent_birthday).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                uploadStatistics(LoginFullTrace.setPasswordBirthdayBtn(getScene()));
                KeyboardUtils.hideSoftInput(requireActivity());
                String curDate = mCurDate;

                // The fallback date is written as year-month-day without zero padding.
                // Calendar.MONTH is zero-based, hence the plus one: month index 2 and day 5 in
                // year Y give "(Y-20)-3-5".
                if (TextUtils.isEmpty(mCurDate)) {
                    Calendar calendar = Calendar.getInstance();
                    curDate = (calendar.get(Calendar.YEAR) - 20) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                }
                NavController controller = findNavController();
                NavDirections directFrom = AccountSetPdBirthdayFragmentDirections.actionSetPwdBirthdayToDialogSelectDate(curDate);
                controller.navigate(directFrom);
            }
        });

        // Outside oversea mode, the country row keeps its layout visibility and has no click
        // handler here.
        if (mIsOverseaOP) {
            Views.findViewById(view, R.id.v_parent_country).setVisibility(View.VISIBLE);

            TextView tip = Views.findViewById(view, R.id.fragment_quick_reg_setpwd_tip);
            tip.setText(R.string.ac_ui_quick_register_set_psw_format_op);

            mAccountLoginHeadView.getTitleDesc().setText(R.string.ac_ui_op_name_des);

            Views.findViewById(view, R.id.v_parent_country).setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    KeyboardUtils.hideSoftInput(requireActivity());
                    mCountryObserver.selectCountry(requireContext());
                }
            });
        }

        // Must exist before any submit click, since the submit handler calls isChecked on it.
        mServiceAndPrivacyCheckboxView = new ServiceAndPrivacyCheckboxView(requireActivity(),
                view.findViewById(R.id.cb_check), view.findViewById(R.id.tv_regs_text));

        initBirthdaySelectView(view);

        // The view starts from the current region. mCallback later replaces the marketing strategy
        // and alignment with the chosen country's values.
        String curRegion = AccountUtil.getCurRegion();
        //营销模块
        mOverseaOpMarketingCheckboxView = new OverseaOpMarketingCheckboxView(view.findViewById(R.id.receive_news_op)
                , view.findViewById(R.id.cb_check_news));
        mOverseaOpMarketingCheckboxView.setDisplayStrategy(new OverseaOpMarketingCheckboxView.OverseaOpDisplayStrategy(curRegion));

        mAllRegsView.setGravity((AccountUtil.isEU(curRegion) || curRegion.contains("US")) ? Gravity.LEFT : Gravity.CENTER);
        ConstraintLayout headParent = view.findViewById(R.id.v_head_parent);
        headParent.setVisibility(View.GONE);
        vSubmit = view.findViewById(R.id.fu_btn_bind);
        mPdView = view.findViewById(R.id.input_password_layout_1);
        mAccountLoginHeadView.getBackView().setOnClickListener((v -> findNavController().navigateUp()));
        mAccountLoginHeadView.getRightTextView().setVisibility(View.GONE);
        // Submit is enabled only while the trimmed password is non-empty, so a password of only
        // spaces keeps it disabled.
        mPdView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String password = mPdView.getInputContent().trim();
                vSubmit.setEnabled(!TextUtils.isEmpty(password));
            }
        });
        // Focuses the password field and shows the keyboard 400 ms after the view is created,
        // through a runnable posted on the password view.
        mPdView.postDelayed(() -> showSoftInput(), 400);
        vSubmit.setOnClickListener(v -> {
            // A null or true tag lets the click through, and the click then sets it to false.
            // Repeated taps are ignored until the unchecked-terms branch or the observer's error
            // branch sets it back to true.
            if ((vSubmit.getTag() != null ? (Boolean) vSubmit.getTag() : true)) {
                vSubmit.setTag(false);
                String pd = mPdView.getInputContent().trim();
                if (TextUtils.isEmpty(pd)) {
                    return;
                }

                // An unchecked terms box shakes the checkbox and re-arms the button without
                // calling the server.
                if (!mServiceAndPrivacyCheckboxView.isChecked()) {
                    mServiceAndPrivacyCheckboxView.playAnimationShake();
                    vSubmit.setTag(true);
                    return;
                }
                // With marketing supported, the chosen country area and the opt-in state are sent.
                // Otherwise the current region is sent, with null for the opt-in.
                if (mOverseaOpMarketingCheckboxView.isSupportOverseaOpMarketing()) {
                    registerAndLoginForBirthday(pd, mCountryArea, mOverseaOpMarketingCheckboxView.isChecked());
                } else {
                    registerAndLoginForBirthday(pd, AccountUtil.getCurRegion(), null);
                }


            }
        });
        uploadStatistics(LoginFullTrace.setPassword(getScene(), "1"));
        // Starts the country observer with the exp flag and the current region. Any country it
        // delivers reaches mCallback.
        mCountryObserver.selectCountry(mIsExp, AccountUtil.getCurRegion());
    }

    /**
     * Constant scene label passed to the trace events on this screen that take a scene.
     */
    private String getScene() {
        return "register";
    }

    /**
     * Combines the session's user name, country code and show type with the process token,
     * new-register flag, password and the picker's current result. The returned LiveData is
     * observed with the view's lifecycle owner, so delivery stops once the view is destroyed.
     */
    private void registerAndLoginForBirthday(String pd, String countryCode, Boolean isCheck) {
        mRegisterViewModel.registerAndLoginForBirthday(mSessionViewModel.mUserName, mSessionViewModel.mCountryCode,
                        mIsExp, mSessionViewModel.mShowType, countryCode, mProcessToken, isNewRegister, pd, mBirthdaySelectView.result(), isCheck)
                .observe(getViewLifecycleOwner(), mOneKeyRegisterObserver);
    }

    /**
     * Focus is requested first so the keyboard attaches to the password input.
     */
    private void showSoftInput() {
        mPdView.getInputText().requestFocus();
        KeyboardUtils.showSoftInput(mPdView.getInputText());
    }
}
