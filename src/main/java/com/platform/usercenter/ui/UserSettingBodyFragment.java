/*
 * Builds the account settings screen: a header card with avatar, name, account text, message bar,
 * my-info and security cards, then a RecyclerView of service rows and a logout view. The row beans
 * are fields whose summary, icon and visibility fields are rewritten by LiveData observers on
 * activity-scoped view models, after which refreshItem asks the adapter to rebind the row whose
 * dlName matches. onCreate prepares view models and trace strings, onViewCreated builds beans,
 * list, views, observers and click handling in that order, and onResume re-queries local services,
 * devices, user info and red dots. Clicks either post true to mClickLogin, navigate, or launch
 * other apps, and most of them upload trace events.
 */
package com.platform.usercenter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.button.COUIButton;
import com.google.gson.Gson;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.biometric.observer.BiometricFragmentObserver;
import com.platform.usercenter.ac.biometric.observer.BiometricObserver;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.ac.support.webview.PackageNameProvider;
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils;
import com.platform.usercenter.ac.utils.SendBroadCastHelper;
import com.platform.usercenter.account.userinfo.AvatarTrace;
import com.platform.usercenter.account.userinfo.LoginSafeTrace;
import com.platform.usercenter.account.userinfo.MyTrace;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.account.userinfo.SelfPageTrace;
import com.platform.usercenter.account.userinfo.TechnologyTrace;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.adapter.IdentifyAdapter;
import com.platform.usercenter.adapter.UserSettingAdapter;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.Status;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.manager.AccountSpHelper;
import com.platform.usercenter.data.CloudStatusBean;
import com.platform.usercenter.data.FindPhoneStatusBean;
import com.platform.usercenter.data.LocalServiceEntity;
import com.platform.usercenter.data.OnlineBean;
import com.platform.usercenter.data.ServiceListResultBean;
import com.platform.usercenter.data.UpdateAvatarData;
import com.platform.usercenter.data.UserExtraInfoResultBean;
import com.platform.usercenter.data.UserSettingItemBean;
import com.platform.usercenter.data.request.RedDotTreeBean;
import com.platform.usercenter.data.request.RedDotTreeBean.RedPointNodeData;
import com.platform.usercenter.data.request.SettingGetSafeCenterScoreBean;
import com.platform.usercenter.mbaforceenabled.IResultCallback;
import com.platform.usercenter.mbaforceenabled.OutsideApk;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.observer.OmojiObserver;
import com.platform.usercenter.proxy.entity.LinkDataAccount;
import com.platform.usercenter.setting.reddot.RedDotConfig;
import com.platform.usercenter.support.glide.GlideManager;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.datastructure.Lists;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCOSVersionUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.utils.AcRedDotUtil;
import com.platform.usercenter.utils.CardClickedAnimateUtil;
import com.platform.usercenter.utils.PackageNameUtil;
import com.platform.usercenter.utils.RtlUtil;
import com.platform.usercenter.viewmodel.AdapterViewModel;
import com.platform.usercenter.viewmodel.RedDotViewModel;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Inject;

/**
 * 用户设置页面
 */
public class UserSettingBodyFragment extends BaseUserInfoInjectFragment implements View.OnClickListener {
    /**
     * Request code sent with the avatar route; onActivityResult reloads the avatar only when this
     * code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_AVATAR = 0x600;
    /**
     * Result of checkBiometricChange meaning no change; any other return value sets isBioChange to
     * true in setSafeCenterScore.
     */
    private static final int BIOMETRIC_NOT_CHANGED = -1007;
    /**
     * Compared with the profile status in initData; a match while mIsOpen is false gives the
     * logout row a summary line.
     */
    private static final String CHINA_TYPE = "";
    private static final String NAME_VERIFY_PAGE = "";
    /**
     * Business type that gotoNameVerify posts to the adapter view model's mBusinessType.
     */
    private static final String VERIFY_TYPE = "realNameBasic";
    /**
     * Package handed to OutsideApk.forceEnabled in clickCloudService before the cloud screen is
     * opened.
     */
    private static final String PKG_NAME_CLOUD_SERVICE = "com.heytap.cloud";
    /**
     * Score status that onChanged shows in red with the red Lottie animation; SCORE_WARN gives
     * yellow and every other status gives green with the static icon.
     */
    private static final String SCORE_DANGER = "DANGER";
    private static final String SCORE_WARN = "WARN";
    /**
     * Bundle key under which gotoSafeCenter passes the last security score to the login security
     * destination.
     */
    private static final String SCORE_KEY = "SAFE_SCORE";
    private static final String TAG = "UserSettingBodyFragment";
    /**
     * Intent extra telling the cloud activity whether the cloud red dot is currently shown.
     */
    private static final String KEY_CLOUD_HASREDDOT = "hasRedDot";
    /**
     * Appended to mServerListStrBuilder by both supportCloud and supportFamilyShare when their
     * rows are shown.
     */
    private static final String SERVICE_ID_CLOUD_SERVICE = "";
    private static final String SERVICE_ID_FIND_PHONE = "";
    /**
     * Flag values sent in trace uploads: STATISTICS_TRUE when a red dot item is showing for the
     * row, STATISTICS_FALSE otherwise.
     */
    private static final String STATISTICS_TRUE = "1";
    private static final String STATISTICS_FALSE = "0";

    /**
     * Injected flag; supportFindPhone shows the find-phone row only when this is true.
     */
    @Inject
    @Named("primary_user")
    boolean mIsPrimaryUser;

    /**
     * Injected flag; when true, setSafeCenterScore never queries the score and initData never sets
     * the logout summary.
     */
    @Inject
    @Named("is_open")
    boolean mIsOpen;

    /**
     * Injected flag that switches the security card texts and hides both the identity icon row and
     * the online-device row.
     */
    @Inject
    @Named("is_exp")
    boolean mIsExp;

    /**
     * Injected flag that picks the row set in initUserSettingList and skips online-device,
     * family-share and dynamic-service updates.
     */
    @Inject
    @Named("is_oversea_op")
    boolean mIsOverseaOp;

    /**
     * Injected flag; when true, checkIdentifyStatus hides the identity icon row.
     */
    @Inject
    @Named("is_orange")
    boolean mIsOrange;

    /**
     * Factory used for every view model this fragment obtains.
     */
    @Inject
    ViewModelProvider.Factory mFactory;

    /**
     * Injected provider; only its presence is checked, in gotoNameVerify.
     */
    @Inject
    IAccountProvider mAccountProvider;

    /**
     * Fragment-scoped view model: gotoNameVerify and the logged-out security click post to its
     * mBusinessType, and its mGetUrl result opens a page in initAdapterViewModel.
     */
    private AdapterViewModel mAdapterViewModel;
    /**
     * 整个列表
     */
    private COUIRecyclerView mUserSettingRecycler;
    /**
     * Country from the last successful basic-info query; feeds setSafeCenterScore.
     */
    private String userCountry;
    /**
     * Row list shared by reference with UserSettingAdapter, so edits here show after a notify;
     * list index i is adapter position i + 1 because the header view comes first.
     */
    private List<UserSettingItemBean> mUserSettingList;
    /**
     * 我的信息
     */
    UserSettingItemBean mMyInfoBean = new UserSettingItemBean("my_info");
    /**
     * 登录安全bean
     */
    UserSettingItemBean mSafeCenterBean = new UserSettingItemBean("login_security");
    /**
     * ocloud
     */
    UserSettingItemBean mOcloudBean = new UserSettingItemBean("ocloud", false);
    /**
     * 查找手机
     */
    UserSettingItemBean mFindPhoneBean = new UserSettingItemBean("find_phone", false);
    /**
     * 家庭共享
     */
    UserSettingItemBean mFamilyShareBean = new UserSettingItemBean("share_family", false);
    /**
     * 登录设备管理
     */
    UserSettingItemBean mOnlineDeviceBean = new UserSettingItemBean("online_device", false);
    /**
     * Row shown only in the mIsOverseaOp list; supportRcc decides its visibility and icon, and
     * startRcc opens it.
     */
    UserSettingItemBean mRccServiceBean = new UserSettingItemBean("", false);
    /**
     * Row shown only in the mIsOverseaOp list; its title is the installed app label from
     * setPackageBean and supportZen decides its visibility.
     */
    UserSettingItemBean mZenModeBean = new UserSettingItemBean("", false);

    /**
     * logout
     */
    UserSettingItemBean mLogoutBean = new UserSettingItemBean("logout", false);

    /**
     * Package name produced by XORUtils when the class loads; provideNewCloud and getCloudPackage
     * prefer it when that package is installed.
     */
    public static final String PKGNAME_OCLOUD_HT_REAL = XORUtils.encrypt("", 8);
    /**
     * Devices from the last successful online query; serialized to JSON when the device row is
     * clicked and cleared when the view is destroyed or the query returns no list.
     */
    final private List<OnlineBean.OnlineDevicesResult> onlineDeviceList = new ArrayList<>();
    /**
     * Set true in initUserSettingList and cleared by updateServices, so showService inserts
     * dynamic rows at most once per view creation.
     */
    private boolean mIsFirstLoadDynamicService;
    /**
     * Comma-joined titles of the two header cards, built in statPageShowPrepare and sent with
     * every page trace.
     */
    private String mAbilityItemsStr;
    /**
     * Created once in onCreate and only appended to afterwards: supportCloud, supportFindPhone,
     * supportFamilyShare and showService add shown services, and the page trace sends its text.
     */
    private StringBuilder mServerListStrBuilder;
    /**
     * Last service groups from queryServiceList, kept so onResume can reapply labels without
     * waiting for a new query.
     */
    private List<ServiceListResultBean.ServiceGroup> mServiceGroups;
    private SettingGuildViewModel mViewModel;
    private RedDotViewModel mRedDotViewModel;
    private SettingUserInfoViewModel mSettingUserInfoViewModel;

    private UserSettingAdapter mUserSettingAdapter;
    /**
     * Device count from the last successful online query, reported when the device row is clicked.
     */
    private int mDevicesCount;
    private ImageView mHeadImg;
    private ImageView mEditIcon;
    private ImageView mBtnLogin;
    private ConstraintLayout mHeader;
    private TextView mFullName;
    private TextView mFullNameNoLogin;
    private ConstraintLayout mHeaderLayout;
    private TextView mPhoneOrEmail;
    private TextView mSafeTitle;
    private TextView mUserTitle;
    private TextView mUserTitleDes;
    private ImageView mUserIcon;
    private TextView mSafeTitleDes;
    private LottieAnimationView mSafeAnimationView;
    private LinearLayout mUserInfoLayout;
    private LinearLayout mUserSafeLayout;
    private ImageView mSafeIcon;
    /**
     * Copy of the last cloud open or closed text, used by statServiceItemClick to decide whether a
     * click trace is sent.
     */
    private String mIsCloudOn;
    /**
     * Last cloud title and status text; getRedDotTreeSuccessed restores them into the cloud row
     * when the cloud red dot item is gone.
     */
    private String cloudTitle = "";
    private String isCloudOn = "";
    /**
     * 查找手机，是否打开
     */
    private String mIsFindPhoneOn;
    /**
     * Profile last drawn in the header; once set, its ssoid suffixes every feature-switch key read
     * by getFunctionStatus.
     */
    private UserProfileInfo mUserProfileInfo;
    private RecyclerView identifyRecycleView;
    private IdentifyAdapter mIconListAdapter;
    /**
     * Identity icons last given to mIconListAdapter; starts empty and is replaced only when new
     * data serializes differently.
     */
    private List<UserExtraInfoResultBean.IdentityInfo> mIdentityInfo = new ArrayList<>();
    private RedPointNodeData mOcloudRedDot;


