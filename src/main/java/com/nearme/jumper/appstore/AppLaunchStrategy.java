package com.nearme.jumper.appstore;

import android.content.Context;

/** One way to show an app's store page; false when it could not be opened. */
interface AppLaunchStrategy {
    boolean launch(Context context, String pkgName);
}
