/*
 * Registers group "account_webview" with one page route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.ac.webview.ui.AccountLinkInfoActivity;

import java.util.Map;

/**
 * The routes of group "account_webview", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$account_webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null params-type map declares no typed parameters for this page, and priority and extra
    // keep their defaults.
    atlas.put("/account_webview/account_link_info", RouteMeta.build(RouteType.ACTIVITY, AccountLinkInfoActivity.class, "/account_webview/account_link_info", "account_webview", null, -1, Integer.MIN_VALUE));
  }
}
