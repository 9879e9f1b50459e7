/*
 * Maps a type string to a shared PackageCompat, preloaded with five known types. Any other
 * non-empty type gets a CustomPackageCompat that uses the type itself as its package name. That
 * instance is stored so later calls return the same one.
 */
package com.nearme.jumper.appstore.packagecompat.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class PackageCompatFactory {

    public static final String BROWSER = "browser";
    public static final String MARKET = "market";
    public static final String THEME = "theme";
    public static final String PICTORIAL = "pictorial";
    public static final String GAMES = "games";

    private static final Map<String, appstorecompat.PackageCompat> compats = new HashMap<>();

    static {
        compats.put(BROWSER, new BrowserPackageCompat());
        compats.put(MARKET, new MarketPackageCompat());
        compats.put(THEME, new ThemePackageCompat());
        compats.put(PICTORIAL, new PictorialPackageCompat());
        compats.put(GAMES, new GamesPackageCompat());
    }

    public static appstorecompat.PackageCompat getCompat(@NonNull String type){
        // Returns null for an empty or null type despite the @NonNull annotation.
        if(TextUtils.isEmpty(type)){
            return null;
        }
        // Example: the first getCompat("a.b") creates and stores a CustomPackageCompat for "a.b";
        // the second returns that same instance.
        appstorecompat.PackageCompat result = compats.get(type);
        if(result == null) {
            result = new CustomPackageCompat(type);
            compats.put(type, result);
        }
        return result;
    }
}
