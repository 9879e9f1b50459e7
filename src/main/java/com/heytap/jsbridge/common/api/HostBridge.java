/*
 * Declares the operations a host app exposes to the bridge: network and device queries, account
 * state and login, page control, contacts, sharing, toasts, dialogs and calendar events. It holds
 * no logic of its own. Operations that deliver their outcome later take a ResultCallback instead
 * of returning a value.
 */
package com.heytap.jsbridge.common.api;

import com.heytap.jsbridge.JsParam;
import com.heytap.jsbridge.ResultCallback;

import java.util.List;

/**
 * 宿主 bridge
 *
 */
public interface HostBridge {

    int NONE = 0;

    int ONE = 1;

    int TWO = 2;

    /**
     * THREE and FOUR are derived rather than written out, giving 1 + 2 = 3 and 2 + 2 = 4.
     */
    int THREE = ONE + TWO;

    int FOUR = TWO + TWO;

    int ERROR = -1;


    /**
     * 获取网络类型
     */
    int getNetworkType();

    String getAddress();

    Location getLocation();

    /**
     * 新增通讯录
     */
    void addContact(ContactModel contact);


    String getDeviceId();

    void setEnabled(boolean value);

    /**
     * 获取宿主的版本号
     *
     * @return String
     */
    String getVersion();

    /**
     * 通用页面管理回调
     *
     * @param listener 注册的监听
     */
    void setPageListener(PageListener listener);

    AppInfo2 getPageListener();

    int getStatus();

    String getOpenId();

    String getToken();

    /**
     * isLogin answers synchronously, while login reports its outcome only through its callback.
     */
    boolean isLogin();

    /**
     * 宿主登录
     */
    void login(ResultCallback callback);

    void finishPage();

    /**
     * 获取用户信息
     */
    void requestUserInfo(ResultCallback callback);

    String getUserName();

    String getNickName();

    void setMessage(String message);

    void setUrl(String url);

    /**
     * 设置联系人列表
     *
     * @param maxSize 最大的数量
     */
    void setContacts(List<ContactModel> list, int maxSize);

    void setOrientation(@JsParam("orientation") int zero);

    void reload();

    void refresh();

    String getPageName();

    NavigationInfo getSensor();

    DeviceInfo getNavigator();

    ImageLoader2 getImageLoader();

    void requestPermission(ResultCallback callback);


    void setTime(@JsParam("time") long time);

    /**
     * 分享内容
     */
    void share(ShareModel info);

    /**
     * 显示提示
     */
    void showToast(@JsParam("text") String text, @JsParam("duration") int duration);

    /**
     * 添加日历事件
     */
    void addCalendarEvent(CalendarEventModel event, ResultCallback callback);

    /**
     * 展示dialog
     */
    void showDialog(DialogModel dialog, ResultCallback callback);

    void setTitle(String title);

    /**
     * @param contactModel 联系人对象
     */
    void editContact(ContactModel contactModel);

    int setValue(String key, int value);

    void setCookie(String value);
}
