package com.oplus.games.ui.main;

/**
 * Hears the main screen's bottom-tab selection: the tab's type (10 my games, 20 explore,
 * 30 reviews, 40 me, 50 genre) and how it was selected (MainTabHelper2.CLICK_*).
 */
public interface OnTabSelectedListener {

    void onTabSelected(int tabType, int clickType);
}
