/*
 * Describes one row of a user settings list: an identifier from the DL_NAME constants, an icon,
 * texts, badge flags and an optional link. Rows are visible by default unless built with the
 * two-argument constructor.
 */
package com.platform.usercenter.data;

import com.platform.usercenter.proxy.entity.LinkDataAccount;

public class UserSettingItemBean {
    /**
     * Each DL_NAME constant is a value for dlName that identifies which settings row an item
     * stands for.
     */
    public static final String DL_NAME_MY_INFO = "my_info";
    public static final String DL_NAME_SHARE_FAMILY = "share_family";
    public static final String DL_NAME_OCLOUD = "ocloud";
    public static final String DL_NAME_LOGIN_SECURITY = "login_security";
    public static final String DL_NAME_FIND_PHONE = "find_phone";
    public static final String DL_NAME_ONLINE_DEVICE = "online_device";
    public static final String DL_NAME_ZEN_MODE = "zen_mode";
    public static final String DL_NAME_SEVICES = "sevices";
    public static final String DL_NAME_RCC_SERVICE = "rcc";
    public static final String DL_NAME_LOGOUT = "logout";
    public String dlName;
    /**
     * Local icon resource; iconUrl gives a remote icon.
     */
    public int iconRes;
    public String iconUrl;
    public String title;
    public String summary;
    public String subSummary;
    public String subscript;
    /**
     * Whether the row shows a red dot badge.
     */
    public boolean hasReddot;
    /**
     * Defaults to true, so the one-argument constructor always creates a visible row.
     */
    public boolean isShowItem = true;
    /**
     * Link data for the row; null until set.
     */
    public LinkDataAccount
            linkInfo;
    public boolean isShowLine;
    public String nodeId;

    public UserSettingItemBean(String dlName) {
        this.dlName = dlName;
    }

    public UserSettingItemBean(String dlName, boolean isShowItem) {
        this.dlName = dlName;
        this.isShowItem = isShowItem;
    }
}
