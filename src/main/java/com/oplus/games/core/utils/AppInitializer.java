/*
 * Runs an externally assigned static Initializer with the given context, and does nothing until
 * one is set.
 */
package com.oplus.games.core.utils;

import android.content.Context;

import com.oplus.common.app.Initializer;

public class AppInitializer {

    public static Initializer initializer;

    public static void init(Context context) {
        if (initializer != null) {
            initializer.init(context);
        }
    }
}
