/*
 * Registers the three routes of group "user_info", two pages and one provider, each put into the
 * atlas under its full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.provider.UserInfoProvider;
import com.platform.usercenter.ui.UserSettingActivity;
import com.platform.usercenter.ui.modifypwd.ModifyPwdActivity;

import java.util.Map;

/**
 * The routes of group "user_info", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$user_info implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user_info/home", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/user_info/home", "user_info", null, -1, Integer.MIN_VALUE));
    // The segments after the group name are only part of the key string that a lookup must match
    // exactly.
    atlas.put("/user_info/modify/password", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/user_info/modify/password", "user_info", null, -1, Integer.MIN_VALUE));
    // The path contains user_info twice, but only the first segment names the group, so this
    // provider still belongs here.
    atlas.put("/user_info/user_info/provider", RouteMeta.build(RouteType.PROVIDER, UserInfoProvider.class, "/user_info/user_info/provider", "user_info", null, -1, Integer.MIN_VALUE));
  }
}
