package com.platform.usercenter.uws.manager;

import android.net.Uri;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

/**
 * How far the app trusts a page by its domain: the account server's own pages and those of the
 * domains the server lists (JsDomainsWhiteWork, a domain with its subdomains) fully
 * (SCORE_TRUSTED), any other web page with no rights (0); a URL that is no web page is not
 * loaded (-1).
 */
public final class UwsScoreManager {
    public static final int SCORE_TRUSTED = 100;

    public int getScoreByUrl(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return "about".equalsIgnoreCase(scheme) || "javascript".equalsIgnoreCase(scheme) ? 0 : -1;
        }
        String host = uri.getHost();
        if (host == null) {
            return 0;
        }
        String trusted = Uri.parse(new AccountUrlProvider.Builder().create().getWebUrl()).getHost();
        if (host.equalsIgnoreCase(trusted)) {
            return SCORE_TRUSTED;
        }
        String listed = SPreferenceCommonHelper.getString(BaseApp.mContext, JsDomainsWhiteWork.KEY_DOMAINS, "");
        for (String domain : listed.split(",")) {
            if (!domain.isEmpty() && (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase()))) {
                return SCORE_TRUSTED;
            }
        }
        return 0;
    }

    public boolean isAvailableDomain(String url) {
        return getScoreByUrl(url) == SCORE_TRUSTED;
    }
}
