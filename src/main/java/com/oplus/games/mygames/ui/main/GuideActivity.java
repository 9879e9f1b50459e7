/*
 * Shows a four-page swipeable onboarding guide. When the user taps the button that appears on the
 * last page, it records that first use is done and opens the app's main screen. onCreate inflates
 * the layout, then initView binds the pager, page indicator and start button before initGuideItems
 * fills the pages, because filling needs those views. A page-change callback keeps the dot
 * indicator in step with swipes and swaps it for the button on the last page. onStart and onStop
 * post enter and exit analytics events built from the launching intent's stat data plus a fixed
 * page number, and the exit event also carries how long the screen was shown.
 */
package com.oplus.games.mygames.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.core.utils.DrawableUtils;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.utils.EventTracker;
import com.oplus.games.mygames.utils.GameModeUtils;

import app.stat2.StatApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideActivity extends AppCompatActivity {

    /**
     * Event id posted by onStart; it is protected, so a subclass can override it and still reuse
     * the exposure tracking.
     */
    protected String getEnterEventId() {
        return "10_1001_001";
    }

    /**
     * Exit counterpart posted by onStop, and overridable in the same way.
     */
    protected String getExitEventId() {
        return "10_1001_002";
    }

    /**
     * Page data in display order; index 3 is the last page, which bindPageCallback treats
     * specially.
     */
    private List<GuideData> guideItems = new ArrayList<>();

    private ViewPager2 viewPager;

    private COUIPageIndicator pageIndicator;

    private COUIButton startButton;

    private GuidePageAdapter pageAdapter;

    /**
     * Opens the intent from GameModeUtils.getInfoIntent for this package and then closes the
     * guide; if no intent comes back, the guide just closes.
     */
    private void launchHostApp() {
        Intent intent = GameModeUtils.getInfoIntent(this, getPackageName());
        if (intent == null) {
            finish();
            return;
        }
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task, clearing
        // anything above it and delivering the intent through onNewIntent instead of stacking a
        // new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        StatApiImpl.getInstance().attachPageId(this, intent, "1004");
        startActivity(intent);
        // Finishing after startActivity takes the guide off the back stack, so Back from the main
        // screen does not return here.
        finish();
    }

    /**
     * Builds the analytics map from the stat data attached to the launching intent, with the
     * defaults put over it so default keys win. For example, intent data {page_num=7, src=a} gives
     * {page_num=1004, src=a}, and no intent data gives just {page_num=1004}. Because the defaults
     * always hold page_num, the result is never empty.
     */
    private Map<String, String> getEventParams() {
        Map<String, String> paramMap;
        Intent intent = getIntent();
        paramMap = StatApiImpl.getInstance().getStatDataFromIntent(intent);
        if (paramMap == null) {
            paramMap = getDefaultParams();
        } else {
            Map<String, String> defaultParams = getDefaultParams();
            if (defaultParams != null && defaultParams.size() > 0) {
                paramMap.putAll(defaultParams);
            }
        }
        return paramMap;
    }

    /**
     * Rebuilds the four guide pages; clearing first keeps a repeated call from doubling the list.
     * It requires initView to have run, because it uses viewPager and pageIndicator.
     */
    private void initGuideItems() {
        guideItems.clear();
        // The dot count is set by hand and must stay equal to the number of items added below and
        // to the last-page index 3 checked in bindPageCallback.
        pageIndicator.setDotsCount(4);
        GuideData guideData = new GuideData();
        // Each drawable is turned into a bitmap up front and stored in GuideData for the adapter.
        guideData.setBitmap(DrawableUtils.toBitmap(getDrawable(R.drawable.guide_img_01)));
        guideData.setTitle(getResources().getString(R.string.guide_game_management));
        guideData.setSubTitle(getResources().getString(R.string.guide_game_management_new_ui));
        guideItems.add(guideData);

        GuideData guideData2 = new GuideData();
        guideData2.setBitmap(DrawableUtils.toBitmap(getDrawable(R.drawable.guide_img_02)));
        guideData2.setTitle(getResources().getString(R.string.guide_game_recommendation));
        guideData2.setSubTitle(getResources().getString(R.string.guide_game_recommendation_choice_of_editor));
        guideItems.add(guideData2);

        GuideData guideData3 = new GuideData();
        guideData3.setBitmap(DrawableUtils.toBitmap(getDrawable(R.drawable.guide_img_03)));
        guideData3.setTitle(getResources().getString(R.string.guide_game_review));
        guideData3.setSubTitle(getResources().getString(R.string.guide_game_review_to_dicover_more));
        guideItems.add(guideData3);

        GuideData guideData4 = new GuideData();
        guideData4.setBitmap(DrawableUtils.toBitmap(getDrawable(R.drawable.guide_img_04)));
        guideData4.setTitle(getResources().getString(R.string.guide_game_community));
        guideData4.setSubTitle(getResources().getString(R.string.guide_game_community2));
        guideItems.add(guideData4);

        pageAdapter = new GuidePageAdapter(guideItems);
        viewPager.setAdapter(pageAdapter);
        bindPageCallback(viewPager, pageIndicator);
    }

    /**
     * The field initializer runs when the instance is constructed, so the listener already exists
     * when initView assigns it in onCreate.
     */
    private View.OnClickListener onStartClickListener = GuideActivity.this::onStartClicked;

    /**
     * Logs the start click, stores the first-use flag as false through SharedPrefUtil, then leaves
     * for the main screen; the flag is written before launchHostApp finishes the activity.
     */
    private void onStartClicked(View view) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("page_num", "1004");
        eventParams.put("click_type", "start");
        EventTracker.getInstance().postEvent("10_1002", "10_1002_042", eventParams);
        SharedPrefUtil.commitFirstUse(GuideActivity.this, false);
        launchHostApp();
    }

    /**
     * Forwards every scroll callback to the indicator so its dots move with the swipe, and toggles
     * the indicator and button when a page is selected.
     */
    private void bindPageCallback(ViewPager2 viewPager2, COUIPageIndicator pageIndicator) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                pageIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageIndicator.onPageSelected(position);
                // For example, swiping from page 2 to page 3 selects position 3, which hides the
                // dots and shows the button; swiping back to page 2 reverses this.
                if (position == 3) {
                    pageIndicator.setVisibility(View.GONE);
                    startButton.setVisibility(View.VISIBLE);
                } else {
                    pageIndicator.setVisibility(View.VISIBLE);
                    // INVISIBLE, rather than GONE, keeps the button's layout space reserved while
                    // it is hidden.
                    startButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Must run after setContentView, because the lookups search the inflated layout.
     */
    private void initView() {
        viewPager = (ViewPager2) findViewById(R.id.view_pager);
        pageIndicator = (COUIPageIndicator) findViewById(R.id.indicator_view);
        startButton = (COUIButton) findViewById(R.id.btn_guide_start);
        startButton.setOnClickListener(onStartClickListener);
        startButton.setDrawableColor(Color.parseColor("#FF2DA555"));
    }

    /**
     * Set in onStart and read in onStop to compute the exposure duration.
     */
    private long exposureStartTime;

    /**
     * Returns a fresh map on each call, so getEventParams can mutate the result without affecting
     * later calls.
     */
    public Map<String, String> getDefaultParams() {
        Map<String, String> d = new HashMap<>();
        d.put("page_num", "1004");
        return d;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Laying out fullscreen and stable lets content draw behind the status bar, and the flag
        // on the next line lets the window paint the bar colors set below.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.game_space_bg_color_default));
        setContentView(R.layout.activity_community_guide);
        initView();
        initGuideItems();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, String> expMap = getEventParams();
        if (expMap != null && expMap.size() > 0) {
            // The start time is taken only when the enter event is posted; with the defaults
            // merged in, that happens on every start.
            exposureStartTime = System.currentTimeMillis();
            EventTracker.getInstance().postEvent("10_1001", getEnterEventId(), expMap);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Map<String, String> paramMap = getEventParams();
        if (paramMap != null && paramMap.size() > 0) {
            // For example, onStart at 10000 ms and onStop at 13500 ms gives expo_dur "3500". The
            // map is built fresh here, so the value does not carry into the next start.
            paramMap.put("expo_dur", String.valueOf(System.currentTimeMillis() - exposureStartTime));
            EventTracker.getInstance().postEvent("10_1001", getExitEventId(), paramMap);
        }
    }
}
