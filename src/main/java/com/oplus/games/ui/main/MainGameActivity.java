/*
 * Hosts the main tabbed screen, routed at /main/home. onCreate locks small screens to portrait and
 * hands init to ThreadUtil. init either forwards to the statement or guide screen and finishes, or
 * inflates the layout, sets up MainTabHelper2 and observes the view model's promotion icon and
 * search words. onTabSelected is the hub: it records the current tab type and page number, chooses
 * which top-bar items show and reports the tab event. The promotion media kind is kept as a tag on
 * flImage, which onTabSelected and onResume read, and promotionHandler reports exposure one second
 * after showing, cancelled on pause or when leaving tab 10.
 */
package com.oplus.games.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.heytap.games.forum.R;
import com.oplus.common.app.CommonBaseActivity;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.common.ktx.ViewKtxKt;
import com.oplus.common.view.SearchWordItem;
import com.oplus.common.view.TextTicker;
import com.oplus.games.ThreadUtil;
import com.oplus.games.core.EngineerModeFlag;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.core.TrackReporter;
import com.oplus.games.core.VisibilityListener;
import com.oplus.games.core.cdorouter.JumpProxy;
import com.oplus.games.core.cdorouter.RouteBuilder;
import com.oplus.games.core.global.UnreadMessageState;
import com.oplus.games.core.utils.BackgroundExecutor2;
import com.oplus.games.core.utils.CommonUtils;
import com.oplus.games.core.utils.ConditionChecker;
import com.oplus.games.core.utils.DisplayUtils2;
import com.oplus.games.core.utils.MainPageInitializer;
import com.oplus.games.databinding.ActivityMain2Binding;
import com.oplus.games.engineermode.TestActivity;
import com.oplus.games.mygames.manager.SoundPlayManager;
import com.oplus.games.mygames.ui.main.GuideActivity;
import com.oplus.games.mygames.ui.main.MyGamesFragment;
import com.oplus.games.mygames.ui.settings.about.StatementActivity;
import com.oplus.games.mygames.utils.EventTracker;
import com.oplus.games.receiver.BatteryBroadcastReceiver;

import dalranex.GameHelperHost;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import common.track.TrackerKt;

import app.inject.Route3;

import logging.Logger2;

import commonCore.StatusSource;

import account.AccountProvider;

@Route3(path="/main/home")

public class MainGameActivity extends CommonBaseActivity implements BatteryBroadcastReceiver.BatteryCallback, ActivityCompat.OnRequestPermissionsResultCallback, OnTabSelectedListener, VisibilityListener {

    private static final String TAG = "MainGameActivity";

    /**
     * Read once in onCreate from the "search" switch. onTabSelected uses it to show the search bar
     * on tab 10 and the search menu icon on the other tabs.
     */
    private boolean searchEnabled;
    /**
     * Set by init from SharedPrefUtil. While it is true, onPause, onResume and onRestart return at
     * once, because init finished this activity instead of building views.
     */
    private boolean needsGuide = false;
    /**
     * Starts true and is overwritten by init. When it is true, init opens StatementActivity, which
     * takes priority over the guide.
     */
    private boolean needsStatement = true;