    /**
     * Last security score text from onChanged; stays empty until a score arrives and is forwarded
     * by gotoSafeCenter.
     */
    private String mScoreStr = "";
    private COUIButton mLogoutButton;
    private ImageView mRedDotSecurityCenter;
    private ImageView mRedDotMyInfo;
    private LinearLayout mMessageLayout;
    private TextView mMessageTxt;
    /**
     * Message red dot item from the last tree; when null the message bar is hidden and no message
     * trace is sent.
     */
    private RedDotTreeBean.RedPointNodeData mMessageRedDot;
    private ImageView mRedDotMessage;

    /**
     * Maps the find-phone open flag "0" or "1" to the closed or opened text and keeps the server
     * title; any other flag leaves both empty, which clears the row's texts and skips the exposure
     * trace.
     */
    private final Observer<FindPhoneStatusBean> mFindObserver = bean -> {
        if (bean == null) {
            return;
        }
        String isFindPhoneOn = "";
        String findPhoneTitle = "";
        if ("0".equals(bean.getIsFindPhoneOpen())) {
            isFindPhoneOn = getString(R.string.ac_userinfo_setting_user_guide_preference_findphone_jump_status1_closed);
            findPhoneTitle = bean.getFindPhoneTitle();
        } else if ("1".equals(bean.getIsFindPhoneOpen())) {
            isFindPhoneOn = getString(R.string.ac_userinfo_setting_user_guide_preference_findphone_jump_status1_opened);
            findPhoneTitle = bean.getFindPhoneTitle();
        }
        mIsFindPhoneOn = isFindPhoneOn;
        mFindPhoneBean.summary = findPhoneTitle;
        mFindPhoneBean.subSummary = isFindPhoneOn;
        refreshItem(mFindPhoneBean.dlName);
        // The exposure trace is sent only when both a status text and a title exist, so an unknown
        // flag reports nothing.
        if ((!TextUtils.isEmpty(isFindPhoneOn)) && (!TextUtils.isEmpty(findPhoneTitle))) {
            // 上报服务展示
            RedPointNodeData redDotItem = AcRedDotUtil.getShowRedDotItem("id_reddot_find_phone");
            // Trace arguments: row title, "1" when the status text equals the opened string, the
            // red-dot flag, and nodeId plus userScope joined by a comma (empty when no red dot).
            AutoTrace.Companion.get().upload(SelfPageTrace.seviceBtnView(mFindPhoneBean.title,
                    mIsFindPhoneOn.equals(getString(R.string.ac_userinfo_setting_user_guide_preference_findphone_jump_status1_opened)) ? "1" : "0",
                    redDotItem == null ? STATISTICS_FALSE : STATISTICS_TRUE,
                    redDotItem == null ? "" : redDotItem.getNodeId() + "," + redDotItem.getUserScope()));
        }
    };

    /**
     * Ignores non-success results and null data; with an unknown open flag the cloudTitle and
     * isCloudOn fields keep their earlier values because only the "0" and "1" branches assign
     * them.
     */
    private final Observer<Resource<CloudStatusBean>> mCloudObserver = resource -> {
        if (Resource.isSuccessed(resource.status) && (resource.data != null)) {
            CloudStatusBean entity = resource.data;
            if ("0".equals(entity.getIsCloudOpen())) {
                isCloudOn = getString(R.string.ac_userinfo_setting_user_guide_preference_findphone_jump_status1_closed);
                cloudTitle = entity.getCloudTitle();
            } else if ("1".equals(entity.getIsCloudOpen())) {
                isCloudOn = getString(R.string.ac_userinfo_setting_user_guide_preference_findphone_jump_status1_opened);
                cloudTitle = entity.getCloudTitle();
            }
            mIsCloudOn = isCloudOn;

            // Red dot content takes precedence over the status: with content "New" the summary
            // becomes "New" and subSummary is blanked; empty content or no item keeps title and
            // status.
            mOcloudRedDot = AcRedDotUtil.getRedDotItem("id_reddot_cloud");
            if (mOcloudRedDot != null) {
                mOcloudBean.summary = TextUtils.isEmpty(mOcloudRedDot.getContent()) ? cloudTitle : mOcloudRedDot.getContent();
                mOcloudBean.subSummary = TextUtils.isEmpty(mOcloudRedDot.getContent()) ? isCloudOn : "";
            } else {
                mOcloudBean.summary = cloudTitle;
                mOcloudBean.subSummary = isCloudOn;
            }
            refreshItem(mOcloudBean.dlName);
            // Same rule as the find-phone observer: the exposure trace needs both a status text
            // and a title.
            if ((!TextUtils.isEmpty(isCloudOn)) && (!TextUtils.isEmpty(cloudTitle))) {
                // 上报服务展示
                RedPointNodeData redDotItem = AcRedDotUtil.getShowRedDotItem("id_reddot_cloud");
                AutoTrace.Companion.get().upload(SelfPageTrace.seviceBtnView(mOcloudBean.title,
                        mIsCloudOn.equals(getString(R.string.ac_userinfo_setting_user_guide_preference_findphone_jump_status1_opened)) ? "1" : "0",
                        redDotItem == null ? STATISTICS_FALSE : STATISTICS_TRUE,
                        redDotItem == null ? "" : redDotItem.getNodeId() + "," + redDotItem.getUserScope()));
            }
        }

    };

    /**
     * Public no-argument constructor, which the fragment framework needs to re-create the
     * fragment.
     */
    public UserSettingBodyFragment() {
    }

    public static UserSettingBodyFragment newInstance() {
        return new UserSettingBodyFragment();
    }

