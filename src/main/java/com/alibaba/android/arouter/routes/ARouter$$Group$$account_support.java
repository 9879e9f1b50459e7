/*
 * Registers group "account_support" with a single page route, which the router loads when a path
 * under /account_support is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.support.ui.ModeMenuContainerActivity;

import java.util.Map;

/**
 * The routes of group "account_support", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$account_support implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument repeats the path's first segment. ARouter files the route under that
    // group name, so the two must stay equal.
    atlas.put("/account_support/account_mode_menu", RouteMeta.build(RouteType.ACTIVITY, ModeMenuContainerActivity.class, "/account_support/account_mode_menu", "account_support", null, -1, Integer.MIN_VALUE));
  }
}
