package com.oplus.games.core.utils.jumptomarket;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * How a market jump is carried out once its target is known. Each method opens the target;
 * a caller overrides the ones it handles itself.
 */
public interface JumpCallback {

    default void jumpToGooglePlay(Context context, String pkgName) {
        JumpToMarketUtils.jumpToGooglePlay(context, pkgName);
    }

    /** Opens the link a OneLink resolved to. */
    default void jumpToRedirectUrl(Context context, String url) {
        JumpToMarketUtils.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens a market: link in the device's own store. */
    default void jumpToLocalMarket(Context context, String url) {
        JumpToMarketUtils.startActivitySafely(context, JumpToMarketUtils.buildLocalMarketIntent(url));
    }

    default void jumpToMarketByPkgName(Context context, String pkgName) {
        JumpToMarketUtils.jumpToLocalMarket(context, pkgName);
    }
}
