package com.heytap.cdo.component.generated.service;

import com.heytap.cdo.component.service.ServiceRegistry;

public class ServiceInit_8dad0b23317aef3d36449c357fd4e26d {

    /**
     * Router interfaces here are split by action key, and several entries share one interface. No
     * key repeats within an interface in this class, so the key string selects the implementation.
     * Callers must use these exact strings. The commented lines name classes that are not built
     * (README).
     */
    public static void init() {
        ServiceRegistry.register(app.topbar.data.TopBarDataSource.class, "default_service_key",
                topbarimpl.TopBarDataSourceImpl.class, true);
        // Cocos handling is split across three interfaces by nested GlobalRouterImpl classes.
        // Availability is a FlowServiceCall, init a RouterCall, and start a ClientRouterCall.
        ServiceRegistry.register(routerapi.FlowServiceCall.class, "cocos_available",
                com.oplus.games.explore.router.GlobalRouterImpl.CocosAvailable.class, true);
        ServiceRegistry.register(routerapi.FlowServiceCall.class, "epic_preload",
                com.oplus.games.explore.router.GlobalRouterImpl.EpicPreload.class, true);
        ServiceRegistry.register(routerapi.FlowServiceCall.class, "get_game_search_word_data",
                com.oplus.games.export.router.GameSearchDataHelper.class, true);
        ServiceRegistry.register(routerapi.RouterCall.class, "cocos_init",
                com.oplus.games.explore.router.GlobalRouterImpl.CocosInit.class, true);
        // ServiceRegistry.register(routerapi.RouterCall.class, "get_cloud_config_h5_games_data",
        //         com.oplus.games.export.router.CloudConfigH5GamesDataHelper.class, true);
        // verify_package and verify_package_apps are distinct keys backed by distinct routers.
        // ServiceRegistry.register(routerapi.RouterCall.class, "verify_package",
        //         com.oplus.games.export.router.VerifyGamesRequestRouter.class, true);
        ServiceRegistry.register(routerapi.RouterCall.class, "verify_package_apps",
                com.oplus.games.export.router.VerifyAppsRequestRouter.class, true);
        // ServiceRegistry.register(routerapi.RouterCall.class, "get_achieve_egg_data",
        //         com.oplus.games.export.router.AchivementDataHelper.class, true);
        ServiceRegistry.register(routerapi.RouterCall.class, "get_game_score_data",
                com.oplus.games.export.router.GameScoreDataHelper.class, true);
        // ServiceRegistry.register(routerapi.ClientRouterCall.class, "get_cloud_config_data",
        //         com.oplus.games.export.router.CloudConfigDataHelper.class, true);
        ServiceRegistry.register(routerapi.ClientRouterCall.class, "cocos_startGame",
                com.oplus.games.explore.router.GlobalRouterImpl.CocosStartGame.class, true);
        ServiceRegistry.register(routerapi.ClientRouterCall.class, "upload_game_list",
                com.oplus.games.export.router.UploadGameListHelper.class, true);
        // ServiceRegistry.register(routerapi.ClientRouterCall.class, "get_new_version_data",
        //         com.oplus.games.export.router.UpgradeVersionDataHelper.class, true);
        // ServiceRegistry.register(routerapi.ClientRouterCall.class, "get_app_new_version_info",
        //         com.oplus.games.export.router.AppUpgradeInfoHelper.class, true);
        ServiceRegistry.register(routerapi.ToolRouterCall.class, "upload_game_play_time",
                com.oplus.games.export.router.UploadGamePlayTime.class, true);
        // CardRouterApi is the only interface in this class registered under the default key.
        ServiceRegistry.register(dalranex.CardRouterApi.class, "default_service_key",
                com.oplus.games.export.router.ExploreCardRouter.class, true);
    }
}
