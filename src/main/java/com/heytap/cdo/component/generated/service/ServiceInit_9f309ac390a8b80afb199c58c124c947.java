package com.heytap.cdo.component.generated.service;

import com.heytap.cdo.component.service.ServiceRegistry;

/**
 * Registrations of the @RouterService classes that no other ServiceInit_ class lists: the stat
 * module's app init and the H5 game services. The stat init and the H5 rank data are not built
 * (README), so their lines stay as comments.
 */
public class ServiceInit_9f309ac390a8b80afb199c58c124c947 {

    public static void init() {
        // ServiceRegistry.register(com.oplus.games.core.comp.AppInitializer.class, "STAT_APP_INIT",
        //         com.oplus.games.stat.StatAppInit.class, true);
        ServiceRegistry.register(routerapi.H5LauncherAction.class, "launcher_h5_game",
                com.oplus.games.export.router.H5GameLauncherHelper.class, true);
        ServiceRegistry.register(routerapi.H5LauncherAction.class, "h5_app_data_update",
                com.oplus.games.mygames.router.H5GameDataRouterImpl.class, true);
        // ServiceRegistry.register(routerapi.ClientRouterCall.class, "get_h5_game_rank_data",
        //         com.oplus.games.export.router.H5GameDataHelper.class, true);
    }
}
