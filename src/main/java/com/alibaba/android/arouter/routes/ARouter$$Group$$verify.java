/*
 * Registers group "verify": one page and one provider, both under /verify.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.verify.provider.VerifyProvider;
import com.platform.usercenter.verify.ui.VerifyMainActivity;

import java.util.Map;

/**
 * The routes of group "verify", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$verify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route is keyed by the exact path string, so a path differing in case or with a trailing
    // slash is a different key.
    atlas.put("/verify/home", RouteMeta.build(RouteType.ACTIVITY, VerifyMainActivity.class, "/verify/home", "verify", null, -1, Integer.MIN_VALUE));
    // This is the provider route; the provider table maps an interface name to this same path and
    // class.
    atlas.put("/verify/verify_provider", RouteMeta.build(RouteType.PROVIDER, VerifyProvider.class, "/verify/verify_provider", "verify", null, -1, Integer.MIN_VALUE));
  }
}
