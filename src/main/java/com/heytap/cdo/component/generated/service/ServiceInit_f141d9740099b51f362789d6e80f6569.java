/*
 * Registers the routers and handlers of the my-games module. These are two RouterCall actions
 * (launch_app and get_game_init_play_time), one ClientRouterCall action, one ToolRouterCall
 * action, a DownloadListener2 under the default key, and a GameAppsHandler under
 * handle_games_apps.
 */
package com.heytap.cdo.component.generated.service;

import com.heytap.cdo.component.service.ServiceRegistry;

public class ServiceInit_f141d9740099b51f362789d6e80f6569 {

    public static void init() {
        ServiceRegistry.register(routerapi.RouterCall.class, "launch_app",
                com.oplus.games.mygames.api.MyGamesRouter.LaunchApp.class, true);
        ServiceRegistry.register(routerapi.RouterCall.class, "get_game_init_play_time",
                com.oplus.games.mygames.api.MyGamesRouter.GameInitPlayTime.class, true);
        ServiceRegistry.register(routerapi.ClientRouterCall.class, "h5_app_database",
                com.oplus.games.mygames.router.H5GameDBRouterImpl.class, true);
        // The key is spelled useage_permit_dialog, and callers must match that spelling letter for
        // letter.
        ServiceRegistry.register(routerapi.ToolRouterCall.class, "useage_permit_dialog",
                com.oplus.games.mygames.router.MyGamesRouterImpl.UseagePermitDlgHelper.class, true);
        // This is the only entry in this class that passes false as the last argument.
        ServiceRegistry.register(com.oplus.games.core.DownloadListener2.class, "default_service_key",
                com.oplus.games.mygames.impl.community.CommunityDownloadHandler.class, false);
        ServiceRegistry.register(com.oplus.games.core.api.GameAppsHandler.class, "handle_games_apps",
                com.oplus.games.mygames.helper.HandleGamesAndAppsImpl.class, true);
    }
}
