/*
 * Defines an ARouter service for tab management. Implementations build tabs with initTabs, refresh
 * or reset them, and report tab count, name, class and URL. They also receive tab and data change
 * notifications. The constants name tab identifiers and keys for tab attributes.
 */
package com.torlevex.usercenter.api.provider;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IVipProvider extends IProvider {
    /**
     * Tab identifier strings, distinct from the KEY_ constants below.
     */
    String OVERSEA_MEMBER_TAB = "TAB_OVERSEA_MEMBER";
    String MEMBER_TAB = "TAB_HEYTAP_MEMBER";
    String REWARDS_TAB = "TAB_REWARDS";
    String SERVICES_TAB = "TAB_SERVICES";
    String MALL_TAB = "TAB_MALL";
    String MINE_TAB = "TAB_MINE";
    String HOME_PAGE_TAB = "TAB_HOME_PAGE";

    /**
     * Key strings for a tab's id, type, H5 URL and name.
     */
    String TAB_ID_KEY = "KEY_TAB_ID";
    String TAB_TYPE_KEY = "KEY_TAB_TYPE";
    String TAB_H5_URL_KEY = "KEY_TAB_H5_URL";
    String TAB_NAME_KEY = "KEY_TAB_NAME";

    String TAB_FAST_INFO_KEY = "KEY_TAB_FAST_INFO";


    void refresh();

    /**
     * Tab state is observed per FragmentManager.
     */
    LiveData<Boolean> observeTabState(FragmentManager fragmentManager);

    void initTabs();

    void reset();

    int getTabCount();

    String getTabName();

    /**
     * Maps a path to a tab identifier.
     */
    String resolveTabId(String path);

    boolean isTabEnabled();

    Class getTabClass();

    void onTabChanged(Object tab);

    void onDataChanged(Object data);

    boolean isPackageInstalled(Context context, String packageName);

    String getTabUrl(String tabId);
}
