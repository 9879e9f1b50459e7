/*
 * Exposes the app_name string resource id as a constant through non-instantiable holders.
 */
package com.heytap.epona;

public final class ResourceIds {
    private ResourceIds() {}

    public static final class StringResources {
        public static final int app_name = R.string.app_name;

        private StringResources() {}
    }
}
