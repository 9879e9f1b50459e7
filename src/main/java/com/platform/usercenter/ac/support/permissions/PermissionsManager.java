/*
 * Logs, for each permission, whether its matching result equals PERMISSION_GRANTED. It keeps no
 * state and acts only through its one shared instance.
 */
package com.platform.usercenter.ac.support.permissions;

import android.content.pm.PackageManager;

import com.platform.usercenter.tools.log.UCLogUtil;

/** Answers of the runtime-permission requests that the account screens make. */
public final class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void notifyPermissionsChange(String[] permissions, int[] results) {
        // The loop stops at the shorter array, so arrays of unequal length skip the extra entries
        // instead of throwing.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            UCLogUtil.i("PermissionsManager", permissions[i] + " granted=" + (results[i] == PackageManager.PERMISSION_GRANTED));
        }
    }
}
