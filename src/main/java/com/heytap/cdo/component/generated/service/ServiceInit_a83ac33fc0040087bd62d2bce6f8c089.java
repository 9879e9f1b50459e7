/*
 * Registers UriAnnotationInitB as one of the UriRouter implementations, keyed by its own generated
 * class-name string and passing false as the last argument.
 */
package com.heytap.cdo.component.generated.service;

import com.heytap.cdo.component.common.UriRouter;
import com.heytap.cdo.component.service.ServiceRegistry;

/**
 * Init service for com.heytap.cdo.component.common.UriRouter
 */
public class ServiceInit_a83ac33fc0040087bd62d2bce6f8c089 {

    public static void init() {
        ServiceRegistry.register(UriRouter.class, "com.heytap.cdo.component.generated.UriAnnotationInit_b170c22963dcb4989766480b82a327e",
                uriinit.UriAnnotationInitB.class, false);
    }
}
