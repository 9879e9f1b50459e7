package com.heytap.cdo.component.common;

import java.util.Map;

/** A route table: adds its pages (path to activity class) to the app's routes. */
public interface UriRouter {
    void init(Map<String, Class<?>> routes);
}
