/*
 * Registers the routes of one ARouter group into the atlas map the router hands it. The root table
 * maps the group name to this class, so the router loads this group when a path in it is first
 * looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.provider.PublicStatisticProviderIm;

import java.util.Map;

/**
 * The routes of group "PublicStatistic", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$PublicStatistic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment must equal both the group argument and the root table's key. The -1
    // and Integer.MIN_VALUE leave priority and extra at their defaults.
    atlas.put("/PublicStatistic/provider", RouteMeta.build(RouteType.PROVIDER, PublicStatisticProviderIm.class, "/PublicStatistic/provider", "PublicStatistic", null, -1, Integer.MIN_VALUE));
  }
}