    /**
     * statPageShowPrepare runs first because it creates mServerListStrBuilder, and initViewModel
     * must precede setOmojiShow, which observes mSettingUserInfoViewModel.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statPageShowPrepare();

        initViewModel();
        setOmojiShow();
        initAdapterViewModel();
    }

    /**
     * These three view models are scoped to the activity, so other fragments in the same activity
     * share their LiveData, including mClickLogin and mLoginOut.
     */
    private void initViewModel() {
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingGuildViewModel.class);
        mRedDotViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(RedDotViewModel.class);
        mSettingUserInfoViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingUserInfoViewModel.class);
        // The family share provider is initialised only when the view model supplies one.
        if (mViewModel.getFamilyShareProvider() != null) {
            mViewModel.getFamilyShareProvider().init(requireContext());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_user_setting_body, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Announces a user-info change with empty arguments whenever the view goes away.
        SendBroadCastHelper.sendUserInfoChangedBroadcast(requireContext(), "", "", "");
        if (onlineDeviceList != null) {
            onlineDeviceList.clear();
        }
    }

    /**
     * Repeats the data loads on every resume so rows reflect changes made on other screens; the
     * identity check waits until initHead has created the row.
     */
    @Override
    public void onResume() {
        super.onResume();
        AutoTrace.Companion.get().upload(MyTrace.accountPage());
        updateLocalService();
        // Cached service groups are reapplied at once so labels show before queryServiceList
        // answers again.
        if (mServiceGroups != null) {
            updateServices(mServiceGroups);
        }

        if (identifyRecycleView != null) {
            checkIdentifyStatus();
        }
        if (!mIsOverseaOp) {
            updateOnline(mViewModel.checkHasAccount());
        }

        loadUserinfo();
        // Only a successful tree with data updates the UI; errors are logged and loading states
        // ignored.
        mRedDotViewModel.getRedDotTree().observe(getViewLifecycleOwner(), redDotTree -> {
            if (Resource.isSuccessed(redDotTree.status) && (redDotTree.data != null)) {
                getRedDotTreeSuccessed(redDotTree);
            } else if (Resource.isError(redDotTree.status)) {
                UCLogUtil.d(TAG, "error status = " + redDotTree.status + "//msg = " + redDotTree.message);
            }
        });
    }

    /**
     * Chains basic info to the security score: the country from a successful basic-info query
     * decides in setSafeCenterScore whether a score is requested.
     */
    private void loadUserinfo() {
        mViewModel.queryUserBasicInfo().observe(getViewLifecycleOwner(), basicInfo -> {
            if (Resource.isSuccessed(basicInfo.status) && (basicInfo.data != null)) {
                userCountry = basicInfo.data.getCountry();
                setSafeCenterScore(userCountry, basicInfo.status);
            }
        });

        // Without an account the device row and its divider are hidden before the full list
        // refresh.
        if (!mViewModel.checkHasAccount()) {
            mOnlineDeviceBean.isShowLine = false;
            mOnlineDeviceBean.isShowItem = false;
        }
        mUserSettingAdapter.notifyDataSetChanged();

        mViewModel.queryUserExtraInfo().observe(getViewLifecycleOwner(), result -> {
            if (Resource.isSuccessed(result.status) && (result.data != null)) {

                // A missing identity list leaves the current icons as they are.
                if (result.data.getIdentityInfo() == null){
                    return;
                }

                // Comparing the JSON of both lists compares their contents, so a repeated
                // identical result does not rebuild the icon row.
                String oldIdentify = new Gson().toJson(result.data.getIdentityInfo());
                String newIdentify = new Gson().toJson(mIdentityInfo);
                if (!oldIdentify.equals(newIdentify)) {
                    mIdentityInfo = result.data.getIdentityInfo();
                    mIconListAdapter.updateList(mIdentityInfo);
                }
            } else if (Resource.isError(result.status)) {
                UCLogUtil.d(TAG, "load mUserExtraInfo error" + result.code + result.message);
            }
        });
    }

    /**
     * initRedDot must run first: every later getRedDotItem and hasRedDot call in this method reads
     * the tree it stores.
     */
    private void getRedDotTreeSuccessed(Resource<RedDotTreeBean.Response> redDotTree) {
        AcRedDotUtil.initRedDot(redDotTree.data);
        mMessageRedDot = AcRedDotUtil.getRedDotItem("id_reddot_message_item");
        showUserInfoLayout();
        setMyInfoAndSecurityRedDot();
        mOcloudRedDot = AcRedDotUtil.getRedDotItem("id_reddot_cloud");
        // A red dot with content replaces the cloud summary and blanks its subSummary; with no
        // item the last cloud title and status from mCloudObserver are restored.
        if (mOcloudRedDot != null) {
            mOcloudBean.summary = TextUtils.isEmpty(mOcloudRedDot.getContent()) ? mOcloudBean.summary : mOcloudRedDot.getContent();
            if (!TextUtils.isEmpty(mOcloudRedDot.getContent())) {
                mOcloudBean.subSummary = "";
            }

        } else {
            mOcloudBean.summary = cloudTitle;
            mOcloudBean.subSummary = isCloudOn;

        }
        mUserSettingAdapter.notifyDataSetChanged();

        // The message bar trace carries the node id, node id plus user scope, and "1" when the
        // message dot is showing.
        if (mMessageRedDot != null) {
            AutoTrace.Companion.get().upload(SelfPageTrace.msgBar(mMessageRedDot.getNodeId(), mMessageRedDot.getNodeId() + mMessageRedDot.getUserScope(),
                    AcRedDotUtil.hasRedDot("id_reddot_message_item") ? "1" : "0"));
        }
    }

    /**
     * Observed with the fragment as owner because this runs in onCreate before a view exists; a
     * successful avatar update triggers queryAvatar.
     */
    private void setOmojiShow() {
        mSettingUserInfoViewModel.mUpdateAvatarData.observe(this, new Observer<UpdateAvatarData>() {
            @Override
            public void onChanged(UpdateAvatarData updateAvatarData) {
                UCLogUtil.i(TAG, "mUpdateAvatarData notify");
                if (updateAvatarData.isSuccess()) {
                    UCLogUtil.i(TAG, "mUpdateAvatarData notify success");
                    queryAvatar();

                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful return from the avatar route reloads the avatar; other results just
        // reach the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_AVATAR) {
            queryAvatar();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes true to queryUserInfo and draws a non-empty avatar URL as a circle with a 50 dp
     * radius; an empty URL or an error leaves the current image.
     */
    private void queryAvatar() {
        mViewModel.queryUserInfo(true).observe(getViewLifecycleOwner(), userProfileInfoResource -> {
            if (Resource.isSuccessed(userProfileInfoResource.status) && (userProfileInfoResource.data != null)) {
                UserProfileInfo userProfileInfo = userProfileInfoResource.data;
                String avatarUrl = userProfileInfo.getAvatarUrl();
                if (!TextUtils.isEmpty(avatarUrl)) {
                    int radius = DisplayUtils.dip2px(requireContext(), 50);
                    GlideManager.getInstance().setCircularImage(mHeadImg,
                            avatarUrl, true,
                            radius, R.drawable.uc_default_avatar_circle, false);
                }
            } else if (Resource.isError(userProfileInfoResource.status)) {
                UCLogUtil.e(TAG, "queryAvatar error");

            }
        });

    }

    /**
     * Order matters: beans need their strings before the list is built, initView creates the
     * adapter and header views that initData's observers write to, and setListener needs the
     * adapter.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBeanData();
        initUserSettingList();
        initView(view);
        initData();
        setListener();
    }

    /**
     * Fills titles, summaries and icons that need resources; the zen row title is the installed
     * app label, or empty when that package is missing.
     */
    private void initBeanData() {
        //我的信息
        mMyInfoBean.title = getString(R.string.ac_userinfo_setting_user_guide_preference_myinfo_title);
        mMyInfoBean.iconRes = R.drawable.ac_userinfo_icon;
        mMyInfoBean.summary = getString(R.string.ac_userinfo_setting_user_guide_preference_myinfo_jump_status1);

        mSafeCenterBean.title = getString(R.string.ac_userinfo_safe_center);
        mSafeCenterBean.iconRes = R.drawable.ac_userinfo_safe_bg;

        mOcloudBean.title = getString(R.string.ac_userinfo_setting_user_guide_preference_cloud_title);

        mFindPhoneBean.title = getString(R.string.ac_userinfo_findphone_title);

        mFamilyShareBean.title = getString(R.string.ac_ui_setting_user_guide_preference_familyshare_jump_status1);
        mFamilyShareBean.summary = getString(R.string.ac_ui_setting_user_guide_preference_familyshare_title);

        mRccServiceBean.title = getString(R.string.ac_userinfo_setting_user_guide_preference_rcc_title);

        mZenModeBean.title = setPackageBean(PackageNameUtil.getZenModePackage());

        mOnlineDeviceBean.title = getString(R.string.ac_userinfo_user_login_status_manager_device_title);
        // isOnOs12 picks between two icon sets for the device and logout rows.
        if (isOnOs12()) {
            mOnlineDeviceBean.iconRes = R.drawable.userinfo_user_login_status_manager_device_title;
        } else {
            mOnlineDeviceBean.iconRes = R.drawable.ic_login_device;
        }
        mLogoutBean.title = getString(R.string.ac_userinfo_user_settings_user_logout_lable);
        if (isOnOs12()) {
            mLogoutBean.iconRes = R.drawable.userinfo_icon_logou;
        } else {
            mLogoutBean.iconRes = R.drawable.icon_logou;
        }
        initRedDotNodeId();
    }

    /**
     * Node ids tie each bean to the red dot tree; clicks mark the node seen and trace calls look
     * it up.
     */
    private void initRedDotNodeId() {
        mMyInfoBean.nodeId = "id_reddot_my_info";
        mSafeCenterBean.nodeId = "id_reddot_security_center";
        mOcloudBean.nodeId = "id_reddot_cloud";
        mFindPhoneBean.nodeId = "id_reddot_find_phone";
        mFamilyShareBean.nodeId = "id_reddot_family_share";
        mOnlineDeviceBean.nodeId = "id_reddot_online_device";
    }

    /**
     * Builds the fixed rows for one of two variants and always ends with logout; showService later
     * inserts dynamic rows before the last two entries.
     */
    private void initUserSettingList() {
        mIsFirstLoadDynamicService = true;
        mUserSettingList = new ArrayList<>();
        if (mIsOverseaOp) {
            mUserSettingList.add(mOcloudBean);
            mUserSettingList.add(mRccServiceBean);
            mUserSettingList.add(mZenModeBean);
        } else {
            mUserSettingList.add(mOcloudBean);
            mUserSettingList.add(mFindPhoneBean);
            mUserSettingList.add(mFamilyShareBean);
            mUserSettingList.add(mOnlineDeviceBean);
        }

        mUserSettingList.add(mLogoutBean);
    }

    /**
     * One listener handles rows by dlName; the shared tail marks the red dot seen, rebinds the row
     * and uploads a click trace with result "100", or "" for rcc and zen.
     */
    private void setListener() {
        mUserSettingAdapter.setOnItemClickListener(userSettingItemBean -> {
            String result = "100";
            boolean isLogin = mViewModel.checkHasAccount();
            switch (userSettingItemBean.dlName) {
                case "my_info":
                    statAbilityItemClick(requireActivity().getResources().getString(R.string.ac_userinfo_user_settings_info_lable),
                            "id_reddot_my_info");

                    // Logged-out clicks post true to mClickLogin instead of navigating.
                    if (!isLogin) {
                        mViewModel.mClickLogin.setValue(true);
                    } else {
                        findNavController()
                                .navigate(R.id.action_fragment_setting_guild_to_setting_user_info);
                    }
                    break;
                case "ocloud":
                    statServiceItemClick("", "id_reddot_cloud");
                    if (!isLogin) {
                        mViewModel.mClickLogin.setValue(true);
                    } else {
                        clickCloudService();
                    }
                    break;
                case "find_phone":
                    statServiceItemClick("", "id_reddot_find_phone");
                    if (!isLogin) {
                        mViewModel.mClickLogin.setValue(true);
                    } else {
                        clickFindPhone();
                    }
                    break;
                case "login_security":
                    statAbilityItemClick(requireActivity().getResources().getString(R.string.ac_userinfo_safe_center), "id_reddot_security_center");
                    AutoTrace.Companion.get().upload(LoginSafeTrace.click());
                    if (!isLogin) {
                        mViewModel.mClickLogin.setValue(true);
                    } else {
                        findNavController()
                                .navigate(R.id.action_fragment_setting_guild_to_fragment_login_security);
                    }
                    break;
                case "rcc":
                    if (!isLogin) {
                        mViewModel.mClickLogin.setValue(true);
                    } else {
                        startRcc();
                    }
                    result = "";
                    break;
                case "zen_mode":
                    if (!isLogin) {
                        mViewModel.mClickLogin.setValue(true);
                    } else {
                        startZenMode();
                    }
                    result = "";
                    break;
                // Rows not handled here go to setListenerExt, which does its own tail work; the
                // return stops the tail from running twice.
                default:
                    setListenerExt(userSettingItemBean);
                    return;
            }
            // Runs before refreshItem so the row is rebound after its red dot node has been
            // updated.
            AcRedDotUtil.setRedDotEffectiveTime(userSettingItemBean.nodeId);
            refreshItem(userSettingItemBean.dlName);
            AutoTrace.Companion.get().upload(
                    TechnologyTrace.userSettingBodyClick("", result, String.valueOf(System.currentTimeMillis())));
        });
    }

    /**
     * Second half of the row click switch, for device, logout, family share and dynamic service
     * rows, ending with the same red dot, refresh and trace steps.
     */
    private void setListenerExt(UserSettingItemBean userSettingItemBean) {
        String result = "100";
        boolean isLogin = mViewModel.checkHasAccount();
        switch (userSettingItemBean.dlName) {
            case "online_device":
                // The device row has no login check; it reports the device count and red dot, then
                // routes to login security with the cached device list as JSON.
                RedPointNodeData redDotItem = AcRedDotUtil.getShowRedDotItem("id_reddot_online_device");
                AutoTrace.Companion.get().upload(SelfPageTrace.loginDevice(String.valueOf(mDevicesCount),
                        redDotItem == null ? "id_reddot_online_device" : redDotItem.getNodeId() + redDotItem.getUserScope(),
                        redDotItem == null ? "0" : "1"));
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/login_security/home")
                        .withString("dl_name", "/user_info/device_online")
                        .withString("onlineDeviceResults", JsonUtils.toJson(onlineDeviceList))
                        .navigation(requireContext());
                result = "";
                break;
            // Logout posts true to mLoginOut when logged in; logged out, it asks for login
            // instead.
            case "logout":
                if (!isLogin) {
                    mViewModel.mClickLogin.setValue(true);
                } else {
                    mViewModel.mLoginOut.setValue(true);
                    AutoTrace.Companion.get().upload(SelfPageTrace.quitAccount());
                }
                break;
            case "share_family":
                statServiceItemClick("", "id_reddot_family_share");
                if (!isLogin) {
                    mViewModel.mClickLogin.setValue(true);
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/family/home")
                            .navigation(requireContext());
                }
                break;
            // Dynamic service rows open their link only when link info exists and resolves;
            // otherwise no service trace is sent and the shared tail still runs.
            case "sevices":
                result = "";
                if (userSettingItemBean.linkInfo == null) {
                    break;
                }
                LinkInfo linkData = LinkInfoHelp.getLinkInfoFromAccount(getContext(), userSettingItemBean.linkInfo);
                if (linkData == null) {
                    break;
                }
                statServiceItemClick(userSettingItemBean.title, userSettingItemBean.nodeId);
                if (!isLogin) {
                    mViewModel.mClickLogin.setValue(true);
                } else {
                    linkData.open(getContext());
                }
                break;
            default:
                result = "";
                break;
        }
        AcRedDotUtil.setRedDotEffectiveTime(userSettingItemBean.nodeId);
        refreshItem(userSettingItemBean.dlName);
        AutoTrace.Companion.get().upload(
                TechnologyTrace.userSettingBodyClick("", result, String.valueOf(System.currentTimeMillis())));
    }

    /**
     * getLaunchIntentForPackage returns null when the app has no launcher activity, so a missing
     * app ends in the catch and is only logged.
     */
    private void startZenMode() {
        try {
            startActivity(requireContext()
                    .getPackageManager()
                    .getLaunchIntentForPackage(PackageNameUtil.getZenModePackage())
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns the installed app's label, or an empty string when the package is absent.
     */
    private String setPackageBean(String packageName) {
        if (ApkInfoHelper.isExistPackage(requireContext(), packageName)) {
            return ApkInfoHelper.getAppName(requireContext(), packageName);
        }
        UCLogUtil.e(TAG, "packageName is null ");
        return "";
    }

    /**
     * Zero durations and no change animations stop rows from flashing each time notifyItemChanged
     * rebinds them; the cast expects the recycler's animator to be a SimpleItemAnimator.
     */
    public void closeDefaultAnimator() {
        //去除动画效果：所有动画时长都设为0
        mUserSettingRecycler.getItemAnimator().setAddDuration(0);
        mUserSettingRecycler.getItemAnimator().setChangeDuration(0);
        mUserSettingRecycler.getItemAnimator().setMoveDuration(0);
        mUserSettingRecycler.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mUserSettingRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initView(View view) {

        mUserSettingRecycler = view.findViewById(R.id.user_setting_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());

        // The adapter gets mUserSettingList itself, so insertions by showService appear after the
        // next notify.
        mUserSettingAdapter = new UserSettingAdapter(getContext(), mUserSettingList);
        mUserSettingRecycler.setLayoutManager(layoutManager);
        closeDefaultAnimator();
        mUserSettingRecycler.setAdapter(mUserSettingAdapter);
        // With nested scrolling off, the list does not pass scroll gestures on as nested scrolls
        // to its parents.
        mUserSettingRecycler.setNestedScrollingEnabled(false);

        View rvHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_user_setting_head, mUserSettingRecycler, false);
        // Adding the header view is what shifts every row position by one in refreshItem.
        mUserSettingAdapter.addHeaderView(rvHeaderView);
        initHead(rvHeaderView);

        View rvstLogoutView = LayoutInflater.from(getContext()).inflate(R.layout.item_user_setting_logout, mUserSettingRecycler, false);
        mUserSettingAdapter.addLogoutView(rvstLogoutView);
        initLouout(rvstLogoutView);
    }

    /**
     * Looks up the header views, wires clicks to onClick and press animations to onClickChecked,
     * then fills texts from the my-info and safe-center beans.
     */
    private void initHead(View headView) {
        mHeadImg = headView.findViewById(R.id.iv_user_avatar_img);
        mHeader = headView.findViewById(R.id.cl_header);
        mHeaderLayout = headView.findViewById(R.id.header_view);
        mUserInfoLayout = headView.findViewById(R.id.uc_info_layout);
        mUserSafeLayout = headView.findViewById(R.id.uc_safe_layout);
        mBtnLogin = headView.findViewById(R.id.userinfo_login_btn);
        mFullName = headView.findViewById(R.id.tv_user_full_name);
        mFullNameNoLogin = headView.findViewById(R.id.tv_user_full_name_nologin);
        mPhoneOrEmail = headView.findViewById(R.id.tv_phone_num_or_email);
        mEditIcon = headView.findViewById(R.id.iv_user_avatar_img_Edit);
        mUserTitle = headView.findViewById(R.id.uc_info_tv);
        mUserTitleDes = headView.findViewById(R.id.uc_info_des);
        mUserIcon = headView.findViewById(R.id.uc_info_iv);
        mSafeTitle = headView.findViewById(R.id.uc_safe_tv);
        mSafeTitleDes = headView.findViewById(R.id.uc_safe_des);
        mSafeAnimationView = headView.findViewById(R.id.check_animation_view);
        mSafeIcon = headView.findViewById(R.id.uc_safe_iv);

        mHeadImg.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mHeaderLayout.setOnClickListener(this);
        mUserInfoLayout.setOnClickListener(this);
        mUserSafeLayout.setOnClickListener(this);

        // Touch listeners return false, so the press animation runs and the click still reaches
        // onClick.
        mUserInfoLayout.setOnTouchListener((v, event) -> onClickChecked(event, mUserInfoLayout));
        mUserSafeLayout.setOnTouchListener((v, event) -> onClickChecked(event, mUserSafeLayout));

        mUserTitle.setText(mMyInfoBean.title);
        mUserIcon.setImageResource(mMyInfoBean.iconRes);
        mUserTitleDes.setText(mMyInfoBean.summary);

        mSafeTitle.setText(mSafeCenterBean.title);
        mSafeIcon.setImageResource(mSafeCenterBean.iconRes);

        mMessageTxt = headView.findViewById(R.id.tv_message);
        mRedDotMessage = headView.findViewById(R.id.iv_red_dot_message);
        mMessageLayout = headView.findViewById(R.id.uc_message_layout);
        mMessageLayout.setOnClickListener(this);
        mMessageLayout.setOnTouchListener((v, event) -> onClickChecked(event, mMessageLayout));

        mRedDotMyInfo = headView.findViewById(R.id.iv_red_dot_my_info);
        mRedDotSecurityCenter = headView.findViewById(R.id.iv_red_dot_security_center);

        // On a fresh view the message item is usually still null, which hides the bar until the
        // red dot tree arrives.
        showUserInfoLayout();

        //更新安全中心的文案
        boolean hasAccount = mViewModel.checkHasAccount();
        // Logged in, mIsExp picks the set-password text over the security text; logged out, it
        // picks help-and-feedback over the security center text; mIsOverseaOp then forces the
        // set-password text.
        if (hasAccount) {
            mSafeTitleDes.setText(mIsExp ? getString(R.string.ac_userinfo_activity_set_loginpwd_title) :
                    getString(R.string.ac_userinfo_setting_user_guide_preference_security_jump_status1));
        } else {
            mSafeTitleDes.setText(mIsExp ? getString(R.string.ac_userinfo_help_and_feedback) :
                    getString(R.string.ac_userinfo_security_center));
        }
        if (mIsOverseaOp) {
            mSafeTitleDes.setText(getString(R.string.ac_userinfo_activity_set_loginpwd_title));
        }

        // Visibility is set before the adapter exists; items are spaced with a 6 dp right offset
        // and laid out horizontally.
        identifyRecycleView = headView.findViewById(R.id.rv_vip_icons);
        checkIdentifyStatus();
        int space = DisplayUtil.dip2px(requireContext(), 6f);
        Rect rect = new Rect(0, 0, space, 0);
        identifyRecycleView.addItemDecoration(new IdentifyAdapter.SpacesItemDecoration(rect));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mIconListAdapter = new IdentifyAdapter(requireActivity());
        identifyRecycleView.setAdapter(mIconListAdapter);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        identifyRecycleView.setLayoutManager(layoutManager);
        // After view re-creation the cached identity list is shown at once instead of waiting for
        // the query.
        if (mIdentityInfo.size() > 0) {
            mIconListAdapter.updateList(mIdentityInfo);
        }
        setOmojiView();
        // An unchanged profile only re-shows the edit icon; a new one is cached and redraws the
        // header.
        mViewModel.mUserInfoSingle.observe(getViewLifecycleOwner(), userProfileInfo -> {
            if (mUserProfileInfo != null && mUserProfileInfo.equals(userProfileInfo)) {
                mEditIcon.setVisibility(View.VISIBLE);
                return;
            }
            mUserProfileInfo = userProfileInfo;
            updateHeadInfo(userProfileInfo);
        });

        // A cached profile redraws the header immediately and hides the login button; without one
        // the edit icon stays hidden.
        if (mUserProfileInfo != null) {
            mEditIcon.setVisibility(View.VISIBLE);
            mBtnLogin.setVisibility(View.GONE);
            updateHeadInfo(mUserProfileInfo);
        } else {
            mEditIcon.setVisibility(View.GONE);
        }

        // Runs last so the logged-out tip overwrites any account text set above.
        refreshUnLoginText();
    }

    /**
     * Shows the message bar with the item's text when a message red dot item exists, with its dot
     * only if hasRedDot is true; otherwise hides the whole bar.
     */
    private void showUserInfoLayout() {
        if (mMessageRedDot != null) {
            mMessageLayout.setVisibility(View.VISIBLE);
            mMessageTxt.setText(mMessageRedDot.getMessageItemContent());
            mRedDotMessage.setVisibility(AcRedDotUtil.hasRedDot("id_reddot_message_item") ? View.VISIBLE : View.GONE);
        } else {
            mMessageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The logout button uses the logout bean's title and routes its clicks to onClick.
     */
    private void initLouout(View logoutView) {
        mLogoutButton = logoutView.findViewById(R.id.btn_logout);
        mLogoutButton.setText(mLogoutBean.title);
        mLogoutButton.setOnClickListener(this);
    }

    /**
     * distinctUntilChanged forwards a profile only when it differs from the previous one, so the
     * logout summary and row states are recomputed on real changes.
     */
    private void initData() {

        //监听 登录服务状态
        Transformations.distinctUntilChanged(mViewModel.mUserInfoSingle)
                .observe(getViewLifecycleOwner(), userInfo -> {
                    if (userInfo == null) {
                        return;
                    }
                    boolean isFreePdLogin = TextUtils.equals(CHINA_TYPE, userInfo.getStatus());
                    // The logout summary is shown only when mIsOpen is false and the status
                    // matches CHINA_TYPE; every other case clears it.
                    if (!mIsOpen && isFreePdLogin) {
                        UCLogUtil.i(TAG, "info.getStatus()=FREE_PD");
                        mLogoutBean.summary =
                                getString(R.string.ac_userinfo_activity_user_setting_logout_summary);
                    } else {
                        UCLogUtil.i(TAG, "info.getStatus()= NO FREE_PD");
                        mLogoutBean.summary = "";
                    }
                    updateItemWithLoginStatus(mViewModel.checkHasAccount());
                });

        initDataExt();

        // Rcc and zen availability depends on installed packages, checked once per view creation
        // for this variant.
        if (mIsOverseaOp) {
            supportZen();
            supportRcc();
            refreshItem(mRccServiceBean.dlName);
            refreshItem(mZenModeBean.dlName);
        }
    }

    /**
     * Success or loading with data both go through updateInfo, so cached data shows while a
     * refresh is running; other results fall through to the fallback texts.
     */
    private void initDataExt() {
        mViewModel.getUserProfile().observe(getViewLifecycleOwner(), userProfileInfoResource -> {
            if (Resource.isSuccessed(userProfileInfoResource.status)
                    && userProfileInfoResource.data != null) {
                updateInfo(userProfileInfoResource.data, userProfileInfoResource.status);
                return;
            } else if (Resource.isLoading(userProfileInfoResource.status)
                    && userProfileInfoResource.data != null) {
                updateInfo(userProfileInfoResource.data, userProfileInfoResource.status);
                return;
            } else {
                // With mIsExp false the fallback text is set only when data exists and its country
                // differs from the compared literal; with mIsExp true it is always set.
                if (!mIsExp) {
                    if ((userProfileInfoResource.data != null)
                            && !"".equalsIgnoreCase(userProfileInfoResource.data.getCountry())) {
                        mSafeTitleDes.setText(mIsOverseaOp ? getString(R.string.ac_userinfo_activity_set_loginpwd_title) :
                                getString(R.string.ac_userinfo_help_and_feedback));
                    }
                } else {
                    mSafeTitleDes.setText(mIsOverseaOp ? getString(R.string.ac_userinfo_activity_set_loginpwd_title) :
                            getString(R.string.ac_userinfo_help_and_feedback));
                }
            }
            // Reached only on the fallback path, since updateInfo calls updateItemWithLoginStatus
            // itself.
            updateItemWithLoginStatus(mViewModel.checkHasAccount());
        });
    }

    private void updateInfo(UserProfileInfo data, Status status) {
        // Posting into mUserInfoSingle drives both the header observer in initHead and the logout
        // observer in initData.
        mViewModel.mUserInfoSingle.setValue(data);
        UserProfileInfo userProfileInfo = data;
        updateItemWithLoginStatus(mViewModel.checkHasAccount());
        // Steps after the post refresh rows, the login-security red dot, the score, local services
        // and the identity row for the new profile.
        RedDotConfig.initLoginSecurityReddot(requireContext(), data, mIsExp);
        setSafeCenterScore(userProfileInfo.getCountry(), status);
        updateLocalService();
        checkIdentifyStatus();
    }

    private void checkIdentifyStatus() {
        // 1.mIsExp: 登录安全文案逻辑和小蓝点逻辑
        // 2.mIsOrange是是否为私有云用户
        // 3.模式 没有登录 isNotLoginSecurity()
        // 4.开关是否开启 identificationStatus
        int visible = mIsExp || mIsOrange || mViewModel.isNotLoginSecurity() || !getFunctionStatus("identificationStatus") ? View.GONE : View.VISIBLE;

        identifyRecycleView.setVisibility(visible);
    }

    /**
     * The mIsExp non-overseas branch only sets static texts, help-and-feedback while loading; the
     * other branch may request a score after checking biometrics.
     */
    private void setSafeCenterScore(String country, Status status) {
        if (mIsExp && !mIsOverseaOp) {
            mSafeCenterBean.summary = mViewModel.checkHasAccount() ?
                    (Resource.isLoading(status) ? getString(R.string.ac_userinfo_help_and_feedback) :
                            getString(R.string.ac_userinfo_activity_set_loginpwd_title)) :
                    getString(R.string.ac_userinfo_help_and_feedback);
            mSafeTitleDes.setText(mSafeCenterBean.summary);
        } else {
            // The SSOID comes from the account core provider found through ARouter and is the key
            // for the biometric change check.
            String loginToken =
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IAccountCoreProvider.class).getSSOID();

            boolean isNotSupportBio = false;
            boolean isBioChange = false;
            // Below API 26 both biometric flags stay false and the SSOID null check is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BiometricObserver biometricObserver = new BiometricFragmentObserver(this, "account_biometric");
                // 32768: 设备凭据 (DEVICE_CREDENTIAL)
                isNotSupportBio = !biometricObserver.supportBiometric(32768);
                // Without an SSOID the method returns before requesting a score, leaving the
                // current security text.
                if (loginToken == null) {
                    UCLogUtil.w(TAG, "ssoid is null");
                    return;
                }
                // 15: 强生物识别 (BIOMETRIC_STRONG)
                isBioChange = biometricObserver.checkBiometricChange(loginToken, 15) != BIOMETRIC_NOT_CHANGED;
            }
            // A score is requested only when the country matches the compared literal and mIsOpen
            // is false; otherwise static texts are shown, with the set-password text when
            // overseas.
            if ("".equalsIgnoreCase(country) && !mIsOpen) {
                mViewModel.querySecurityCenterScore(isBioChange, isNotSupportBio)
                        .observe(getViewLifecycleOwner(), resource -> onChanged(resource));
            } else {
                mSafeCenterBean.summary = mViewModel.checkHasAccount() ? getString(R.string.ac_userinfo_activity_set_loginpwd_title) :
                        getString(R.string.ac_userinfo_help_and_feedback);
                mSafeTitleDes.setText(mIsOverseaOp ? getString(R.string.ac_userinfo_activity_set_loginpwd_title) :
                        mSafeCenterBean.summary);
            }
        }
    }

    /**
     * Success shows the score through a format string and picks color and icon from the status;
     * error shows the security center text in grey; loading changes nothing.
     */
    private void onChanged(Resource<SettingGetSafeCenterScoreBean.Response> gradeStatus) {
        if (Resource.isSuccessed(gradeStatus.status) && (gradeStatus.data != null)) {
            mScoreStr = gradeStatus.data.getScore();
            mSafeTitleDes.setText(getString(R.string.ac_userinfo_safe_center_des, mScoreStr));

            // Red and yellow states swap the static icon for a Lottie animation; the green state
            // reverses that.
            if (gradeStatus.data.getStatus().equals(SCORE_DANGER)) {
                mSafeTitleDes.setTextColor(requireContext().getResources().getColor(R.color.ac_userinfo_user_safe_center_red));
                mSafeAnimationView.setAnimation("safe_center_red_icon.json");
                mSafeIcon.setVisibility(View.GONE);
                mSafeAnimationView.setVisibility(View.VISIBLE);
            } else if (gradeStatus.data.getStatus().equals(SCORE_WARN)) {
                mSafeTitleDes.setTextColor(requireContext().getResources().getColor(R.color.ac_userinfo_user_safe_center_yellow));
                mSafeAnimationView.setAnimation("safe_center_yellow_icon.json");
                mSafeIcon.setVisibility(View.GONE);
                mSafeAnimationView.setVisibility(View.VISIBLE);
            } else {
                mSafeTitleDes.setTextColor(requireContext().getResources().getColor(R.color.ac_userinfo_user_safe_center_green));
                mSafeAnimationView.setVisibility(View.GONE);
                mSafeIcon.setVisibility(View.VISIBLE);

            }
        } else if (Resource.isError(gradeStatus.status)) {
            mSafeTitleDes.setText(getString(R.string.ac_userinfo_security_center));
            mSafeTitleDes.setTextColor(getResources().getColor(R.color.color_setting_userinfo_8C000000));
        }
    }

    /**
     * Fragment scope keeps this view model private to the fragment; the URL is opened only while
     * resumed, so a result arriving in the background is dropped.
     */
    private void initAdapterViewModel() {
        mAdapterViewModel = ViewModelProviders.of(this, mFactory).get(AdapterViewModel.class);
        mAdapterViewModel.mGetUrl.observe(this, result -> {
            if (Resource.isSuccessed(result.status) && (result.data != null) && isResumed()) {
                try {
                    // The provider comes from the ARouter path; any exception while starting the
                    // activity is swallowed.
                    IAccountCoreProvider provider = (IAccountCoreProvider) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account_core/account_base_main").navigation();
                    if (provider != null) {
                        provider.startMelvoMexActivity(requireContext(), result.data.getRequestUrl());
                    }
                } catch (Exception e) {
                }
            } else if (Resource.isError(result.status)) {
                UCLogUtil.d(TAG, "error status = " + result.status + "//msg = " + result.message);
            }
        });
    }

    /**
     * Plays the card press animation on down and reverses it on up or cancel; returning false lets
     * the click handling continue.
     */
    private boolean onClickChecked(MotionEvent ev, View view) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                CardClickedAnimateUtil.actionDown(view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                CardClickedAnimateUtil.actionUp(view);
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The login state is read once per click and passed to the handlers that need it.
        int id = v.getId();
        boolean hasAccount = mViewModel.checkHasAccount();
        if (id == R.id.iv_user_avatar_img) {
            gotoAvatar(hasAccount);
        } else if (id == R.id.header_view) {
            // The header area reacts only when logged out.
            if (!hasAccount) {
                mViewModel.mClickLogin.setValue(true);
            }
        } else if (id == R.id.userinfo_login_btn) {
            mViewModel.mClickLogin.setValue(true);
        } else if (id == R.id.uc_message_layout) {
            messageOnclick(hasAccount);
        } else if (id == R.id.uc_info_layout) {
            gotoMineInfo();
        } else if (id == R.id.uc_safe_layout) {
            if (hasAccount) {
                gotoSafeCenter();
            } else {
                // Logged out and overseas, the security card asks for login; otherwise it posts a
                // business type to the adapter view model.
                if (mIsOverseaOp) {
                    mViewModel.mClickLogin.setValue(true);
                    return;
                }
                mAdapterViewModel.mBusinessType.setValue("securityCenterNoLoginUrl");
            }
        } else if (id == R.id.btn_logout) {
            // The button trace is sent before the login check, so it is uploaded in both cases.
            AutoTrace.Companion.get()
                    .upload(TechnologyTrace.userSettingBodyClick("", "100", String.valueOf(System.currentTimeMillis())));
            if (!hasAccount) {
                mViewModel.mClickLogin.setValue(true);
            } else {
                mViewModel.mLoginOut.setValue(true);
                AutoTrace.Companion.get().upload(SelfPageTrace.quitAccount());
            }
        }
    }

    private boolean isOnOs12() {
        // Compares the OS version code with 23 to choose the newer icon set.
        return UCOSVersionUtil.getOSVersionCode() >= 23;
    }

    /**
     * Traces the click, marks the message node seen and hides its dot, then opens the item's link;
     * links containing the decoded marker go to gotoNameVerify instead.
     */
    private void messageOnclick(boolean hasAccount) {
        AutoTrace.Companion.get().upload(SelfPageTrace.msgBarClick(mMessageRedDot.getNodeId(),
                mMessageRedDot.getNodeId() + mMessageRedDot.getUserScope(),
                AcRedDotUtil.hasRedDot("id_reddot_message_item") ? "1" : "0"));
        AcRedDotUtil.setRedDotEffectiveTime("id_reddot_message_item");
        mRedDotMessage.setVisibility(View.GONE);
        if (mMessageRedDot == null) {
            return;
        }
        LinkDataAccount linkDataAccount = mMessageRedDot.getLinkContent();
        LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(requireContext(), linkDataAccount);
        if (linkInfo != null) {
            String linkUrl = linkInfo.getLinkUrl();
            if ((linkUrl != null) && linkUrl.contains(UCCommonXor8Provider.getNormalStrByDecryptXOR8(""))) {
                gotoNameVerify(hasAccount);
            } else {
                linkInfo.open(requireContext());
            }
        }

    }

    /**
     * Uploads three traces, then either asks for login or opens the avatar route with
     * REQUEST_CODE_AVATAR so onActivityResult can reload the image.
     */
    private void gotoAvatar(boolean hasAccount) {
        AutoTrace.Companion.get().upload(TechnologyTrace.userAvatarImgClick(String.valueOf(System.currentTimeMillis())));
        statSelfCardClick("avatar");
        AutoTrace.Companion.get().upload(AvatarTrace.avatarClick(""));
        if (!hasAccount) {
            mViewModel.mClickLogin.setValue(true);
        } else {
            //avatar 跳转
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/user_info/picture")
                    .withString("origin", "setting")
                    .navigation(requireActivity(), REQUEST_CODE_AVATAR);
        }
    }

    /**
     * The red dot is marked seen only on the logged-in path, just before navigating to the user
     * info screen.
     */
    private void gotoMineInfo() {
        boolean isLogin = mViewModel.checkHasAccount();
        statAbilityItemClick(requireActivity().getResources().getString(R.string.ac_userinfo_user_settings_info_lable),
                "id_reddot_my_info");

        if (!isLogin) {
            mViewModel.mClickLogin.setValue(true);
        } else {
            AcRedDotUtil.setRedDotEffectiveTime(mMyInfoBean.nodeId);
            findNavController()
                    .navigate(R.id.action_fragment_setting_guild_to_setting_user_info);
        }
    }

    /**
     * Passes mScoreStr in the bundle, which is empty until a score has loaded.
     */
    private void gotoSafeCenter() {
        boolean isLogin = mViewModel.checkHasAccount();

        statAbilityItemClick(requireActivity().getResources().getString(R.string.ac_userinfo_safe_center),
                "id_reddot_security_center");
        AutoTrace.Companion.get().upload(LoginSafeTrace.click());
        if (!isLogin) {
            mViewModel.mClickLogin.setValue(true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(SCORE_KEY, mScoreStr);
            AcRedDotUtil.setRedDotEffectiveTime("id_reddot_security_center");
            findNavController().navigate(R.id.action_fragment_setting_guild_to_fragment_login_security, bundle);
        }
    }

    /**
     * Logged out, login is requested and nothing more; logged in, the verify business type is
     * posted only if the account provider was injected.
     */
    private void gotoNameVerify(boolean hasAccount) {

        statSelfCardClick("real_name");
        if (!hasAccount) {
            mViewModel.mClickLogin.setValue(true);
            return;
        }
        if (mAccountProvider != null) {
            mAdapterViewModel.mBusinessType.setValue(VERIFY_TYPE);
        } else {
            UCLogUtil.e(TAG, "AccountProvider is null return ");
        }
    }

    /**
     * The device row is shown only when mIsExp is false and login security is available; when
     * hidden, an exposure trace is still sent and the row rebound without a query.
     */
    private void updateOnline(boolean hasAccount) {
        boolean isOnlineDevice = (!mIsExp) && (!mViewModel.isNotLoginSecurity());
        mOnlineDeviceBean.isShowLine = isOnlineDevice;
        mOnlineDeviceBean.isShowItem = isOnlineDevice;
        if (!isOnlineDevice) {
            RedPointNodeData model = AcRedDotUtil.getShowRedDotItem("id_reddot_online_device");
            AutoTrace.Companion.get().upload(SelfPageTrace.seviceBtnView(mOnlineDeviceBean.title,
                    "", model != null ? "1" : "0",
                    model == null ? "" : model.getNodeId() + "," + model.getUserScope()));
            refreshItem(mOnlineDeviceBean.dlName);

        } else {
            mViewModel.updateOnline().observe(getViewLifecycleOwner(), result -> {
                UCLogUtil.d(TAG, "mViewModel.updateOnline() result onChange =" + result.status);
                // Success hands off to updateOnlineSucessed; an error sets a zero-device summary
                // and hides the row, and loading changes nothing.
                if (Resource.isSuccessed(result.status) && (result.data != null)) {
                    updateOnlineSucessed(hasAccount, result);
                } else if (Resource.isError(result.status)) {
                    mOnlineDeviceBean.summary = getResources().getQuantityString(R.plurals.uc_setting_guide_device_count, 0, 0);
                    mOnlineDeviceBean.title = getString(R.string.ac_userinfo_user_login_status_manager_device_title);
                    UCLogUtil.w(TAG, "result is = " + result.code + result.message);
                    hideDeviceAndLogout(false);
                }
            });
        }
    }

    /**
     * A null device list hides the row and clears the cache; otherwise the cache is replaced and
     * the row shows the count, for example 3 devices giving the plural string for 3.
     */
    private void updateOnlineSucessed(boolean hasAccount, Resource<OnlineBean> result) {
        OnlineBean onlineBean = result.data;
        if (onlineBean.getOnlineDeviceList() == null) {
            mOnlineDeviceBean.isShowLine = false;
            mOnlineDeviceBean.isShowItem = false;
            onlineDeviceList.clear();
            refreshItem(mOnlineDeviceBean.dlName);
            return;
        }

        onlineDeviceList.clear();
        List<OnlineBean.OnlineDevicesResult> onlineDevicesResult = onlineBean.getOnlineDeviceList();
        if (!Lists.isNullOrEmpty(onlineDevicesResult)) {
            onlineDeviceList.addAll(onlineDevicesResult);
        }

        int count = 0;
        if (!Lists.isNullOrEmpty(onlineDeviceList)) {
            count += onlineDeviceList.size();
        }

        mOnlineDeviceBean.summary = getResources()
                .getQuantityString(R.plurals.uc_setting_guide_device_count, count, count);
        mOnlineDeviceBean.title = getString(R.string.ac_userinfo_user_login_status_manager_device_title);
        mDevicesCount = count;

        hideDeviceAndLogout(hasAccount);
    }

    /**
     * Sets only the device row's visibility from hasAccount and rebinds it; the exposure trace
     * goes out only when the row is shown.
     */
    private void hideDeviceAndLogout(boolean hasAccount) {
        mOnlineDeviceBean.isShowLine = hasAccount;
        mOnlineDeviceBean.isShowItem = hasAccount;
        refreshItem(mOnlineDeviceBean.dlName);
        // 上报服务展示
        if (hasAccount) {
            RedPointNodeData redDotItem = AcRedDotUtil.getShowRedDotItem("id_reddot_online_device");
            AutoTrace.Companion.get().upload(SelfPageTrace.seviceBtnView(mOnlineDeviceBean.title,
                    "",
                    redDotItem == null ? STATISTICS_FALSE : STATISTICS_TRUE,
                    redDotItem == null ? "" : redDotItem.getNodeId() + "," + redDotItem.getUserScope()));
        }
    }

    /**
     * The logout row is visible exactly when an account exists.
     */
    private void updateLogoutView(boolean hasAccount) {
        UCLogUtil.i(TAG, "updateLogoutView hasAccount " + hasAccount);
        mLogoutBean.isShowLine = hasAccount;
        mLogoutBean.isShowItem = hasAccount;
        refreshItem(mLogoutBean.dlName);
    }

    /**
     * Rebinds the family share row on success or error; the invite data is not read here.
     */
    private void initFamilyInvite() {
        mViewModel.queryFamilyInvite().observe(getViewLifecycleOwner(), familyInvite -> {
            if (Resource.isSuccessed(familyInvite.status) && (familyInvite.data != null)) {
                refreshItem(mFamilyShareBean.dlName);
            } else if (Resource.isError(familyInvite.status)) {
                refreshItem(mFamilyShareBean.dlName);
            }
        });
    }

    /**
     * A null profile hides the edit icon and shows the login button; otherwise avatar, nickname
     * and account text are filled.
     */
    private void updateHeadInfo(UserProfileInfo userProfileInfo) {
        if (userProfileInfo == null) {
            mEditIcon.setVisibility(View.GONE);
            mBtnLogin.setVisibility(View.VISIBLE);
            UCLogUtil.e(TAG, "UserProfileInfo is null return ");
            return;
        }

        mEditIcon.setVisibility(View.VISIBLE);
        String avatarUrl = userProfileInfo.getAvatarUrl();
        int radius = DisplayUtils.dip2px(requireContext(), 50);

        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideManager.getInstance().setCircularImage(mHeadImg,
                    avatarUrl, true,
                    radius, R.drawable.uc_default_avatar_circle, false);

        } else {
            // An empty avatar URL falls back to the default circle drawable, so a previous avatar
            // is not left behind.
            mHeadImg.setImageResource(R.drawable.uc_default_avatar_circle);
        }

        String fullName = userProfileInfo.getUserName();
        if (!TextUtils.isEmpty(fullName)) {
            mFullName.setText(fullName);
        } else {
            mFullName.setText(R.string.ac_userinfo_user_setting_nickname_unset2);
            // With no nickname, tapping the placeholder opens the nickname editor with the current
            // text and a dlName chosen by isGreen().
            mFullName.setOnClickListener(v -> {
                statSelfCardClick("nick_name");
                String dlName = UCHeyTapConstantProvider.isGreen() ? UCHeyTapConstantProvider.getModifyAccountName() : "com.usercenter.action.activity.modify_accountname";
                UserSettingFragmentDirections.ActionFragmentSettingGuildToFragmentSettingModifyNickname modifyNickname = UserSettingFragmentDirections.actionFragmentSettingGuildToFragmentSettingModifyNickname(mFullName.getText().toString(), dlName);
                findNavController().navigate(modifyNickname);
            });
        }

        String accountName = userProfileInfo.getAccountName();
        // The account name passes through RtlUtil before it is put into the account text format.
        String showName = RtlUtil.getRtlShowName(accountName);
        String accountText = requireContext()
                .getString(R.string.ac_userinfo_home_area_tv_account_name, showName);
        // An empty account name hides the account text and the named title and shows the no-login
        // title instead.
        if (TextUtils.isEmpty(accountName)) {
            mPhoneOrEmail.setText("");
            mPhoneOrEmail.setVisibility(View.GONE);
            mFullName.setVisibility(View.GONE);
            mFullNameNoLogin.setVisibility(View.VISIBLE);
        } else {
            mPhoneOrEmail.setText(accountText);
            mPhoneOrEmail.setVisibility(View.VISIBLE);
            mFullName.setVisibility(View.VISIBLE);
            mFullNameNoLogin.setVisibility(View.GONE);
        }

    }

    private void refreshUnLoginText() {
        // Logged out, the account text slot shows the login tip.
        if (!mViewModel.checkHasAccount()) {
            mPhoneOrEmail.setVisibility(View.VISIBLE);
            mPhoneOrEmail.setText(R.string.ac_usercenter_nologin_tip);
        }
    }

    /**
     * Refreshes rows that depend on login: devices and family share outside the overseas variant,
     * the logout row always, then the dynamic service list.
     */
    private void updateItemWithLoginStatus(boolean hasAccount) {
        UCLogUtil.i(TAG, "updateItemWithLoginStatus hasAccount " + hasAccount);
        if (!mIsOverseaOp) {
            updateOnline(hasAccount);
        }
        updateLogoutView(hasAccount);
        if (!mIsOverseaOp) {
            initFamilyInvite();
        }
        mViewModel.queryServiceList("USER_CENTER").observe(getViewLifecycleOwner(), result -> {
            if (Resource.isSuccessed(result.status) && (result.data != null)) {
                mServiceGroups = result.data.getServiceGroups();
                updateServices(mServiceGroups);
            } else if (Resource.isError(result.status)) {
                AutoTrace.Companion.get().upload(SelfPageTrace.page("", "", mAbilityItemsStr,
                        mServerListStrBuilder.toString(), "", "",
                        AcRedDotUtil.getNodeIds("id_reddot_setting")));
            }
        });
        // The login button is hidden once an account exists; this method never shows it again.
        if (mViewModel.checkHasAccount()) {
            mBtnLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the cloud and find-phone observers and the local-setting observer on each call;
     * the local result decides which of the three fixed service rows are shown.
     */
    private void updateLocalService() {
        mViewModel.getCloudStatus().observe(getViewLifecycleOwner(), mCloudObserver);
        mViewModel.getFindPhoneStatus().observe(getViewLifecycleOwner(), mFindObserver);
        mViewModel.getLocalSetting().observe(getViewLifecycleOwner(), localServiceEntity -> {
            // Overseas with a new enough cloud app, the rows are evaluated even when the local
            // setting reports no service.
            if (localServiceEntity.isHasService()
                    || (mIsOverseaOp && provideNewCloud(requireContext()))) {
                supportCloud(localServiceEntity);
                supportFindPhone(localServiceEntity);
                supportFamilyShare(localServiceEntity);
            } else {
                mFindPhoneBean.isShowItem = false;
                mOcloudBean.isShowItem = false;
                mFamilyShareBean.isShowItem = false;
            }
            refreshItem(mOcloudBean.dlName);
            refreshItem(mFindPhoneBean.dlName);
            refreshItem(mFamilyShareBean.dlName);
        });
    }

    /**
     * Checks the preferred package when installed, else the one from getCloudPackage, and treats
     * version codes of 200 or more as new enough.
     */
    boolean provideNewCloud(Context context) {
        String packageName = ApkInfoHelper.isExistPackage(BaseApp.mContext, PKGNAME_OCLOUD_HT_REAL) ? PKGNAME_OCLOUD_HT_REAL : getCloudPackage();
        int cloudVersion = ApkInfoHelper.getVersionCode(context, packageName);
        UCLogUtil.i(TAG, "version" + cloudVersion);
        return cloudVersion >= 200;
    }

    private void supportFindPhone(LocalServiceEntity localServiceEntity) {
        // Shown only when the device supports it, the user is primary and the feature switch is
        // on; the icon comes from the local setting.
        if (localServiceEntity.isSupportFindPhone() && mIsPrimaryUser && getFunctionStatus("findPhoneStatus")) {
            mFindPhoneBean.isShowItem = true;
            mFindPhoneBean.iconRes = localServiceEntity.getFindPhoneIcon();
            mServerListStrBuilder = mServerListStrBuilder.append(SERVICE_ID_FIND_PHONE);

        } else {
            mFindPhoneBean.isShowItem = false;
        }
    }

    private void supportFamilyShare(LocalServiceEntity localServiceEntity) {
        // Shown only when supported, switched on and not overseas; showing it also sends an
        // exposure trace.
        if (localServiceEntity.isSupportFamilyShare() && getFunctionStatus("familySharingStatus") && !mIsOverseaOp) {
            mFamilyShareBean.isShowItem = true;
            mFamilyShareBean.iconRes = localServiceEntity.getFamilyShareIcon();
            mServerListStrBuilder = mServerListStrBuilder.append(SERVICE_ID_CLOUD_SERVICE);
            RedDotTreeBean.RedPointNodeData redDotItem = AcRedDotUtil.getShowRedDotItem("id_reddot_family_share");
            AutoTrace.Companion.get().upload(SelfPageTrace.seviceBtnView(mFamilyShareBean.title,
                    "", redDotItem != null ? "1" : "0",
                    redDotItem == null ? "" : redDotItem.getNodeId() + "," + redDotItem.getUserScope()));
        } else {
            mFamilyShareBean.isShowItem = false;
        }
    }

    public static String getCloudPackage() {
        // Uses hasAPK, not isExistPackage, to choose the preferred package; otherwise returns the
        // package decoded by the XOR provider.
        return ApkInfoHelper.hasAPK(BaseApp.mContext, PKGNAME_OCLOUD_HT_REAL) ? PKGNAME_OCLOUD_HT_REAL : UCCommonXor8Provider.getNormalStrByDecryptXOR8("");
    }

    private void supportCloud(LocalServiceEntity localServiceEntity) {
        // Overseas, the cloud row is shown with the bundled icon and no divider, whatever the
        // local setting says.
        if (mIsOverseaOp) {
            mOcloudBean.isShowLine = false;
            mOcloudBean.isShowItem = true;
            mOcloudBean.iconRes = R.drawable.ac_userinfo_cloud;
        } else if (localServiceEntity.isSupportCloud() && getFunctionStatus("cloudStatus")) {
            mOcloudBean.isShowItem = true;
            mOcloudBean.iconRes = localServiceEntity.getCloudIcon();
            mServerListStrBuilder = mServerListStrBuilder.append(SERVICE_ID_CLOUD_SERVICE);
        } else {
            mOcloudBean.isShowItem = false;
            if (mIsOverseaOp) {
                mOcloudBean.isShowLine = false;
            }
        }
    }

    /**
     * Needs at least two groups: groups 0 and 1 only supply labels for fixed rows, and groups from
     * index 2 become dynamic rows, for example 4 groups giving rows from groups 2 and 3.
     */
    private void updateServices(List<ServiceListResultBean.ServiceGroup> serviceGroups) {
        if (mIsOverseaOp) {
            return;
        }
        if (Lists.isNullOrEmpty(serviceGroups)) {
            return;
        }
        int size = serviceGroups.size();
        if (size < 2) {
            return;
        }
        secondGroupIndex(serviceGroups, 0);
        secondGroupIndex(serviceGroups, 1);

        boolean isLogin = mViewModel.checkHasAccount();
        // Dynamic rows are inserted only on the first logged-in result after view creation, so
        // repeat resumes do not duplicate them.
        if (isLogin && mIsFirstLoadDynamicService) {
            mIsFirstLoadDynamicService = false;
            showService(serviceGroups, 2, size);
        }
        mUserSettingAdapter.notifyDataSetChanged();
    }

    private void setHeaderStyle(int top, int drawableRes) {
        // The cast expects the recycler's layout params to carry margins; only the top margin is
        // set, converted from dp.
        ViewGroup.LayoutParams params = mUserSettingRecycler.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        marginLayoutParams.setMargins(0, DisplayUtil.dp2px(requireContext(), top), 0, 0);
        mUserSettingRecycler.setLayoutParams(params);
        mHeader.setBackgroundResource(drawableRes);
    }

    private void setOmojiView() {
        // When the omoji check is on, overscroll is off and the header uses the half background
        // with no top gap; otherwise a 16 dp gap and the full background.
        if (isShowOmoji()) {
            mUserSettingRecycler.setOverScrollEnable(false);
            setHeaderStyle(0, R.drawable.ac_user_header_half_bg);
        } else {
            setHeaderStyle(16, R.drawable.ac_user_header_bg);
        }
    }

    private boolean isShowOmoji() {
        // Returns false until the recycler exists, so the omoji check is not run before initView.
        return ((mUserSettingRecycler != null) && OmojiObserver.isShowOmoji(requireContext()));
    }

    /**
     * Returns the first list bean whose title equals the given title, or null when none does.
     */
    private UserSettingItemBean getServerForName(String title) {
        for (UserSettingItemBean userSettingItemBean : mUserSettingList) {
            if (userSettingItemBean.title.equals(title)) {
                return userSettingItemBean;
            }
        }
        return null;
    }

    /**
     * Rebinds only the first bean with this dlName, passing it as payload; a dlName not in the
     * list rebinds nothing.
     */
    private void refreshItem(String dlName) {
        for (int i = 0; i < mUserSettingList.size(); i++) {
            UserSettingItemBean userSettingItemBean = mUserSettingList.get(i);
            if (userSettingItemBean.dlName.equals(dlName)) {
                // 列表第一项为头部视图，位置需加1
                mUserSettingAdapter.notifyItemChanged(i + 1, userSettingItemBean);
                return;
            }
        }
    }

    /**
     * Only the first two servers of a group are used: in group 0 they label my info and safe
     * center, in group 1 cloud and find phone; for example server 1 of group 1 sets the find-phone
     * subscript.
     */
    private void secondGroupIndex(List<ServiceListResultBean.ServiceGroup> serviceGroups, int secondIndex) {
        ServiceListResultBean.ServiceGroup serviceGroup = serviceGroups.get(secondIndex);
        for (int j = 0; j < serviceGroup.getServiceList().size(); j++) {
            ServiceListResultBean.Server server = serviceGroup.getServiceList().get(j);
            int firstIndex = j;
            if (firstIndex == 0) {
                if (secondIndex == 0) {
                    mMyInfoBean.subscript = server.getLabelContent();
                    refreshItem(mMyInfoBean.dlName);
                } else {
                    if (secondIndex == 1) {
                        mOcloudBean.subscript = server.getLabelContent();
                        refreshItem(mOcloudBean.dlName);
                    }
                }
            } else if (firstIndex == 1) {
                if (secondIndex == 0) {
                    mSafeCenterBean.subscript = server.getLabelContent();
                    refreshItem(mSafeCenterBean.dlName);
                } else {
                    if (secondIndex == 1) {
                        mFindPhoneBean.subscript = server.getLabelContent();
                        refreshItem(mFindPhoneBean.dlName);
                    }
                }
            }

        }
    }

    /**
     * Builds a row per server; a group with an empty list stops the whole loop, so later groups
     * are skipped too.
     */
    private void showService(List<ServiceListResultBean.ServiceGroup> serviceGroups, int fromIndex, int toIndex) {
        for (int i = fromIndex; i < toIndex; i++) {
            List<ServiceListResultBean.Server> serviceList = serviceGroups.get(i).getServiceList();
            if (Lists.isNullOrEmpty(serviceList)) {
                // 如果为空, 直接跳出
                break;
            }
            int visibleServers = 0;
            for (int j = 0; j < serviceList.size(); j++) {
                ServiceListResultBean.Server server = serviceList.get(j);
                UserSettingItemBean userSettingItemBean = new UserSettingItemBean("sevices");
                userSettingItemBean.title = server.getServiceName();
                userSettingItemBean.iconUrl = server.getImgUrl();
                userSettingItemBean.summary = server.getServiceDetail();
                userSettingItemBean.subscript = server.getLabelContent();
                userSettingItemBean.nodeId = server.getNodeId();
                userSettingItemBean.linkInfo = server.getLinkInfo();

                // Servers whose feature switch is off are skipped before the install check and do
                // not count toward visibleServers.
                if (!getFunctionStatus(server.getServiceMark())) {
                    continue;
                }
                if (apkInstall(server.linkInfo)) {
                    visibleServers++;
                    // 第一个下面才画线
                    userSettingItemBean.isShowLine = (visibleServers == 1);
                    // Inserting at size minus two keeps the last two rows at the end; in the
                    // non-overseas list of five rows the first insert lands at index 3.
                    mUserSettingList.add(mUserSettingList.size() - 2, userSettingItemBean);
                    mServerListStrBuilder.append(",");
                    mServerListStrBuilder.append(server.getServiceName());
                    RedDotTreeBean.RedPointNodeData redDotItem = AcRedDotUtil.getShowRedDotItem(server.getNodeId());
                    AutoTrace.Companion.get().upload(SelfPageTrace.seviceBtnView(server.getServiceName(),
                            "", redDotItem == null ? STATISTICS_FALSE : STATISTICS_TRUE,
                            redDotItem == null ? "" : redDotItem.getNodeId() + "," + redDotItem.getUserScope()));
                }
            }
        }
    }

    /**
     * 功能是否开启
     */
    private boolean getFunctionStatus(String featureClosedType) {
        // The switch key is the feature type plus the user's ssoid once a profile is known; a
        // missing entry reads as true, so features default to on.
        boolean featureOpen = (boolean) AccountSpHelper.getInstance(requireContext())
                .get(mUserProfileInfo != null ? featureClosedType + mUserProfileInfo.getSsoid() : featureClosedType, true);

        return featureOpen;
    }

    /**
     * Any link detail whose type is not NATIVE counts as openable at once; a NATIVE detail counts
     * only when its package is installed and not marked empty, and details without a package are
     * skipped.
     */
    private boolean apkInstall(LinkDataAccount linkData) {
        if (linkData == null) {
            return false;
        }
        List<LinkDataAccount.LinkDetail> linkDetails = linkData.linkDetail;
        if (linkDetails == null) {
            return false;
        }
        for (LinkDataAccount.LinkDetail act : linkDetails) {
            if (!TextUtils.equals("NATIVE", act.linkType)) {
                return true;
            }
            if (TextUtils.isEmpty(act.packageName)) {
                continue;
            }
            if (ApkInfoHelper.appExistByPkgName(getContext(), act.packageName) && !isEmptyPkg(act.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A package counts as empty when its meta-data has is_empty set to true; no meta-data means
     * false.
     */
    private boolean isEmptyPkg(String packageName) {
        Bundle bundle = ApkInfoHelper.getMetaData(getContext(), packageName);
        if (bundle != null) {
            return bundle.getBoolean("is_empty", false);
        }
        return false;
    }

    /**
     * Starts the rcc screen by action with a navigation extra; a missing handler is caught and
     * logged.
     */
    private void startRcc() {
        try {
            startActivity(new Intent()
                    .setAction(PackageNameUtil.getRccAction())
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    .putExtra("account_member_navigation", 1));
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
    }

    private void supportRcc() {
        // The row is shown with its divider and icon only when the rcc package is installed.
        if (ApkInfoHelper.isExistPackage(requireContext(), PackageNameUtil.getRccPackage())) {
            mRccServiceBean.isShowLine = true;
            mRccServiceBean.isShowItem = true;
            mRccServiceBean.iconRes = R.drawable.ac_userinfo_rcc;
        } else {
            mRccServiceBean.isShowItem = false;
        }
    }

    private void supportZen() {
        // The divider flag is set in both branches; only the row's visibility follows whether the
        // zen package is installed.
        if (ApkInfoHelper.isExistPackage(requireContext(), PackageNameUtil.getZenModePackage())) {
            mZenModeBean.isShowLine = true;
            mZenModeBean.isShowItem = true;
            mZenModeBean.iconRes = R.drawable.ac_userinfo_zen;
        } else {
            mZenModeBean.isShowLine = true;
            mZenModeBean.isShowItem = false;
        }
    }

    //弹框确认启用云服务后再跳转
    private void clickCloudService() {
        // The alert text fills the common template with the cloud title twice; the dialog
        // force-enables the cloud package and opens the cloud screen only from onOpenView.
        String formatAlertStr = String.format(
                getString(R.string.ac_userinfo_mba_alert_common),
                getString(R.string.ac_userinfo_setting_user_guide_preference_cloud_title),
                getString(R.string.ac_userinfo_setting_user_guide_preference_cloud_title));
        OutsideApk.Builder builder = new OutsideApk.Builder(requireActivity());
        builder.setAppName(mOcloudBean.title)
                .setMessage(formatAlertStr)
                .forceEnabled(PKG_NAME_CLOUD_SERVICE)
                .resultCallback(new IResultCallback() {
                    @Override
                    public void err(int code, String msg) {
                        // Errors from the dialog are only logged, so the user stays on this
                        // screen.
                        UCLogUtil.i(TAG, "clickCloudService mba dialog err code " + code + ", msg " + msg);
                    }

                    @Override
                    public void onOpenView() {
                        UCLogUtil.i(TAG, "clickCloudService mba dialog onOpenView");
                        jumpCloudServiceActivity();
                    }
                })
                .build()
                .launch();
    }

    /**
     * Opens a main-action intent restricted to the cloud package, with the red dot state as an
     * extra; the slide animation runs only after a successful start.
     */
    private void jumpCloudServiceActivity() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(PackageNameProvider.HT_CLOUD_PKGNAME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // 加参数
        intent.putExtra("enter_from", "");
        intent.putExtra(KEY_CLOUD_HASREDDOT, AcRedDotUtil.hasRedDot("id_reddot_cloud"));
        try {
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            UCLogUtil.w(TAG, "open OCloud fail:" + e.getMessage());
        }
    }

    //弹框确认启用查找手机后再跳转
    private void clickFindPhone() {
        // Same dialog flow as clickCloudService, with the find-phone title and package.
        String formatAlertStr = String.format(
                getString(R.string.ac_userinfo_mba_alert_common),
                getString(R.string.ac_userinfo_findphone_title),
                getString(R.string.ac_userinfo_findphone_title));
        OutsideApk.Builder builder = new OutsideApk.Builder(requireActivity());
        builder.setAppName(mFindPhoneBean.title)
                .setMessage(formatAlertStr)
                .forceEnabled("com.coloros.findmyphone")
                .resultCallback(new IResultCallback() {
                    @Override
                    public void err(int code, String msg) {
                        UCLogUtil.i(TAG, "clickFindPhone mba dialog err code " + code + ", msg " + msg);
                    }

                    @Override
                    public void onOpenView() {
                        UCLogUtil.i(TAG, "clickFindPhone mba dialog onOpenView");
                        jumpFindPhoneActivity();
                    }
                })
                .build()
                .launch();
    }

    /**
     * Builds the find-phone intent from the provider's action, restricted to its package; a failed
     * start is only logged.
     */
    private void jumpFindPhoneActivity() {
        Intent intent = new Intent(UCHeyTapConstantProvider.getFindMyPhone());
        intent.setPackage("com.coloros.findmyphone");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            startActivity(intent);
        } catch (Exception e) {
            UCLogUtil.w(TAG, "open FindPhone fail:" + e.getMessage());
        }
    }

    /**
     * Creates mServerListStrBuilder before any support method appends to it, then sends the first
     * page trace with no service list.
     */
    private void statPageShowPrepare() {
        mServerListStrBuilder = new StringBuilder();
        mAbilityItemsStr = requireActivity().getResources().getString(R.string.ac_userinfo_user_settings_info_lable) + ","
                + requireActivity().getResources().getString(R.string.ac_userinfo_safe_center);
        AutoTrace.Companion.get().upload(SelfPageTrace.page("", "", mAbilityItemsStr,
                "", "", "", AcRedDotUtil.getNodeIds("id_reddot_setting")));
    }

    /**
     * A showing red dot reports node id plus user scope with "1"; otherwise the raw red dot id
     * with "0".
     */
    private void statAbilityItemClick(String itemName, String reddotId) {
        RedPointNodeData redDotItem = AcRedDotUtil.getShowRedDotItem(reddotId);
        if (redDotItem != null) {
            AutoTrace.Companion.get().upload(SelfPageTrace.abilityBtn(itemName,
                    redDotItem.getNodeId() + redDotItem.getUserScope(), "1"));
        } else {
            AutoTrace.Companion.get().upload(SelfPageTrace.abilityBtn(itemName, reddotId, "0"));
        }
    }

    /**
     * An empty service name reports the cloud row's state and needs both its status and summary;
     * other names go to statServiceItemClickExt.
     */
    private void statServiceItemClick(String serviceName, String reddotId) {
        RedPointNodeData redDotItem = AcRedDotUtil.getShowRedDotItem(reddotId);
        if ("".equals(serviceName)) {
            String statServiceSummary = mOcloudBean.summary;
            if (TextUtils.isEmpty(mIsCloudOn) || TextUtils.isEmpty(statServiceSummary)) {
                return;
            }
            AutoTrace.Companion.get().upload(SelfPageTrace.serviceBtn(serviceName,
                    mIsCloudOn,
                    statServiceSummary,
                    "", "",
                    redDotItem == null ? reddotId : redDotItem.getNodeId() + redDotItem.getUserScope(),
                    redDotItem == null ? STATISTICS_FALSE : STATISTICS_TRUE));
        } else {
            statServiceItemClickExt(serviceName, reddotId, redDotItem);
        }
    }

    /**
     * An empty name reports find-phone state when both its status and summary exist; any other
     * name reports just the name and red dot data.
     */
    private void statServiceItemClickExt(String serviceName, String reddotId, RedPointNodeData redDotItem) {
        if ("".equals(serviceName)) {
            String statServiceSummary = mFindPhoneBean.summary;
            if (TextUtils.isEmpty(mIsFindPhoneOn) || TextUtils.isEmpty(statServiceSummary)) {
                return;
            }
            AutoTrace.Companion.get().upload(SelfPageTrace.serviceBtn(serviceName, "", "",
                    mIsFindPhoneOn, statServiceSummary,
                    redDotItem == null ? reddotId : redDotItem.getNodeId() + redDotItem.getUserScope(),
                    redDotItem == null ? STATISTICS_FALSE : STATISTICS_TRUE));
        } else {
            AutoTrace.Companion.get().upload(SelfPageTrace.serviceBtn(serviceName, "", "", "", "",
                    redDotItem == null ? reddotId : redDotItem.getNodeId() + redDotItem.getUserScope(),
                    redDotItem == null ? STATISTICS_FALSE : STATISTICS_TRUE));
        }
    }

    /**
     * Uploads a self-card click trace with the given result tag and the "click" action.
     */
    private void statSelfCardClick(String result) {
        AutoTrace.Companion.get().upload(TechnologyTrace.selfPageSelfCard(result, "click"));
    }

    /**
     * INVISIBLE rather than GONE keeps the dot's space, so the card layout does not shift when a
     * dot appears or goes.
     */
    private void setMyInfoAndSecurityRedDot() {
        boolean isShowMyInfoRedDot = AcRedDotUtil.hasRedDot(mMyInfoBean.nodeId);
        mRedDotMyInfo.setVisibility(isShowMyInfoRedDot ? View.VISIBLE : View.INVISIBLE);

        boolean isShowSecurityRedDot = AcRedDotUtil.hasRedDot(mSafeCenterBean.nodeId);
        mRedDotSecurityCenter.setVisibility(isShowSecurityRedDot ? View.VISIBLE : View.INVISIBLE);
    }
}
