/*
 * Registers two router services under string keys, each taking a package name: one returns the
 * app's initial play time in minutes from UsageStatsTracker, and the other launches the app
 * through AppLauncher.
 */
package com.oplus.games.mygames.api;

import routerapi.RouterCall;

import androidx.annotation.Keep;

import com.heytap.cdo.component.annotation.RouterService;
import com.oplus.games.mygames.api.impl.AppLauncher;
import com.oplus.games.mygames.api.impl.UsageStatsTracker;

public class MyGamesRouter {

    /**
     * 获取游戏初始游玩时长
     * 参数: 包名
     */
    @Keep
    @RouterService(interfaces = RouterCall.class, key = "get_game_init_play_time")
    public static class GameInitPlayTime implements RouterCall<String, Long> {

        @Override
        public Long call(String param) {
            return UsageStatsTracker.INSTANCE.getUseTimeInMinutes(param);
        }
    }

    /**
     * 启动应用
     * 参数: 包名
     */
    @Keep
    @RouterService(interfaces = RouterCall.class, key = "launch_app")
    public static class LaunchApp implements RouterCall<String, Object> {

        @Override
        public Object call(String param) {
            AppLauncher.INSTANCE.launch(param);
            // launch gives no result, so this call always returns null.
            return null;
        }
    }

}
