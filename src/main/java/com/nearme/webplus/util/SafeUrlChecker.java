package com.nearme.webplus.util;

import android.net.Uri;
import android.text.TextUtils;

import com.nearme.webplus.WebPlusManager;
import com.nearme.webplus.WebPlusSettings;

import java.util.Set;

/**
 * Whether a page URL's host is on the whitelist that the settings provide. A host passes when it
 * equals an entry or is a subdomain of one. With the whitelist off, or the pass flag set, every
 * URL passes.
 */
public class SafeUrlChecker {
    private static final SafeUrlChecker INSTANCE = new SafeUrlChecker();

    public static SafeUrlChecker getInstance() {
        return INSTANCE;
    }

    public boolean isSafeUrl(String url) {
        WebPlusSettings settings = WebPlusManager.getInstance().getSettings();
        if (!settings.isWhiteListEnabled() || settings.isPass()) {
            return true;
        }
        if (url == null) {
            return false;
        }
        WhiteListProvider provider = settings.getWhiteListProvider();
        Set<String> whiteList = provider == null ? null : provider.getWhiteList();
        if (whiteList == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            host = "";
        }
        for (String entry : whiteList) {
            if (entry == null) {
                continue;
            }
            if (host.equalsIgnoreCase(entry)
                    || (!TextUtils.isEmpty(entry) && host.toLowerCase().endsWith("." + entry.toLowerCase()))) {
                return true;
            }
        }
        return false;
    }
}
