/*
 * Serves the "launcher_h5_game" router key by forwarding the context, gcId, game URL and extras
 * map unchanged to H5GameNavigator.launchH5Game.
 */
package com.oplus.games.export.router;

import android.content.Context;

import androidx.annotation.Keep;

import com.heytap.cdo.component.annotation.RouterService;
import com.oplus.games.gamecenter.detail.h5games.H5GameNavigator;

import java.util.HashMap;

import routerapi.H5LauncherAction;

/**
 * 启动H5游戏
 */
@Keep
@RouterService(interfaces = {H5LauncherAction.class}, key = "launcher_h5_game")
public class H5GameLauncherHelper implements H5LauncherAction<Context, String, String, HashMap<String, String>, Boolean> {
    private static final String TAG = "H5GameLauncherHelper";

    @Override
    public Boolean call(Context context, String gcId, String gameUrl, HashMap<String, String> exts) {
        H5GameNavigator.INSTANCE.launchH5Game(context, gcId, gameUrl, exts);
        // Returns true unconditionally once launchH5Game returns, so the result carries no launch
        // outcome.
        return true;
    }
}
