/*
 * Registers group "cta", whose one route is a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.provider.PublicCtaProvider;

import java.util.Map;

/**
 * The routes of group "cta", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$cta implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because this is a PROVIDER route, navigating to this path yields the provider instance
    // instead of starting a screen. The provider table lists it too.
    atlas.put("/cta/cta_common", RouteMeta.build(RouteType.PROVIDER, PublicCtaProvider.class, "/cta/cta_common", "cta", null, -1, Integer.MIN_VALUE));
  }
}
