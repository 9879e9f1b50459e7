package com.nearme.jumper.appstore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import appstorecompat.AppStoreHelper;

class MarketLauncher implements AppLaunchStrategy {

    private static boolean startMarketIntent(Context context, String uri, HashMap<String, Object> params) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = buildMarketUri(params, uri);
            intent.setData(data);
            intent.setPackage(AppStoreHelper.findPackage(context, "market"));
            // NEW_TASK is needed because context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable tr) {
            return false;
        }
        return true;
    }

    @Override
    public boolean launch(Context context, String uri) {
        return startMarketIntent(context, uri, null);
    }

    private static Uri buildMarketUri(HashMap<String, Object> map, String pkgName) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("oaps");
        builder.authority("mk");
        builder.path("dt");
        builder.appendQueryParameter("pkg", pkgName);
        if (map != null) {
            Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator();
            Map.Entry<String, Object> entry;
            while (iter != null && iter.hasNext()) {
                entry = iter.next();
                if (entry != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue() + "");
                }
            }
        }
        return Uri.parse(builder.toString());
    }
}
