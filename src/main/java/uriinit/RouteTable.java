package uriinit;

import android.util.Log;

import java.util.Map;

/** Adds a page to the routes by class name; a page not in this build is left out. */
final class RouteTable {

    private RouteTable() {
    }

    static void add(Map<String, Class<?>> routes, String className, String... paths) {
        try {
            Class<?> page = Class.forName(className);
            for (String path : paths) {
                routes.put(path, page);
            }
        } catch (ClassNotFoundException e) {
            Log.w("RouteTable", "page not in this build: " + className);
        }
    }
}
