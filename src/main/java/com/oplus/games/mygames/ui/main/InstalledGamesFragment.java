/*
 * Shows the installed games either as a vertical card list, where the layout manager keeps one
 * highlighted card at an anchor, or as a grid, and routes taps, long presses and menu actions to
 * the presenter, the router and dialogs. The presenter created in onAttach pushes data back
 * through updateCardAppList, updateGridAppList and removeApp. These refill appList and
 * gridAppList, the lists handed to the two adapters, and then post a notify. On phones, scroll,
 * fling and idle callbacks call highlightItem to move a card to the anchor, and
 * updateVisibleCardItems restyles each visible card from its current height. The header and an
 * optional update layout below it share a height through a view tag that NewVersionBehavior reads,
 * and onCreateView must read dimensions before building the views that use them.
 */
package com.oplus.games.mygames.ui.main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nearme.common.util.AppUtil;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.games.core.CoreSettings;
import com.oplus.games.core.DownloadInfo;
import com.oplus.games.core.PkgsToInstallFileHelper;
import com.oplus.games.core.api.GameApi;
import com.oplus.games.core.api.MainExtension;
import com.oplus.games.core.behaviors.AppBarContentBehavior;
import com.oplus.games.core.behaviors.AppBarHeaderBehavior;
import com.oplus.games.core.cdorouter.JumpProxy;
import com.oplus.games.core.cdorouter.RouteBuilder;
import com.oplus.games.core.global.GlobalPrefs;
import com.oplus.games.core.helper.VisibilityWatcher;
import com.oplus.games.core.utils.BackgroundExecutor2;
import com.oplus.games.core.utils.ListUtils;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.core.utils.DeviceUtils;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.core.utils.DpUtils;
import com.oplus.games.core.utils.Interpolator2;
import com.oplus.games.core.utils.PackageUtils;
import com.oplus.games.core.utils.ToastUtils;
import com.oplus.games.core.widget.PrivacyNoticeDialog;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.databinding.FragmentInstalledGamesBinding;
import com.oplus.games.mygames.entity.AppModel;
import com.oplus.games.mygames.entity.AppThreadModel;
import com.oplus.games.mygames.entity.MediaFile;
import com.oplus.games.mygames.entity.MomentsAppModel;
import com.oplus.games.mygames.manager.AppThreadRepoImpl;
import com.oplus.games.mygames.manager.SoundPlayManager;
import com.oplus.games.mygames.ui.main.adapter.CardAppAdapter;
import com.oplus.games.mygames.ui.main.adapter.GridAppAdapter;
import com.oplus.games.mygames.ui.main.adapter.PkgToInstallViewHolder;
import com.oplus.games.mygames.ui.main.viewmodel.InstalledGamesViewModel;
import com.oplus.games.mygames.ui.settings.about.WebBrowserActivity;
import com.oplus.games.mygames.utils.DateUtils2;
import com.oplus.games.mygames.utils.EventTracker;
import com.oplus.games.mygames.utils.GameModeUtils;
import com.oplus.games.mygames.utils.GameUtils;
import com.oplus.games.mygames.widget.RecyclerViewWithContextMenu;
import com.oplus.games.mygames.widget.TouchInterceptRecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import account.LoginManager;
import commonCore.UsageAccessListener;
import grade.GradeStatus;
import kotlin.Pair;
import kotlin.Unit;
import logging.Logger2;
import account.AccountProvider;
import app.moments.MomentsLoader;
import app.moments.Navigator;
import app.moments.NavigatorHolder;
import services.ServiceLookup;
import app.bridge4.SettingsFacade;
import settings.SettingsNotifier;
import app.stat2.StatApiImpl;
import common.track.TrackParams;
import common.track.TrackerKt;
import wa.LegalUrls;

/**
 * Implements LifecycleObserver so the constructor can register the fragment with the process-wide
 * lifecycle; onProcessBackToBackground is the only annotated handler and runs on the process
 * ON_STOP event.
 */
public class InstalledGamesFragment extends Fragment implements MainContract.MainView, LifecycleObserver {
    private static final int MAX_CARD_ITEMS = 3;
    private static final String TAG = "InstalledGamesFragment";
    /**
     * Preference key that toggleShowAppListWay writes with SHOW_TYPE_LIST or SHOW_TYPE_GRID and
     * that initData reads back, defaulting to the list view.
     */
    private static final String SHOW_TYPE_5_0_KEY = "app_show_type_5_0";
    public static final boolean DEBUG = false;

    // region Private static constants
    /** 高亮滚动的触发来源 */
    private static final int ACTION_IDLE = 1;
    /**
     * ACTION_FLING and ACTION_ITEM_CLICK are the two sources for which computeAdditionalScroll
     * adds header distance; ACTION_IDLE snaps get no extra distance.
     */
    private static final int ACTION_FLING = 2;
    private static final int ACTION_ITEM_CLICK = 3;

    private static final int SHOW_TYPE_LIST = 0;

    private static final int SHOW_TYPE_GRID = 1;

    /**
     * Passed to startActivityForResult when opening the usage-access settings screen;
     * onActivityResult reloads the apps for this code only if access is now granted.
     */
    public static final int REQUEST_CODE_USAGE_ACCESS = 10;

    public static final int HIGHLIGHT_FIRST_POSITION = 0;

    private static final int ANIM_DURATION_MS = 300;
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_DISABLED = 0;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which still fits in an int; initData compares elapsed
     * milliseconds against it so the show-type event goes out at most once per day.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final String PAGE_SHOW_TYPE_TIME_KEY = "show_page_type_time";

    /**
     * Message codes handled by uiHandler. Each sender removes any pending message with the same
     * code before sending, so repeated requests within the delay collapse into one call.
     */
    private static final int MSG_PLAYED_TIME_TIPS = 100;
    private static final int MSG_FIRST_POST_TIPS = 200;
    private static final int MSG_LOAD_MEDIA = 300;

    private static final int VIEW_TYPE_APP = 1;
    private static final int VIEW_TYPE_PKG = 2;
    // endregion

    // region Private variables
    private FragmentInstalledGamesBinding binding;
    /**
     * Set false in onAttach and true in onViewCreated and onConfigurationChanged, and returned by
     * isViewReady(); volatile so a read on any thread sees the latest write.
     */
    private volatile boolean isViewReady = false;

    private RecyclerViewWithContextMenu gridRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private GridAppAdapter gridAdapter;

    private TouchInterceptRecyclerView recyclerView;

    private PrivacyNoticeDialog privacyNoticeTips;

    private com.garberex.appcompat.tooltips.ToolTipsPopup playedTimeTips;
    private com.garberex.appcompat.tooltips.ToolTipsPopup firstPostTips;

    private AlertDialog removeDialog;
    private AlertDialog uninstallDialog;
    private AlertDialog usageAccessDialog;
    private GuideDialog permissionGuide;

    private AppItemPopup appMenuDialog;
    private CocosMenuDialog cocosMenuDialog;
    // endregion

    // region Values computed by code
    /** 头部底部坐标 */
    private int bottomSpaceHeight = -1;

    /** 更新助手布局最大高度 */
    private int versionLayoutMaxHeight;

    /**
     * 16 dp in pixels, set in initData. Added to cardMinHeight it forms the height below which a
     * card hides its switch-mode layout and reaches the smallest title text size.
     */
    private int edgeMarginPx;

    /**
     * Icon size bounds; updateVisibleCardItems pairs minImageSize with cardMinHeight and
     * maxImageSize with a card's full height.
     */
    private int minImageSize;
    private int maxImageSize;

    /** 图标边距 */
    private int iconTopMinMargin;
    /**
     * Each min/max margin pair is read from resources in initData and fed to the icon margin
     * calculation in updateVisibleCardItems.
     */
    private int iconTopMaxMargin;
    private int iconBottomMinMargin;
    private int iconBottomMaxMargin;
    private int iconStartMinMargin;
    private int iconStartMaxMargin;

    /** 头部折叠最小高度 */
    private int collapsingMinHeight;
    /** 头部折叠最大高度 */
    private int collapsingMaxHeight;

    /** 文本最小字号 */
    private float textMinSize;

    /** 头部标题最小文本大小 */
    private float titleMinTextSize;

    /** 卡片最小高度 */
    private int cardMinHeight;

    /** 文本最大字号 */
    private float textMaxSize;

    /** 头部标题最大文本大小 */
    private float titleMaxTextSize;

    /** 卡片透明度最小值 */
    private float alphaMin;

    /** 卡片透明度最大值 */
    private float alphaMax;
    // endregion

    // region Other values
    /** 应用列表展示方式：0=列表视图 1=网格视图（从 SP 还原） */
    private int showType;

    private boolean isDataReady = false;

    /**
     * Taken from NavigatorHolder when the fragment object is built; it creates the presenter and
     * the dialogs and supplies the activity classes this fragment opens.
     */
    private Navigator navigator = NavigatorHolder.getNavigator();
    /**
     * Looked up in onCreate and left null if the lookup throws, so every lifecycle forward to it
     * checks for null first.
     */
    private MainExtension mainExtension;

    /**
     * Result of GameModeUtils.isSpaceMode, read once in onCreate. It selects which focus-guide
     * flag and which event code the menu uses, and when true it keeps checkUsageAccessTips from
     * showing the permission guide.
     */
    private boolean isCompactMode;

    /**
     * Single-thread executor, so media-loading tasks run one after another; created in onCreate
     * and shut down in onDestroy.
     */
    private ExecutorService loadExecutor;
    private Activity hostActivity;

    /**
     * Cast from getParentFragment in onAttach, so this fragment has to be hosted inside
     * MyGamesFragment; its header binding holds the subtitle used for played time and supplies
     * extra views to dim.
     */
    private MyGamesFragment parentFragment;

    /**
     * Created by the navigator in onAttach; nearly every lifecycle callback and view action calls
     * it without a null check, so it must exist before onCreate.
     */
    private MainContract.AppListPresenter presenter;
    /** 标记当前是否正在更新游玩时间（在后台线程中执行的耗时操作） */
    private volatile boolean isUpdatingPlayedTime = false;

    /**
     * Built in initView for the header view; ensureNewVersionLayout installs NewVersionBehavior as
     * its scroll interceptor so the update layout can take part in nested scrolling.
     */
    private AppBarHeaderBehavior<View> appBarHeaderBehavior;

    /**
     * The card scaled up by a long press; restorePressedItem scales it back when the menu closes,
     * and onDestroy clears it.
     */
    private View pressedItemView;

    /**
     * Inflated lazily from a ViewStub by ensureNewVersionLayout; it stays null until the update
     * layout is first animated in, out or snapped.
     */
    private View newVersionView = null;

    /** 高亮的位置 */
    private int highlightedPosition;

    /**
     * Adapter for the card list, built in initView over appList and mediaFiles; highlightItem, the
     * decorations and several callbacks use it without null checks, so they only work after
     * onCreateView.
     */
    private CardAppAdapter cardAdapter;
    /** 卡片展示的数据 */
    private ArrayList<AppModel> appList = new ArrayList<>();
    /** 网格展示的数据 */
    private ArrayList<AppModel> gridAppList = new ArrayList<>();
    /**
     * Passed to CardAppAdapter in initView; onMediaLoaded replaces its content while holding a
     * lock on the list itself.
     */
    private ArrayList<MediaFile> mediaFiles = new ArrayList<>();

    /** 长按高亮动画 */
    ValueAnimator highlightAnimator;
    /** 更新助手布局动画 */
    private ValueAnimator newVersionAnimator;
    /** 头部回弹动画 */
    private ValueAnimator bottomSpaceAnimator;

    /**
     * Created only on devices that are neither foldable nor pads; there the card list uses
     * gridLayoutManager and this field stays null, which is why the highlight code returns early
     * on those devices.
     */
    private MyGamesLLM layoutManager;
    /**
     * Created in onCreate and added as a lifecycle observer; its grade status is observed from
     * onViewCreated, and onDestroy drops the reference.
     */
    private InstalledGamesViewModel viewModel = null;

    /**
     * Read once in onCreate from the review switch; when false, a card showing the share-moment
     * text never schedules the first-post tooltip.
     */
    private boolean reviewEnabled = false;

    /**
     * Looked up only when ConditionChecker.isGameSpace() holds and left null if that fails;
     * openAppManager, openSettingsPage and the game-info menu action check it before use.
     */
    private GameApi gameApi;
    private LoginManager loginManager;

    /** 恢复前台次数 */
    private int resumeCount = 0;

    /** 上一个页面的 pageNum */
    private String prePageNum;

    /** 长按时一同变暗的视图 */
    public List<View> dimmedViews = new ArrayList<>();

    /**
     * newVersionShowDeferred marks a show request postponed until scrolling stops and the first
     * card is highlighted. newVersionShowRequested and newVersionHideRequested gate
     * NewVersionBehavior, which resizes the layout with scrolling only after a show request and
     * before the user dismisses it.
     */
    private boolean newVersionShowDeferred;
    private boolean newVersionShowRequested;
    private boolean newVersionHideRequested;
    // endregion

