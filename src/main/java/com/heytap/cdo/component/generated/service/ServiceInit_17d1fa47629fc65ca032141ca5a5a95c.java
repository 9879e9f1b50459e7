/*
 * Binds two router interfaces to utility classes under action keys. FlowServiceCall's
 * HasMainGameActivity key goes to MainActivityUtil, and RouterCall's GetSelectPage key goes to its
 * nested PageSelectUtil.
 */
package com.heytap.cdo.component.generated.service;

import routerapi.FlowServiceCall;
import routerapi.RouterCall;

import com.heytap.cdo.component.service.ServiceRegistry;

/**
 * Init service for routerapi.FlowServiceCall and routerapi.RouterCall
 */
public class ServiceInit_17d1fa47629fc65ca032141ca5a5a95c {

    public static void init() {
        ServiceRegistry.register(FlowServiceCall.class, "HasMainGameActivity",
                com.oplus.games.utils.MainActivityUtil.class, true);
        // This key is camel case, unlike the snake_case keys used in other registrations, so
        // lookups must spell it exactly.
        ServiceRegistry.register(RouterCall.class, "GetSelectPage",
                com.oplus.games.utils.MainActivityUtil.PageSelectUtil.class, true);
    }
}
