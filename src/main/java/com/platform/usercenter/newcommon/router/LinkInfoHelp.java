/*
 * Walks a server link's details in order and returns the first one this device can open, or null.
 */
package com.platform.usercenter.newcommon.router;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.proxy.entity.LinkDataAccount;
import com.platform.usercenter.tools.ApkInfoHelper;

/** Picks the first way of a server's link that this device can open. */
public final class LinkInfoHelp {
    private LinkInfoHelp() {
    }

    public static LinkInfo getLinkInfoFromAccount(Context context, LinkDataAccount link) {
        if (link == null || link.linkDetail == null) {
            return null;
        }
        // A non-NATIVE detail counts if it has a URL; a NATIVE one counts if its package is
        // installed. For details [NATIVE with a missing package, WEB with a URL], the second gives
        // a LinkInfo with no package.
        for (LinkDataAccount.LinkDetail detail : link.linkDetail) {
            if (!"NATIVE".equals(detail.linkType)) {
                if (!TextUtils.isEmpty(detail.linkUrl)) {
                    return new LinkInfo(null, detail.linkUrl);
                }
            } else if (!TextUtils.isEmpty(detail.packageName)
                    && ApkInfoHelper.appExistByPkgName(context, detail.packageName)) {
                return new LinkInfo(detail.packageName, detail.linkUrl);
            }
        }
        return null;
    }
}