    private Handler uiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            // super runs first so posted Runnables still execute; those carry a what of 0 and
            // match none of the checks below. The three codes each trigger one delayed action on
            // the looper of the thread that built the fragment.
            super.dispatchMessage(msg);
            if (msg.what == MSG_PLAYED_TIME_TIPS) {
                showPlayedTimeTips();
            }
            if (msg.what == MSG_FIRST_POST_TIPS) {
                showFirstPostTips();
            }
            if (msg.what == MSG_LOAD_MEDIA) {
                loadMediaFiles();
            }
        }
    };

    /**
     * Registers with the process lifecycle as soon as the object exists; onDestroy removes the
     * registration.
     */
    public InstalledGamesFragment() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String data0 = intent.getDataString();
            String pkgName;
            // 去掉 "package:" 前缀
            if (data0 != null && data0.length() >= 8) {
                // For data "package:com.example.game" the first eight characters, scheme plus
                // colon, are dropped, giving "com.example.game"; null or shorter data gives an
                // empty name.
                pkgName = data0.substring(8);
            } else {
                pkgName = "";
            }

            // Only ACTION_PACKAGE_ADDED gets past this test, so removals are ignored here. The
            // toast, presenter call and event follow only when PkgsToInstallFileHelper.removePkg
            // finds the package in its list and returns its DownloadInfo.
            if (!"android.intent.action.PACKAGE_REMOVED".equals(action)
                    && "android.intent.action.PACKAGE_ADDED".equals(action)) {
                DownloadInfo info = PkgsToInstallFileHelper.removePkg(context, pkgName);
                if (info != null) {
                    ToastUtils.showTextToast(context,
                            context.getString(R.string.pkg_installed, info.getLabel()));
                    presenter.onPackageInstalled(pkgName);
                    Map<String, String> param = new HashMap<>();
                    param.put("pkg_name", pkgName);
                    param.put("page_num", "31000");
                    param.put("card_pos", "0");
                    param.put("install_state", "0");
                    EventTracker.getInstance().postEvent("10_1004", "10_1004_007", param);
                }
            }
        }
    };

    /** 卡片点击事件回调 */
    private CardAppAdapter.OnCardViewClickListener cardItemListener = new CardAppAdapter.OnCardViewClickListener() {
        @Override
        public void onCardClick(View view, AppModel appModel) {
            // Starts out as a TrackParams and only gets pre_page_num on the logged-in path, just
            // before the jump.
            HashMap<String, String> empty = new TrackParams();
            // A missing login manager or an interception by interceptByGuardian ends the click
            // with nothing else done.
            if (loginManager == null) {
                return;
            }
            if (loginManager.interceptByGuardian(hostActivity)) {
                return;
            }
            if (!loginManager.isLoggedIn()) {
                // 未登录时先登录
                loginManager.getLoginLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    boolean first = true;

                    @Override
                    public void onChanged(Boolean loginSuccess) {
                        Logger2.info(TAG, "loginSuccess=" + loginSuccess);
                        // The observer removes itself only from its second delivery on. LiveData
                        // may hand a new observer its current value at once, and skipping removal
                        // on that first call keeps it registered for the actual login result.
                        if (!first) {
                            loginManager.getLoginLiveData().removeObserver(this);
                        }
                        first = false;
                    }
                });
                // On this path the click only starts login; nothing in the observer resumes the
                // post flow, so the user has to tap again once logged in.
                loginManager.login(requireContext());
            } else {
                // The view tag is read as a String and drives the word_type flag and the
                // input-file fields below.
                String tagInfo = (String) view.getTag();
                TrackParams map = new TrackParams();
                map.put("page_num", "101");
                map.put("pre_page_num", "101");
                map.put("is_license_time", hasMediaPermission() ? "1" : "0");
                map.put("word_type", !TextUtils.isEmpty(tagInfo) ? "1" : "0");
                map.put("click_type", "1");
                EventTracker.getInstance().postEvent("10_1002", "10_1002_004",
                        TrackerKt.collectTrackParams(view, map, false));
                String inputfilePath = "";
                String inputfileId = "";
                String inputfileName = "";
                String needinputfile = "0";
                String fileType = "";
                // tag 格式：类型:名称:id:路径
                if (!TextUtils.isEmpty(tagInfo)) {
                    // Example: the tag "image:a.jpg:42:/media/a.jpg" gives type "image", name
                    // "a.jpg", id "42" and path "/media/a.jpg". Each field comes from its own
                    // split on ':'.
                    fileType = tagInfo.split(":")[0];
                    inputfileName = tagInfo.split(":")[1];
                    inputfileId = tagInfo.split(":")[2];
                    inputfilePath = tagInfo.split(":")[3];
                }

                // The counter defaults to 1 and goes up on each click without media permission
                // while it is below 3, so only the clicks that read 1 and 2 set the name
                // "no_permission" and needinputfile "1". A tag type of image or video then
                // overrides needinputfile with "1" or "2".
                int pushPostClick = GameUtils.getInt(getViewContext(), "no_permission_post_click_num", 1);
                if (!hasMediaPermission() && pushPostClick < 3) {
                    GameUtils.putInt(getViewContext(), "no_permission_post_click_num", (pushPostClick + 1));
                    inputfileName = "no_permission";
                    needinputfile = "1";
                }
                if ("image".equals(fileType)) {
                    needinputfile = "1";
                }
                if ("video".equals(fileType)) {
                    needinputfile = "2";
                }

                // All collected values travel as query pairs on the post route; empty strings are
                // sent for fields the tag did not supply.
                String uri = RouteBuilder.INSTANCE.buildWithPairs("/exp/game_post",
                        new Pair<>("_pkg", appModel.getPkgName()),
                        new Pair<>("_title", appModel.getAppName(hostActivity)),
                        new Pair<>("_needinputfile", needinputfile),
                        new Pair<>("_inputfile_name", inputfileName),
                        new Pair<>("_inputfile_id", inputfileId),
                        new Pair<>("_inputfile_path", inputfilePath),
                        new Pair<>("_icon_url", appModel.getIconUrl()));
                empty.put("pre_page_num", "31000");
                JumpProxy.INSTANCE.handleUri(hostActivity, uri, empty);
            }
        }

        @Override
        public void onCardLongClick(View view, AppModel appModel) {
            // Uses the first thread model, so the card must have at least one. The community URI
            // for this package is Base64-encoded and appended as the value of
            // _jump_uri_when_finished on the thread-detail route.
            AppThreadModel appThreadModel = appModel.getAppThreadModels().get(0);
            long tid = appThreadModel.getTid();
            TrackParams trackParams = new TrackParams();
            trackParams.put("page_num", "101");
            trackParams.put("pre_page_num", "101");
            EventTracker.getInstance().postEvent("10_1002", "10_1002_001",
                    TrackerKt.collectTrackParams(view, trackParams, false));

            RouteBuilder routeBuilder = RouteBuilder.INSTANCE;
            String jumpUrl = routeBuilder.build("/exp/game_detail/community", "pkg_name=" + appModel.getPkgName());
            String base64JumpUrl = Base64.getEncoder().encodeToString(jumpUrl.getBytes(StandardCharsets.UTF_8));
            JumpProxy.INSTANCE.handleUri(getContext(), routeBuilder.build("/thread/dt",
                    "tid=" + tid + "&type=" + appThreadModel.getThreadType() + "&_jump_uri_when_finished="
                            + base64JumpUrl), trackParams);
        }

        /** 显示 H5 小游戏提示气泡 */
        @Override
        public void onViewClick(View view) {
            // isAnchorAttached also requires a live activity and an anchor whose window token is
            // alive; otherwise only a warning is logged. The text depends on whether the mini_game
            // switch's rankings entry is enabled.
            if (!isAnchorAttached(view)) {
                Logger2.warn(TAG, "onShowH5GamePopTips can not show popup");
                return;
            }
            com.garberex.appcompat.tooltips.ToolTipsPopup toolTipsPopup = new com.garberex.appcompat.tooltips.ToolTipsPopup(getContext(), 1);
            toolTipsPopup.setDismissOnTouchOutside(true);
            toolTipsPopup.setText(GameSwitchManager.INSTANCE.isSwitchEnabled("mini_game", "rankings")
                    ? getContext().getString(R.string.h5_pop_no_install_tips)
                    : getContext().getString(R.string.h5_pop_euex_tips));
            toolTipsPopup.showAtAnchorPlacement(view, 128);
        }

        /** 跳转至游戏详情页 */
        @Override
        public void onShareClick(AppModel appModel) {
            // The same params map is both posted as the click event and passed to handleUri for
            // the jump to the detail route.
            HashMap<String, String> params = new HashMap<>();
            params.put("page_num", "101");
            params.put("pre_page_num", "101");
            params.put("pkg_name", appModel.getPkgName());
            params.put("data_source", "2");
            EventTracker.getInstance().postEvent("10_1002", "10_1002_004", params);
            String detailUrl = RouteBuilder.INSTANCE.build("/exp/game_detail", "pkg_name=" + appModel.getPkgName());
            JumpProxy.INSTANCE.handleUri(getContext(), detailUrl, params);
        }

        /** 跳转至游戏社区 */
        @Override
        public void onCollectClick(AppModel appModel) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page_num", "101");
            params.put("pre_page_num", "101");
            params.put("pkg_name", appModel.getPkgName());
            params.put("data_source", "2");
            params.put("click_type", "2");
            EventTracker.getInstance().postEvent("10_1002", "10_1002_019", params);
            String communityUrl = RouteBuilder.INSTANCE.build("/exp/game_detail/community",
                    "pkg_name=" + appModel.getPkgName());
            JumpProxy.INSTANCE.handleUri(getContext(), communityUrl, params);
        }

        /** 发表评论，未登录时先登录 */
        @Override
        public void onGradeClick(AppModel app) {
            // The event is posted before the login checks, so it is recorded even when the click
            // is blocked or only starts a login.
            HashMap<String, String> p = new HashMap<>();
            p.put("page_num", "101");
            p.put("pre_page_num", "101");
            p.put("pkg_name", app.getPkgName());
            p.put("data_source", "2");
            p.put("cmt_source", "3");
            EventTracker.getInstance().postEvent("10_1016", "10_1016_001", p);
            if (loginManager == null) {
                return;
            }
            if (loginManager.interceptByGuardian(hostActivity)) {
                return;
            }
            if (!loginManager.isLoggedIn()) {
                loginManager.getLoginLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    boolean first = true;

                    @Override
                    public void onChanged(Boolean loginSuccess) {
                        Logger2.info(TAG, "loginSuccess=" + loginSuccess);
                        // After a successful login the package goes to presenter.onCommentLogin
                        // instead of opening the publish page here; a failed login is only logged.
                        // The same first-delivery rule as in onCardClick decides when the observer
                        // removes itself.
                        if (loginSuccess) {
                            presenter.onCommentLogin(app.getPkgName());
                        }
                        if (!first) {
                            loginManager.getLoginLiveData().removeObserver(this);
                        }
                        first = false;
                    }
                });
                loginManager.login(requireContext());
            } else {
                openPublishComment(app.getPkgName());
            }
        }

        /** 视频缩略图点击 */
        @Override
        public void onYoutubeClick(View view, AppModel model, int pos, int clickType) {
            // Only clickType 1 acts; any other value does nothing. Here pre_page_num is sent empty
            // and card_pos carries the adapter position given by the adapter.
            if (clickType == 1) {
                AppThreadModel appThreadModel = model.getAppThreadModels().get(0);
                long tid = appThreadModel.getTid();
                TrackParams trackParams = new TrackParams();
                trackParams.put("page_num", "101");
                trackParams.put("pre_page_num", "");
                trackParams.put("pkg_name", model.getPkgName());
                trackParams.put("card_pos", "" + pos);
                trackParams.put("click_type", "3");
                trackParams.put("conf_type", "3");
                trackParams.put("resource_num", "" + tid);
                EventTracker.getInstance().postEvent("10_1002", "10_1002_004",
                        TrackerKt.collectTrackParams(view, trackParams, false));

                RouteBuilder routeBuilder = RouteBuilder.INSTANCE;
                String jumpUrl = routeBuilder.build("/exp/game_detail/video", "pkg_name=" + model.getPkgName());
                String base64JumpUrl = Base64.getEncoder().encodeToString(jumpUrl.getBytes(StandardCharsets.UTF_8));
                JumpProxy.INSTANCE.handleUri(getContext(), routeBuilder.build("/thread/dt",
                        "tid=" + tid + "&type=" + appThreadModel.getThreadType() + "&_jump_uri_when_finished="
                                + base64JumpUrl), trackParams);
            }
        }

        /** 展示操作菜单 */
        @Override
        public void onItemAction(View view, AppModel appModel, int position) {
            // A fixed package name gets the separate cocos menu with position -1. Phones pass the
            // layout manager's highlight position; foldables and pads pass the adapter position
            // from the caller.
            if ("cocos.games".equals(appModel.getPkgName())) {
                showCocosMenu(view, -1, appModel, true);
            } else if (!DeviceUtils.isFold() && !DeviceUtils.isPad()) {
                showAppMenu(view, layoutManager.getHighlightPosition(), appModel, true);
            } else {
                showAppMenu(view, position, appModel, true);
            }
        }

        /** 启动应用 */
        @Override
        public void onRefresh(AppModel appModel) {
            notifyAppSelected(appModel);
            reportAppDetailClick(appModel);
        }
    };

    private CardAppAdapter.ItemActionListener cardScrollListener =
            new CardAppAdapter.ItemActionListener() {

                // Time of the last click let through; blocked clicks do not update it.
                private long lastClickTime = 0L;

                /**
                 * 与上一次点击的时间差 < 500ms 认为是重复点击，返回 true 表示需要拦截。
                 */
                private boolean isRapidClick() {
                    long now = System.currentTimeMillis();
                    // Example: clicks at 1000, 1300 and 1600 ms; 1300 is blocked (300 < 500) and
                    // leaves the stamp at 1000, so 1600 passes (600 ≥ 500). Math.abs also blocks a
                    // click that appears up to 500 ms before the stamp after a clock change.
                    if (Math.abs(now - lastClickTime) < 500L) {
                        return true;
                    }
                    lastClickTime = now;
                    return false;
                }

                /**
                 * 判断列表项底部是否在列表可见区域之内。
                 */
                private boolean isItemVisibleInList(View view) {
                    // Compares global visible rects, so the item counts only when its bottom is
                    // strictly above the list's visible bottom; a card cut off by the bottom edge
                    // fails, as do a null or hidden view and a missing list.
                    if (view == null) {
                        return false;
                    }
                    if (view.getVisibility() != View.VISIBLE) {
                        return false;
                    }
                    if (recyclerView == null) {
                        return false;
                    }

                    Rect listVisibleRect = new Rect();
                    recyclerView.getGlobalVisibleRect(listVisibleRect);

                    Rect itemVisibleRect = new Rect();
                    view.getGlobalVisibleRect(itemVisibleRect);

                    return itemVisibleRect.bottom < listVisibleRect.bottom;
                }

                /**
                 * 菜单关闭后恢复被缩放的卡片。
                 */
                private void restoreItemScale() {
                    restorePressedItem();
                }

                @Override
                public void onTouchFeedback(int position, boolean zoom, boolean needClick) {
                    // Forwards touch feedback to the open app menu, if any, so the menu can update
                    // its item highlight.
                    if (appMenuDialog != null) {
                        appMenuDialog.updateItemHighlight(position, zoom, needClick);
                    }
                }

                @Override
                public void onItemSelected(int position) {
                    // Foldables and pads have no highlight scrolling; on phones tapping a card
                    // other than the highlighted one scrolls it into the highlight as an item
                    // click, which also adds header distance.
                    if (DeviceUtils.isFold() || DeviceUtils.isPad()) {
                        return;
                    }
                    if (position != layoutManager.getHighlightPosition()) {
                        highlightItem(position, true, ACTION_ITEM_CLICK, "onItemClicked");
                    }
                }

                @Override
                public boolean onItemLongPress(int position, AppModel appModel) {
                    // 防抖
                    if (isRapidClick()) {
                        // Returns true on every path, so the long press is always consumed, even
                        // when it is ignored as too quick or the item is not shown.
                        return true;
                    }

                    boolean isFolded = DeviceUtils.isFold() || DeviceUtils.isPad();

                    // The view is looked up in the layout manager actually attached:
                    // gridLayoutManager on foldables and pads, layoutManager on phones.
                    View itemView = null;
                    if (isFolded) {
                        if (gridLayoutManager != null) {
                            itemView = gridLayoutManager.findViewByPosition(position);
                        }
                    } else {
                        if (layoutManager != null) {
                            itemView = layoutManager.findViewByPosition(position);
                        }
                    }
                    Log.d(TAG, "onItemLongClicked: " + position + " " + itemView + " " + isItemVisibleInList(itemView));
                    if (!isItemVisibleInList(itemView)) {
                        return true;
                    }
                    // The played-time tooltip is closed and the view stored before highlighting,
                    // so restorePressedItem can later scale back the same view.
                    dismissPlayedTimeTips();
                    pressedItemView = itemView;

                    highlightPressedItem(itemView);

                    // Foldables and pads pass the adapter position and phones the highlight
                    // position, matching onItemAction.
                    if (isFolded) {
                        showAppMenu(itemView, position, appModel, true);
                    } else {
                        showAppMenu(itemView, layoutManager.getHighlightPosition(), appModel, true);
                    }

                    // 菜单关闭时复位卡片缩放
                    if (appMenuDialog != null) {
                        // Set after showAppMenu because that call replaces appMenuDialog with a
                        // new popup; setting it earlier would attach the listener to the previous
                        // popup.
                        appMenuDialog.setOnDismissListener(() -> restoreItemScale());
                    }

                    Map<String, String> param = new HashMap<>();
                    param.put("page_num", "101");
                    param.put("pre_page_num", prePageNum);
                    param.put("pos", "0");
                    param.put("card_pos", "" + position);
                    EventTracker.getInstance().postEvent("10_1002", "10_1002_040", param);

                    return true;
                }

                @Override
                public void onTouchReleased() {
                    // Lifting the finger closes the app menu if it is showing, which in turn runs
                    // the dismiss listener set on long press.
                    if (appMenuDialog != null && appMenuDialog.isShowing()) {
                        appMenuDialog.dismiss();
                    }
                }
            };

    /** 网格列表点击事件回调 */
    private GridAppAdapter.OnItemClickListener gridItemListener = new GridAppAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(AppModel appModel) {
            // A grid tap launches the game through the presenter and then posts the click event.
            notifyAppSelected(appModel);
            reportAppDetailClick(appModel);
        }

        @Override
        public void onItemLongClick(GridAppAdapter.VH vh, int position, AppModel appModel) {
            // Unlike the card path, there is no rapid-click guard and no press highlight here, and
            // the cocos branch posts no event.
            if ("cocos.games".equals(appModel.getPkgName())) {
                showCocosMenu(vh.itemView, position, appModel, false);
            } else {
                showAppMenu(vh.itemView, position, appModel, false);
                Map<String, String> param = new HashMap<>();
                param.put("page_num", "101");
                param.put("pre_page_num", prePageNum);
                param.put("pos", "0");
                param.put("card_pos", "" + position);
                EventTracker.getInstance().postEvent("10_1002", "10_1002_040", param);
            }
        }
    };

    /** 空状态视图实例（无应用时显示引导） */
    private View emptyStateView = null;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (Logger2.isDebug) {
                Logger2.debug(TAG, "onScrollStateChanged(), new state = " + scrollStateName(newState));
            }

            // Highlight snapping only exists on phones; on foldables and pads layoutManager is
            // never created, so the calls below could not run.
            if (DeviceUtils.isFold() || DeviceUtils.isPad()) {
                return;
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // When highlightItem reports no scroll because the card already sits at the
                // anchor, the pending-install tooltip is tried at once; otherwise the card is
                // still moving and the tooltip is left to a later call.
                boolean madeHighlight = highlightItem(layoutManager.getHighlightPosition(), true, ACTION_IDLE, "onIdle");
                if (!madeHighlight) {
                    showPkgToInstallTips(layoutManager.getHighlightPosition());
                }
                animateHeaderSnap();
                // 滚动停止：刷新可见卡片
                updateVisibleCardItems(false);
                // A version-tip show request postponed while scrolling is replayed once the list
                // is idle; setNewVersionTipVisible may defer it again if the first card is not
                // highlighted.
                if (newVersionShowDeferred) {
                    setNewVersionTipVisible(true);
                }
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // A new drag stops any running header snap so the animation does not fight the
                // finger.
                cancelBottomSpaceAnimation();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if ((dx == 0) && (dy == 0)) {
                // RecyclerView calls onScrolled with (0, 0) after a layout pass rather than a real
                // scroll; the tooltip check is then posted 50 ms later and uses
                // highlightedPosition as last set by onHighlightChanged.
                uiHandler.postDelayed(() -> showPkgTipsForHighlight(), 50L);
            }

            if (dy != 0) {
                recyclerView.requestLayout();
            }

            // Card restyling runs on every scroll step with isScrolling true; the idle handler
            // repeats it with false.
            updateVisibleCardItems(true);
        }

        private void showPkgTipsForHighlight() {
            showPkgToInstallTips(highlightedPosition);
        }
    };

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            if (Logger2.isDebug) {
                Logger2.debug(TAG, "Y velocity = " + velocityY + ", min fling velocity = "
                        + recyclerView.getMinFlingVelocity());
            }
            // Turns any fling into a one-card move: a positive Y velocity targets the next card,
            // zero or negative the previous one. Returning highlightItem's result means the fling
            // counts as handled only when a scroll started; on foldables and pads false leaves the
            // normal fling.
            if (!DeviceUtils.isFold() && !DeviceUtils.isPad()) {
                int targetPos = layoutManager.getHighlightPosition();
                if (velocityY > 0) {
                    targetPos++;
                } else {
                    targetPos--;
                }
                return highlightItem(targetPos, true, ACTION_FLING, "onFling");
            }
            return false;
        }
    };

    /**
     * Scrolls the card list so targetPos becomes the card at the layout manager's anchor and
     * returns whether any distance was scrolled. The distance comes from view tops when the views
     * are laid out, or is predicted by counting cardMinHeight for each card in between when they
     * are not. Fling and item-click actions may add header distance.
     */
    private boolean highlightItem(int targetPos,
                                  boolean useSmoothScroll,
                                  int scrollAction,
                                  String extra) {

        /* 1. 参数合法性校验 */
        int itemCount = cardAdapter.getItemCount();
        if (itemCount == 0) {
            if (Logger2.isDebug) {
                Logger2.debug(TAG, "highlightItem() skipped, no items in recycler view");
            }
            return false;
        }

        // Example: with 5 items, -2 is forced to 0 and 7 to 4; a clamped target is still scrolled
        // to rather than rejected.
        if (targetPos < 0) {
            if (Logger2.isDebug) {
                Logger2.warn(TAG, "highlightItem(), invalid target pos " + targetPos + ", force to 0");
            }
            targetPos = 0;
        } else if (targetPos > itemCount - 1) {
            int last = itemCount - 1;
            if (Logger2.isDebug) {
                Logger2.warn(TAG, "highlightItem(), invalid target pos " + targetPos + ", force to " + last);
            }
            targetPos = last;
        }

        /* 2. 获取当前/目标 ItemView */
        int currentPos = layoutManager.getHighlightPosition();

        if (Logger2.isDebug) {
            Logger2.debug(TAG, "highlightItem(), current position = " + currentPos +
                    ", target position = " + targetPos +
                    ", smooth = " + useSmoothScroll + ", extra = " + extra);
        }

        // Views not currently laid out come back null and their coordinates read as 0.
        View currentView = layoutManager.findViewByPosition(currentPos);
        int currentTop = currentView != null ? currentView.getTop() : 0;
        int currentBottom = currentView != null ? currentView.getBottom() : 0;

        View targetView = layoutManager.findViewByPosition(targetPos);
        int targetTop = targetView != null ? targetView.getTop() : 0;

        // 前一个 item 的位置信息（辅助计算）
        View prevView = layoutManager.findViewByPosition(currentPos - 1);
        int prevTop = prevView != null ? prevView.getTop() : 0;

        if (Logger2.isDebug) {
            Logger2.debug(TAG, "Current top = " + currentTop + ", bottom = " + currentBottom +
                    ", prev top  = " + prevTop + ", target top = " + targetTop);
        }

        /* 3. 计算基础滚动距离 */
        int baseScroll;
        // Three cases follow: the same card (re-align it), an earlier card, or a later card.
        if (targetPos <= currentPos) {
            if (targetPos == currentPos) {
                // 已位于目标，但可能未完全对齐
                if (targetTop < layoutManager.getAnchorTop()) {
                    baseScroll = targetTop - layoutManager.getAnchorTop();
                } else {
                    if (prevView != null) {
                        int diff2 = layoutManager.getAnchorTop() - cardMinHeight;
                        baseScroll = prevTop - diff2;
                    } else {
                        if (Logger2.isDebug) {
                            Logger2.warn(TAG, "prevView is null");
                        }
                        baseScroll = targetTop - layoutManager.getAnchorTop();
                    }
                }
            } else {
                if (targetView == null) {
                    // The target bottom is predicted as getAnchorBottom(targetPos) plus
                    // cardMinHeight per card in between. Example: current is last at 9, target 6,
                    // anchor bottom 700, cardMinHeight 200: predicted 1300, so baseScroll =
                    // currentBottom − 1300. If the current card is not last, the next card's
                    // bottom is used with one more card counted, and no base scroll is made when
                    // that holder is not laid out.
                    if (currentPos == itemCount - 1) {
                        int diff = currentPos - targetPos;
                        int predictedBottom = layoutManager.getAnchorBottom(targetPos) + diff * cardMinHeight;
                        baseScroll = currentBottom - predictedBottom;
                    } else {
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(currentPos + 1);
                        if (vh == null) {
                            baseScroll = 0;
                        } else {
                            int diff = currentPos + 1 - targetPos;
                            int predicted = layoutManager.getAnchorBottom(targetPos) + diff * cardMinHeight;
                            baseScroll = vh.itemView.getBottom() - predicted;
                        }
                    }
                } else {
                    // 直接对齐到锚点
                    baseScroll = targetTop - layoutManager.getAnchorTop();
                }
            }
        } else {
            // With the current top at or above the anchor, baseScroll = currentTop − (currentPos −
            // targetPos) × cardMinHeight, and the negative difference adds one cardMinHeight per
            // step. Example: top 300, current 2, target 3, cardMinHeight 200 gives 500. Otherwise
            // the previous card's top is used with one more card counted.
            if (currentTop <= layoutManager.getAnchorTop()) {
                int diff = currentPos + 0 - targetPos;
                baseScroll = currentTop - diff * cardMinHeight;
            } else {
                int diff = currentPos + 0 - 1 - targetPos;
                int predicted = diff * cardMinHeight;
                baseScroll = prevTop - predicted;
            }
        }

        /* 4. 根据不同行为加上额外偏移 */
        int additionalScroll = computeAdditionalScroll(currentPos, targetPos, baseScroll, scrollAction);

        if (Logger2.isDebug) {
            Logger2.debug(TAG, "highlightItem(), additional scroll distance = " + additionalScroll);
        }

        // Only a positive extra is added; a zero or negative result from computeAdditionalScroll
        // leaves baseScroll unchanged.
        int totalScroll = baseScroll + (additionalScroll > 0 ? additionalScroll : 0);

        /* 5. 执行滚动 */
        if (useSmoothScroll) {
            // A non-touch vertical nested scroll is started first, so the coming programmatic
            // scroll is announced to the nested-scrolling parent.
            recyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
            recyclerView.smoothScrollBy(0, totalScroll);
        } else {
            recyclerView.scrollBy(0, totalScroll);
        }

        if (Logger2.isDebug) {
            Logger2.debug(TAG, "highlightItem(), scrolled distance = " + totalScroll);
        }

        // false means the list was already aligned; the idle handler uses that to show the
        // pending-install tooltip at once.
        return totalScroll != 0;
    }

    /**
     * Adds distance only when moving down the list (positive distance) and only for fling or item
     * click: the header bottom's distance above collapsingMinHeight plus the update-layout height
     * stored on the header tag. Example: bottomSpaceHeight 400, collapsingMinHeight 250 and a tag
     * of 120 give 270. A missing binding, idle snaps and non-positive distances give 0.
     */
    private int computeAdditionalScroll(int currentPos,
                                        int targetPos,
                                        int distance,
                                        int action) {
        if (binding == null) {
            return 0;
        }

        int snapHeight = getBottomHeightUsed(binding.myGamesHeader);

        int result = 0;

        if (distance > 0) {
            int availableHeight = bottomSpaceHeight - collapsingMinHeight;
            if ((action == ACTION_FLING) || (action == ACTION_ITEM_CLICK)) {
                result = availableHeight + snapHeight;
            }
        }

        return result;
    }

    /**
     * Sets the same dp value as left and right offsets; initView passes 0, which leaves no
     * horizontal spacing in the grid.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private float space;

        public SpaceItemDecoration(float space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.left = DisplayUtils2.dip2px(hostActivity, space);
            outRect.right = DisplayUtils2.dip2px(hostActivity, space);
        }
    }

    /**
     * Clears any offsets, then sets 8 dp on the left and right and nothing on the top or bottom.
     */
    private class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            outRect.setEmpty();
            outRect.left = DisplayUtils2.dip2px(getContext(), 8.0F);
            outRect.right = DisplayUtils2.dip2px(getContext(), 8.0F);
        }
    }

    private class LastItemBottomDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            outRect.setEmpty();
            // A view that is being removed can report NO_POSITION; it gets no offset.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // 最后一项留出底部空间，使其也能滚动到高亮位置
            if (position == cardAdapter.getItemCount() - 1) {
                // Example: a list 2000 px tall and a highlighted full height of 600 px give a 1400
                // px bottom offset, leaving room for the last card to scroll up to the anchor.
                int totalHeadHeight = cardMinHeight * 0 + cardAdapter.getHighlightedFullHeight(view);
                outRect.bottom = parent.getHeight() - totalHeadHeight;
            }
        }
    }

    // region Lifecycle callbacks

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grade observer is tied to the view lifecycle. loadData runs only now, after
        // onCreateView has built both adapters it feeds; media is loaded right away only if
        // permission is already granted, and onResume schedules another load a second later in any
        // case.
        viewModel.getGradeStatus().observe(getViewLifecycleOwner(), gradeStatus -> onGradeStatusChanged(gradeStatus));

        presenter.loadData();
        isViewReady = true;
        if (hasMediaPermission()) {
            loadMediaFiles();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Recomputes grid span and padding for the new configuration and marks the view ready.
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged " + newConfig.orientation);
        updateGridPadding();
        isViewReady = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // hostActivity is captured before super.onAttach. The presenter is created here, before
        // onCreate, and the usage-access flag of the attach event already comes from it.
        isViewReady = false;
        hostActivity = getActivity();
        super.onAttach(context);
        parentFragment = (MyGamesFragment) getParentFragment();
        presenter = (MainContract.AppListPresenter) navigator.createPresenter(context, this);
        HashMap<String, String> attachMaps = new HashMap<>();
        attachMaps.put("is_license_time", presenter.hasUsageAccess() ? "1" : "0");
        EventTracker.getInstance().postEvent("10_1000", "10_1000_003", attachMaps);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is also added as a lifecycle observer of this fragment; onDestroy only
        // clears the field.
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(InstalledGamesViewModel.class);
        getLifecycle().addObserver(viewModel);
        try {
            // Any failure of the extension lookup is printed and swallowed, leaving mainExtension
            // null.
            mainExtension = ServiceLookup.getService(MainExtension.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        readArguments();
        loginManager = AccountProvider.INSTANCE.getLoginManager();
        // gameApi is only looked up in the game-space variant; a failed lookup is ignored and
        // leaves it null.
        if (ConditionChecker.isGameSpace()) {
            try {
                gameApi = ServiceLookup.getService(GameApi.class);
            } catch (Exception e) {
            }
        }
        VisibilityWatcher visibilityWatcher = new VisibilityWatcher();
        // The watcher reports show and hide events, with the visible duration on hide, through
        // reportVisibility.
        visibilityWatcher.setOnVisibilityChanged((visible, duration) -> reportVisibility(visible, duration));
        visibilityWatcher.attach(this, false);
        if (mainExtension != null) {
            mainExtension.onCreate(this, savedInstanceState);
        }
        isCompactMode = GameModeUtils.isSpaceMode(getContext().getApplicationContext());
        loadExecutor = Executors.newSingleThreadExecutor();

        // The receiver listens for package added and removed broadcasts with the "package" data
        // scheme and is registered on the activity; onDestroy unregisters it on the same activity,
        // so the two calls must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        requireActivity().registerReceiver(packageReceiver, filter);

        reviewEnabled = GameSwitchManager.INSTANCE.isSwitchEnabled("review", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // initData must run before initView: it fills cardMinHeight and the other dimensions that
        // initView passes to the layout manager and adapters.
        initData();

        binding = FragmentInstalledGamesBinding.inflate(inflater, container, false);
        initView(binding.getRoot());

        if (mainExtension != null) {
            mainExtension.onCreateView(inflater, binding.getRoot(), savedInstanceState);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The receiver, popups and all pending handler messages are cleared before
        // super.onDestroy; removeCallbacksAndMessages(null) also drops any pending tooltip, media
        // load or process-kill runnable.
        requireActivity().unregisterReceiver(packageReceiver);
        dismissPopups();
        presenter.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        loadExecutor.shutdown();
        super.onDestroy();
        // Undoes the registration made in the constructor.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        if (mainExtension != null) {
            mainExtension.onDestroy();
        }
        isUpdatingPlayedTime = false;
        pressedItemView = null;
        viewModel = null;
    }

    // 进程切换到后台时的回调
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onProcessBackToBackground() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mainExtension != null) {
            mainExtension.onDestroyView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes menus, the usage-access dialog and the permission guide whenever the fragment
        // stops, before forwarding onStop.
        dismissPopups();
        dismissUsageDialog();
        dismissPermissionGuide();
        presenter.onStop();
        if (mainExtension != null) {
            mainExtension.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        checkPrivacyNotice();
        // Game tips are skipped while the privacy notice is showing; its dismiss and confirm
        // handlers call showGameTipsIfNeeded instead.
        if (!isPopupShowing()) {
            showGameTipsIfNeeded();
        }
        resumeCount++;
        presenter.onStart();
        // The first resume follows loadData in onViewCreated, so only the second and later resumes
        // ask the presenter to refresh.
        if (resumeCount > 1) {
            refreshPresenter();
        }
        if (mainExtension != null) {
            mainExtension.onResume();
        }
        updateGridPadding();

        // Any pending media load is replaced by one scheduled 1000 ms later.
        uiHandler.removeMessages(MSG_LOAD_MEDIA);
        uiHandler.sendEmptyMessageDelayed(MSG_LOAD_MEDIA, 1000L);
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.onStart();
        if (mainExtension != null) {
            mainExtension.onStart();
        }
    }

    // endregion

    // region Presenter callbacks

    @Override
    public void requestUsageAccess() {
        showUsageAccessDialog();
    }

    /**
     * 跳转至系统「使用情况访问权限」设置页面。
     */
    @Override
    public void openUsageAccessSettings() {
        Intent usageAccessIntent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        // The settings screen opens only while the activity is alive; its result comes back under
        // REQUEST_CODE_USAGE_ACCESS.
        if (isActivityAlive()) {
            startActivityForResult(usageAccessIntent, REQUEST_CODE_USAGE_ACCESS);
        }
    }

    /**
     * 跳转至评论发布页。
     */
    @Override
    public void openPublishComment(String pkgName) {
        // Opens the publish route for the package with the comment source and previous-page values
        // attached.
        HashMap<String, String> event = new HashMap<>();
        event.put("cmt_source", "3");
        event.put("pre_page_num", "31000");
        JumpProxy.INSTANCE.handleUri(hostActivity,
                RouteBuilder.INSTANCE.build("/exp/game_detail/publish", "pkg_name=" + pkgName), event);
    }

    @Override
    public void updateCardAppList(List<AppModel> appList) {
        // Returns early once the fragment has no context. The appList instance given to
        // CardAppAdapter in initView is cleared and refilled rather than replaced; a null or empty
        // input leaves it empty.
        if (getContext() == null) {
            return;
        }
        Log.d(TAG, "updateCardAppList mShowType:" + showType);
        this.appList.clear();
        if (appList != null && appList.size() > 0) {
            this.appList.addAll(appList);
        }
        refreshCardList();
        // The empty state follows the list only in list mode; in grid mode updateGridAppList
        // decides it.
        if (showType == SHOW_TYPE_LIST) {
            updateEmptyState(this.appList);
        }

        // 更新游玩时长显示
        updatePlayedTime(appList);

        reportCardExposure(appList);
        uploadPkgStatsAsync(appList);

        // A changed list schedules a media reload 1000 ms later, replacing any pending one.
        uiHandler.removeMessages(MSG_LOAD_MEDIA);
        uiHandler.sendEmptyMessageDelayed(MSG_LOAD_MEDIA, 1000L);
    }

    /**
     * 在后台线程上报安装包统计信息。
     */
    private void uploadPkgStatsAsync(List<AppModel> appList) {
        // A copy is taken on the calling thread, so later changes to the caller's list do not
        // reach the background report.
        final List<AppModel> appModels = new ArrayList<>(appList);
        BackgroundExecutor2.runInBackground(() -> reportPkgInstallStats(appModels));
    }

    /**
     * Example: apps a (1000 ms in foreground) and b (0) give pkg_name "a,b," for the first event
     * and "a-1000,b-0," for the second; the trailing comma is kept and num is "2".
     */
    private static void reportPkgInstallStats(List appList) {
        StringBuilder tempStrBuilder = new StringBuilder();
        StringBuilder appTimeStr = new StringBuilder();
        Map<String, String> maps = new HashMap<>();
        for (AppModel appModel : (List<AppModel>) appList) {
            tempStrBuilder.append(appModel.getPkgName());
            tempStrBuilder.append(",");
            appTimeStr.append(appModel.getPkgName());
            appTimeStr.append("-");
            appTimeStr.append(appModel.getTotalTimeInForeground());
            appTimeStr.append(",");
        }
        Map<String, String> params = new HashMap<>();
        params.put("num", "" + appList.size());
        params.put("pkg_name", tempStrBuilder.toString());
        maps.put("pkg_name", appTimeStr.toString());
        // The dock-title flag comes from a separate preferences file in the game-space variant and
        // from GlobalPrefs otherwise; both default to true.
        boolean showTitle = ConditionChecker.isGameSpace()
                ? AppUtil.getAppContext().getSharedPreferences("com.coloros.gamespaceui_preferences", 0)
                        .getBoolean("game_dock_title_key", true)
                : GlobalPrefs.getBoolean(AppUtil.getAppContext(), "game_dock_title_key", true);
        params.put("game_dock_state", showTitle ? "1" : "0");
        StatApiImpl.getInstance().uploadEvent("10_1000", "10_1000_004", params);
        StatApiImpl.getInstance().uploadEvent("10_1000", "10_1000_006", maps);
    }

    public void showGameTipsIfNeeded() {
        Activity activity = hostActivity;
        if (activity != null) {
            // The usage-permit dialog appears only while its flag is set and access is missing,
            // and the flag is cleared right after, so it shows once. Cancelling it, or skipping
            // it, falls back to the permission guide when that guide's flag is still set.
            if (GameUtils.shouldShowUsagePermitDialog(activity) && !presenter.hasUsageAccess()) {
                UsagePermitDialog usage = new UsagePermitDialog(getContext());
                usage.showPermitDialog("31000", new UsageAccessListener() {
                    @Override
                    public void onCancel() {
                        if (GameUtils.shouldShowPermissionGuide(hostActivity)) {
                            checkUsageAccessTips();
                        }
                    }

                    @Override
                    public void openUsageAccessSettings() {
                        // 跳转到系统设置页授权
                        if (getHost() != null) {
                            InstalledGamesFragment.this.openUsageAccessSettings();
                        }
                    }
                });
                GameUtils.setShowUsagePermitDialog(hostActivity, false);
            } else if (GameUtils.shouldShowPermissionGuide(hostActivity)) {
                checkUsageAccessTips();
            }
        }
    }

    @Override
    public void updateGridAppList(List<AppModel> dataList) {
        gridAppList.clear();
        // Entries of the to-install type are left out of the grid, so it holds installed games
        // only.
        for (AppModel model : dataList) {
            if (model.isToInstallType()) {
                continue;
            }
            gridAppList.add(model);
        }
        refreshGridList();

        if (showType == SHOW_TYPE_GRID) {
            updateEmptyState(gridAppList);
        }
    }

    @Override
    public void setPlayedTimeText(String tipContent) {
        if (binding == null) {
            return;
        }
        // With the left_top_promotion switch on, played-time text is never shown.
        if (GameSwitchManager.INSTANCE.isSwitchEnabled("mygames", "left_top_promotion")) {
            return;
        }

        binding.playedTimeRemindGroup.setVisibility(View.GONE);
        parentFragment.getHeaderBinding().subtitleText.setText(tipContent);
        // The tooltip is scheduled 200 ms later, replacing any pending request, so it anchors to
        // the subtitle after the new text is set.
        uiHandler.removeMessages(MSG_PLAYED_TIME_TIPS);
        uiHandler.sendEmptyMessageDelayed(MSG_PLAYED_TIME_TIPS, 200L);
    }

    @Override
    public void showDefaultHeader(boolean useDefault) {
        if (binding == null) {
            return;
        }
        if (GameSwitchManager.INSTANCE.isSwitchEnabled("mygames", "left_top_promotion")) {
            return;
        }

        // true shows the played-time reminder group and hides the subtitle; false does the
        // reverse.
        if (useDefault) {
            parentFragment.getHeaderBinding().subtitleText.setVisibility(View.GONE);
            binding.playedTimeRemindGroup.setVisibility(View.VISIBLE);
        } else {
            parentFragment.getHeaderBinding().subtitleText.setVisibility(View.VISIBLE);
            binding.playedTimeRemindGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getViewContext() {
        // The activity captured in onAttach; null before the first attach.
        return hostActivity;
    }

    @Override
    public void removeApp(AppModel removedApp) {
        // Entries match on both package name and uid, so the same package under another uid stays.
        // Each list is refreshed and its empty state updated only when something was actually
        // removed.
        if (removedApp == null) return;
        Log.d(TAG, "removeApp :" + removedApp.getPkgName());
        boolean isGridDataChanged = false;
        // 网格数据
        Iterator<AppModel> gridItr = gridAppList.iterator();
        while (gridItr.hasNext()) {
            AppModel model = gridItr.next();
            if (model.getPkgName().equals(removedApp.getPkgName()) && model.getUid() == removedApp.getUid()) {
                gridItr.remove();
                isGridDataChanged = true;
            }
        }
        if (isGridDataChanged) {
            refreshGridList();
        }
        if (isGridDataChanged && showType == SHOW_TYPE_GRID) {
            updateEmptyState(gridAppList);
        }

        // 列表数据
        int removedIndex = appList.indexOf(removedApp);
        boolean isListDataChanged = false;
        Iterator<AppModel> itr = appList.iterator();
        while (itr.hasNext()) {
            AppModel model = itr.next();
            if (model.getPkgName().equals(removedApp.getPkgName()) && model.getUid() == removedApp.getUid()) {
                itr.remove();
                isListDataChanged = true;
            }
        }
        // removedIndex is taken before removal. If the highlighted card was the removed one, the
        // same index is selected again when still in range, now the next card, or 0 otherwise;
        // example: 3 cards, removing index 2 leaves size 2, so selection goes to 0.
        if (isListDataChanged && showType == SHOW_TYPE_LIST) {
            if (layoutManager != null) {
                int currentPos = layoutManager.getHighlightPosition();
                if (!ListUtils.isEmpty(appList) && currentPos == removedIndex) {
                    if (removedIndex <= appList.size() - 1) {
                        cardAdapter.setSelectedPosition(removedIndex);
                    } else {
                        cardAdapter.setSelectedPosition(0);
                    }
                }
            }
            updateEmptyState(appList);
        }
        if (isListDataChanged) {
            refreshCardList();
        }
    }

    @Override
    public void updateCardAppListAndScroll(List<AppModel> newAppList, int highlightedPos) {
        updateCardAppList(newAppList);

        // The scroll is posted to the list so it runs after the adapter notify that
        // updateCardAppList also posted.
        if (appList.size() > 0) {
            if (recyclerView != null) {
                recyclerView.post(() -> scrollToItem(highlightedPos));
            }
        }
    }

    // endregion

    // region Activity callbacks

    @Override
    public void updateContent(String content) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Usage access is checked again after the settings screen; apps are reloaded only if it is
        // now granted.
        if (requestCode == REQUEST_CODE_USAGE_ACCESS) {
            if (presenter.hasUsageAccess()) {
                presenter.loadApps(false);
            }
        } else if (requestCode == 100 && ConditionChecker.isLightVersion()
                && resultCode == Activity.RESULT_OK && data != null) {
            // Request code 100 is the one openAppManager uses; the result is read only in the
            // light version on RESULT_OK, and either list may be null when handed to the
            // presenter.
            ArrayList<String> newAddedApps = data.getStringArrayListExtra("selected_packages");
            ArrayList<String> remoteApps = data.getStringArrayListExtra("removed_packages");
            Log.i(TAG, "ManageApp addedApps:" + newAddedApps);
            Log.i(TAG, "ManageApp removedApps:" + remoteApps);
            presenter.onManageAppsResult(newAddedApps, remoteApps);
        }
    }
    // endregion

    // region Other listeners

    /**
     * 用户在移除弹窗中点击了移除
     */
    private void onRemoveConfirmed(final AppModel removeApp, DialogInterface dialog,
                                   int which) {
        // The presenter removes the game and the removal is reported before the dialog closes;
        // clearing removeDialog lets the next showRemoveDialog build a new dialog for the next
        // app.
        presenter.removeGame(removeApp);
        reportAppRemoved(removeApp);
        if (removeDialog != null) {
            removeDialog.dismiss();
        }
        removeDialog = null;
    }

    private void onRemoveCancelled(DialogInterface dialog, int which) {
        if (removeDialog != null) {
            removeDialog.dismiss();
        }
        removeDialog = null;
    }

    private void onConfigurationUpdate(Configuration newConfig) {
        updateGridPadding();
    }

    /**
     * Called by the header behavior's height listener and by the snap animation. It stores the
     * header bottom and collapse range that computeAdditionalScroll and animateHeaderSnap read.
     */
    private Unit onHeaderScrolled(int bottomSpaceHeight,
                                  int collapsingMinHeight,
                                  int collapsingMaxHeight) {
        this.bottomSpaceHeight = bottomSpaceHeight;
        this.collapsingMinHeight = collapsingMinHeight;
        this.collapsingMaxHeight = collapsingMaxHeight;

        Interpolator2.interpolateFloat(collapsingMaxHeight,
                collapsingMinHeight,
                bottomSpaceHeight,
                titleMaxTextSize,
                titleMinTextSize);

        if (binding == null) {
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override
    public boolean isViewReady() {
        return isViewReady;
    }

    private void notifyAppSelected(AppModel appModel) {
        // Launches only when both the model and the presenter are present.
        if (appModel != null) {
            MainContract.AppListPresenter appListPresenter = presenter;
            if (appListPresenter != null) {
                appListPresenter.launchApp(appModel);
            }
        }
    }

    private void reportAppDetailClick(AppModel appModel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page_num", "101");
        map.put("pre_page_num", prePageNum);
        map.put("pkg_name", appModel.getPkgName());
        EventTracker.getInstance().postEvent("10_1010", "10_1010_002", map);
    }

    /**
     * 点击更新助手卡片“暂不更新”。
     */
    private void onNewVersionNotNow(View view) {
        // Setting newVersionHideRequested stops NewVersionBehavior from resizing the layout with
        // scrolling; the ignore choice is also saved through GameUtils.
        newVersionHideRequested = true;
        setNewVersionTipVisible(false);
        GameUtils.setNewVersionIgnored(hostActivity, true);
    }

    private void onUninstallCancelled(DialogInterface dialog, int which) {
        if (uninstallDialog != null) {
            uninstallDialog.dismiss();
        }
        uninstallDialog = null;
    }

    private void onUninstallConfirmed(AppModel model, DialogInterface dialog, int which) {
        presenter.uninstallApp(model);
        reportAppUninstalled(model);
        if (uninstallDialog != null) {
            uninstallDialog.dismiss();
        }
        uninstallDialog = null;
    }

    /**
     * pop_type is "0" for a forced update and "1" otherwise; the same encoding is used by the
     * other version-dialog events.
     */
    private void onVersionCancelClick(BottomSheetDialog dialog, int force, View v) {
        dialog.dismiss();
        GameUtils.setNewVersionIgnored(hostActivity, true);
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("pop_type", force == 1 ? "0" : "1");
        stringMap.put("pop_click", "1");
        stringMap.put("type", "1");
        EventTracker.getInstance().postEvent("10_1002", "10_1002_028", stringMap);
    }

    /** 强制更新时点击“暂不更新”：上报后结束进程 */
    private void onVersionNotNowClick(int force, View v) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("pop_type", force == 1 ? "0" : "1");
        stringMap.put("pop_click", "1");
        stringMap.put("type", "1");
        EventTracker.getInstance().postEvent("10_1002", "10_1002_028", stringMap);
        // On the forced path there is no cancel: the event is posted and the process is killed 100
        // ms later through uiHandler; onDestroy's removeCallbacksAndMessages drops the kill if
        // destruction comes first.
        uiHandler.postDelayed(() -> killProcess(), 100L);
    }

    private static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** 优先跳转应用商店，商店不存在时打开备用链接 */
    private void onVersionUpdateClick(String storeUrl, int force, String backupUrl, View view) {
        if (!TextUtils.isEmpty(storeUrl)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(storeUrl));
            // The store intent is restricted to one store package for SDK 29 and above and another
            // for 28 and below.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 29) {
                intent.setPackage("com.heytap.market");
            }
            if (sdkInt <= 28) {
                intent.setPackage("com.oppo.market");
            }
            try {
                requireActivity().startActivity(intent);
                Map<String, String> map = new HashMap<>();
                map.put("pop_type", force == 1 ? "0" : "1");
                map.put("pop_click", "0");
                map.put("type", "1");
                map.put("target", "0");
                EventTracker.getInstance().postEvent("10_1002", "10_1002_028", map);
            } catch (Exception e) {
                Log.e(TAG, "showVersionDialog: " + e);
                // The backup URL is tried only when it is non-empty and the store launch failed
                // with ActivityNotFoundException; other exceptions are only logged. target is "0"
                // for the store and "1" for the backup link.
                if (!TextUtils.isEmpty(backupUrl) && e instanceof ActivityNotFoundException) {
                    Intent backupIntent = new Intent("android.intent.action.VIEW");
                    backupIntent.setData(Uri.parse(backupUrl));
                    try {
                        requireActivity().startActivity(backupIntent);
                        Map<String, String> map = new HashMap<>();
                        map.put("pop_type", force == 1 ? "0" : "1");
                        map.put("pop_click", "0");
                        map.put("type", "1");
                        map.put("target", "1");
                        EventTracker.getInstance().postEvent("10_1002", "10_1002_028", map);
                    } catch (Exception e2) {
                        Log.e(TAG, "showVersionDialog: " + e2);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(backupUrl)) {
            // With no store URL, the backup URL is opened directly and reported with target "1".
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(backupUrl));
            try {
                requireActivity().startActivity(intent);
                Map<String, String> map = new HashMap<>();
                map.put("pop_type", force == 1 ? "0" : "1");
                map.put("pop_click", "0");
                map.put("type", "1");
                map.put("target", "1");
                EventTracker.getInstance().postEvent("10_1002", "10_1002_028", map);
            } catch (Exception e) {
                Log.e(TAG, "showVersionDialog: " + e);
            }
        }
    }
    // endregion

    /**
     * 用户点击更新助手卡片“更新”。
     */
    private void onNewVersionUpdateClick(View view) {
        // Hides the update layout for good as in onNewVersionNotNow, then lets the presenter start
        // the upgrade.
        newVersionHideRequested = true;
        setNewVersionTipVisible(false);
        presenter.startUpgrade();
    }

    private void onUsageAccessNegative(DialogInterface dialog, int which) {
        // Declining usage access closes the dialog and shows the permission guide if its flag is
        // still set.
        if (usageAccessDialog != null) {
            usageAccessDialog.dismiss();
        }
        usageAccessDialog = null;
        if (GameUtils.shouldShowPermissionGuide(hostActivity)) {
            checkUsageAccessTips();
        }
    }

    private void onUsageAccessPositive(DialogInterface dialog, int which) {
        openUsageAccessSettings();
        if (usageAccessDialog != null) {
            usageAccessDialog.dismiss();
        }
        usageAccessDialog = null;
    }

    private void onPkgTipsDismissed() {
        // Dismissing the pending-install tooltip, like cancelling it below, sets the flag that
        // keeps showPkgToInstallTips from showing it again.
        GameUtils.putBoolean(getViewContext(), "pkg_to_install_tips_showed", true);
    }

    // region Private helper methods

    private void onPkgTipsCancelled() {
        GameUtils.putBoolean(getViewContext(), "pkg_to_install_tips_showed", true);
    }

    private void updateEmptyState(List<AppModel> appModels) {
        if (binding == null) {
            return;
        }
        // A null or empty list shows the empty state.
        if (!ListUtils.isEmpty(appModels)) {
            setEmptyVisible(false);
        } else {
            setEmptyVisible(true);
        }
    }

    /**
     * 显示 / 隐藏空状态视图（无数据时）。
     */
    private void setEmptyVisible(boolean isEmpty) {

        if (binding == null) {
            return;
        }

        // Either outcome means loading has finished, so the progress bar is hidden first.
        binding.loadingProgressBar.setVisibility(View.GONE);

        if (isEmpty) {
            // The ViewStub is inflated only once and the result cached; a failed inflate is
            // printed and leaves no empty view, while both lists are still hidden.
            if (emptyStateView == null) {
                try {
                    emptyStateView = binding.emptyViewStub.inflate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (emptyStateView != null) {
                    emptyStateView.findViewById(R.id.exp_state_btn).setOnClickListener(this::onExpStateButtonClick);
                }
            }
            if (emptyStateView != null) {
                emptyStateView.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.GONE);
            gridRecyclerView.setVisibility(View.GONE);
        } else {
            if (emptyStateView != null) {
                emptyStateView.setVisibility(View.GONE);
            }
            // With data, only the list matching showType is shown.
            if (showType == SHOW_TYPE_LIST) {
                recyclerView.setVisibility(View.VISIBLE);
                gridRecyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                gridRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 空状态按钮的点击回调：跳转应用管理界面。
     */
    private void onExpStateButtonClick(View view) {
        openAppManager();
    }

    /**
     * 更新可见区域所有卡片项：根据卡片高度做透明度/大小/边距插值。
     */
    private void updateVisibleCardItems(boolean isScrolling) {

        // Walks every visible card and derives size, margins, text size, alpha and offsets from
        // its current height, between cardMinHeight and the adapter's full height for that
        // position.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if ((firstVisibleItemPosition != RecyclerView.NO_POSITION) &&
                (lastVisibleItemPosition != RecyclerView.NO_POSITION)) {

            for (int position = firstVisibleItemPosition; position <= lastVisibleItemPosition; position++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof CardAppAdapter.AppViewHolder) {
                    CardAppAdapter.AppViewHolder appViewHolder = (CardAppAdapter.AppViewHolder) viewHolder;

                    // The card's full height from the adapter is the upper height bound for this
                    // position.
                    int heightThreshold = cardAdapter.getFullHeight(position);

                    int height = appViewHolder.itemView.getHeight();

                    // Each Interpolator2 call pairs a lower height bound with one output and an
                    // upper height bound with the other; for the image size, cardMinHeight goes
                    // with minImageSize and the full height with maxImageSize.
                    int realImgSize = Interpolator2.interpolateInt(cardMinHeight,
                            heightThreshold,
                            height,
                            minImageSize,
                            maxImageSize);

                    // The top margin uses a narrower band: the full height pairs with
                    // iconTopMaxMargin and 16 dp less than that pairs with iconTopMinMargin.
                    int imageTopMargin = Interpolator2.interpolateInt(heightThreshold,
                            heightThreshold - edgeMarginPx,
                            height,
                            iconTopMaxMargin,
                            iconTopMinMargin);

                    int imageStartMargin = Interpolator2.interpolateInt(cardMinHeight,
                            heightThreshold,
                            height,
                            iconStartMinMargin,
                            iconStartMaxMargin);

                    int imageBottomMargin = Interpolator2.interpolateInt(cardMinHeight,
                            heightThreshold,
                            height,
                            iconBottomMinMargin,
                            iconBottomMaxMargin);

                    // Text size spans only cardMinHeight to cardMinHeight + edgeMarginPx, the same
                    // threshold that hides the switch-mode layout.
                    float textSize = Interpolator2.interpolateFloat(cardMinHeight,
                            edgeMarginPx + cardMinHeight,
                            height,
                            textMinSize,
                            textMaxSize);

                    // Shift binds looser than minus, so the second bound is half of (full − min)
                    // plus min. Example: full 400 and min 200 give 300, so alphaMax pairs with 400
                    // and alphaMin with 300.
                    float alpha = Interpolator2.interpolateFloat(heightThreshold,
                            (heightThreshold - cardMinHeight >> 1) + cardMinHeight,
                            height,
                            alphaMax,
                            alphaMin);

                    int titleTop = appViewHolder.binding.tvItemAppName.getTop();
                    int scoreTop = appViewHolder.binding.layoutScore.getTop();
                    int titleHeight = appViewHolder.binding.tvItemAppName.getHeight();
                    int scoreHeight = appViewHolder.binding.layoutScore.getHeight();
                    // Example: cardMinHeight 240 px, 16 dp = 48 px and title height 60 px give
                    // (240 − 48 − 60) / 2 = 66 px. A shown score takes 20 dp and its own height
                    // out instead.
                    int titleMiniTop = (cardMinHeight - DpUtils.dpToPx(16.0F) - titleHeight) / 2;
                    if (appViewHolder.binding.layoutScore.isShown()) {
                        titleMiniTop = (cardMinHeight - DpUtils.dpToPx(20.0F) - titleHeight - scoreHeight) / 2;
                    }
                    // Both offsets pair 0 with the full height and the collapsed target with
                    // cardMinHeight: the title moves to titleMiniTop and the score to 4 dp below
                    // the title.
                    float textSpace = Interpolator2.interpolateFloat(heightThreshold, cardMinHeight, height, 0.0F,
                            titleMiniTop - titleTop);
                    float scoreSpace = Interpolator2.interpolateFloat(heightThreshold, cardMinHeight, height, 0.0F,
                            titleMiniTop + DpUtils.dpToPx(4.0F) + titleHeight - scoreTop);
                    // Holders can exist for positions past the current data after a change; those
                    // are skipped.
                    if (position >= 0 && position < appList.size()) {
                        updateCardItemUi(appViewHolder, appList.get(position), position,
                                heightThreshold, height, realImgSize, textSize, alpha,
                                imageTopMargin, imageStartMargin, imageBottomMargin, textSpace, scoreSpace);
                    }

                } else if (viewHolder instanceof PkgToInstallViewHolder) {
                    // Pending-install cards restyle themselves from the same full and current
                    // heights.
                    PkgToInstallViewHolder pkgHolder = (PkgToInstallViewHolder) viewHolder;
                    pkgHolder.updateLayout(position, isScrolling, cardAdapter.getFullHeight(position),
                            pkgHolder.itemView.getHeight());
                }
            }
        }
    }

    private void updateCardItemUi(@NonNull CardAppAdapter.AppViewHolder appViewHolder, AppModel appModel,
                                  int position,
                                  int heightThreshold, int height, int realImgSize, float textSize,
                                  float alpha,
                                  int imageTopMargin, int imageStartMargin, int imageBottomMargin,
                                  float textSpace, float scoreSpace) {

        // Below cardMinHeight + edgeMarginPx the switch-mode layout is hidden. The holder is
        // rebound only when this visibility flips, so full data is bound while growing and the
        // compact form while shrinking.
        int visibility = (height < edgeMarginPx + cardMinHeight) ? View.GONE : View.VISIBLE;
        if (appViewHolder.binding.layoutSwitchMode.getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                cardAdapter.bindAppViewHolder(appViewHolder, appModel, position, true);
                String moment = getString(R.string.my_game_share_my_moment);
                // When the expanded card shows the share-moment text and reviews are enabled, the
                // first-post tooltip is scheduled 200 ms later, replacing a pending request.
                if (appViewHolder.binding.tvThread.getText().equals(moment) && reviewEnabled) {
                    uiHandler.removeMessages(MSG_FIRST_POST_TIPS);
                    uiHandler.sendEmptyMessageDelayed(MSG_FIRST_POST_TIPS, 200L);
                }
            } else {
                cardAdapter.bindPkgViewHolder(appViewHolder, position, true);
            }
        }

        ConstraintLayout.LayoutParams imageParams =
                (ConstraintLayout.LayoutParams) appViewHolder.binding.imgItemApp.getLayoutParams();
        // The params are replaced only when both width and height differ from the new size, and
        // the margins change in the same step, so they never change on their own.
        if ((imageParams.height != realImgSize) && (imageParams.width != realImgSize)) {
            imageParams.height = realImgSize;
            imageParams.width = realImgSize;
            imageParams.topMargin = imageTopMargin;
            imageParams.bottomMargin = imageBottomMargin;
            imageParams.setMarginStart(imageStartMargin);
            appViewHolder.binding.imgItemApp.setLayoutParams(imageParams);
        }

        if (appViewHolder.binding.tvItemAppName.getTextSize() != textSize) {
            // The size is applied in pixels because textSize was computed from pixel dimensions.
            appViewHolder.binding.tvItemAppName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        appViewHolder.binding.tvItemAppName.setTranslationY(textSpace);
        appViewHolder.binding.layoutScore.setTranslationY(scoreSpace);

        // The alpha group is only redone when headerBg's alpha differs from the new value.
        if (appViewHolder.binding.headerBg.getAlpha() != alpha) {
            // 小卡透明度
            float reverseAlpha = 1.0f - alpha;
            // Example: alpha 0.1 gives 3 × 0.9 − 2 = 0.7; alpha 0.5 gives −0.5, clamped to 0. So
            // the small start button only appears once alpha drops below one third.
            float smallAlpha = (3 * reverseAlpha) - 2;
            if (smallAlpha <= 0) {
                smallAlpha = 0;
            }
            appViewHolder.binding.btnAppCardStartSmall.setAlpha(smallAlpha);

            // Boolean tags on the two review labels opt them into fading; reviews fade in as the
            // card collapses, no-reviews fades out, and each switches visibility at alpha 0.8.
            Boolean smallAction = (Boolean) appViewHolder.binding.tvReviews.getTag();
            if (smallAction != null && smallAction) {
                appViewHolder.binding.tvReviews.setAlpha(reverseAlpha);
                if (alpha >= 0.8f) {
                    appViewHolder.binding.tvReviews.setVisibility(View.GONE);
                } else {
                    appViewHolder.binding.tvReviews.setVisibility(View.VISIBLE);
                }
            }

            Boolean bigAction = (Boolean) appViewHolder.binding.tvNoReviews.getTag();
            if (bigAction != null && bigAction) {
                appViewHolder.binding.tvNoReviews.setAlpha(alpha);
                if (alpha >= 0.8f) {
                    appViewHolder.binding.tvNoReviews.setVisibility(View.VISIBLE);
                } else {
                    appViewHolder.binding.tvNoReviews.setVisibility(View.GONE);
                }
            }
            appViewHolder.binding.layoutAppUseTime.setAlpha(alpha);
            appViewHolder.binding.layoutOther.setAlpha(alpha);
            appViewHolder.binding.layoutSwitchMode.setAlpha(alpha);
            appViewHolder.binding.communityContainer.setAlpha(alpha);

            appViewHolder.binding.headerBg.setAlpha(alpha);
            appViewHolder.binding.horizontalDividerLine.setAlpha(alpha);
            appViewHolder.binding.verticalDividerLine.setAlpha(alpha);
        }
    }

    /**
     * 跳转至应用管理界面
     */
    public void openAppManager() {
        // The game-space variant hands over to gameApi and sets need_reload_apps; otherwise the
        // manage-apps activity starts with request code 100 for onActivityResult. The page event
        // is posted in both cases, even when nothing opened.
        if (ConditionChecker.isGameSpace()) {
            if (gameApi != null) {
                GameUtils.putBoolean(hostActivity, "need_reload_apps", true);
                gameApi.openManageApps(hostActivity);
            }
        } else {
            Intent intent = new Intent(hostActivity, navigator.getManageAppsClass());

            presenter.fillManageIntent(intent);
            StatApiImpl.getInstance().attachPageId(this, intent, "101");
            if (isActivityAlive()) {
                startActivityForResult(intent, 100);
            }
        }
        reportPageExposure();
    }

    private void reportPageExposure() {
        Map<String, String> map = new HashMap<>();
        map.put("page_num", "101");
        map.put("pre_page_num", getPrePageNum());
        EventTracker.getInstance().postEvent("10_1004", "10_1004_005", map);
    }

    public void openMorePage() {
        Intent intent = new Intent();
        // The target class comes from the navigator and the page id is attached for statistics;
        // nothing starts once the activity is finishing or destroyed.
        intent.setClass(hostActivity, navigator.getMorePageClass());
        StatApiImpl.getInstance().attachPageId(this, intent, "101");
        if (isActivityAlive()) {
            startActivity(intent);
        }
    }

    public void openMomentsPage() {
        Intent intent = new Intent();
        intent.setClass(hostActivity, navigator.getMomentsClass());
        // Passes the installed-game list built by buildMomentsAppList as a parcelable extra.
        intent.putParcelableArrayListExtra("moments_app_model_extra_key", buildMomentsAppList());
        StatApiImpl.getInstance().attachPageId(this, intent, "101");
        if (isActivityAlive()) {
            startActivity(intent);
        }
    }

    public void openSettingsPage() {
        // Game space opens settings through gameApi if present; otherwise the navigator's settings
        // activity is started.
        if (ConditionChecker.isGameSpace()) {
            GameApi api = gameApi;
            if (api != null) {
                api.openSettings(hostActivity);
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(hostActivity, navigator.getSettingsClass());
            StatApiImpl.getInstance().attachPageId(this, intent, "101");
            if (isActivityAlive()) {
                startActivity(intent);
            }
        }
    }

    /**
     * Only installed games go to the moments screen; to-install entries are skipped.
     */
    private ArrayList<MomentsAppModel> buildMomentsAppList() {
        ArrayList<MomentsAppModel> list = new ArrayList<>();
        for (AppModel model : appList) {
            if (model.isToInstallType()) {
                continue;
            }
            MomentsAppModel momentsAppModel = new MomentsAppModel();
            momentsAppModel.setPkgName(model.getPkgName());
            momentsAppModel.setLabel(model.getLabel());
            list.add(momentsAppModel);
        }
        return list;
    }

    private void openPrivacyPage() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Opens the in-app browser at the privacy URL from LegalUrls.
        ComponentName name = new ComponentName(activity, WebBrowserActivity.class);
        Intent intent = new Intent();
        intent.setComponent(name);
        intent.putExtra("url", LegalUrls.INSTANCE.getPrivacyUrl());
        if (isActivityAlive()) {
            startActivity(intent);
        }
    }

    @Override
    public String getPrePageNum() {
        return prePageNum;
    }

    private void showUsageAccessDialog() {
        // A held dialog is reshown unchanged; otherwise a new one is built and the permit-dialog
        // flag is cleared so the usage-permit dialog is not offered again.
        if (usageAccessDialog != null) {
            usageAccessDialog.show();
            return;
        }
        COUIAlertDialogBuilder dialogBuilder = new COUIAlertDialogBuilder(getActivity());
        dialogBuilder.setTitle(!ConditionChecker.isGameSpace()
                ? R.string.dialog_usage_access_games_title
                : R.string.dialog_usage_access_games_title_gamespace);
        dialogBuilder.setMessage(R.string.dialog_usage_access_message);
        dialogBuilder.setNegativeButton(R.string.dialog_uninstall_btn_cancel, this::onUsageAccessNegative);
        dialogBuilder.setPositiveButton(R.string.dialog_go_to_setting, this::onUsageAccessPositive);
        usageAccessDialog = dialogBuilder.show();
        GameUtils.setShowUsagePermitDialog(hostActivity, false);
    }

    public void showRemoveDialog(final AppModel appModel) {
        // A held dialog is reshown as built, still bound to the app captured when it was created.
        // The dismiss listener clears the field only if it still refers to that same dialog.
        if (removeDialog != null) {
            removeDialog.show();
            return;
        }
        COUIAlertDialogBuilder dialogBuilder = new COUIAlertDialogBuilder(getActivity());
        dialogBuilder.setTitle(R.string.dialog_remove_title);
        dialogBuilder.setMessage(R.string.dialog_remove_content);
        dialogBuilder.setPositiveButton(R.string.dialog_remove_btn_remove,
                (dialog, which) -> onRemoveConfirmed(appModel, dialog, which));
        dialogBuilder.setNegativeButton(R.string.dialog_remove_btn_cancel, this::onRemoveCancelled);
        removeDialog = dialogBuilder.show();
        removeDialog.setOnDismissListener(d -> {
            if (removeDialog == d) {
                removeDialog = null;
            }
        });
    }

    public void showUninstallDialog(final AppModel appModel) {
        if (uninstallDialog != null) {
            uninstallDialog.show();
            return;
        }
        // The light version uninstalls without confirmation; otherwise a dialog titled with the
        // app name asks first.
        if (ConditionChecker.isLightVersion()) {
            presenter.uninstallApp(appModel);
        } else {
            COUIAlertDialogBuilder dialogBuilder = new COUIAlertDialogBuilder(getActivity());
            dialogBuilder.setTitle(appModel.getAppName(hostActivity));
            dialogBuilder.setMessage(R.string.dialog_uninstall_content);
            dialogBuilder.setNegativeButton(R.string.dialog_uninstall_btn_cancel, this::onUninstallCancelled);
            dialogBuilder.setPositiveButton(R.string.dialog_uninstall_btn_confirm,
                    (dialog, which) -> onUninstallConfirmed(appModel, dialog, which));
            uninstallDialog = dialogBuilder.show();
            uninstallDialog.setOnDismissListener(d -> {
                if (uninstallDialog == d) {
                    uninstallDialog = null;
                }
            });
        }
    }
    // endregion

    private void updateGridPadding() {
        if (gridLayoutManager != null) {
            // The grid span follows computeGridSpanCount, and set only when it changes.
            int spanCount = computeGridSpanCount();
            if (gridLayoutManager.getSpanCount() != spanCount) {
                gridLayoutManager.setSpanCount(spanCount);
            }
        }
        // Only a foldable or pad in landscape gets side padding: eight column margins plus four 67
        // dp items minus the screen width, divided by six, applied on both sides. Every other case
        // resets the horizontal padding to 0.
        if (!DeviceUtils.isFold() && !DeviceUtils.isPad() || !DisplayUtils2.isLandscape(getContext())) {
            gridRecyclerView.setPadding(0, gridRecyclerView.getPaddingTop(), 0, gridRecyclerView.getPaddingBottom());
        } else {
            // 横屏大屏时让 4 列网格居中
            int itemWidth = DisplayUtils2.dpToPx(getContext(), 67.0F);
            int screenWidth = DisplayUtils2.getScreenSize(getContext()).x;
            int padding = (DisplayUtils2.getColumnMargin(getContext()) * 8 + itemWidth * 4 - screenWidth) / 6;
            gridRecyclerView.setPadding(padding, gridRecyclerView.getPaddingTop(), padding,
                    gridRecyclerView.getPaddingBottom());
        }
    }

    public void toggleShowAppListWay() {
        Log.d(TAG, "toggleShowAppListWay mShowType:" + showType);
        String clickType;
        // Switches to the other view, refreshes that view's data and empty state, saves the choice
        // and posts it as "list" or "grid".
        if (showType == SHOW_TYPE_GRID) {
            showType = SHOW_TYPE_LIST;
            refreshCardList();
            updateEmptyState(appList);
            GameUtils.putInt(hostActivity, SHOW_TYPE_5_0_KEY, SHOW_TYPE_LIST);
            clickType = "list";
        } else {
            showType = SHOW_TYPE_GRID;
            refreshGridList();
            updateEmptyState(gridAppList);
            GameUtils.putInt(hostActivity, SHOW_TYPE_5_0_KEY, SHOW_TYPE_GRID);
            clickType = "grid";
        }
        Map<String, String> map = new HashMap<>();
        map.put("click_type", clickType);
        map.put("page_num", "101");
        map.put("pre_page_num", prePageNum);
        EventTracker.getInstance().postEvent("10_1003", "10_1003_003", map);
    }

    @Override
    public void setNewVersionTipVisible(boolean visible) {
        // 列表滚动中时延后显示
        if (visible) {
            // A show is deferred while either list is moving or while a non-empty card list has a
            // card other than the first highlighted; the idle scroll handlers replay it.
            // newVersionShowRequested stays set either way.
            newVersionShowRequested = true;
            int scrollState = recyclerView.getScrollState();
            int gridScrollState = gridRecyclerView.getScrollState();
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE ||
                    gridScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                Logger2.warn(TAG, "setNewVersionTipVisible Update tips layout animation deferred due to " +
                        "list: " + scrollStateName(scrollState) +
                        ", grid: " + scrollStateName(gridScrollState));
                newVersionShowDeferred = true;
                return;
            }

            // On foldables and pads layoutManager is null, so a show request ends here without
            // animating.
            if (layoutManager == null) {
                return;
            }

            if ((cardAdapter.getItemCount() > 0) && (layoutManager.getHighlightPosition() != 0)) {
                Logger2.warn(TAG, "setNewVersionTipVisible Update tips layout animation deferred due to: " +
                        "adapter position 0 not highlighted.");
                newVersionShowDeferred = true;
                return;
            }
        }

        // Hiding is never deferred; either path clears the deferral flag.
        if (visible) {
            Logger2.debug(TAG, "showNewVersionUpdate()");
            animateNewVersionLayoutIn(0L);
        } else {
            Logger2.debug(TAG, "hideNewVersionLayout()");
            animateNewVersionLayoutOut(0L);
        }
        newVersionShowDeferred = false;
    }

    /**
     * Maps RecyclerView scroll states to names for log lines; any other value reads as UNKNOWN.
     */
    private static String scrollStateName(int scrollState) {
        String name;
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                name = "IDLE";
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                name = "DRAGGING";
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                name = "SETTLING";
                break;
            default:
                name = "UNKNOWN";
        }

        return name;
    }

    @Override
    public void showVersionDialog(boolean show, int forceUpdate, String versionName, String versionDescriptor,
            String jumpUrlStore, String jumpUrlGp) {
        // Builds a bottom sheet from the version layout; the description area is hidden when there
        // is no text, and the app icon and label are filled in from a background thread.
        View view = getLayoutInflater().inflate(R.layout.version_dialog_layout, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.AppShowVersionBottomSheetDialog);
        View contentScrollView = view.findViewById(R.id.content_scroll_view);
        ((TextView) view.findViewById(R.id.txt_dialog_title)).setTextColor(-1);
        contentScrollView.setNestedScrollingEnabled(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        ((TextView) view.findViewById(R.id.txt_update_content)).setText(versionDescriptor);
        if (TextUtils.isEmpty(versionDescriptor)) {
            contentScrollView.setVisibility(View.GONE);
        }
        ImageView iconView = (ImageView) view.findViewById(R.id.img_icon);
        TextView titleView = (TextView) view.findViewById(R.id.txt_title);
        BackgroundExecutor2.runInBackground(() -> loadAppInfo(iconView, titleView));
        ((TextView) view.findViewById(R.id.txt_version))
                .setText(getString(R.string.about_app_version_text, versionName));
        View updateButton = view.findViewById(R.id.btn_update);
        View notNowButton = view.findViewById(R.id.btn_not_now);
        View cancelButton = view.findViewById(R.id.btn_cancel);
        // The sheet can neither be hidden by dragging nor cancelled, so it closes only through its
        // buttons.
        behavior.setHideable(false);
        dialog.setCancelable(false);
        // forceUpdate 1 keeps not-now, which ends the process, and hides cancel; any other value
        // keeps cancel and hides not-now.
        if (forceUpdate == 1) {
            cancelButton.setVisibility(View.GONE);
        } else {
            notNowButton.setVisibility(View.GONE);
        }
        updateButton.setOnClickListener(v -> onVersionUpdateClick(jumpUrlStore, forceUpdate, jumpUrlGp, v));
        cancelButton.setOnClickListener(v -> onVersionCancelClick(dialog, forceUpdate, v));
        notNowButton.setOnClickListener(v -> onVersionNotNowClick(forceUpdate, v));
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("pop_type", forceUpdate == 1 ? "0" : "1");
        map.put("type", "1");
        EventTracker.getInstance().postEvent("10_1002", "10_1001_007", map);
    }

    private static void applyAppInfo(ImageView iconView, Drawable icon, TextView titleView, String label) {
        iconView.setImageDrawable(icon);
        titleView.setText(label);
    }

    private void loadAppInfo(ImageView iconView, TextView titleView) {
        // Reads this app's icon and label from PackageManager off the main thread, then posts them
        // to the icon view so the views are set on its thread.
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getActivity().getPackageName(), 0);
            Drawable icon = applicationInfo.loadIcon(packageManager);
            String label = applicationInfo.loadLabel(packageManager).toString();
            iconView.post(() -> applyAppInfo(iconView, icon, titleView, label));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showFocusGuide() {
        // Opens the focus guide only in the games or game-space variant and only while the
        // activity is alive.
        if ((ConditionChecker.isGames() || ConditionChecker.isGameSpace()) && isActivityAlive()) {
            startActivity(new Intent(getContext(), FocusGuideActivity.class));
        }
    }

    private void clearAppImageCache() {
        // Plays the scroll sound through SoundPlayManager; it is called from a background task
        // when the highlight changes.
        SoundPlayManager.getInstance(hostActivity).playScrollSound();
    }

    private static void refreshSettingsCache() {
        // Sends a settings-change notification; also run in the background on each highlight
        // change.
        SettingsNotifier.notifyChanged();
    }

    private Unit onHighlightChanged(Integer position) {
        // Acts only on a real change: the adapter is told the new selection, highlightedPosition
        // is updated for tooltips, and the sound and settings notification run on background
        // threads.
        if (highlightedPosition != position.intValue()) {
            cardAdapter.setSelectedPosition(position);
            highlightedPosition = position;
            BackgroundExecutor2.runInBackground(() -> clearAppImageCache());
            BackgroundExecutor2.runInBackground(() -> refreshSettingsCache());
        }
        return null;
    }

    private void showCocosMenu(View viewAnchor, int position, AppModel appModel, boolean isForCardItem) {
        // The dialog factory may return null, in which case nothing is shown. Hiding the cocos
        // entry stores 0 under cocos_available and reloads the apps.
        CocosMenuDialog dialog = navigator.getDialogFactory()
                .createCocosMenu(requireActivity(), viewAnchor, position, appModel, isForCardItem);
        cocosMenuDialog = dialog;
        if (dialog != null) {
            dialog.setListener(new CocosMenuDialog.Listener() {
                @Override
                public void onHide(AppModel app) {
                    SettingsFacade.putInt("cocos_available", 0);
                    presenter.loadApps(false);
                }
            });
            cocosMenuDialog.show();
        }
    }

    private void showAppMenu(View appView, int appIndex, AppModel appModel, boolean isForCardItem) {

        // Replaces any previous menu reference with a new popup; callers that need its dismiss
        // event must register after this call.
        appMenuDialog = navigator.getDialogFactory()
                .createAppMenu(this.hostActivity, appView, appIndex, appModel, isForCardItem);
        appMenuDialog.setItemClickListener(new AppItemPopup.OnItemClickListener() {
            private void notifyItemChangedAt(boolean cardView, int index) {
                // Card items notify cardAdapter and grid items gridAdapter, at the index the menu
                // was opened with.
                if (cardView) {
                    cardAdapter.notifyItemChanged(index);
                } else {
                    gridAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onCompetitionMode(AppModel app) {
                presenter.handleMenuAction(app);
            }

            @Override
            public void onAlwaysFnatic(AppModel app) {
                // The flag is flipped on the model first, so the focus-guide check, the presenter
                // update and the event's set_value all see the new state.
                app.setAlwaysFnatic(!app.isAlwaysFnatic());

                boolean needFocusGuide;
                if (isCompactMode) {
                    needFocusGuide = GameUtils.shouldShowSpaceFocusGuide(hostActivity);
                } else {
                    needFocusGuide = GameUtils.shouldShowFocusGuide(hostActivity);
                }
                if (app.isAlwaysFnatic() && needFocusGuide) {
                    showFocusGuide();
                }

                presenter.updateAlwaysFnatic(app);
                // The item refresh is posted 250 ms later instead of running inside the menu
                // callback.
                uiHandler.postDelayed(() -> notifyItemChangedAt(isForCardItem, appIndex), 250L);

                Map<String, String> params = new HashMap<>();
                params.put("pkg_name", app.getPkgName());
                params.put("source", "1");
                params.put("set_value", !app.isAlwaysFnatic() ? "0" : "1");
                EventTracker.getInstance().postEvent("10_1020",
                        isCompactMode ? "10_1020_037" : "10_1020_014", params);
            }

            @Override
            public void onMoments(AppModel app) {
                shareAppToMoments(app);

                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("page_num", "101");
                paramsMap.put("pre_page_num", prePageNum);
                paramsMap.put("pkg_name", app.getPkgName());
                EventTracker.getInstance().postEvent("10_1004", "10_1004_010", paramsMap);
            }

            @Override
            public void onGameInfo(AppModel app) {
                // Game info needs gameApi, so it does nothing outside the game-space variant.
                if (gameApi != null) {
                    gameApi.openGameSetting(hostActivity, app.getPkgName());
                }
            }

            @Override
            public void onUninstall(AppModel app) {
                showUninstallDialog(app);
            }

            @Override
            public void onDelete(AppModel app) {
                showRemoveDialog(app);
            }

            public void onExtraAction(AppModel app) {
            }
        });
        appMenuDialog.show();
    }

    private void shareAppToMoments(AppModel appModel) {
        // Sends a one-item list with this app's package and label to the moments share screen.
        ArrayList<MomentsAppModel> datas = new ArrayList<>(1);
        datas.add(new MomentsAppModel(appModel.getPkgName(), appModel.getLabel()));

        Intent intent = new Intent();
        intent.setClass(hostActivity, navigator.getMomentsShareClass());
        intent.putParcelableArrayListExtra("moments_app_model_extra_key", datas);
        StatApiImpl.getInstance().attachPageId(this, intent, "101");
        if (isActivityAlive()) {
            startActivity(intent);
        }
    }

    private void reportPlayedTimeTip() {
        Map<String, String> extra = new HashMap<>();
        extra.put("page_num", "101");
        extra.put("pre_page_num", getPrePageNum());
        EventTracker.getInstance().postEvent("10_1003", "10_1003_001", extra);
    }

    private void reportAppRemoved(AppModel app) {
        Map<String, String> map = buildReportParams(app);
        EventTracker.getInstance().postEvent("10_1004", "10_1004_003", map);
    }

    private void reportAppUninstalled(AppModel app) {
        Map<String, String> map = buildReportParams(app);
        EventTracker.getInstance().postEvent("10_1004", "10_1004_002", map);
    }

    private void reportCardExposure(List<AppModel> appModels) {
        // card_pos is 1-based because index is incremented before it is written; example: the
        // first card reports "1". resource_num is added only when the card has thread models, and
        // install_state only for to-install entries.
        int index = 0;
        while (index < appModels.size()) {
            AppModel model = appModels.get(index);
            Map<String, String> map = new HashMap<>();
            if (model.getAppThreadModels() != null && model.getAppThreadModels().size() > 0) {
                map.put("resource_num",
                        String.valueOf(appModels.get(index).getAppThreadModels().get(0).getTid()));
            }
            map.put("pkg_name", model.getPkgName());
            map.put("page_num", "31000");
            index++;
            map.put("card_pos", String.valueOf(index));
            map.put("pre_page_num", getPrePageNum());
            if (model.isToInstallType()) {
                map.put("install_state", "0");
            }
            EventTracker.getInstance().postEvent("10_1001", "10_1001_003", map);
        }
    }

    /**
     * A show event carries no duration; a hide event adds expo_dur with the visible time from the
     * watcher.
     */
    private static Unit reportVisibility(Boolean visible, Long duration) {
        Map<String, String> map = new HashMap<>();
        map.put("page_num", "31000");
        map.put("pre_page_num", "");
        String eventCode;
        if (visible) {
            eventCode = "10_1001_001";
        } else {
            map.put("expo_dur", String.valueOf(duration));
            eventCode = "10_1001_002";
        }
        EventTracker.getInstance().postEvent("10_1001", eventCode, map);
        return Unit.INSTANCE;
    }

    private void showFirstPostTips() {
        if (binding == null) {
            return;
        }
        // Once the first_post_tips flag is false the tooltip never shows again.
        if (!GameUtils.getBoolean(getViewContext(), "first_post_tips", true)) {
            return;
        }

        // The tooltip object is created only once and only while at least RESUMED; cancelling it
        // clears the flag.
        if (firstPostTips == null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            firstPostTips = new com.garberex.appcompat.tooltips.ToolTipsPopup(getViewContext(), 0);
            firstPostTips.setDismissOnTouchOutside(false);
            firstPostTips.setText(getString(R.string.my_game_share_to_community));
            firstPostTips.setCancelListener(() -> clearFirstPostTips());
        }

        // The tooltip anchors to the thread label of the highlighted card, and only when that
        // card's collect status is 1. If it is already showing, this call closes it and clears the
        // flag instead.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(highlightedPosition);
        AppModel model = appList.get(highlightedPosition);
        try {
            if ((firstPostTips != null) && !firstPostTips.isShowing()
                    && (model.getCollectStatus() == 1)
                    && (viewHolder instanceof CardAppAdapter.AppViewHolder)) {
                firstPostTips.showAtAnchorPlacement(((CardAppAdapter.AppViewHolder) viewHolder).binding.tvThread, 4);
            } else if ((firstPostTips != null) && firstPostTips.isShowing()) {
                firstPostTips.dismiss();
                GameUtils.putBoolean(getViewContext(), "first_post_tips", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearFirstPostTips() {
        GameUtils.putBoolean(getViewContext(), "first_post_tips", false);
    }

    private void showPkgToInstallTips(int highlightedPos) {
        // Shown at most once: either dismissal or cancel sets the flag checked here. It also needs
        // the RESUMED state and a pending-install holder at the highlighted layout position.
        if (GameUtils.getBoolean(hostActivity, "pkg_to_install_tips_showed", false)) {
            return;
        }
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(highlightedPos);
        if (!(holder instanceof PkgToInstallViewHolder)) {
            return;
        }
        TextView anchor = ((PkgToInstallViewHolder) holder).getBinding().tvClickToInstallTime;
        com.garberex.appcompat.tooltips.ToolTipsPopup tips = new com.garberex.appcompat.tooltips.ToolTipsPopup(getViewContext(), 0);
        tips.setDismissOnTouchOutside(true);
        tips.setText(getString(R.string.tips_see_installation_details));
        tips.setCancelListener(() -> onPkgTipsCancelled());
        tips.setOnDismissListener(() -> onPkgTipsDismissed());
        try {
            // Showing can fail when the anchor is not attached; any Throwable is ignored and the
            // flag stays unset.
            tips.showAtAnchorPlacement(anchor, 128);
        } catch (Throwable e) {
        }
    }

    private void refreshCardList() {
        if (recyclerView != null) {
            // Posting defers the adapter notify out of the current call, so it does not run while
            // RecyclerView is computing layout or scrolling.
            recyclerView.post(this::updateCardsNow);
        }
    }

    private void updateCardsNow() {
        cardAdapter.notifyDataSetChanged();
    }

    private void refreshGridList() {
        // The grid notify is deferred the same way and skipped when no grid adapter exists.
        if (gridRecyclerView != null) {
            gridRecyclerView.post(this::notifyGridDataChangedNow);
        }
    }

    private void notifyGridDataChangedNow() {
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    public void refreshPresenter() {
        MainContract.AppListPresenter appListPresenter = presenter;
        if (appListPresenter != null) {
            // Asks the presenter to refresh if it exists; onResume calls this from the second
            // resume onward.
            appListPresenter.refresh();
        }
    }

    private void scrollToItem(int highlightedPosition) {
        // A direct jump without animation; posted by updateCardAppListAndScroll after the data
        // update.
        recyclerView.scrollToPosition(highlightedPosition);
    }

    private Map<String, String> buildReportParams(AppModel appModel) {
        Map<String, String> params = new HashMap<>();
        // Shared by the remove and uninstall events; the version name is read from the installed
        // package at reporting time.
        params.put("game_version", PackageUtils.getVersionName(getContext(), appModel.getPkgName()));
        params.put("game_pkg", appModel.getPkgName());
        params.put("page_num", "101");
        params.put("pre_page_num", getPrePageNum());
        return params;
    }

    private int computeGridSpanCount() {
        // One column on small widths, two otherwise, and three on large screens regardless of
        // width.
        int spanCount = DisplayUtils2.isSmallWidth(getContext()) ? 1 : 2;
        return DisplayUtils2.isLargeScreen(getContext()) ? 3 : spanCount;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // pre_page_num comes from the fragment arguments and stays null when there are none;
            // it is echoed in many events.
            prePageNum = arguments.getString("pre_page_num");
        }
    }

    private int getViewHeightWithMargin(View view) {
        // A gone view counts as 0; otherwise height plus top and bottom margins, which requires
        // MarginLayoutParams.
        if (View.GONE == view.getVisibility()) {
            return 0;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getHeight() + lp.topMargin + lp.bottomMargin;
    }

    /** 头部视图上记录的更新助手布局当前高度 */
    private static int getBottomHeightUsed(View view) {
        Object tagValue = view.getTag(R.id.view_tag_key_bottom_height_used);
        // A missing or non-Integer tag reads as 0, meaning the update layout takes no space.
        if (tagValue instanceof Integer) {
            return (Integer) tagValue;
        }
        return 0;
    }

    private static void setBottomHeightUsed(View view, int value) {
        // requestLayout makes NewVersionBehavior measure and place the update layout at the new
        // height.
        view.setTag(R.id.view_tag_key_bottom_height_used, Integer.valueOf(value));
        view.requestLayout();
    }

    private void ensureNewVersionLayout() {
        // The stub is inflated once; its buttons get their handlers, and its behavior is installed
        // both on the layout and as the header behavior's scroll interceptor.
        if (newVersionView == null) {
            try {
                newVersionView = binding.newVersionViewStub.inflate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (newVersionView != null) {
                newVersionView.findViewById(R.id.btn_not_now).setOnClickListener(this::onNewVersionNotNow);
                newVersionView.findViewById(R.id.btn_update).setOnClickListener(this::onNewVersionUpdateClick);
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) newVersionView.getLayoutParams();
                NewVersionBehavior behavior = new NewVersionBehavior(versionLayoutMaxHeight);
                layoutParams.setBehavior(behavior);
                appBarHeaderBehavior.setScrollInterceptor(behavior);
            }
        }
        if (newVersionAnimator == null) {
            // One animator is reused for every show, hide and snap. Each frame sets the layout's
            // height and the header tag together, so the two stay equal.
            newVersionAnimator = new ValueAnimator();
            newVersionAnimator.setDuration(ANIM_DURATION_MS);
            newVersionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (binding != null && newVersionView != null) {
                        int layoutHeight = (Integer) animation.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = newVersionView.getLayoutParams();
                        layoutParams.height = layoutHeight;
                        newVersionView.setLayoutParams(layoutParams);
                        setBottomHeightUsed(binding.myGamesHeader, layoutHeight);
                    }
                }
            });
        }
    }

    /**
     * Returns false when there is no binding or the layout is already at full height; otherwise
     * any running animation is cancelled and a new one runs from the current tag height to the
     * maximum.
     */
    private boolean animateNewVersionLayoutIn(long startDelay) {
        if (binding == null) {
            return false;
        }
        int current = getBottomHeightUsed(binding.myGamesHeader);
        if (current >= versionLayoutMaxHeight) {
            return false;
        }
        if (newVersionAnimator != null) {
            newVersionAnimator.cancel();
        }
        ensureNewVersionLayout();
        newVersionAnimator.setIntValues(current, versionLayoutMaxHeight);
        newVersionAnimator.setStartDelay(startDelay);
        newVersionAnimator.start();
        return true;
    }

    /**
     * The mirror of the show animation: false when already at 0, otherwise it animates from the
     * current height down to 0.
     */
    private boolean animateNewVersionLayoutOut(long startDelay) {
        if (binding == null) {
            return false;
        }
        int current = getBottomHeightUsed(binding.myGamesHeader);
        if (current <= 0) {
            return false;
        }
        if (newVersionAnimator != null) {
            newVersionAnimator.cancel();
        }
        ensureNewVersionLayout();
        newVersionAnimator.setIntValues(current, 0);
        newVersionAnimator.setStartDelay(startDelay);
        newVersionAnimator.start();
        return true;
    }

    /** 更新助手布局处于半展开时回弹到展开或收起 */
    private boolean snapNewVersionLayout() {
        if (binding == null) {
            return false;
        }
        int current = getBottomHeightUsed(binding.myGamesHeader);
        // Only a partly open layout snaps: above half the maximum it opens, at or below half it
        // closes. Example: maximum 120 and current 70 opens, current 60 closes. Returns whether a
        // snap started, so animateHeaderSnap can skip the header snap.
        if (current > 0 && current < versionLayoutMaxHeight) {
            if (newVersionAnimator != null) {
                newVersionAnimator.cancel();
            }
            ensureNewVersionLayout();
            if (current > versionLayoutMaxHeight / 2) {
                newVersionAnimator.setIntValues(current, versionLayoutMaxHeight);
            } else {
                newVersionAnimator.setIntValues(current, 0);
            }
            newVersionAnimator.setStartDelay(50L);
            newVersionAnimator.start();
            return true;
        }
        return false;
    }

    private void showPlayedTimeText(float averageTime) {
        // The average is shown only while a context exists and the fragment is attached; it
        // switches the header to the subtitle before setting the text.
        if ((getContext() != null) && !isDetached()) {
            showDefaultHeader(false);
            setPlayedTimeText(DateUtils2.formatAverageTime(getContext(), averageTime));
        }
    }

    /**
     * 恢复被长按的卡片及其它视图到原始样式。
     */
    private void restorePressedItem() {
        // Undoes highlightPressedItem: the card scales back to 1.0 over 200 ms and gets its normal
        // background, and a 250 ms animator restores the dimmed views.
        if ((recyclerView == null) || (pressedItemView == null)) {
            return;
        }
        MainExtension extension = mainExtension;
        if (extension != null) {
            extension.onItemReleased();
        }
        if ((highlightAnimator != null) && highlightAnimator.isRunning()) {
            highlightAnimator.cancel();
        }

        ViewCompat.animate(pressedItemView)
                .setDuration(200L).scaleX(1.0F).scaleY(1.0F)
                .setInterpolator(new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F))
                .start();
        pressedItemView.findViewById(R.id.v_bg).setBackground(
                ContextCompat.getDrawable(requireContext(), R.drawable.item_bg_my_games_expanded));

        highlightAnimator = ValueAnimator.ofFloat(0.25F, 1.0F);
        highlightAnimator.setDuration(250L);
        highlightAnimator.setRepeatCount(0);
        // initView adds two views to dimmedViews, so the parent's dim views are appended on the
        // first press; once the list holds three or more they are not added again.
        if (dimmedViews.size() < 3) {
            dimmedViews.addAll(parentFragment.getDimViews());
        }
        highlightAnimator.addUpdateListener(this::restoreDimAlpha);
        highlightAnimator.start();
    }

    private void restoreDimAlpha(ValueAnimator animator) {
        // Ignores the animated value and sets full opacity on every frame for each list child and
        // dimmed view.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getAlpha() != 1.0f) {
                recyclerView.getChildAt(i).setAlpha(1.0f);
            }
        }
        for (View anotherView : dimmedViews) {
            if (anotherView != null) {
                anotherView.setAlpha(1.0f);
            }
        }
    }

    private void updateDimForItem(View clickedView, ValueAnimator animator) {
        // Every frame dims all other list children and the extra views to the animated value, 1.0
        // down to 0.25, while the pressed card gets the pressed background.
        float alpha = (Float) animator.getAnimatedValue();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (clickedView != recyclerView.getChildAt(i)) {
                recyclerView.getChildAt(i).setAlpha(alpha);
            } else {
                // 给点击项设置按压背景
                clickedView.findViewById(R.id.v_bg).setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.item_bg_my_games_expanded_pressed));
            }
        }
        for (View anotherView : dimmedViews) {
            if (anotherView != null) {
                anotherView.setAlpha(alpha);
            }
        }
    }

    private void highlightPressedItem(View selectView) {
        // Scales the pressed card to 1.02 over 200 ms and runs a 250 ms animator that dims
        // everything else; a running highlight animation is cancelled first.
        if ((recyclerView == null) || (selectView == null)) {
            return;
        }
        MainExtension extension = mainExtension;
        if (extension != null) {
            extension.onItemPressed();
        }
        if ((highlightAnimator != null) && highlightAnimator.isRunning()) {
            highlightAnimator.cancel();
        }

        // 选中项放大
        ViewCompat.animate(selectView)
                .setDuration(200L).scaleX(1.02F).scaleY(1.02F)
                .setInterpolator(new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F))
                .start();

        // 其他项渐变透明度
        highlightAnimator = ValueAnimator.ofFloat(1.0F, 0.25F);
        highlightAnimator.setDuration(250L);
        highlightAnimator.setRepeatCount(0);
        if (dimmedViews.size() < 3) {
            dimmedViews.addAll(parentFragment.getDimViews());
        }
        highlightAnimator.addUpdateListener(animator -> updateDimForItem(selectView, animator));
        highlightAnimator.start();
    }

    private boolean isActivityAlive() {
        Activity activity = getActivity();
        // False when the activity is missing, finishing or destroyed; the fragment check fails
        // only when it is detached, removing and hidden at once.
        if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        if (isDetached() && isRemoving() && isHidden()) {
            return false;
        }

        return true;
    }

    boolean isAnchorAttached(View viewAnchor) {
        if (viewAnchor == null) {
            return false;
        }
        if (!isActivityAlive()) {
            return false;
        }
        IBinder windowToken = viewAnchor.getWindowToken();
        // A popup anchor must have a window token whose binder is still alive.
        return windowToken != null && windowToken.isBinderAlive();
    }

    private boolean isPopupShowing() {
        // Only the privacy notice counts here; other dialogs do not block the game tips.
        return (privacyNoticeTips != null) && privacyNoticeTips.isShowing();
    }

    private float calcAverageTime(List<AppModel> list) {
        // Averages the played times the repository returns for the given games between
        // DateUtils2.daysAgo(6) and now.
        return DateUtils2.average(AppThreadRepoImpl.getInstance(getContext().getApplicationContext())
                .getPlayedTimes(list, DateUtils2.daysAgo(6), System.currentTimeMillis()));
    }

    private void showPlayedTimeTips() {
        if (binding == null) {
            return;
        }

        TextView playedTimeView = parentFragment.getHeaderBinding().subtitleText;
        if (!isAnchorAttached(playedTimeView)) {
            Logger2.warn(TAG, "showPlayedTimeTips can not show popup");
            return;
        }

        // The tooltip needs non-blank subtitle text, usage access and an is_shown_tips flag not
        // yet set; the popup is created once and reshown later if it was closed.
        if ((!TextUtils.isEmpty(playedTimeView.getText().toString().trim())) && presenter.hasUsageAccess() &&
                !GameUtils.getBoolean(getContext(), "is_shown_tips", false)) {
            if ((playedTimeTips == null) && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                playedTimeTips = new com.garberex.appcompat.tooltips.ToolTipsPopup(getContext(), 0);
                playedTimeTips.setDismissOnTouchOutside(false);
                playedTimeTips.setText(getString(R.string.games_played_times_tips));
                try {
                    playedTimeTips.showAtAnchorPlacement(playedTimeView, 128);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cancel listener is set after the first show; cancelling sets is_shown_tips
                // so the tooltip does not return.
                playedTimeTips.setCancelListener(new com.garberex.appcompat.tooltips.ToolTipsPopup.CancelListener() {
                    @Override
                    public void onCancel() {
                        GameUtils.putBoolean(getContext(), "is_shown_tips", true);
                    }
                });
            } else if ((playedTimeTips != null) && !playedTimeTips.isShowing()
                    && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    playedTimeTips.showAtAnchorPlacement(playedTimeView, 128);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void updatePlayedTime(List<AppModel> appList) {
        if (presenter.hasUsageAccess()) {
            // Without usage access the default header is shown instead. With access, the
            // calculation is skipped when another one is running or the fragment is detached,
            // removing and hidden.
            if (isDetached() && isRemoving() && isHidden()) {
                Logger2.warn(TAG, "updateGamesPlayedTime not resume.");
                return;
            }
            if (!isUpdatingPlayedTime) {
                BackgroundExecutor2.runInBackground(() -> updatePlayedTimes(appList));
            }
        } else {
            showDefaultHeader(true);
        }
    }

    private void updatePlayedTimes(List<AppModel> appList) {
        // Runs in the background: the flag blocks overlapping runs, the list is copied before the
        // repository is read, and the result is posted to the main thread. The flag is cleared on
        // every exit.
        isUpdatingPlayedTime = true;
        if (getContext() == null || isDetached()) {
            isUpdatingPlayedTime = false;
            return;
        }
        List<AppModel> bgList = new ArrayList<>();
        if (appList != null && appList.size() > 0) {
            bgList.addAll(appList);
        }
        float averageTime = calcAverageTime(bgList);
        BackgroundExecutor2.runOnMain(() -> showPlayedTimeText(averageTime));
        isUpdatingPlayedTime = false;
    }

    /** 距上次时长提示已超过 1 小时 */
    private boolean shouldShowGameDurationTip() {
        long lastTipTime = GameUtils.getLong(getContext(), "last_game_duration_tip", 0L);
        // Measured from the last saved tip time, defaulting to 0, so the first call always passes.
        return System.currentTimeMillis() - lastTipTime >= 3600000L;
    }

    private void saveGameDurationTipTime() {
        GameUtils.putLong(getContext(), "last_game_duration_tip", System.currentTimeMillis());
    }

    @Override
    public void showGameDurationTip(final long timePeriod) {
        if (getContext() != null && !isDetached()) {
            String tips = DateUtils2.formatDuration(getContext(), timePeriod);
            // 游玩时长达到 2 小时
            if ((timePeriod >= 7200000L) && shouldShowGameDurationTip()) {
                Toast.makeText(getContext(), tips, Toast.LENGTH_LONG).show();
                saveGameDurationTipTime();
            }
            reportPlayedTimeTip();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        if (mainExtension != null) {
            mainExtension.onPause();
        }

        // Tooltips anchored to the list are closed on pause; closing the first-post tooltip this
        // way also marks it as shown.
        dismissPlayedTimeTips();

        if ((firstPostTips != null) && firstPostTips.isShowing()) {
            try {
                firstPostTips.dismiss();
                GameUtils.putBoolean(getViewContext(), "first_post_tips", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissPlayedTimeTips() {
        // Closes the played-time tooltip if it is showing; failures are printed and ignored.
        if ((playedTimeTips != null) && playedTimeTips.isShowing()) {
            try {
                playedTimeTips.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissPermissionGuide() {
        // Releases the guide and drops the reference, so the next checkUsageAccessTips builds a
        // new one.
        if (permissionGuide != null) {
            permissionGuide.release();
            permissionGuide = null;
        }
    }

    private void dismissUsageDialog() {
        // The reference is dropped only when the dialog was showing; a hidden dialog is kept and
        // reshown later.
        if (usageAccessDialog != null && usageAccessDialog.isShowing()) {
            usageAccessDialog.dismiss();
            usageAccessDialog = null;
        }
    }

    private void dismissPopups() {
        // Closes the app and cocos menus if open and drops their references.
        if (appMenuDialog != null && appMenuDialog.isShowing()) {
            appMenuDialog.dismiss();
            appMenuDialog = null;
        }
        if (cocosMenuDialog != null && cocosMenuDialog.isShowing()) {
            cocosMenuDialog.dismiss();
            cocosMenuDialog = null;
        }
    }

    private void checkUsageAccessTips() {
        // The light version neither shows the guide nor clears its flag. Otherwise the guide is
        // shown when supported and not in compact mode, reusing a held one, and the flag is
        // cleared in every remaining path.
        if (ConditionChecker.isLightVersion()) {
            return;
        }
        if (DeviceUtils.isPermissionGuideSupported() && !isCompactMode) {
            if (permissionGuide != null) {
                permissionGuide.show();
                return;
            }
            permissionGuide = navigator.getDialogFactory().createPermissionGuide(requireActivity());
            if (permissionGuide != null) {
                permissionGuide.show();
            }
            GameUtils.setShowPermissionGuide(hostActivity, false);
            return;
        }
        GameUtils.setShowPermissionGuide(hostActivity, false);
    }

    private void checkPrivacyNotice() {
        // A first statement with the parent version's consent shows the notice and clears the
        // first-statement flag; otherwise it shows only when the privacy version changed. Both
        // paths store the current privacy version first.
        boolean isFirstStatement = CoreSettings.isFirstStatement(getContext(), false);
        boolean isFatherVersionCtaAllowed = CoreSettings.isFatherVersionCtaAllowed(getContext());
        Logger2.info(TAG, "isFirstStatement " + isFirstStatement + " isFatherVersionCtaAllowed "
                + isFatherVersionCtaAllowed);
        if (isFirstStatement && isFatherVersionCtaAllowed) {
            CoreSettings.setFirstStatement(getContext(), false);
            CoreSettings.updatePrivacyVersion(getContext());
            showPrivacyNotice();
            return;
        }
        if (CoreSettings.isPrivacyNoticeUpdated(getContext())) {
            CoreSettings.updatePrivacyVersion(getContext());
            showPrivacyNotice();
        }
    }

    private void showPrivacyNotice() {
        // The app name in the message depends on the build variant.
        String appName = ConditionChecker.isGames() ? getString(R.string.games_app_name)
                : getString(R.string.gamespace_app_name);
        String title = getString(R.string.privacy_notice_updated_title);
        String content = getResources().getString(R.string.privacy_notice_updated, appName);
        String button = getString(R.string.check_and_see_update_details);
        privacyNoticeTips = new PrivacyNoticeDialog(getViewContext(), title, content, button, null);
        privacyNoticeTips.setOnDismiss(() -> onPrivacyNoticeCancel());
        privacyNoticeTips.show(() -> onPrivacyNoticeDetails(), () -> onPrivacyNoticeConfirm());
        Map<String, String> map = new HashMap<>();
        map.put("tooltip_type", "1");
        EventTracker.getInstance().postEvent("10_1001", "10_1001_007", map);
    }

    private Unit onPrivacyNoticeCancel() {
        // Dismissing or confirming the notice moves on to the game tips; the details button opens
        // the privacy page instead.
        showGameTipsIfNeeded();
        return null;
    }

    private Unit onPrivacyNoticeDetails() {
        openPrivacyPage();
        Map<String, String> map = new HashMap<>();
        map.put("tooltip_type", "1");
        map.put("pop_click", "0");
        EventTracker.getInstance().postEvent("10_1002", "10_1002_028", map);
        return null;
    }

    private Unit onPrivacyNoticeConfirm() {
        showGameTipsIfNeeded();
        Map<String, String> map = new HashMap<>();
        map.put("tooltip_type", "1");
        map.put("pop_click", "1");
        EventTracker.getInstance().postEvent("10_1002", "10_1002_028", map);
        return null;
    }

    public void loadMediaFiles() {
        // Needs media permission. The loader service is configured with the installed games and a
        // callback, then run on the single-thread executor.
        if (hasMediaPermission()) {
            Log.d(TAG, "loadMedia");
            MomentsLoader task = ServiceLookup.getService(MomentsLoader.class, "/mediaload/task");
            task.loadMoments(getViewContext().getApplicationContext(), buildMomentsAppList(),
                    (folders, mediaList, selected) -> onMediaLoaded(folders, mediaList, selected));
            loadExecutor.execute(task);
        }
    }

    private void onMediaLoaded(List folders, List mediaList, ArrayList selected) {
        // The callback's folder and selection lists are ignored; only the media list replaces
        // mediaFiles, and the cards refresh while a view exists.
        synchronized (mediaFiles) {
            mediaFiles.clear();
            mediaFiles.addAll(mediaList);
            if (binding != null) {
                refreshCardList();
            }
        }
    }

    protected boolean hasMediaPermission() {
        // SDK 33 and above need both media read permissions, older versions the external storage
        // read permission; any result other than 0 (granted) fails the check.
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getViewContext(), permission) != 0) {
                return false;
            }
        }
        return true;
    }

    private void onGradeStatusChanged(GradeStatus gradeStatus) {
        // Updates the grade on the adapter item for the package and redraws only that card; a
        // missing adapter or unknown package is logged and ignored.
        if (cardAdapter == null) {
            Log.e(TAG, "onViewCreated: mCardAdapter is null.", new NullPointerException("mCardAdapter is null."));
            return;
        }

        final String pkgName = gradeStatus.getPkgName();
        int currentIndex = cardAdapter.getIndexByPackage(pkgName);
        if (currentIndex == -1) {
            Log.e(TAG, "onViewCreated: can't find the " + pkgName + " in datas.");
            return;
        }

        if (currentIndex < 0 || currentIndex >= cardAdapter.getItemCount()) {
            Log.e(TAG, "onViewCreated: the " + pkgName + " of index " + currentIndex + " is invalid.");
            return;
        }
        cardAdapter.getItemSafe(currentIndex).setGradeStatus(gradeStatus.getGradeStatus());
        cardAdapter.notifyItemChanged(currentIndex);
    }

    private void cancelBottomSpaceAnimation() {
        // Stops the header snap animation if one was ever created.
        if (bottomSpaceAnimator != null) {
            bottomSpaceAnimator.cancel();
        }
    }

    private void animateHeaderSnap() {
        // A partly open update layout is snapped first; the header itself snaps only when the
        // update layout is fully open or closed.
        if (snapNewVersionLayout()) {
            return;
        }

        if (bottomSpaceAnimator != null) {
            bottomSpaceAnimator.cancel();
        }

        // 中间位置：回弹到最近的合法位置（最小或最大）
        if ((bottomSpaceHeight > collapsingMinHeight) && (bottomSpaceHeight < collapsingMaxHeight)) {
            if (bottomSpaceAnimator == null) {
                bottomSpaceAnimator = new ValueAnimator();
                bottomSpaceAnimator.setDuration(ANIM_DURATION_MS);
            }

            // Example: minimum 100 and maximum 300 give a midpoint of 200; a header bottom of 180
            // snaps to 100 and 240 to 300.
            if (bottomSpaceHeight < (collapsingMaxHeight + collapsingMinHeight) / 2) {
                bottomSpaceAnimator.setIntValues(bottomSpaceHeight, collapsingMinHeight);
            } else {
                bottomSpaceAnimator.setIntValues(bottomSpaceHeight, collapsingMaxHeight);
            }

            bottomSpaceAnimator.removeAllUpdateListeners();
            bottomSpaceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    if (binding == null) {
                        return;
                    }

                    // Each frame moves the header by the difference between the animated value and
                    // its current bottom, then passes that pre-move bottom on to onHeaderScrolled.
                    int oldBottom = binding.myGamesHeader.getBottom();
                    final int layoutHeight = (int) animation.getAnimatedValue();
                    ViewCompat.offsetTopAndBottom(binding.myGamesHeader, layoutHeight - oldBottom);

                    onHeaderScrolled(oldBottom,
                            collapsingMinHeight,
                            collapsingMaxHeight);
                }
            });
            // Starts 100 ms later; a drag starting in between cancels it.
            bottomSpaceAnimator.setStartDelay(100L);
            bottomSpaceAnimator.start();
        }
    }

    private void initData() {
        // Writes null under "app_show_type" before reading the show type from SHOW_TYPE_5_0_KEY,
        // defaulting to the list.
        GameUtils.putString(hostActivity, "app_show_type", null);
        showType = GameUtils.getInt(hostActivity, SHOW_TYPE_5_0_KEY, SHOW_TYPE_LIST);
        long lastReportTime = GameUtils.getLong(hostActivity, PAGE_SHOW_TYPE_TIME_KEY, 0L);
        // 每天上报一次展示方式
        if (System.currentTimeMillis() - lastReportTime > ONE_DAY_MILLIS) {
            // The time is saved before posting, so the show type is reported at most once per day.
            GameUtils.putLong(hostActivity, PAGE_SHOW_TYPE_TIME_KEY, System.currentTimeMillis());
            HashMap<String, String> map = new HashMap<>();
            map.put("page_show_type", showType == SHOW_TYPE_GRID ? "grid" : "list");
            EventTracker.getInstance().postEvent("10_1012", "10_1012_001", map);
        }
        // All sizes are read as pixel dimensions; alpha goes from 1 at full height to 0, and
        // edgeMarginPx is 16 dp.
        Resources resources = getResources();
        cardMinHeight = getResources().getDimensionPixelSize(R.dimen.app_card_min_height);
        maxImageSize = getResources().getDimensionPixelSize(R.dimen.app_item_max_img);
        minImageSize = getResources().getDimensionPixelSize(R.dimen.app_item_min_img);
        iconTopMaxMargin = getResources().getDimensionPixelSize(R.dimen.app_card_icon_top_max_margin);
        iconTopMinMargin = getResources().getDimensionPixelSize(R.dimen.app_card_icon_top_min_margin);
        iconBottomMaxMargin = getResources().getDimensionPixelSize(R.dimen.app_card_icon_bottom_max_margin);
        iconBottomMinMargin = getResources().getDimensionPixelSize(R.dimen.app_card_icon_bottom_min_margin);
        iconStartMaxMargin = getResources().getDimensionPixelSize(R.dimen.app_card_icon_start_max_margin);
        iconStartMinMargin = getResources().getDimensionPixelSize(R.dimen.app_card_icon_start_min_margin);
        textMaxSize = getResources().getDimensionPixelSize(R.dimen.app_item_max_textsize);
        textMinSize = getResources().getDimensionPixelSize(R.dimen.app_item_min_textsize);
        alphaMax = 1.0F;
        alphaMin = 0.0F;
        collapsingMaxHeight = getResources().getDimensionPixelSize(R.dimen.app_bar_collapsing_height);
        collapsingMinHeight = getResources().getDimensionPixelSize(R.dimen.app_bar_collapsing_height_min);
        edgeMarginPx = DpUtils.dpToPx(16.0F);
        titleMaxTextSize = resources.getDimensionPixelSize(R.dimen.title_max_text_size);
        titleMinTextSize = resources.getDimensionPixelSize(R.dimen.title_min_text_size);
        versionLayoutMaxHeight = resources.getDimensionPixelSize(R.dimen.app_bar_version_update_layout_height);
    }

    private void initView(View view) {
        // Configuration changes seen by the main layout recompute the grid span and padding.
        binding.mainLayout.setOnConfigurationChangeListener(configuration -> onConfigurationUpdate(configuration));
        gridRecyclerView = binding.gridRecyclerView;
        gridAdapter = new GridAppAdapter(hostActivity, gridAppList);
        gridAdapter.setOnItemClickListener(gridItemListener);
        // The grid list starts at 4 columns and is never changed here; only the card list on
        // foldables and pads uses computeGridSpanCount.
        LinearLayoutManager manager = new GridLayoutManager(hostActivity, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        gridRecyclerView.setLayoutManager(manager);
        // The grid list only snaps the header and replays a deferred version tip; it has no
        // highlight logic.
        gridRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Logger2.debug(TAG, "newState:" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    animateHeaderSnap();
                    if (newVersionShowDeferred) {
                        setNewVersionTipVisible(true);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    cancelBottomSpaceAnimation();
                }
            }
        });
        // Zero spacing, so grid items get no horizontal offsets.
        gridRecyclerView.addItemDecoration(new SpaceItemDecoration(0.0F));
        gridRecyclerView.setAdapter(gridAdapter);
        recyclerView = binding.cardRecyclerView;
        cardAdapter = new CardAppAdapter(hostActivity, appList, mediaFiles);
        // Stable ids let the adapter keep item identities across the notifyDataSetChanged calls
        // used here.
        cardAdapter.setHasStableIds(true);
        // Phones get the highlight layout manager with its fling, scroll and last-item decoration;
        // foldables and pads get a plain grid layout without those listeners.
        if (!DeviceUtils.isFold() && !DeviceUtils.isPad()) {
            layoutManager = new MyGamesLLM(requireContext(), cardMinHeight, 0, cardAdapter);
            layoutManager.setOnHighlightChangedListener(position -> onHighlightChanged(position));
            recyclerView.addItemDecoration(new LastItemBottomDecoration());
            recyclerView.setOnFlingListener(flingListener);
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            gridLayoutManager = new GridLayoutManager(hostActivity, computeGridSpanCount());
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // Large screens get 24 dp side padding on the card list; medium and other screens get 8
        // dp.
        int padding;
        if (DisplayUtils2.isLargeScreen(getContext())) {
            padding = DisplayUtils2.dpToPx(getContext(), 24.0F);
        } else if (DisplayUtils2.isMediumScreen(getContext())) {
            padding = DisplayUtils2.dpToPx(getContext(), 8.0F);
        } else {
            padding = DisplayUtils2.dpToPx(getContext(), 8.0F);
        }
        recyclerView.setPadding(padding, 0, padding, 0);
        cardAdapter.setOnItemClickListener(cardScrollListener);
        recyclerView.setNestedScrollingEnabled(true);
        // No item animator, so changes redraw at once and do not disturb the height-based
        // restyling.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(cardAdapter);
        cardAdapter.setOnCardViewClickListener(cardItemListener);
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) binding.myGamesHeader.getLayoutParams();
        // The header behavior reports height changes to onHeaderScrolled, and the content behavior
        // follows the same header.
        appBarHeaderBehavior = new AppBarHeaderBehavior<>(binding.myGamesHeader, "AppHeaderMyGames", false);
        appBarHeaderBehavior.setHeightListener((height, min, max) -> {
            onHeaderScrolled((int) height, (int) min, (int) max);
            return Unit.INSTANCE;
        });
        layoutParams.setBehavior(appBarHeaderBehavior);
        ((CoordinatorLayout.LayoutParams) binding.contentLayout.getLayoutParams())
                .setBehavior(new AppBarContentBehavior<>(binding.myGamesHeader, "AppContentMyGames", false));
        binding.playedTimeRemindGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the reminder asks ServiceLookup to show the usage-permit dialog;
                // choosing settings opens the usage-access screen, and cancelling does nothing.
                ServiceLookup.call("useage_permit_dialog", "31000", getContext(), new UsageAccessListener() {
                    @Override
                    public void openUsageAccessSettings() {
                        InstalledGamesFragment.this.openUsageAccessSettings();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
        // These two header views are dimmed with the cards during a long press.
        dimmedViews.add(binding.playedTimeRemindGroup);
        dimmedViews.add(parentFragment.getHeaderBinding().subtitleText);
        updateGridPadding();
    }

    /** 更新助手布局跟随头部布局，并在嵌套滚动时先行伸缩 */
    private class NewVersionBehavior extends CoordinatorLayout.Behavior<View>
            implements AppBarHeaderBehavior.ScrollInterceptor {

        /**
         * Found through layoutDependsOn or looked up by id in layout and measure;
         * layoutBelowHeader needs it set.
         */
        private View headerView;

        /**
         * The height up to which nested scrolling can reopen the layout.
         */
        private final int maxHeight;

        NewVersionBehavior(int maxHeight) {
            this.maxHeight = maxHeight;
        }

        @Override
        public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                       @NonNull View child,
                                       @NonNull View dependency) {
            // Depends on the header view by id, so the layout moves whenever the header moves.
            if (dependency.getId() == R.id.cl_my_games_header) {
                headerView = dependency;
                return true;
            }
            return false;
        }

        @Override
        public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                              @NonNull View child,
                                              @NonNull View dependency) {
            layoutBelowHeader(parent, child, parent.getLayoutDirection());
            return true;
        }

        private void layoutBelowHeader(@NonNull CoordinatorLayout parent,
                                       @NonNull View child,
                                       int layoutDirection) {
            // Places the layout from the header's bottom down by the height stored on the header
            // tag.
            final int headerBottom = headerView.getBottom();

            parent.onLayoutChild(child, parent.getLayoutDirection());

            child.layout(child.getLeft(),
                    headerBottom,
                    child.getRight(),
                    getBottomHeightUsed(headerView) + headerBottom);
        }

        @Override
        public boolean onLayoutChild(@NonNull CoordinatorLayout parent,
                                     @NonNull View child,
                                     int layoutDirection) {
            // Without the header the behavior falls back to the default layout by returning false.
            if (headerView == null) {
                headerView = parent.findViewById(R.id.cl_my_games_header);
            }

            if (headerView == null) {
                return false;
            }

            layoutBelowHeader(parent, child, layoutDirection);
            return true;
        }

        @Override
        public boolean onMeasureChild(@NonNull CoordinatorLayout parent,
                                      @NonNull View child,
                                      int parentWidthMeasureSpec,
                                      int widthUsed,
                                      int parentHeightMeasureSpec,
                                      int heightUsed) {
            if (headerView == null) {
                headerView = parent.findViewById(R.id.cl_my_games_header);
            }

            if (headerView == null) {
                return false;
            }

            // The height is measured exactly at the stored tag value, so the layout takes no space
            // while the tag is 0.
            final int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                    parentWidthMeasureSpec,
                    0,
                    child.getLayoutParams().width);

            final int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    getBottomHeightUsed(headerView),
                    View.MeasureSpec.EXACTLY);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            return true;
        }

        @Override
        public boolean interceptPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                          @NonNull View header,
                                          @NonNull View target,
                                          int dx,
                                          int dy,
                                          @NonNull int[] consumed,
                                          int type) {
            /* 向上滑动时先收起更新助手布局 */
            Logger2.verbose(TAG, "mNewVersionLayoutShowRequested:" + newVersionShowRequested +
                    ",mNewVersionLayoutHideRequested:" + newVersionHideRequested);
            // While the layout is shown and not dismissed, an upward scroll (dy > 0) is used to
            // shrink it first. Example: bottom space 50 and dy 80 consume 50 and leave 0, passing
            // the remaining 30 on.
            if (newVersionShowRequested && !newVersionHideRequested && (dy > 0)) {
                int bottomSpace = getBottomHeightUsed(headerView);
                Logger2.verbose(TAG, "bottomSpace:" + bottomSpace);
                if (bottomSpace > 0) {
                    if (bottomSpace >= dy) {
                        consumed[1] = dy;
                    } else {
                        consumed[1] = bottomSpace;
                    }
                    setBottomHeightUsed(headerView, bottomSpace - consumed[1]);
                    return true;
                } else {
                    consumed[1] = 0;
                }
            }

            return false;
        }

        @Override
        public boolean interceptNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View header,
                                       @NonNull View target,
                                       int dxConsumed,
                                       int dyConsumed,
                                       int dxUnconsumed,
                                       int dyUnconsumed,
                                       int type,
                                       @NonNull int[] consumed) {
            /* 向下滑动到顶后再展开更新助手布局 */
            if (newVersionShowRequested && !newVersionHideRequested && (dyUnconsumed < 0)) {
                // On downward overscroll the layout grows back up to maxHeight. Example: maxHeight
                // 120, space 40, dyUnconsumed −30: the gap is −80, which is not above −30, so −30
                // is consumed and the space becomes 70; at −100, −80 is consumed and the space
                // reaches 120.
                int bottomSpace = getBottomHeightUsed(headerView);
                if (bottomSpace < maxHeight) {
                    int diffSpace = bottomSpace - maxHeight;
                    if (diffSpace > dyUnconsumed) {
                        consumed[1] = diffSpace;
                    } else {
                        consumed[1] = dyUnconsumed;
                    }

                    setBottomHeightUsed(headerView, bottomSpace - consumed[1]);
                    return true;
                } else {
                    consumed[1] = 0;
                }
            }

            return false;
        }
    }
}