    /**
     * Created in initViews, so it stays null until init gets past the statement and guide checks;
     * onNewIntent checks for null for that reason.
     */
    private MainTabHelper2 tabHelper;
    private BatteryBroadcastReceiver batteryReceiver;
    /**
     * Null until initViews binds the root layout. onTabSelected, onResume, onDestroy and
     * onVisibilityChanged each guard against that.
     */
    private ActivityMain2Binding binding = null;
    private MainGameViewModel viewModel;
    /**
     * Created on the first showNotificationDialog call and reused afterwards. onStop dismisses it
     * if it is showing.
     */
    private NotificationPermissionDialog permissionDialog;
    private StatusSource searchBarData;
    /**
     * Page number of the current tab, set by onTabSelected; for example, tab 20 gives "102". It is
     * sent as page_num with search, inbox and promotion jumps.
     */
    private String pageNum = "";
    /**
     * Static, so it is shared by all instances. It is set true only when init gets past the
     * statement and guide checks.
     */
    public static boolean mainVisible;
    /**
     * Posted one second after initViews. It links the top menu and the bottom tab bar to
     * MyGamesFragment, and does nothing if the tab helper has no such fragment yet.
     */
    private Runnable tabFragmentTask = new Runnable() {
        @Override
        public void run() {
            MyGamesFragment fragment = getTabHelper(MainGameActivity.this).getMyGamesFragment();
            if (fragment != null) {
                fragment.getLinkedViews().add(getBinding(MainGameActivity.this).mainMenu);
                fragment.getLinkedViews().add(bottomLayout);
            }
        }
    };

    /**
     * Found in initViews and handed both to the tab helper as the tab container and to
     * MyGamesFragment as a linked view.
     */
    public LinearLayout bottomLayout;

    /**
     * Tab type from the last onTabSelected call, or -1 before any call. showPromotion makes the
     * icon visible only when this is 10.
     */
    private int currentTabType = -1;
    /**
     * Message code for the exposure report. Every send and remove call on promotionHandler uses
     * the literal 1, which equals this value.
     */
    private final int initialType = 1;

    /**
     * Reports the exposure of the top promotion icon.
     */
    private Handler promotionHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case initialType:

                    // The promotion data is read when the message is delivered, not when it was
                    // queued, so the report names the current jump URL.
                    TopOperateIconData data = viewModel.getTargetData().getValue();
                    if (data != null) {
                        HashMap<String, String> eventParams1 = new HashMap<>();
                        eventParams1.put("page_num", "101");
                        // destination
                        eventParams1.put("jump_to_page", data.getJumpUrl());
                        EventTracker.getInstance().postEvent("10_1002", "10_1001_010", eventParams1);

                    }

