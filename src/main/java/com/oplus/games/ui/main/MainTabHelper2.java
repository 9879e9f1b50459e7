/*
 * Builds the main screen's bottom bar from the modules whose switch is on and swaps their
 * fragments in one container. with(activity) must come before setup, because addTab inflates and
 * reads strings through the activity. A tab's index is its position among the enabled tabs, so the
 * same index can mean different modules when switches differ. Taps, setup and intents all go
 * through select. It hides the previous fragment, adds or shows the chosen one, commits at once,
 * marks the chosen tab and tells the listener.
 */
package com.oplus.games.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heytap.games.forum.R;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.games.core.SharedPrefUtil;
import com.oplus.games.databinding.GameMainViewTabBinding;
import com.oplus.games.mygames.ui.main.MyGamesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tabs: one per module whose switch is on, each showing its fragment in
 * the container, created on first selection and hidden, not removed, when another is selected.
 */
public class MainTabHelper2 {

    /**
     * Tab types name a module, not a position. They form the fragment tag and are what the
     * listener receives.
     */
    public static final int TYPE_MY_GAMES = 10;
    public static final int TYPE_EXPLORE = 20;
    public static final int TYPE_REVIEWS = 30;
    public static final int TYPE_ME = 40;
    public static final int TYPE_GENRE = 50;

    /** Selected when the screen is set up or by an intent's "index" extra. */
    public static final int CLICK_NONE = 0;
    /** Selected by a tap on the tab. */
    public static final int CLICK_TAB = 1;

    /**
     * Pairs a tab's type with the view that was inflated for it in the bar.
     */
    private static final class Tab {
        final int type;
        final GameMainViewTabBinding binding;

        Tab(int type, GameMainViewTabBinding binding) {
            this.type = type;
            this.binding = binding;
        }
    }

    /**
     * Tabs in bar order. An index into this list is what select, handleIntent and the saved
     * preference use.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private OnTabSelectedListener tabListener;
    private Activity activity;
    private FragmentManager fragmentManager;
    private FrameLayout container;
    /**
     * Stays -1 until the first selection, so that selection has no fragment to hide.
     */
    private int currentIndex = -1;

    public void setTabListener(OnTabSelectedListener listener) {
        this.tabListener = listener;
    }

    /**
     * Must be called before setup: addTab uses the activity for inflating and for strings.
     */
    public MainTabHelper2 with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Adds the tabs to the bottom bar and selects tabIndex, or defaultTabIndex when tabIndex is
     * out of range, or the first tab.
     */
    public void setup(FragmentManager fm, LinearLayout bottom, FrameLayout container, int tabIndex,
                      int defaultTabIndex) {
        this.fragmentManager = fm;
        this.container = container;
        // Added in this fixed order, with genre (50) ahead of me (40). If the reviews switch is
        // off, the indexes are my games 0, explore 1, genre 2, me 3.
        addTab(bottom, TYPE_MY_GAMES, "mygames", R.string.main_my_games_title);
        addTab(bottom, TYPE_EXPLORE, "explore", R.string.main_explore_title);
        addTab(bottom, TYPE_REVIEWS, "review_wall", R.string.main_tab_reviews);
        addTab(bottom, TYPE_GENRE, "finder", R.string.main_tab_genre);
        addTab(bottom, TYPE_ME, "me", R.string.main_tab_me);
        // A fallback chain. With three tabs, tabIndex 7 and defaultTabIndex 1 select index 1. If
        // no switch is on, nothing is selected and currentIndex stays -1.
        if (tabIndex >= 0 && tabIndex < tabs.size()) {
            select(tabIndex, CLICK_NONE);
        } else if (defaultTabIndex >= 0 && defaultTabIndex < tabs.size()) {
            select(defaultTabIndex, CLICK_NONE);
        } else if (!tabs.isEmpty()) {
            select(0, CLICK_NONE);
        }
    }

