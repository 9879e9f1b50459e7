/*
 * Serves the "h5_app_database" router key: one specific params string returns the URL stored in
 * the lobby preferences, and any other input returns an empty string.
 */
package com.oplus.games.mygames.router;

import routerapi.ClientRouterCall;

import android.content.Context;

import androidx.annotation.Keep;

import com.games.gameslobby.tangram.sp.LobbyPreferences;
import com.heytap.cdo.component.annotation.RouterService;

@Keep
@RouterService(interfaces = ClientRouterCall.class, key = "h5_app_database")
public class H5GameDBRouterImpl implements ClientRouterCall<Context, String, String> {

    @Override
    public String call(Context context, String params) {
        // The constant is on the left, so a null params falls through to the empty result without
        // throwing.
        if ("minigame.heytap.stackbounce".equals(params)) {
            return LobbyPreferences.INSTANCE.getStackBounceUrl();
        }
        return "";
    }
}
