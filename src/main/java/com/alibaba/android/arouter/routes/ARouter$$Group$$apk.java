/*
 * Registers group "apk" with one page route, for the logout dialog page class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.platform.usercenter.diff.logout.LogoutDialogActivity;

import java.util.Map;

/**
 * The routes of group "apk", written as ARouter's processor writes them.
 */
public class ARouter$$Group$$apk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name here, "apk", is the same key under which the root table lists this class.
    atlas.put("/apk/cloud_logout", RouteMeta.build(RouteType.ACTIVITY, LogoutDialogActivity.class, "/apk/cloud_logout", "apk", null, -1, Integer.MIN_VALUE));
  }
}
