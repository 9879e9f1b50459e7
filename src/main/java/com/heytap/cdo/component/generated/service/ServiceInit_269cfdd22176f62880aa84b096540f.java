/*
 * Registers UriAnnotationInitC as a UriRouter implementation under a generated class-name string
 * rather than the default key, passing false as the last argument.
 */
package com.heytap.cdo.component.generated.service;

import com.heytap.cdo.component.common.UriRouter;
import com.heytap.cdo.component.service.ServiceRegistry;

/**
 * Init service for com.heytap.cdo.component.common.UriRouter
 */
public class ServiceInit_269cfdd22176f62880aa84b096540f {

    public static void init() {
        ServiceRegistry.register(UriRouter.class, "com.heytap.cdo.component.generated.UriAnnotationInit_fb7a62b34d3429d34c119bb403a22108",
                uriinit.UriAnnotationInitC.class, false);
    }
}
