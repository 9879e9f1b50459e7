package com.heytap.cdo.component.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.heytap.cdo.component.service.ServiceRegistry;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the page registered for a route path ("/exp/game_detail") with the extras put on it.
 * The routes come from the route tables (UriRouter services) in the component registry.
 */
public class RouteBuilder {

    private static final String TAG = "RouteBuilder";
    private static Map<String, Class<?>> routes;

    private final Context context;
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int requestCode = -1;

    public RouteBuilder(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /** The activity class registered for {@code path}, or null. */
    public static synchronized Class<?> resolve(String path) {
        if (routes == null) {
            routes = new HashMap<>();
            for (UriRouter table : ServiceRegistry.getAllServices(UriRouter.class).values()) {
                table.init(routes);
            }
        }
        return routes.get(path);
    }

    public RouteBuilder putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouteBuilder putInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public RouteBuilder putLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public RouteBuilder putBundle(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public RouteBuilder putField(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public RouteBuilder putExtra(String key, String value) {
        return putString(key, value);
    }

    public RouteBuilder putExtra(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public RouteBuilder putExtra(String key, Serializable value) {
        return putField(key, value);
    }

    public RouteBuilder setIntentFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public RouteBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Starts the page; false when no page is registered for the path. */
    public boolean start() {
        Class<?> target = resolve(path);
        if (target == null) {
            Log.w(TAG, "no page for route " + path);
            return false;
        }
        // The route goes along as the intent's data: pages read its path (the detail's tab, a web page's link).
        Intent intent = new Intent(context, target).setData(Uri.parse(path)).putExtras(extras).addFlags(flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }
}
