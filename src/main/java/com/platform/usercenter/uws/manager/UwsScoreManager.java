package com.platform.usercenter.uws.manager;

import android.net.Uri;

import com.platform.usercenter.ac.env.AccountUrlProvider;

/**
 * How far the app trusts a page by its domain: the account server's own pages fully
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
        String trusted = Uri.parse(new AccountUrlProvider.Builder().create().getWebUrl()).getHost();
        return trusted != null && trusted.equalsIgnoreCase(uri.getHost()) ? SCORE_TRUSTED : 0;
    }

    public boolean isAvailableDomain(String url) {
        return getScoreByUrl(url) == SCORE_TRUSTED;
    }
}
