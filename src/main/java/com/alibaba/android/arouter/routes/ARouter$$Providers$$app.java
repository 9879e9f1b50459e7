/*
 * Maps interface names to provider routes so ARouter can find a provider by the type a caller asks
 * for, instead of by path. Each entry repeats the class, path and group that the provider's group
 * file registers. The two tables must therefore stay in step when a provider's route changes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.platform.usercenter.ac.storage.provider.StorageProvider;
import com.platform.usercenter.components.provider.AccountProvider;
import com.platform.usercenter.diff.com.DiffAccountProvider;
import com.platform.usercenter.provider.PublicCtaProvider;
import com.platform.usercenter.provider.PublicStatisticProviderIm;
import com.platform.usercenter.provider.UserInfoProvider;
import com.platform.usercenter.verify.provider.VerifyProvider;

import java.util.Map;

/**
 * The app's providers by the interface they are looked up with, written as ARouter's processor
 * writes them.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // For example, a lookup by the IAccountCoreProvider interface name returns the StorageProvider
    // meta with path /account_core/account_base_main, the same route that group account_core
    // registers.
    providers.put("com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider", RouteMeta.build(RouteType.PROVIDER, StorageProvider.class, "/account_core/account_base_main", "account_core", null, -1, Integer.MIN_VALUE));
    providers.put("com.platform.usercenter.ac.diff.api.IDiffProvider", RouteMeta.build(RouteType.PROVIDER, DiffAccountProvider.class, "/diff_account/account_provider", "diff_account", null, -1, Integer.MIN_VALUE));
    providers.put("com.platform.usercenter.components.provider.IAccountProvider", RouteMeta.build(RouteType.PROVIDER, AccountProvider.class, "/account/account_provider", "account", null, -1, Integer.MIN_VALUE));
    providers.put("com.dormefen.usercenter.account.userinfo.api.IUserInfoProvider", RouteMeta.build(RouteType.PROVIDER, UserInfoProvider.class, "/user_info/user_info/provider", "user_info", null, -1, Integer.MIN_VALUE));
    providers.put("com.platform.usercenter.verify.api.IVerifyProvider", RouteMeta.build(RouteType.PROVIDER, VerifyProvider.class, "/verify/verify_provider", "verify", null, -1, Integer.MIN_VALUE));
    // The key is the interface's fully qualified name as a string, not a class reference. A
    // renamed or moved interface therefore no longer matches this entry.
    providers.put("com.torlevex.usercenter.api.provider.IPublicCtaProvider", RouteMeta.build(RouteType.PROVIDER, PublicCtaProvider.class, "/cta/cta_common", "cta", null, -1, Integer.MIN_VALUE));
    providers.put("com.torlevex.usercenter.api.provider.IPublicStatisticProvider", RouteMeta.build(RouteType.PROVIDER, PublicStatisticProviderIm.class, "/PublicStatistic/provider", "PublicStatistic", null, -1, Integer.MIN_VALUE));
  }
}
