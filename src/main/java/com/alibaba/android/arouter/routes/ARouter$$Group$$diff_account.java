/*
 * Registers group "diff_account" with one provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.diff.com.DiffAccountProvider;

import java.util.Map;

/**
 * The routes of group "diff_account", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$diff_account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path inside RouteMeta are the same string. Changing one without the
    // other leaves the meta describing a path it is not stored under.
    atlas.put("/diff_account/account_provider", RouteMeta.build(RouteType.PROVIDER, DiffAccountProvider.class, "/diff_account/account_provider", "diff_account", null, -1, Integer.MIN_VALUE));
  }
}
