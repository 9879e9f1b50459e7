/*
 * Adds UriAnnotationInitA to the set of UriRouter implementations under a distinct generated
 * class-name key, with false as the last argument.
 */
package com.heytap.cdo.component.generated.service;

import com.heytap.cdo.component.common.UriRouter;
import com.heytap.cdo.component.service.ServiceRegistry;

/**
 * Init service for com.heytap.cdo.component.common.UriRouter
 */
public class ServiceInit_c986ae2ebc6f1b0e309f39c6cd3aa708 {

    public static void init() {
        ServiceRegistry.register(UriRouter.class, "com.heytap.cdo.component.generated.UriAnnotationInit_45010cb6ca12ec276f6eaa515899ede",
                uriinit.UriAnnotationInitA.class, false);
    }
}
