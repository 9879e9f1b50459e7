/*
 * Holds one chosen link and opens it. With a package set, it opens an app page in that package;
 * without one, it opens the URL in the account core provider's web page.
 */
package com.platform.usercenter.newcommon.router;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.tools.log.UCLogUtil;

/** One way to open a server's link: an app's page (a package, and its action) or a web page. */
public class LinkInfo {
    private static final String TAG = "LinkInfo";
    private final String mPackageName;
    private final String mLinkUrl;

    LinkInfo(String packageName, String linkUrl) {
        mPackageName = packageName;
        mLinkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public void open(Context context) {
        // With no URL the package's launch intent is used, which is null for an app with no
        // launcher activity. In that case addFlags fails inside the try and the failure is logged,
        // like any failed start.
        if (!TextUtils.isEmpty(mPackageName)) {
            Intent intent = TextUtils.isEmpty(mLinkUrl)
                    ? context.getPackageManager().getLaunchIntentForPackage(mPackageName)
                    : new Intent(mLinkUrl).setPackage(mPackageName);
            try {
                // NEW_TASK lets a context that is not an activity start the page.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                UCLogUtil.w(TAG, "open " + mPackageName + " fail:" + e.getMessage());
            }
            return;
        }
        IAccountCoreProvider provider = ARouter.getInstance().navigation(IAccountCoreProvider.class);
        // If no provider is registered for the route, nothing opens.
        if (provider != null) {
            provider.startMelvoMexActivity(context, mLinkUrl);
        }
    }
}