                    break;
                default: {
                    break;
                }
            }
        }
    };

    private void startTestActivity() {
        Intent intent = new Intent(this, TestActivity.class);
        startActivity(intent);
    }

    public ViewGroup rootContainer;

    /**
     * Startup entry.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Small screens are locked to portrait; onConfigurationChanged repeats the lock if
        // landscape is still reached.
        if (!DisplayUtils2.isLargeScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        searchEnabled = GameSwitchManager.INSTANCE.isSwitchEnabled("search", null);

        viewModel = new ViewModelProvider(this).get(MainGameViewModel.class);
        setImmersiveUi();

        // init is what inflates the views, so binding and tabHelper can still be null in callbacks
        // that arrive before it has run.
        ThreadUtil.INSTANCE.execute(this::initAsync);
    }

    private void showNotificationDialog() {
        // Shows nothing unless the permission is required and notifications are off. The dialog's
        // own show also applies its launch-count rule.
        if (ConditionChecker.isNotificationPermissionRequired() && !CommonUtils.isNotificationEnabled(this)) {
            if (permissionDialog == null) {
                permissionDialog = new NotificationPermissionDialog(this);
            }
            permissionDialog.show();
        }
    }

    private int getTabIndex() {
        int index = -1;
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // An "index" extra of 0 or more selects the tab directly. A missing extra yields
                // -1 and falls through to getDefaultTab.
                index = getIntent().getIntExtra("index", -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (index >= 0) return index;
        return getDefaultTab();
    }

    /**
     * Wraps init as a Unit-returning function so it can be passed to ThreadUtil.execute.
     */
    private Unit initAsync() {
        init();
        return Unit.INSTANCE;
    }

    private void init() {
        needsGuide = SharedPrefUtil.isFirstUse(this);
        needsStatement = SharedPrefUtil.shouldShowFirstStatement(this);
        // When both are pending, the statement wins over the guide. Either path starts the other
        // screen and finishes this one without building the layout.
        if (needsGuide || needsStatement) {
            Logger2.info(TAG, needsGuide + " / " + needsStatement);
            if (needsStatement) openStatementActivity();
            else if (needsGuide) openGuideActivity();
            return;
        }
        mainVisible = true;
        initViews();

        MainPageInitializer.INSTANCE.onMainPageReady(this);
        if (!needsStatement) showNotificationDialog();

        // initialize the top operation icon.
        viewModel.loadTopOperateIconIfEnabled();
        // Each new promotion value re-runs showPromotion, which rewrites flImage's tag and
        // visibility.
        viewModel.getTargetData().observe(this, this::showPromotion);

        // Word search bar.
        viewModel.loadSearchWordData(this::updateTicker);
    }

    private void openGuideActivity() {
        Intent intent = new Intent();
        intent.setClass(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    private void openStatementActivity() {
        Intent intent = new Intent();
        intent.setClass(this, StatementActivity.class);
        startActivity(intent);
        finish();
    }

    private int getDefaultTab() {
        if (GameSwitchManager.INSTANCE.isCommunityTabEnabled()) {
            // With the community tab enabled, the stored next index chooses the tab; otherwise it
            // is tab 0.
            return SharedPrefUtil.getMainStructNextIndex(this);
        }
        return 0;
    }

    private void setImmersiveUi() {
        View decor = getWindow().getDecorView();
        // Lets content draw under the status bar; applyWindowInsets then pushes the top menu down
        // by the status bar height.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Only creates the receiver and sets this activity as its callback; onResume does the actual
     * registration.
     */
    private void registerBatteryReceiver() {
        batteryReceiver = new BatteryBroadcastReceiver();
        batteryReceiver.setCallback(this);
    }

    private void initViews() {
        setContentView(R.layout.activity_main2);

        binding = ActivityMain2Binding.bind(findViewById(R.id.cl_main_root));
        bottomLayout = findViewById(R.id.ll_main_bottom);

        FrameLayout frameLayout = findViewById(R.id.frame_main_container);
        FragmentManager fm = getSupportFragmentManager();
        tabHelper = new MainTabHelper2();
        tabHelper.setTabListener(this);
        // getTabIndex picks the starting tab from the intent or from preferences, while
        // getDefaultTabIndex always passes -1.
        tabHelper.with(this).setup(fm, bottomLayout, frameLayout, getTabIndex(), getDefaultTabIndex());

        // Insets are applied through applyWindowInsets whenever the menu receives them, so the
        // margins follow system bar changes.
        ViewKtxKt.doOnApplyWindowInsets(binding.mainMenu, this, insets -> applyWindowInsets(insets));

        // The promotion icon and the search bar share one listener, which branches on the clicked
        // view id.
        binding.flImage.setOnClickListener(this.searchClickListener);
        binding.searchLayout.setOnClickListener(searchClickListener);

        binding.menuActionSearch.setOnClickListener(this.menuClickListener);
        binding.menuActionNotifications.setOnClickListener(this.menuClickListener);
        binding.menuActionMore.setOnClickListener(menuClickListener);

        // The notifications red dot follows the shared unread state for as long as this activity's
        // lifecycle is active.
        UnreadMessageState.INSTANCE.getHasUnread().observe(this, this::updateStatusVisibility);

        // Removing first keeps at most one pending link task, even if initViews runs again.
        binding.getRoot().removeCallbacks(tabFragmentTask);
        binding.getRoot().postDelayed(tabFragmentTask, 1000);

        // Use a default search prompt.
        binding.textTicker.setDefaultWord(getString(R.string.exp_search_input_hint));
        initEngineerSwitch();
    }

    /**
     * Hides the promotion icon when its animation file cannot be parsed.
     *
     * @param data TopOperateIconData
     */
    private void onAnimationLoadFailed(@NonNull TopOperateIconData data, Throwable e) {
        if (Logger2.isDebug) {
            Logger2.debug(TAG, "Not a valid json file: " + data.getFilePath());
        }
        // Clearing the tag stops onTabSelected and onResume from showing the icon or scheduling
        // exposure reports for it.
        binding.flImage.setTag(null);
        binding.flImage.setVisibility(View.GONE);
    }

    private void showPromotion(@NonNull TopOperateIconData data) {
        // Empty data clears the tag and hides the icon, just as a load failure does.
        if (data.isEmpty()) {
            binding.flImage.setTag(null);
            binding.flImage.setVisibility(View.GONE);
            return;
        }
        if (Logger2.isDebug) {
            Logger2.debug(TAG, "Apply animation from file " + data.getFilePath());
        }

        File file = new File(data.getFilePath());
        // A missing, non-regular or zero-length file is only logged, and the tag and visibility
        // from the previous data stay as they were.
        if (file.exists() && file.isFile() && file.length() > 0) {
            // File type 1 plays through the Lottie view and is tagged 1. Any other type loads with
            // Glide into the GIF view and is tagged 2; onTabSelected later reads these tags.
            if (data.getFileType() == 1) {
                binding.flImage.setTag(1);
                binding.lottieAnimation
                        .setFailureListener(e -> onAnimationLoadFailed(data, e));
                try {
                    InputStream fis = new FileInputStream(file);
                    // Exceptions thrown while opening or setting the stream are caught and
                    // dropped. Parse failures reported later go to the failure listener set above.
                    binding.lottieAnimation.setAnimation(fis, null);
                } catch (Throwable throwable) {
                    // Ignored
                }
                // The icon appears only on tab 10. On other tabs it stays hidden but keeps its
                // tag, so switching to tab 10 later shows it; each show reschedules the exposure
                // report one second out.
                if (currentTabType == 10) {
                    binding.flImage.setVisibility(View.VISIBLE);
                    binding.lottieAnimation.setVisibility(View.VISIBLE);
                    binding.gifImage.setVisibility(View.INVISIBLE);
                    promotionHandler.removeMessages(1);
                    promotionHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    binding.flImage.setVisibility(View.GONE);
                    binding.lottieAnimation.setVisibility(View.GONE);
                    binding.gifImage.setVisibility(View.GONE);
                }
            } else {
                // Non-Lottie files are shown by Glide, which is given a file URI built from the
                // same path.
                binding.flImage.setTag(2);
                Glide.with(this)
                        .load(Uri.fromFile(new File(data.getFilePath()))).into(binding.gifImage);
                if (currentTabType == 10) {
                    binding.flImage.setVisibility(View.VISIBLE);
                    binding.lottieAnimation.setVisibility(View.INVISIBLE);
                    binding.gifImage.setVisibility(View.VISIBLE);
                    promotionHandler.removeMessages(1);
                    promotionHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    binding.flImage.setVisibility(View.GONE);
                    binding.lottieAnimation.setVisibility(View.GONE);
                    binding.gifImage.setVisibility(View.GONE);
                }
            }
        } else {
            if (Logger2.isDebug) {
                Logger2.debug(TAG, "Not a valid file: " + data.getFilePath());
            }
        }
    }

    private Unit updateTicker(@Nullable List<SearchWordItem> wordList) {
        // The word list may be null; the ticker otherwise keeps the default hint set in initViews.
        binding.textTicker.setTicker(wordList);
        return Unit.INSTANCE;
    }

    private void onSwitchClick(View v) {
        startTestActivity();
    }

    private void applyWindowInsets(@Nullable WindowInsetsCompat insets) {
        if (insets != null) {
            // 获取状态栏高度
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            // Example: a status bar inset of 96 px gives the top menu a 96 px top margin, so it
            // sits below the status bar.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.mainMenu.getLayoutParams();
            params.topMargin = statusBarInsets.top;
            binding.mainMenu.setLayoutParams(params);

            // The main layout's bottom margin equals the navigation bar inset, which keeps content
            // above that bar.
            Insets nbi = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            ViewGroup.MarginLayoutParams mlParams = (ViewGroup.MarginLayoutParams) binding.mainLayout.getLayoutParams();
            mlParams.bottomMargin = nbi.bottom;
            binding.mainLayout.setLayoutParams(mlParams);

        }
    }

    private void updateStatusVisibility(Boolean active) {
        // True shows the red dot; false removes it from the layout.
        binding.notificationsRedDot.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles clicks on the promotion icon and the search bar.
     */
    private final View.OnClickListener searchClickListener = this::onSearchClick;

    private void onSearchClick(View v) {
        int viewId = v.getId();
        // Promotion click: posts a click event, then opens the jump URL with the current page_num
        // and source "icon". Nothing happens if no promotion data has loaded.
        if (viewId == R.id.fl_image) {  // Promotion.
            TopOperateIconData data = viewModel.getTargetData().getValue();
            if (data != null) {
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("page_num", "101");
                eventParams.put("jump_to_page", data.getJumpUrl());
                EventTracker.getInstance().postEvent("10_1002", "10_1002_049", eventParams);
                // Click to determine the jump page
                HashMap<String, String> params = new HashMap<>();
                params.put("page_num", pageNum);
                params.put("source", "icon");
                JumpProxy.INSTANCE.handleUri(v.getContext(), data.getJumpUrl(), TrackReporter.INSTANCE.buildTrackParams(params));
            }
        } else if (viewId == R.id.cl_search_layout) { // Search bar.
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("page_num", pageNum);
            // The ticker is looked up inside the clicked layout, and its current word is
            // URL-encoded as UTF-8; for example, "car racing" becomes "car+racing" in
            // recommand_keyword.
            TextTicker ticker = v.findViewById(R.id.text_ticker);
            try {
                String url = RouteBuilder.INSTANCE.build("/exp/search", "recommand_keyword=" + URLEncoder.encode(ticker.getCurrentText(), "utf-8"));

                JumpProxy.INSTANCE.handleUri(this, url, TrackReporter.INSTANCE.buildTrackParams(eventParams));

            } catch (UnsupportedEncodingException e) {
                // Ignored
            }
        }
    }

    private void onMenuClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_action_search) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page_num", pageNum);
            // The menu search icon opens the search route with an empty query, unlike the search
            // bar, which passes the ticker word.
            JumpProxy.INSTANCE.handleUri(this, RouteBuilder.INSTANCE.build("/exp/search", ""), TrackReporter.INSTANCE.buildTrackParams(params));
        } else if (id == R.id.menu_action_notifications) {
            StatusSource statusSource = AccountProvider.INSTANCE.getStatusSource();
            // With no status source the tap does nothing. An inactive source is launched instead
            // of opening the inbox, and the inbox event is reported only when the source is
            // active.
            if (statusSource == null) return;
            if (statusSource.isActive()) {
                HashMap<String, String> params = new HashMap<>();
                params.put("page_num", pageNum);
                EventTracker.getInstance().postEvent("10_1002", "10_1002_012", params);
                JumpProxy.INSTANCE.handleUri(this, RouteBuilder.INSTANCE.build("/exp/inbox", ""), TrackReporter.INSTANCE.buildTrackParams(params));
            } else {
                statusSource.launch(this);
            }
        } else if (id == R.id.menu_action_more) {
            // The more menu is handled by MyGamesFragment; onTabSelected makes this button visible
            // only on tab 10.
            MyGamesFragment fragment = tabHelper.getMyGamesFragment();
            if (fragment != null) {
                fragment.showMoreMenu(v);
            }
        }
    }

    /**
     * Overheating warning.
     */
    public void showOverheatTip() {
        Toast.makeText(this, getString(R.string.data_report_battery_overheat_tips), Toast.LENGTH_SHORT).show();
    }

    private int getDefaultTabIndex() {

        // Always -1; it is passed to the tab helper as the default tab index.
        return -1;
    }

    @Override
    public void onTabSelected(int tabType, int clickType) {
        // Tab callbacks that arrive before initViews has bound the layout are ignored.
        if (binding == null) return;
        if (!binding.mainMenu.isShown()) {
            binding.mainMenu.setVisibility(View.VISIBLE);
        }

        this.currentTabType = tabType;

        // Promotion:
        if (tabType == 10) {
            // The promotion shows only when the "mygames"/"left_top_promotion" switch is on and a
            // tag of 1 or 2 exists. Tag 1 shows the Lottie view and any other tag shows the GIF
            // view.
            if (GameSwitchManager.INSTANCE.isSwitchEnabled("mygames", "left_top_promotion")) {
                Object o = binding.flImage.getTag();
                if (o instanceof Integer) {
                    if ((int) o == 1) {
                        binding.flImage.setVisibility(View.VISIBLE);
                        binding.lottieAnimation.setVisibility(View.VISIBLE);
                        binding.gifImage.setVisibility(View.GONE);
                    } else {
                        binding.flImage.setVisibility(View.VISIBLE);
                        binding.lottieAnimation.setVisibility(View.GONE);
                        binding.gifImage.setVisibility(View.VISIBLE);
                    }
                    // Report the exposure after a delay.
                    promotionHandler.removeMessages(1);
                    promotionHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    binding.flImage.setVisibility(View.GONE);
                }
            } else {
                binding.flImage.setVisibility(View.GONE);
            }

            // Search:
            binding.searchLayout.setVisibility(searchEnabled ? View.VISIBLE : View.GONE);
            binding.menuActionSearch.setVisibility(View.GONE);
            binding.menuActionMore.setVisibility(View.VISIBLE);
        } else {
            // Leaving tab 10 cancels any pending exposure report and hides the icon, the search
            // bar and the more menu. It shows the search icon instead when search is enabled.
            promotionHandler.removeMessages(1);
            binding.flImage.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.GONE);
            binding.menuActionSearch.setVisibility(searchEnabled ? View.VISIBLE : View.GONE);
            binding.menuActionMore.setVisibility(View.GONE);
        }

        // Notifications:
        boolean notificationEnabled = GameSwitchManager.INSTANCE.isSwitchEnabled("notification", null);
        binding.menuActionNotifications.setVisibility(notificationEnabled ? View.VISIBLE : View.GONE);

        // Stat:
        String businessType;
        // Maps the tab type to a business code and a page number, and throws for any type other
        // than 10, 20, 30, 40 or 50. For example, tab 40 gives "ME" and "103".
        switch (tabType) {
            case 10:
                businessType = "MG";
                pageNum = "101";
                break;
            case 20:
                businessType = "EX";
                pageNum = "102";
                break;
            case 30:
                businessType = "RE";
                pageNum = "104";
                break;
            case 40:
                businessType = "ME";
                pageNum = "103";
                break;
            case 50:
                businessType = "GE";
                pageNum = "106";
                break;
            default:
                throw new RuntimeException("Should never happen");

        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page_num", pageNum);
        params.put("click_type", businessType);
        // One tab event is reported per selection, carrying the page number and business code
        // chosen above.
        TrackerKt.reportEvent("10_1002", "10_1002_041", params);
    }

    /**
     * Returns false at the first permission that is not granted, and true when all are granted; an
     * empty array also returns true.
     */
    protected boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.info(TAG, "onDestroy");
        // Cancels the link task if it has not run yet.
        if (binding != null) binding.getRoot().removeCallbacks(tabFragmentTask);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Removes this extra key from the intent when any extras are present.
            getIntent().removeExtra("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent means later getIntent calls, such as the one in getTabIndex, see
        // the new extras. The tab helper reacts only after initViews has created it.
        setIntent(intent);
        Logger2.info(TAG, "onNewIntent");
        if (tabHelper != null) {
            tabHelper.handleIntent(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The permission dialog is not left open once the activity stops.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger2.info(TAG, "onRestart " + needsGuide);
        // Skipped when the guide was needed, because init finished the activity. Otherwise games
        // and sounds refresh through BackgroundExecutor2.
        if (needsGuide) return;
        BackgroundExecutor2.execute(this::refreshMyGames);
    }

    private void refreshMyGames() {
        GameHelperHost.INSTANCE.refresh();
        SoundPlayManager.getInstance(this).ensureLoaded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (needsGuide) return;
        if (batteryReceiver != null) {
            // The callback is cleared before unregistering. An unregister failure is logged, and
            // the receiver is nulled in finally, so the next onResume builds a fresh one.
            batteryReceiver.setCallback(null);
            try {
                unregisterReceiver(batteryReceiver);
            } catch (Exception e) {
                Logger2.error(TAG, "unRegister BatteryBroadcastReceiver " + e.getMessage());
            } finally {
                batteryReceiver = null;
            }
        }
        // Ensures no exposure report fires while the activity is paused.
        promotionHandler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsGuide) return;
        // Until init has bound the views, resume does nothing, including battery registration.
        if (binding != null) {
            /* Start scrolling */
            binding.textTicker.startScroll();
            if (batteryReceiver == null) {
                registerBatteryReceiver();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // Registers for battery-changed broadcasts on each resume; onPause undoes this.
            registerReceiver(batteryReceiver, filter, Context.RECEIVER_EXPORTED);
            // A tag means a promotion has loaded, so its exposure is rescheduled one second after
            // resume, whichever tab is current.
            if (binding.flImage != null && binding.flImage.getTag() instanceof Integer) {
                promotionHandler.removeMessages(1);
                promotionHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger2.info(TAG, "onConfigurationChanged ORIENTATION_LANDSCAPE");
            // Landscape on a small screen is forced back to portrait, keeping the rule set in
            // onCreate.
            if (!DisplayUtils2.isLargeScreen()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onOverheatWarning(int level) {
        // Both the overheat warning and the alert show the same short toast; the level is not
        // used.
        showOverheatTip();
    }

    @Override
    public void onOverheatAlert(int level) {
        showOverheatTip();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // For request code 50, raised by NotificationPermissionDialog, only the first grant result
        // is logged.
        if (requestCode == NotificationPermissionDialog.REQUEST_POST_NOTIFICATIONS) {
            if (grantResults != null && grantResults.length > 0) {
                Logger2.info(TAG, "onRequestPermissionsResult " + grantResults[0]);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (binding != null) {
            // Lets a listening view hide or show the top menu.
            binding.mainMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds the switch button only when EngineerModeFlag is enabled and the stub is found;
     * tapping it opens TestActivity.
     */
    public void initEngineerSwitch() {
        if (EngineerModeFlag.isEnabled(this)) {
            ViewStub stub = findViewById(R.id.switch_host);
            if (stub != null) {
                TextView tv = (TextView) stub.inflate();
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(this::onSwitchClick);
            }
        }
    }

    private final View.OnClickListener menuClickListener = this::onMenuClick;

    /**
     * Package-level accessors; tabFragmentTask reads the tab helper and the binding through them.
     */
    static MainTabHelper2 getTabHelper(MainGameActivity activity) {
        return activity.tabHelper;
    }

    static ActivityMain2Binding getBinding(MainGameActivity activity) {
        return activity.binding;
    }

    static MainGameViewModel getViewModel(MainGameActivity activity) {
        return activity.viewModel;
    }

    /**
     * Empty overrides: level and status changes have no effect in this activity.
     */
    @Override
    public void onLevelChanged(int level) {
    }

    @Override
    public void onStatusChanged(int status) {
    }
}