    private void addTab(LinearLayout bottom, int type, String module, int title) {
        // A module whose switch is off gets no tab, so the later tabs move down one index.
        if (!GameSwitchManager.INSTANCE.isSwitchEnabled(module, null)) return;
        GameMainViewTabBinding binding = GameMainViewTabBinding.inflate(LayoutInflater.from(activity), bottom, false);
        binding.tvTab.setText(title);
        binding.imgTab.setContentDescription(activity.getString(title));
        // Read before the add, so the click listener's index equals this tab's position in tabs.
        int index = tabs.size();
        binding.getRoot().setOnClickListener(v -> select(index, CLICK_TAB));
        // Width 0 with weight 1 shares the bar equally among the tabs.
        bottom.addView(binding.getRoot(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        tabs.add(new Tab(type, binding));
    }

    /** Shows the tab's fragment, marks the tab selected and tells the listener. */
    private void select(int index, int clickType) {
        Tab tab = tabs.get(index);
        // Selecting the current tab again skips the fragment work. A tap still saves the index,
        // and the listener still hears of it.
        if (index != currentIndex) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentIndex >= 0) {
                // The previous fragment is found by its tag and hidden, not removed, so it keeps
                // its state.
                Fragment shown = fragmentManager.findFragmentByTag(tag(tabs.get(currentIndex).type));
                if (shown != null) transaction.hide(shown);
            }
            Fragment fragment = fragmentManager.findFragmentByTag(tag(tab.type));
            // A fragment is created only on its tab's first selection and only shown after that.
            if (fragment == null) {
                transaction.add(container.getId(), createFragment(tab.type), tag(tab.type));
            } else {
                transaction.show(fragment);
            }
            // Runs at once, so a later findFragmentByTag sees the added fragment. Unlike commit,
            // this call does not throw after the activity's state has been saved.
            transaction.commitNowAllowingStateLoss();
            // Only the chosen tab's root view is selected; all others are cleared.
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).binding.getRoot().setSelected(i == index);
            }
            currentIndex = index;
        }
        // Only taps are saved. Selections made by setup or by intents leave the stored index
        // alone.
        if (clickType == CLICK_TAB) {
            SharedPrefUtil.setMainStructNextIndex(activity, index);
        }
        if (tabListener != null) {
            tabListener.onTabSelected(tab.type, clickType);
        }
    }

    /**
     * One tag per type, for example "main_tab_20" for explore. It is how fragments are found
     * again.
     */
    private static String tag(int type) {
        return "main_tab_" + type;
    }

    /**
     * Covers all five tab types. Any other value throws.
     */
    private static Fragment createFragment(int type) {
        switch (type) {
            case TYPE_MY_GAMES:
                return new MyGamesFragment();
            case TYPE_EXPLORE:
                return MainFragmentFactory.createExploreFragment();
            case TYPE_REVIEWS:
                return MainFragmentFactory.createReviewsFragment();
            case TYPE_ME:
                return MainFragmentFactory.createMeFragment();
            case TYPE_GENRE:
                return MainFragmentFactory.createGenreFragment();
            default:
                throw new IllegalArgumentException("no tab of type " + type);
        }
    }

    /** The my-games tab's fragment once it has been created, else null. */
    public MyGamesFragment getMyGamesFragment() {
        // Null before setup has stored the fragment manager.
        if (fragmentManager == null) return null;
        Fragment fragment = fragmentManager.findFragmentByTag(tag(TYPE_MY_GAMES));
        // Null until the my-games tab has been selected once, or when its switch is off.
        return fragment instanceof MyGamesFragment ? (MyGamesFragment) fragment : null;
    }

    /** Selects the tab that a new intent's "index" extra names, if there is one. */
    public void handleIntent(Intent intent) {
        // The -1 default fails the range check. The index counts enabled tabs only.
        int index = intent.getIntExtra("index", -1);
        if (index >= 0 && index < tabs.size()) {
            select(index, CLICK_NONE);
        }
    }
}
