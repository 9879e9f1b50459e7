/*
 * Calls the init method of each of the eight service-registration classes in turn, so one call to
 * init fills ServiceRegistry with all their bindings.
 */
package com.heytap.cdo.component.generated;

/**
 * Init for service
 */
public class ServiceLoaderInit {

    public static void init() {
        // No interface and key pair is registered twice across the classes called here.
        com.heytap.cdo.component.generated.service.ServiceInit_65c0f1b55e2c6875e6da5b590dba06ff.init();
        com.heytap.cdo.component.generated.service.ServiceInit_269cfdd22176f62880aa84b096540f.init();
        com.heytap.cdo.component.generated.service.ServiceInit_c986ae2ebc6f1b0e309f39c6cd3aa708.init();
        com.heytap.cdo.component.generated.service.ServiceInit_17d1fa47629fc65ca032141ca5a5a95c.init();
        com.heytap.cdo.component.generated.service.ServiceInit_f141d9740099b51f362789d6e80f6569.init();
        com.heytap.cdo.component.generated.service.ServiceInit_8dad0b23317aef3d36449c357fd4e26d.init();
        com.heytap.cdo.component.generated.service.ServiceInit_a83ac33fc0040087bd62d2bce6f8c089.init();
        com.heytap.cdo.component.generated.service.ServiceInit_9f309ac390a8b80afb199c58c124c947.init();
    }
}
