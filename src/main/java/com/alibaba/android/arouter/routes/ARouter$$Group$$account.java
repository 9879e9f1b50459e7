/*
 * Adds the two routes of group "account" to the router's atlas, one page and one provider, each
 * keyed by its full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.components.provider.AccountProvider;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity;

import java.util.Map;

/**
 * The routes of group "account", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is an ACTIVITY route, so navigating to this path starts the login page class.
    atlas.put("/account/login/half_login", RouteMeta.build(RouteType.ACTIVITY, UserCenterMulChooseLoginActivity.class, "/account/login/half_login", "account", null, -1, Integer.MIN_VALUE));
    // This is a PROVIDER route. The provider table lists the same class and path under an
    // interface name, so it can be found either by path or by type.
    atlas.put("/account/account_provider", RouteMeta.build(RouteType.PROVIDER, AccountProvider.class, "/account/account_provider", "account", null, -1, Integer.MIN_VALUE));
  }
}
