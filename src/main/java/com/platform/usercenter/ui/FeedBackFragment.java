/*
 * Preference screen holding the feedback privacy switch. On activity creation it fetches an
 * IUserInfoProvider through ARouter, observes the user profile, parses its JSON and then shapes
 * the screen. In Europe, oversea-op or open builds the feedback category is removed, and in open
 * builds the description is removed too. Otherwise the switch shows the profile's privacy
 * authorization status and the description row opens a support menu. Toggling the switch sends the
 * new status through SettingUserInfoViewModel, and the switch moves only once the server answers.
 */
package com.platform.usercenter.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.Preference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.preference.COUIPreference;
import com.garberex.appcompat.preference.COUISwitchPreference;
import com.dormefen.usercenter.account.userinfo.api.IUserInfoProvider;
import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.tools.Preconditions;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;
import com.platform.usercenter.widget.FeedBackPreference;

import javax.inject.Inject;
import javax.inject.Named;

public class FeedBackFragment extends BasePreferenceFragment implements Preference
        .OnPreferenceChangeListener {

    private static final String TAG = "FeedBackFragment";
    /**
     * These keys must match the keys in preference_feed_back_fragment, because initFeedback finds
     * or removes the switch, the description and the category by them.
     */
    private static final String FEEDBACK = "key_preference_feedback";
    private static final String FEEDBACK_DESC = "key_preference_feedback_desc";
    private static final String FEEDBACK_CATEGORY = "key_preference_feedback_category";

    @Inject
    ViewModelProvider.Factory mFactory;

    @Inject
    @Named("is_exp")
    boolean mIsExp;

    @Inject
    @Named("western_europe")
    boolean mIsEurope;

    @Inject
    @Named("is_oversea_op")
    boolean mIsOverseaOp;

    @Inject
    @Named("is_open")
    boolean mIsOpen;

    private SettingUserInfoViewModel mSettingUserInfoViewModel;
    /**
     * It is set only in the non-restricted branch of initFeedback. onPreferenceChange uses it, and
     * that method can only be reached after the listener is attached in the same branch.
     */
    private COUISwitchPreference mPreferenceFeedback;

    private void getUserProfileSuccess(Resource<String> resource) {
        // Null or empty data is skipped silently. A parse failure, or any exception inside
        // initFeedback, is logged and leaves the screen as it was inflated.
        if (!TextUtils.isEmpty(resource.data)) {
            try {
                UserProfileInfo userProfileInfo = JsonUtils.stringToClass(resource.data, UserProfileInfo.class);
                initFeedback(userProfileInfo);
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
            }
        }
    }

    private void initFeedback(UserProfileInfo userProfileInfo) {
        // For example, Europe true and open false removes only the category and then returns. Open
        // true also removes the description. With all three flags false, the else branch wires up
        // the switch.
        if (mIsEurope || mIsOverseaOp || mIsOpen) {
            Preference categoryPreference = findPreference(FEEDBACK_CATEGORY);
            if (categoryPreference != null) {
                getPreferenceScreen().removePreference(categoryPreference);
            }
            if (!mIsOpen) {
                return;
            }
            Preference feedbackDescPreference = findPreference(FEEDBACK_DESC);
            if (feedbackDescPreference != null) {
                getPreferenceScreen().removePreference(feedbackDescPreference);
            }
        } else {

            mPreferenceFeedback = Preconditions.checkNotNull(((COUISwitchPreference) findPreference(com.platform.usercenter.ui.FeedBackFragment.FEEDBACK)));
            // Only a status of exactly 1 turns the switch on, and any other value leaves it off.
            mPreferenceFeedback.setChecked(userProfileInfo.getPrivacyAuthorizationStatus() == 1);
            mPreferenceFeedback.setOnPreferenceChangeListener(this);
            FeedBackPreference feedbackPreference = Preconditions.checkNotNull((FeedBackPreference) findPreference(FEEDBACK_DESC));
            feedbackPreference.setOnItemClickListener(new FeedBackPreference.OnItemClickListener() {
                @Override
                public void onClick() {
                    // The action string is turned into plain text at runtime by
                    // UCCommonXor8Provider before it is set on the route.
                    String action = UCCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&af|mf|&ik|agf&eglmWkgf|iafmzWxza~ikqWxgdakqW|mze");
                    ARouter.getInstance().build("/account_support/account_mode_menu").withAction(action)
                            .navigation(requireActivity());
                    // The transition is set right after navigation so that it applies to the
                    // activity just launched.
                    requireActivity().overridePendingTransition(R.anim.coui_push_up_enter_activitydialog,
                            R.anim.heytap_zoom_fade_exit);
                }
            });
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // navigation returns an Object. If the route yields nothing or a different type, the
        // instanceof check fails, nothing is observed and the screen stays as inflated.
        Object iProvider = ARouter.getInstance().build("/user_info/user_info/provider").navigation();
        if (iProvider instanceof IUserInfoProvider) {
            IUserInfoProvider provider = (IUserInfoProvider) iProvider;
            LiveData<Resource<String>> liveData = provider.getUserProfile();
            // The observation is tied to the view lifecycle, so it ends when the view is destroyed
            // and a recreated view observes again.
            liveData.observe(getViewLifecycleOwner(), userProfile -> {
                if (Resource.isSuccessed(userProfile.status)) {
                    getUserProfileSuccess(userProfile);
                } else if (Resource.isError(userProfile.status) && !TextUtils.isEmpty(userProfile.message)) {
                    CustomToast.showToast(requireActivity(), userProfile.message);
                }
            });
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the fields are set before any base-class attach
        // code and before onCreate reads mFactory.
        UserInfoInject.getInstance().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so fragments of the same activity share one
        // SettingUserInfoViewModel.
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(),
                mFactory).get(SettingUserInfoViewModel.class);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preference_feed_back_fragment, rootKey);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // For example, turning the switch on gives true and a status of 1. On success the switch
        // is set to checked, and on error it is set back to unchecked. While the request is
        // loading, neither branch runs and the switch keeps its old state.
        boolean checked = (boolean) newValue;
        int privacyAuthorizationStatus = checked ? 1 : 0;
        LiveData<Resource<Void>> updatePreference =
                mSettingUserInfoViewModel.updatePrivacyAuthorizationStatusFromServer(privacyAuthorizationStatus);
        // Each change observes a new LiveData returned by the view model, so several quick toggles
        // each update the switch when their answers arrive.
        updatePreference.observe(getViewLifecycleOwner(), resource -> {
            if (Resource.isSuccessed(resource.status)) {
                mPreferenceFeedback.setChecked(privacyAuthorizationStatus != 0);
            } else if (Resource.isError(resource.status)) {
                mPreferenceFeedback.setChecked(!(privacyAuthorizationStatus != 0));
            }
        });
        // Returning false stops the framework from applying the new value, which leaves the switch
        // state to the server callback above.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsExp) {
            // The footer text is looked up in the activity's layout, not in this fragment's view,
            // and may be absent.
            TextView footView = requireActivity().findViewById(R.id.text_foot);
            if (footView != null) {
                footView.setVisibility(View.GONE);
            }
        }
        Preference footPreference = new COUIPreference(requireActivity());
        footPreference.setSelectable(false);
        footPreference.setLayoutResource(R.layout.ac_address_pager_footer_preference);
        // Order 101 places this footer after any preference with a lower order value.
        footPreference.setOrder(101);
        getPreferenceScreen().addPreference(footPreference);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
