/*
 * Lists the app's route groups against the class that fills each one, so the router can load a
 * group's routes when a path in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the app's @Route classes, written as ARouter's processor writes them.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group name used inside that group's RouteMeta entries; there are ten
    // groups here, one per group file.
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("account_support", ARouter$$Group$$account_support.class);
    routes.put("account_core", ARouter$$Group$$account_core.class);
    routes.put("diff_account", ARouter$$Group$$diff_account.class);
    routes.put("verify", ARouter$$Group$$verify.class);
    routes.put("account_webview", ARouter$$Group$$account_webview.class);
    routes.put("user_info", ARouter$$Group$$user_info.class);
    routes.put("apk", ARouter$$Group$$apk.class);
    routes.put("cta", ARouter$$Group$$cta.class);
    routes.put("PublicStatistic", ARouter$$Group$$PublicStatistic.class);
  }
}
