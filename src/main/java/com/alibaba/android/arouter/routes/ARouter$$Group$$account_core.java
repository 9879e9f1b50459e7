/*
 * Registers group "account_core", which holds a single provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.ac.storage.provider.StorageProvider;

import java.util.Map;

/**
 * The routes of group "account_core", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$account_core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path matches the one the provider table gives for the same class, so a lookup by path
    // or by interface reaches the same target.
    atlas.put("/account_core/account_base_main", RouteMeta.build(RouteType.PROVIDER, StorageProvider.class, "/account_core/account_base_main", "account_core", null, -1, Integer.MIN_VALUE));
  }
}
